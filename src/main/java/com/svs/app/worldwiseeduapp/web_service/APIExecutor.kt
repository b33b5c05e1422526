/*
 * Builds a Retrofit service whose single call fetches any absolute URL as a Gson JsonObject over a
 * shared OkHttp disk cache. Every request passes one interceptor that may send it to another
 * server and then stamps the caller's cache age on it.
 */
package com.svs.app.worldwiseeduapp.web_service

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url
import java.io.File

interface ApiService {
    @GET
    fun getDataFromUrl(@Url url: String): Call<JsonObject>
}

/**
 * Builds the content service; answers arrive on the main thread. The system property
 * "content.server" (a base URL ending in '/') sends requests for [CONTENT_BASE] to that server
 * instead; without it URLs go out unchanged.
 */
object APIExecutor {
    const val CONTENT_BASE = "https://content.example/quotes-console/"

    /** One cache per directory: OkHttp must not open the same directory twice. */
    private var cache: Cache? = null

    /** cacheMaxAge: seconds a cached answer may be reused; 0 asks the server each time. */
    fun getApiService(cacheDir: File, cacheMaxAge: Int): ApiService {
        val dir = File(cacheDir, "http")
        // The stored cache is reused only for the same directory; any other directory gets a new 5
        // MiB cache, which becomes the stored one.
        val cache = cache?.takeIf { it.directory() == dir }
            ?: Cache(dir, 5L * 1024 * 1024).also { cache = it }
        val client = OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor { chain ->
                var request = chain.request()
                val url = request.url().toString()
                // Read on every request, so it can change between calls without rebuilding the
                // service; with server S/, CONTENT_BASE + "a/b.json" becomes S/a/b.json, and
                // trimStart drops any extra leading slash.
                val server = System.getProperty("content.server")
                if (server != null && url.startsWith(CONTENT_BASE)) {
                    request = request.newBuilder().url(server + url.removePrefix(CONTENT_BASE).trimStart('/')).build()
                }
                // Set after the rewrite so it covers redirected requests too, replacing any
                // Cache-Control the caller sent.
                request = request.newBuilder().header("Cache-Control", "max-age=$cacheMaxAge").build()
                chain.proceed(request)
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(CONTENT_BASE)
            .client(client)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
