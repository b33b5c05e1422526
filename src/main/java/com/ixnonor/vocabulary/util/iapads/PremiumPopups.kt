/*
 * Shows two premium offers as popups over the current screen; both lead to MainActivity through
 * openPremium. Each offer waits for a network or billing answer before building its view, and
 * checks that the activity is not finishing. The shared showPopup dims the given root view while a
 * popup is up, restores it on dismissal and then runs the caller's onDismiss. The seven-day offer
 * also keeps a preference flag true while it is visible.
 */
package com.ixnonor.vocabulary.util.iapads

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.FlashDialogPremiumBinding
import com.ixnonor.vocabulary.databinding.PopupPremiumSplash01Binding
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import com.ixnonor.vocabulary.util.setImageFromUrl

/**
 * The fromCardView extra makes MainActivity show even to premium users and only finish on close,
 * returning here.
 */
private fun Activity.openPremium() =
    startActivity(Intent(this, MainActivity::class.java).putExtra("fromCardView", "fromCardView"))

private fun Activity.showPopup(content: View, rootView: View, onDismiss: () -> Unit = {}): PopupWindow {
    // Focusable and outside-touchable, so a back press or a touch outside dismisses the popup
    // instead of reaching the activity.
    val popup = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.animationStyle = R.style.popup_window_animation
    popup.isOutsideTouchable = true
    rootView.alpha = 0.5f
    popup.setOnDismissListener {
        rootView.alpha = 1f
        onDismiss()
    }
    popup.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    return popup
}

/** The premium splash offer, with the banner and texts that the content server gives. */
class PopupHelper(val activity: Activity) {

    fun getPremiumSplashAndShow() {
        // The popup is built only when the server answer arrives, and is skipped if the activity
        // is finishing by then.
        ApiCallsHelper(activity).getSplashData { data ->
            if (activity.isFinishing) return@getSplashData
            val binding = PopupPremiumSplash01Binding.inflate(activity.layoutInflater)
            binding.imgBanner.setImageFromUrl(data.image.orEmpty())
            binding.tvPremiumText.text = data.text
            binding.textButton.text = data.button
            // Dims the activity's content view, which every screen's layout sits in.
            val popup = activity.showPopup(binding.root, activity.findViewById(android.R.id.content))
            binding.btnClickGetOffer.setOnClickListener {
                popup.dismiss()
                activity.openPremium()
            }
        }
    }
}

/**
 * The 7-day offer of the six-month subscription, with its introductory and full price from
 * billing. Its card runs customOnClick, or opens the premium screen. "show7DayPremiumDialogue"
 * is true while it shows.
 */
fun show7DayPremiumDialog(
    activity: Activity,
    rootView: View,
    customOnClick: (() -> Unit)?,
    onDismiss: () -> Unit
) {
    // Each call builds its own billing client and ends it once the product query answers.
    ApiCallsHelper(activity).getIntroductoryIapIds { ids ->
        val client = BillingClient.newBuilder(activity).setListener { _, _ -> }
            .enablePendingPurchases().build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS)
                    .setSkusList(listOf(ids.sixMonth)).build()
                client.querySkuDetailsAsync(params) { _, skuDetailsList ->
                    client.endConnection()
                    // If no product is found, no dialog appears and onDismiss is never called.
                    val skuDetails = skuDetailsList?.firstOrNull() ?: return@querySkuDetailsAsync
                    if (!activity.isFinishing) show7DayPremium(activity, rootView, skuDetails, customOnClick, onDismiss)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }
}

private fun show7DayPremium(
    activity: Activity,
    rootView: View,
    skuDetails: SkuDetails,
    customOnClick: (() -> Unit)?,
    onDismiss: () -> Unit
) {
    val binding = FlashDialogPremiumBinding.inflate(activity.layoutInflater)
    binding.textPrice.text = skuDetails.introductoryPrice
    binding.textPriceOFF.text = skuDetails.price
    binding.textPriceOFF.paintFlags = binding.textPriceOFF.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    // The paid share is rounded down, so the discount rounds up. Example: intro 2,990,000 and full
    // 9,990,000 micros give 299,000,000 / 9,990,000 = 29, shown as 71% OFF.
    val off = 100 - skuDetails.introductoryPriceAmountMicros * 100 / skuDetails.priceAmountMicros
    binding.textPriceOFFpercentage.text = "$off% OFF"
    // Set before showing and cleared in the dismiss handler, so the flag is true exactly while the
    // dialog is up.
    Vocabulary.appPref.putBoolean("show7DayPremiumDialogue", true)
    val popup = activity.showPopup(binding.root, rootView) {
        Vocabulary.appPref.putBoolean("show7DayPremiumDialogue", false)
        onDismiss()
    }
    binding.premiumcardview.setOnClickListener {
        popup.dismiss()
        // Dismissing first runs the flag reset and onDismiss, then the card's action.
        if (customOnClick != null) customOnClick() else activity.openPremium()
    }
}
