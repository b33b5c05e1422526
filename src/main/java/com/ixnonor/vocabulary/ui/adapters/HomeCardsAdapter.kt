/*
 * Shows each VWord as a card in a RecyclerView and handles the card's favourite, speak, share and
 * tap actions. The card is styled from one VTheme read when the adapter is built. Favourite state
 * is read and written through Vocabulary.appDb on the IO dispatcher, and the icons are then
 * switched on the main thread. A separate screenshot path draws a card view into a bitmap. That
 * bitmap is saved under the app's external "gallery" folder with a thumbnail, then written to the
 * cache and offered to a share chooser through a FileProvider URI.
 */
package com.ixnonor.vocabulary.ui.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.ThumbnailUtils
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.AdapterItemHomeVwordBinding
import com.ixnonor.vocabulary.models.VFavs
import com.ixnonor.vocabulary.models.VTheme
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.util.animateBounce
import com.ixnonor.vocabulary.util.hide
import com.ixnonor.vocabulary.util.show

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The onClick callback receives the word, its adapter position and an action code. The ad
 * callbacks are called from onBindViewHolder according to the bound position.
 */
class HomeCardsAdapter(
    val mContext: Context,
    list: ArrayList<VWord>,
    val onClick: (VWord, Int, Int) -> Unit,
    private val showAd: () -> Unit,
    private val loadAd: () -> Unit
) : RecyclerView.Adapter<HomeCardsAdapter.CardViewHolder>() {

    /**
     * This is the caller's list object itself, so item count and contents follow whatever that
     * list holds when the RecyclerView asks.
     */
    private val wordsList: ArrayList<VWord> = list
    /**
     * Read once at construction, so a theme change affects only adapters created after it.
     */
    val theme: VTheme = Vocabulary.appPref.getCurrentTheme()

    inner class CardViewHolder(private val itemBinding: AdapterItemHomeVwordBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        // Applies the visibility rules, colour and font first, then the text, and finally replaces
        // every click listener so a recycled holder acts on its newly bound word.
        fun bind(word: VWord, position: Int, onClick: (VWord, Int, Int) -> Unit) {
            checkFav(itemBinding.imgFav, itemBinding.imgUnFav, word)
            Log.e("dflkjsdf", "real font-> 2131296256")
            Log.e("dflkjsdf", "theme font-> ${theme.fontId}")

            // The installed package name picks the layout variant. The three named packages hide
            // meaning and example and keep the word's own case. Only the third also shows
            // tvBibleQFrom, filled from the word's meaning. Any other package shows all three
            // fields with the word in capitals.
            when (mContext.packageName) {
                "positive.happy.new.year.quotes" -> {
                    itemBinding.tvWord.isAllCaps = false
                    itemBinding.tvMeaning.hide()
                    itemBinding.tvExample.hide()
                }
                "daily.facts.app.fun.know" -> {
                    itemBinding.tvWord.isAllCaps = false
                    itemBinding.tvMeaning.hide()
                    itemBinding.tvExample.hide()
                }
                "inspiring.bible.verses.quotes" -> {
                    itemBinding.tvWord.isAllCaps = false
                    itemBinding.tvMeaning.hide()
                    itemBinding.tvExample.hide()
                    itemBinding.tvBibleQFrom.show()
                    itemBinding.tvBibleQFrom.text = word.meaning.toString()
                }
                else -> {
                    itemBinding.tvWord.isAllCaps = true
                    itemBinding.tvMeaning.show()
                    itemBinding.tvExample.show()
                }
            }

            // A fontColor of "0" selects the default colour resource. Any other value goes to
            // Color.parseColor, so it must be a colour string such as "#FF0000".
            if (theme.fontColor != "0") {
                itemBinding.tvWord.setTextColor(Color.parseColor(theme.fontColor!!))
                itemBinding.tvMeaning.setTextColor(Color.parseColor(theme.fontColor!!))
                itemBinding.tvExample.setTextColor(Color.parseColor(theme.fontColor!!))
            } else {
                itemBinding.tvWord.setTextColor(mContext.resources.getColor(R.color.font_color_text_default))
                itemBinding.tvMeaning.setTextColor(mContext.resources.getColor(R.color.font_color_text_default))
                itemBinding.tvExample.setTextColor(mContext.resources.getColor(R.color.font_color_text_default))
            }

            // Theme id 0 gives a bold word over regular Roboto. Other themes use theme.fontId for
            // all three fields. If font lookup throws, the catch restores the id-0 fonts.
            try {
                if (theme.id == 0) {
                    itemBinding.tvWord.typeface = ResourcesCompat.getFont(mContext, R.font.roboto_bold)
                    itemBinding.tvMeaning.typeface = ResourcesCompat.getFont(mContext, R.font.roboto)
                    itemBinding.tvExample.typeface = ResourcesCompat.getFont(mContext, R.font.roboto)
                } else {
                    itemBinding.tvWord.typeface = ResourcesCompat.getFont(mContext, theme.fontId)
                    itemBinding.tvMeaning.typeface = ResourcesCompat.getFont(mContext, theme.fontId)
                    itemBinding.tvExample.typeface = ResourcesCompat.getFont(mContext, theme.fontId)
                }
            } catch (e: Exception) {
                itemBinding.tvWord.typeface = ResourcesCompat.getFont(mContext, R.font.roboto_bold)
                itemBinding.tvMeaning.typeface = ResourcesCompat.getFont(mContext, R.font.roboto)
                itemBinding.tvExample.typeface = ResourcesCompat.getFont(mContext, R.font.roboto)
            }

            itemBinding.tvWord.text = word.word
            itemBinding.tvMeaning.text = word.meaning
            // An example "run fast" is shown as "(run fast)".
            itemBinding.tvExample.text = "(" + word.example + ")"

            // The action row is hidden for 1000 ms and brought back by a Handler on the current
            // thread's looper. The share code is then passed to onClick.
            itemBinding.clickShare.setOnClickListener { v ->
                v.animateBounce()
                itemBinding.layoutActions.hide()
                Handler().postDelayed({
                    itemBinding.layoutActions.show()
                }, 1000)
                onClick(word, position, HomeActivity.CLICK_SS_SHARE)
            }

            itemBinding.clickSpeak.setOnClickListener { v ->
                v.animateBounce()
                onClick(word, position, HomeActivity.CLICK_SPEAK)
            }

            // A tap anywhere on the card reports action code 0.
            itemBinding.root.setOnClickListener { onClick(word, position, 0) }

            itemBinding.clickFav.setOnClickListener { v ->
                v.animateBounce()
                // The visible icon, set earlier by checkFav or a previous click, decides whether
                // this click deletes or inserts the VFavs entry keyed by the word text.
                if (itemBinding.imgFav.visibility == View.VISIBLE) {
                    //remove from fav
                    MainScope().launch {
                        // The DAO call runs off the main thread. The icons only change after it
                        // returns, so they are not flipped if the DAO call throws.
                        withContext(Dispatchers.IO) {
                            Vocabulary.appDb.vFavsDao().deleteVFavs(VFavs(word.word))
                            withContext(Dispatchers.Main) {
                                itemBinding.imgFav.hide()
                                itemBinding.imgUnFav.show()
                            }
                        }
                    }
                } else {
                    //add to fav
                    MainScope().launch {
                        withContext(Dispatchers.IO) {
                            Vocabulary.appDb.vFavsDao().insertVFavs(VFavs(word.word))
                            withContext(Dispatchers.Main) {
                                itemBinding.imgFav.show()
                                itemBinding.imgUnFav.hide()
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Set by takeScreenshot. Reading it before the first screenshot throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentBitmap: Bitmap
    var currentMonth: String = "00"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
            AdapterItemHomeVwordBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Binding position 9, 19, 29… calls showAd, since (9 + 1) % 10 is 0. Position 6, 16, 26… calls
     * loadAd, since (6 + 4) % 10 is 0. Each ad is therefore preloaded three items before it is
     * shown. Because this runs on every bind, scrolling back over those positions triggers the
     * callbacks again.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val word = wordsList[position]
        holder.bind(word, position, onClick)
        if ((position + 1) % 10 == 0) {
            showAd.invoke()//show_ad
        } else if ((position + 4) % 10 == 0) {
            loadAd.invoke()//preload_ad
        }
    }

    override fun getItemCount(): Int {
        return wordsList.size
    }


    /**
     * The action row is hidden before drawing so it is left out of the image, and shown again
     * after 1000 ms. The same bitmap is both saved locally and shared.
     */
    fun takeScreenshot(view: View) {
        val actionsView = view.findViewById<LinearLayout>(R.id.layoutActions)
        actionsView.hide()
        currentBitmap = screenShot(view)
        saveImageToLocal(currentBitmap)
        if (currentBitmap != null) {
            share(currentBitmap)
        }
        Handler().postDelayed({
            actionsView.show()
        }, 1000)
    }

    /**
     * The bitmap is sized to the view's current layout, so the view must already be measured.
     * Bitmap.createBitmap throws if width or height is zero.
     */
    private fun screenShot(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Files are named from the current time in milliseconds, so separate calls get separate names.
     * The full PNG is written first, then read back from disk and cropped and scaled to a 180×150
     * thumbnail with the same name under gallery/thumb. Any exception is printed and swallowed, so
     * callers are not told about a failed save.
     */
    fun saveImageToLocal(bitmap: Bitmap) {

        val nameImg = "IMGC_" + Calendar.getInstance().time.time
        try {
            val mFolder = File(mContext.getExternalFilesDir("gallery"), "")
            mFolder.mkdirs()
            val galleryPath = mContext.getExternalFilesDir("gallery")
            val thumbFile = File(galleryPath, "thumb")
            thumbFile.mkdir()
            val file: OutputStream
            file = FileOutputStream("$mFolder/$nameImg.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file)
            file.close()
            val thumbImg: Bitmap = ThumbnailUtils.extractThumbnail(
                BitmapFactory.decodeFile("$mFolder/$nameImg.png"),
                180, 150
            )
            val fileThumb: OutputStream
            fileThumb = FileOutputStream("$thumbFile/$nameImg.png")
            thumbImg.compress(Bitmap.CompressFormat.PNG, 100, fileThumb)
            fileThumb.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The name uses the Date's text form rather than milliseconds. The PNG goes to
     * cacheDir/images, and a content URI for it is built with the Vocabulary.FILE_PROVIDER
     * authority. getUriForFile throws IllegalArgumentException if that folder is not among the
     * provider's configured paths. If the write fails, the URI is still built and shared for a
     * file that may not exist.
     */
    fun share(bitmap: Bitmap) {
        val nameImg = "IMG_" + Calendar.getInstance().time
        try {
            val cachePath = File(mContext.cacheDir, "images")
            cachePath.mkdirs()
            val file: OutputStream
            file = FileOutputStream("$cachePath/$nameImg.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file)
            file.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val imagePath = File(mContext.cacheDir, "images")
        val newFile = File(imagePath, "$nameImg.png")
        val contentUri = FileProvider.getUriForFile(mContext, Vocabulary.FILE_PROVIDER, newFile)
        Log.e("kjchkdjh", "${newFile.absolutePath}")
        if (contentUri != null) {
            // The message text is followed by a newline and space, then Vocabulary.app_share_url
            // joined directly to this app's package name.
            val shareBody = mContext.getString(R.string.screenshot_share_message)+"\n "+Vocabulary.app_share_url+
                    mContext.packageName
            // The chooser is started through mContext cast to HomeActivity, so the adapter must be
            // built with that activity as its context or a ClassCastException is thrown here.
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, mContext.contentResolver.getType(contentUri))
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            (mContext as HomeActivity).startActivity(
                Intent.createChooser(
                    shareIntent,
                    mContext.getString(R.string.choose_an_app)
                )
            )
        }
    }

    /**
     * The query result arrives after bind has returned, so the icons may briefly show the previous
     * binding's state until the lookup completes.
     */
    fun checkFav(imgFav: ImageView, imgUnFav: ImageView, word: VWord) {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                val favs = Vocabulary.appDb.vFavsDao().getVFavsByWord(word.word)
                withContext(Dispatchers.Main) {
                    // a stored entry means the word is a favourite
                    if (favs.isNotEmpty()) {
                        imgFav.show()
                        imgUnFav.hide()
                    } else {
                        imgFav.hide()
                        imgUnFav.show()
                    }
                }
            }
        }
    }
}
