/*
 * Keeps at most one loaded interstitial ad and shows it once. Loading and showing both do nothing
 * when the stored remove-ads product id has its purchased flag set.
 */
package com.ixnonor.vocabulary.util.iapads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary

/** Interstitial ads between cards; none once the remove-ads product is bought or restored. */
object AdUtilsX {

    private var interstitialAd: InterstitialAd? = null

    /** AdRemovalUtils keeps "<remove-ads id>|purchased". */
    private fun adsRemoved(): Boolean {
        // With nothing stored under PREMIUM_IAP_FULL, fromJson returns null and ads stay on.
        val ids = Gson().fromJson(
            Vocabulary.appPref.getData("PREMIUM_IAP_FULL"), ApiCallsHelper.PremIAPsData::class.java
        ) ?: return false
        return Vocabulary.appPref.getBoolean("${ids.removeAds}|purchased")
    }

    fun loadAd(context: Context) {
        if (adsRemoved()) return
        InterstitialAd.load(context, context.getString(R.string.adUnitId), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.e("AdUtilsX", error.message)
                }
            })
    }

    fun showAd(activity: Activity, rootView: View) {
        if (adsRemoved()) return
        // Nothing shows if no ad has loaded yet. Clearing the field means each ad shows at most
        // once, so loadAd must run again before the next one.
        interstitialAd?.show(activity)
        interstitialAd = null
    }
}
