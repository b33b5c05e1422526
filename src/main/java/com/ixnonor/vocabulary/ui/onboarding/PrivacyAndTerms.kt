package com.ixnonor.vocabulary.ui.onboarding

import android.content.Context
import com.ixnonor.vocabulary.util.iapads.WebPageActivity

/** The privacy policy or terms page, chosen by the "privacy" or "termsofuse" extra. */
class PrivacyAndTerms : WebPageActivity()

/** Values that the app's web pages are opened with. */
class BaseValues(val context: Context) {
    /** The query string naming this app, e.g. "?appname=vocabulary.builder.learn.trainer&lang=en". */
    val urlParameters: String
        get() = "?appname=${context.packageName}&lang=en"
}
