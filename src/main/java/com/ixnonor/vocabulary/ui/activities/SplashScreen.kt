/*
 * Shows a splash logo and loading animation chosen by package id, then downloads the full category
 * and word list, stores it in the local database and opens MainActivity. onCreate starts the
 * spinner, picks the assets and enqueues one network request, and the request's callback parses
 * the response into VCategory and VWord objects. Categories are inserted as soon as each one is
 * parsed, while words are collected into one list and written in a single IO coroutine that
 * finishes by going home. When the response fails or has no body, a toast is shown and navigation
 * happens without storing anything.
 */
package com.ixnonor.vocabulary.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.ActivitySplashScreenBinding
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import com.ixnonor.vocabulary.util.toast
import com.svs.app.worldwiseeduapp.web_service.APIExecutor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashScreen : AppCompatActivity() {

    lateinit var binding: ActivitySplashScreenBinding

    /**
     * Tag for logging the response body and failure messages.
     */
    val TAG = "SplashGetData"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showSpinner()
        setLoadingImage()
        // Navigation happens after the downloaded words are inserted; a failed request says so
        // and goes on with the words stored before.
        getHomeCardsData()

    }

    fun showSpinner() {
        // Glide loads the animated spinner drawable into imageSpin, and the load is tied to this
        // activity's lifecycle.
        Glide.with(this).asGif().load(R.drawable.spinner_anim)
            .into(binding.imageSpin)
    }

    fun setLoadingImage() {
        // Only these four package ids set an animation and a logo; any other id keeps the layout's
        // defaults.
        when (packageName) {
            "vocabulary.builder.learn.trainer" -> {
                binding.layoutLoading.animationView.setAnimation(R.raw.loading_book_search)
                binding.imgLogo.setImageResource(R.mipmap.app_icon_voc_foreground)
            }

            "daily.facts.app.fun.know" -> {
                binding.layoutLoading.animationView.setAnimation(R.raw.loading_anim_01)
                binding.imgLogo.setImageResource(R.mipmap.app_icon_daily_facts_foreground)
            }

            "positive.happy.new.year.quotes" -> {
                binding.layoutLoading.animationView.setAnimation(R.raw.loading_book_search)
                binding.imgLogo.setImageResource(R.mipmap.app_icon_new_year_quotes_01_foreground)
            }

            "inspiring.bible.verses.quotes" -> {
                binding.layoutLoading.animationView.setAnimation(R.raw.loading_anim_01)
                binding.imgLogo.setImageResource(R.mipmap.app_icon_bible_verses_01_foreground)
            }
        }
    }

    fun gotoHome() {
        val i = Intent(applicationContext, MainActivity::class.java)
        startActivity(i)
        // finish takes the splash screen off the back stack, so Back from home does not return
        // here.
        finish()
    }

    //fetches categories and words and stores them in the db
    private fun getHomeCardsData() {
        val base = APIExecutor.CONTENT_BASE
        var operation = "/get-quotes-api.php"
        var type = "home"
        var lang = "en"
        // The query is built by plain concatenation without encoding; for package p it gives
        // CONTENT_BASE + "/get-quotes-api.php?page=fulldata&type=home&appname=p&lang=en".
        var urlString =
            base + operation + "?page=fulldata&type=" + type + "&appname=" + packageName + "&lang=" + lang

        // Collects the words of every category in the callback and is passed to insertAllWords
        // once.
        val listWords = arrayListOf<VWord>()

        Log.e("askudjh", urlString)
        APIExecutor.getApiService(applicationContext.cacheDir, 0)
            .getDataFromUrl(urlString)
            .enqueue(object : Callback<JsonObject> {
                // Retrofit on Android delivers this callback on the main thread, so parsing runs
                // there.
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // An HTTP error has no body and counts as a failed request.
                    val json: JsonObject = response.body() ?: return onFailure(call, Throwable("HTTP ${response.code()}"))

                    // Expects a top-level categories array, and each element must carry title,
                    // lang and quotes fields.
                    val categories = json.get("categories").asJsonArray
                    var categoryTitle = ""
                    var categoryLang = ""
                    var quotesArray: JsonArray
                    var quoteOriginal: String
                    var quote: VWord
                    var quoteParts: List<String>

                    categories.forEach {
                        //insert category
                        categoryTitle = it.asJsonObject.get("title").asString
                        categoryLang = it.asJsonObject.get("lang").asString
                        quotesArray = it.asJsonObject.get("quotes").asJsonArray

                        // The category is built from its title only; its lang is stored on each of
                        // its words instead.
                        var vcategory = VCategory(categoryTitle)

                        // This insert runs in its own coroutine, so there is no ordering between
                        // category writes and the later word writes.
                        insertCategory(vcategory)

                        //insert words(quotes)
                        quotesArray.forEach {
                            // This placeholder is replaced in both branches below.
                            quote = VWord("")
                            if (packageName == "inspiring.bible.verses.quotes") {
                                quoteOriginal = it.asString
                                // Each quote is a string split on the separator; for "A||||B", A
                                // becomes the word and B is used as both meaning and example.
                                quoteParts = quoteOriginal.split("||||")
                                quote = VWord(quoteParts[0])
                                quote.category = categoryTitle
                                quote.meaning = quoteParts[1]
                                quote.example = quoteParts[1]
                                quote.lang = categoryLang

                                listWords.add(quote)
                            } else {
                                // For other packages each quote is a JSON object that Gson maps
                                // onto VWord; category and lang are then overwritten from the
                                // enclosing category.
                                val gson = Gson()
                                quote = gson.fromJson(
                                    it,
                                    VWord::class.java
                                )
                                quote.category = categoryTitle
                                quote.lang = categoryLang

                                listWords.add(quote)
                            }
                        }
                    }
                    // Called once after all categories are parsed; with an empty categories array
                    // it receives an empty list and still goes home.
                    insertAllWords(listWords)
                    // Reads the same body that was parsed above, only for logging.
                    Log.e(TAG, response.body().toString())
                }

                // Also reached from onResponse when the body is missing; it goes home without
                // storing anything.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.e(TAG, t.message.toString())
                    this@SplashScreen.toast("Could not download new words. Check your connection.")
                    gotoHome()
                }

            })
    }

    fun insertCategory(vCategory: VCategory) {
        // MainScope runs on the main dispatcher and is not bound to this activity, so the insert
        // can outlive finish.
        MainScope().launch {
            Vocabulary.appDb.vCategoryDao().insertVCategory(vCategory)
        }
    }


    fun insertAllWords(listWords: ArrayList<VWord>) {
        MainScope().launch {
            // Words are inserted one at a time off the main thread, and the loop must finish
            // before navigation.
            withContext(Dispatchers.IO) {
                val dao = Vocabulary.appDb.vWordDao()
                for (word in listWords) {
                    dao.insertVWord(word)
                }

                // Navigation switches back to the main thread only after every word insert has
                // returned.
                withContext(Dispatchers.Main) {
                    gotoHome()
                }
            }
        }
    }
}
