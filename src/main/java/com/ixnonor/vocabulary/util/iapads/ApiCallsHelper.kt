/*
 * Fetches small JSON answers from the content server, one page name per call, and turns each into
 * a data class with Gson for the caller's callback. Requests run asynchronously through the
 * Retrofit service from APIExecutor. A failed or empty answer ends without calling back, so
 * callers cannot count on a result.
 */
package com.ixnonor.vocabulary.util.iapads

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixnonor.vocabulary.app.Vocabulary
import com.svs.app.worldwiseeduapp.web_service.APIExecutor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reads the product ids and the premium splash offer of this app from the content server. */
class ApiCallsHelper(val context: Context) {

    data class PremIAPsData(val removeAds: String)

    data class PremIAPsDataIntro(val sixMonth: String)

    data class SplashData(val image: String?, val text: String?, val button: String?)

    fun getIapIds(onResult: (PremIAPsData) -> Unit) =
        get("iapids", PremIAPsData::class.java, onResult)

    fun getIntroductoryIapIds(onResult: (PremIAPsDataIntro) -> Unit) =
        get("introiapids", PremIAPsDataIntro::class.java, onResult)

    /** The answer is also kept as "SPLASH_DATA". */
    fun getSplashData(onResult: (SplashData) -> Unit) =
        get("splashdata", SplashData::class.java) {
            Vocabulary.appPref.putData("SPLASH_DATA", Gson().toJson(it))
            onResult(it)
        }

    private fun <T> get(page: String, type: Class<T>, onResult: (T) -> Unit) {
        // Example: page iapids gives CONTENT_BASE followed by
        // get-quotes-api.php?page=iapids&appname= and the package name.
        val url = APIExecutor.CONTENT_BASE +
            "get-quotes-api.php?page=$page&appname=${context.packageName}"
        APIExecutor.getApiService(context.cacheDir, 0).getDataFromUrl(url)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // A null body, as for an error status, ends here without calling onResult.
                    val body = response.body() ?: return
                    // Gson fills fields by JSON name and ignores Kotlin nullability, so a missing
                    // field arrives as null even in a non-null property.
                    onResult(Gson().fromJson(body, type))
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.e("ApiCallsHelper", "$page: ${t.message}")
                }
            })
    }
}
