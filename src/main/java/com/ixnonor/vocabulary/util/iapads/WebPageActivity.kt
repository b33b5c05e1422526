/*
 * Opens one web page in a WebView, choosing the address from the launching intent's extras; the
 * setWebSettings extension turns on what the pages rely on.
 */
package com.ixnonor.vocabulary.util.iapads

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.vocabulary.R

/**
 * Shows a web page: the extra "privacy" or "termsofuse" opens that page for this app, "url" any
 * other page.
 */
open class WebPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_page)
        val webView = findViewById<WebView>(R.id.webView)
        webView.setWebSettings()
        // Without a client of its own the WebView hands link navigation to another app; a plain
        // WebViewClient keeps it in this view.
        webView.webViewClient = WebViewClient()
        val site = "https://publisher.example/wellness/"
        val appName = getString(R.string.app_name)
        // Extras are checked in order, so an intent carrying both privacy and termsofuse opens the
        // privacy page.
        val url = when {
            intent.hasExtra("privacy") -> "${site}privacy.php?appname=$appName"
            intent.hasExtra("termsofuse") -> "${site}terms.php?appname=$appName"
            else -> intent.getStringExtra("url")
        }
        // With none of the three extras, or a url extra that is not a string, nothing loads and
        // the page stays blank.
        if (url != null) webView.loadUrl(url)
    }
}

/** JavaScript and DOM storage, which the offer and web pages need. */
fun WebView.setWebSettings() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
}

object PreferenceKeys {
    /** A restored subscription counts as premium, so it is kept under a flag that isUserHasPremium() reads. */
    const val RestorePremiumKey = "onetimeSubscribed"
}
