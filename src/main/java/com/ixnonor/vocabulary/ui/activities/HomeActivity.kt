/*
 * Shows the home screen, where vocabulary words appear as cards in a vertical list that snaps one
 * card at a time. Words for the current category load from the local database on a background
 * dispatcher and go to the cards adapter on the main thread. onCreate reads optional category and
 * word extras, starts text-to-speech, loads words, wires the buttons, fetches remote data, handles
 * a deeplink and runs launch-count-driven premium and ad prompts. Each load reads the category
 * from app preferences, so the category screen's result, the show-all button and a theme change
 * all reload through getWordsFromLocalDb. A card click either speaks its word, or captures the
 * root layout as a bitmap, saves it with a thumbnail and shares a cached copy through a
 * FileProvider.
 */
package com.ixnonor.vocabulary.ui.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import com.google.gson.Gson
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.ActivityHomeBinding
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VTheme
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.ui.adapters.HomeCardsAdapter
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import com.ixnonor.vocabulary.util.hide
import com.ixnonor.vocabulary.util.show
import com.ixnonor.vocabulary.util.iapads.AdRemovalUtils
import com.ixnonor.vocabulary.util.iapads.AdUtilsX
import com.ixnonor.vocabulary.util.iapads.ApiCallsHelper
import com.ixnonor.vocabulary.util.iapads.OneTimeOfferUtils
import com.ixnonor.vocabulary.util.iapads.PopupHelper
import com.ixnonor.vocabulary.util.iapads.show7DayPremiumDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : AppCompatActivity(), TextToSpeech.OnInitListener {

    lateinit var textToSpeechEngine: TextToSpeech
    lateinit var currentBitmap: Bitmap
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Set to true only after a "word" extra parses. While it is true, getWordsFromLocalDb places
     * extraWord so it becomes the first card.
     */
    var isFromNotification: Boolean = false
    /**
     * Assigned only in onCreate, before isFromNotification is set to true, so extraWord is only
     * read after it has a value.
     */
    lateinit var extraWord: VWord
    /**
     * Registered as a field initializer so the launcher exists before the activity starts. On
     * RESULT_OK from the category screen, it clears the notification flag so the notification word
     * is no longer forced to the front, then reloads.
     */
    var activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            category = Vocabulary.appPref.getCurrentCategory()
            isFromNotification = false
            Log.e("djflkjsdf", "here")
            getWordsFromLocalDb()
        }
    }

    /**
     * getWordsFromLocalDb overwrites this with the stored current category before using it, so the
     * value from the intent extra is short-lived.
     */
    lateinit var category: VCategory
    lateinit var binding: ActivityHomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        textToSpeechEngine = TextToSpeech(applicationContext, this)
        sharedPreferences = this.getSharedPreferences("prefs.xml", MODE_PRIVATE)
        // A missing or malformed extra throws inside this try and is ignored, which leaves
        // category unset until the first load assigns it.
        try {
            val categoryString = intent.getStringExtra("category")
            category = Gson().fromJson(categoryString, VCategory::class.java)
            isFromNotification = false
            Log.e("djflkjsdf", "here")
        } catch (_: Exception) {

        }
        // This runs after the category block, so a parsed word extra wins and leaves
        // isFromNotification true. If parsing throws, the flag keeps the false set just above.
        try {
            val wordString = intent.getStringExtra("word")
            extraWord = Gson().fromJson(wordString, VWord::class.java)
            isFromNotification = true

        } catch (_: Exception) {

        }

        // The load is asynchronous, so initialize() below wires the buttons before any cards
        // arrive.
        getWordsFromLocalDb()
        initialize()
        if (!Vocabulary.appPref.getBoolean("reminderShown")) {
            Vocabulary.appPref.putBoolean("reminderShown", true)
        }
        if (packageName == "vocabulary.builder.learn.trainer") {
        }
        // Both calls run on the application context. Only the intro IAP ids are kept, stored as
        // JSON under PREMIUM_INTRO_IAP_FULL.
        ApiCallsHelper(applicationContext).getSplashData { }
        ApiCallsHelper(applicationContext).getIntroductoryIapIds {
            Vocabulary.appPref.putData(
                "PREMIUM_INTRO_IAP_FULL",
                Gson().toJson(it)
            )
        }

        try {
            val deepLinkUrl = intent.getStringExtra("deeplink")
            Log.e("notificationdata1", intent.getStringExtra("key")?.toString())
            handleDeepLinks(deepLinkUrl)



        } catch (_: Exception) {

        }
        initAdIAPs()
    }

    /**
     * Applies only to non-premium users. The launch count is read before updateAppOpened runs at
     * the end, so these prompts see the count from earlier launches. Counts 1 and 4 show the
     * premium splash, 2 shows the one-time offer, 3 shows the 7-day dialog, and any other count
     * shows nothing.
     */
    fun initAdIAPs() {
        if (!Vocabulary.appPref.isUserHasPremium()) {
            Log.e("iapadsimp", "111")

            val appOpenedCount = Vocabulary.appPref.getAppOpenedCount()

            Vocabulary.appPref.putInt("appOpenedtime", appOpenedCount)
            Log.e("asdjhasd12", "${appOpenedCount}")

            if (appOpenedCount == 2) {
                Log.e("iapadsimp", "222")
                Vocabulary.appPref.putInt("appOpenedtime", appOpenedCount)
                // Posting to the root view defers the prompt until the view is attached and laid
                // out, so it can anchor on binding.root.
                binding.root.post {
                    OneTimeOfferUtils(this, binding.root).init()
                    Log.e("showIAPtest", "show onetime")
                    Log.e("iapadsimp", "show onetime")
                    Log.e("showIAPtest1", "OneTimeOfferUtils()")
                }
            } else {
                binding.root.post {
                    when (appOpenedCount) {
                        1 -> {
                            PopupHelper(this).getPremiumSplashAndShow()
                        }

                        4 -> {
                            PopupHelper(this).getPremiumSplashAndShow()
                        }

                        3 -> {
                            show7DayPremiumDialog(
                                this,
                                binding.root,
                                customOnClick = null,
                                {}
                            )
                        }
                    }

                }

            }

            Log.e("asdjhasd1", "count updated")
            Log.e("asdjhasd1", "new-> ${appOpenedCount}")
        }
        // This runs for premium users as well, so the launch count keeps moving for every user.
        Vocabulary.appPref.updateAppOpened()
        Vocabulary.appPref.putBoolean("appOpened", true)
        try {
            AdRemovalUtils(applicationContext, binding.root)
        }catch (e:Exception){
        }
    }

     /**
      * The theme background is reapplied on each resume. The word list reloads only when the
      * themeChanged flag is set, and the flag is cleared so later resumes skip the reload.
      */
     override fun onResume() {
        super.onResume()
        setCurrentTheme(Vocabulary.appPref.getCurrentTheme())
        if (Vocabulary.appPref.getBoolean("themeChanged")) {
            getWordsFromLocalDb()
            Vocabulary.appPref.putBoolean("themeChanged", false)
        }
    }

    fun setCurrentTheme(theme: VTheme) {
        binding.imgBgTheme.setImageResource(theme.bgResId)
    }

    /**
     * Database reads run on Dispatchers.IO and the UI update on Dispatchers.Main. "all" loads
     * every word, "favourites" takes the vWord of each joined favourite (a null vWord throws at
     * !!), and any other name loads the words of that category.
     */
    fun getWordsFromLocalDb() {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                var wordList = arrayListOf<VWord>()
                category = Vocabulary.appPref.getCurrentCategory()
                wordList.clear()
                when (category.category) {
                    CATEGORY_ALL -> {
                        // The DAO result is cast to ArrayList, so the list type must stay
                        // ArrayList for the cast to succeed.
                        wordList = Vocabulary.appDb.vWordDao().getAllVWordData() as ArrayList<VWord>
                    }

                    CATEGORY_FAVOURITES -> {
                        val favWList = Vocabulary.appDb.favWordDao().getJoinedFavs()
                        Log.e("dlkjfgsd", favWList.size.toString())

                        if (favWList.isNotEmpty()) {
                            for (word in favWList) {
                                wordList.add(word.vWord!!)
                            }
                        } else {
                            Log.e("dlkjfgsd", "EMPTY")
                        }
                    }

                    else -> {
                        wordList = Vocabulary.appDb.vWordDao()
                            .getAllVWordDataByCategory(category.category) as ArrayList<VWord>
                    }
                }
                // A word handed in by a notification goes last, so it shows as the first card.
                if (isFromNotification) {
                    // An equal entry is dropped first so the word is not listed twice. For
                    // example, [a, b, c] with b becomes [a, c, b], and loadHomeCards reverses it
                    // to [b, c, a].
                    wordList.remove(extraWord)
                    wordList.add(extraWord)
                }
                withContext(Dispatchers.Main) {
                    // An empty list shows the no-data message and hides the cards. The adapter is
                    // still rebuilt with the empty list.
                    showNoData(wordList.isEmpty(), "No words here yet.")
                    loadHomeCards(wordList)
                }
            }
        }
    }

    /**
     * Builds a list of favourites only, in DAO order, without the empty-state handling that
     * getWordsFromLocalDb does.
     */
    fun getFavourites() {
        val favList = arrayListOf<VWord>()
        MainScope().launch {
            withContext(Dispatchers.IO) {
                val joinedFavs = Vocabulary.appDb.favWordDao().getJoinedFavs()
                Log.e("dlkjfgsd", joinedFavs.size.toString())
                for (word in joinedFavs) {
                    favList.add(word.vWord!!)
                }
                withContext(Dispatchers.Main) {
                    loadHomeCards(favList)
                }
            }
        }
    }

    /**
     * Each call sets up a new layout manager, adapter and snap helper. Any exception is logged and
     * swallowed, so a failure leaves the previous cards in place.
     */
    fun loadHomeCards(wordsList: ArrayList<VWord>) {
        try {
            Log.e("dkfjds", "showinf data")
            val snapHelper = PagerSnapHelper()
            val layoutManager = LinearLayoutManager(this)
            binding.rcViewCards.layoutManager = layoutManager
            binding.rcViewCards.isNestedScrollingEnabled = false
            // Lists of zero or one words pass through as they are, and longer lists are reversed
            // so the last word loaded is shown first.
            val list = if (wordsList.size <= 1) wordsList
            else wordsList.reversed() as ArrayList<VWord>
            val adapter =
                HomeCardsAdapter(this, list, { item: VWord, position: Int, clickType: Int ->
                    if (clickType == CLICK_SPEAK) {
                        // QUEUE_FLUSH drops any utterance still playing, so tapping quickly speaks
                        // only the latest word.
                        textToSpeechEngine.speak(item.word, TextToSpeech.QUEUE_FLUSH, null, "tts1")
                    } else if (clickType == CLICK_SS_SHARE) {
                        // The controls are hidden so they stay out of the capture, then shown
                        // again 1000 ms later.
                        binding.clickCategory.hide()
                        binding.layoutActions.hide()
                        binding.clickPremium.hide()
                        takeScreenshot(binding.rootLayout)
                        Handler().postDelayed({
                            binding.clickCategory.show()
                            binding.layoutActions.show()
                            binding.clickPremium.show()
                        }, 1000)
                    }
                },
                    { showAd() },
                    { loadAd() }
                )
            binding.rcViewCards.adapter = adapter
            snapHelper.attachToRecyclerView(binding.rcViewCards)
        } catch (e: Exception) {
            Log.e("dkfjds", e.message.toString())
        }
    }

    /**
     * Both ad hooks do nothing for premium users. The adapter decides when to call them.
     */
    internal fun showAd() {
        Log.e("asdhlsad", "Showing Ad")
        if (!Vocabulary.appPref.isUserHasPremium()) {
            AdUtilsX.showAd(this,binding.root)
        }
    }

    internal fun loadAd() {
        Log.e("asdhlsad", "Loading Ad")
        if (!Vocabulary.appPref.isUserHasPremium()) {
            AdUtilsX.loadAd(applicationContext)
        }
    }


    /**
     * The premium button shows only for non-premium users. The category screen opens through
     * activityLauncher so its result can trigger a reload, while the theme screen is noticed in
     * onResume through the themeChanged flag.
     */
    fun initialize() {
        if (Vocabulary.appPref.isUserHasPremium()) {
            binding.clickPremium.hide()
        } else {
            binding.clickPremium.show()
        }
        binding.clickCategory.setOnClickListener {
            val intent = Intent(applicationContext, CategoriesActivity::class.java)
            activityLauncher.launch(intent)
        }
        binding.clickSettings.setOnClickListener {
            startActivity(Intent(applicationContext, SettingsPage::class.java))
        }
        binding.clickTheme.setOnClickListener {
            startActivity(Intent(applicationContext, ChangeThemeActivity::class.java))
        }
        binding.btnSwitchToAll.setOnClickListener {
            // Storing the category matters because getWordsFromLocalDb reads the preference rather
            // than this field.
            category = VCategory(CATEGORY_ALL)
            Vocabulary.appPref.setCurrentCategory(category)
            getWordsFromLocalDb()
        }

        binding.clickPremium.setOnClickListener {
            // This writes to the local "prefs.xml" file, whereas the deeplink path writes the same
            // key through appPref.
            sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply()
            val in_app = Intent(applicationContext, MainActivity::class.java)
            in_app.putExtra("fromCardView", "fromCardView")
            startActivity(in_app)
        }
    }

    /**
     * Stopping speech on pause keeps a word from being read out while the screen is in the
     * background. onDestroy releases the engine.
     */
    override fun onPause() {
        textToSpeechEngine.stop()
        super.onPause()
    }

    override fun onDestroy() {
        textToSpeechEngine.shutdown()
        super.onDestroy()
    }

    /**
     * The captured bitmap is saved to app storage first and then shared. layoutActions comes back
     * after 1000 ms.
     */
    fun takeScreenshot(view: View) {
        val layoutSnap: LinearLayout = view.findViewById(R.id.layoutActions)
        layoutSnap.hide()
        currentBitmap = screenShot(view)
        saveImageToLocal(currentBitmap)
        if (currentBitmap != null) {
            share(currentBitmap)
        }
        Handler().postDelayed({
            layoutSnap.show()
        }, 1000)
    }

    /**
     * The bitmap matches the view's current size, so a view with zero width or height makes
     * createBitmap throw.
     */
    private fun screenShot(view: View): Bitmap {
        val bitmap: Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Writes IMGC_<millis>.png to the external "gallery" folder, then decodes that file back and
     * writes a 180×150 center-cropped thumbnail with the same name into "thumb". Any error is
     * printed and swallowed, so a thumbnail is never written without its full image.
     */
    fun saveImageToLocal(bitmap: Bitmap) {
        val calendar = Calendar.getInstance()
        val timeInMillis = calendar.time.time
        val fileName = "IMGC_" + timeInMillis
        try {
            val storageDir = File(
                getExternalFilesDir("gallery"),
                ""
            )
            storageDir.mkdirs()
            val thumbDir = File(
                getExternalFilesDir("gallery"),
                "thumb"
            )
            thumbDir.mkdir()
            var outputStream = FileOutputStream("$storageDir/$fileName.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.close()

            //save thumb
            val thumbImage: Bitmap = ThumbnailUtils.extractThumbnail(
                BitmapFactory.decodeFile("$storageDir/$fileName.png"),
                180,
                150
            )
            outputStream = FileOutputStream("$thumbDir/$fileName.png")
            thumbImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The file name comes from the Date's string form, not from milliseconds. An IOException while
     * writing returns before any share intent is built.
     */
    fun share(bitmap: Bitmap) {
        val calendar = Calendar.getInstance()
        val timeInMillis = calendar.time
        val fileName = "IMG_$timeInMillis"
        try {
            val storageDir = File(
                cacheDir,
                "images"
            )
            storageDir.mkdirs()
            val fileOutputStream = FileOutputStream("$storageDir/$fileName.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
        val newFile = File(File(cacheDir, "images"), "$fileName.png")
        // getUriForFile needs a provider registered under Vocabulary.FILE_PROVIDER that exposes
        // the cache "images" path, or it throws.
        val uri: Uri? = FileProvider.getUriForFile(
            applicationContext,
            Vocabulary.FILE_PROVIDER, newFile
        )
        Log.e("kjchkdjh", newFile.absolutePath)
        if (uri != null) {
            val text = getString(R.string.screenshot_share_message) + "\n " + Vocabulary.app_share_url + packageName
            var shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // The read grant lets the receiving app open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.setDataAndType(uri, contentResolver.getType(uri))
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(shareIntent, getString(R.string.choose_an_app)))
        }
    }

    /**
     * Uppercases only a lowercase first character using the default locale, so "apple" becomes
     * "Apple" and an empty string stays empty.
     */
    fun String.titlecase(): String =
        replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    fun showNoData(stat: Boolean, msg: String) {
        if (stat) {
            binding.layoutNoData.show()
            binding.tvNoDataMsg.text = msg
            binding.rcViewCards.hide()
            val theme = Vocabulary.appPref.getCurrentTheme()
            // A fontColor of "0" selects the default resource color. Any other value goes to
            // Color.parseColor, which throws on a string it cannot parse.
            if (theme.fontColor != "0") {
                binding.tvNoDataMsg.setTextColor(Color.parseColor(theme.fontColor))
            } else {
                binding.tvNoDataMsg.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.font_color_text_default
                    )
                )
            }
        } else {
            binding.layoutNoData.hide()
            binding.rcViewCards.show()
        }
    }

    /**
     * Back always asks for confirmation instead of closing at once.
     */
    override fun onBackPressed() {
        showExitPopup()
    }

    private fun showExitPopup() {
        val dialogClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // super.onBackPressed runs the default back behavior, skipping this
                        // class's override, and finish closes the activity.
                        super.onBackPressed()
                        finish()
                    }

                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                }
            }
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to exit?").setPositiveButton(
            "Yes", dialogClickListener
        ).setNegativeButton("No", dialogClickListener).show()
    }

    /**
     * US English is set only when the engine reports SUCCESS. Otherwise the language stays at the
     * engine's default.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeechEngine.language = Locale.US
        }
    }

    companion object {
        /**
         * These strings are compared with VCategory.category, and the click codes must match the
         * values the adapter passes back.
         */
        const val CATEGORY_ALL = "all"
        const val CATEGORY_FAVOURITES = "favourites"
        val CLICK_SPEAK = 1
        val CLICK_SS_SHARE = 2
    }

    /**
     * Acts only on a non-null link containing "/buypremium", opening the same premium screen as
     * the premium button.
     */
    fun handleDeepLinks(deeplink: String?) {
        if (deeplink != null && (deeplink.contains("/buypremium"))) {
            try {
                Vocabulary.appPref.putBoolean("premiumFromSettings", false)
                val in_app = Intent(applicationContext, MainActivity::class.java)
                in_app.putExtra("fromCardView", "fromCardView")
                startActivity(in_app);
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
