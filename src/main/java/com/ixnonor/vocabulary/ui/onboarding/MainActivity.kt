/*
 * Lists the premium products with their store prices as buttons, buys the chosen one through Play
 * Billing and records each bought product as an AppPref flag. onCreate leaves at once for a user
 * who already has premium, unless the screen was opened with the fromCardView extra. Otherwise it
 * connects billing and, once setup succeeds, queries one-time and subscription products. Purchase
 * results arrive in onPurchasesUpdated, which sets flags, acknowledges new purchases and closes
 * the screen once premium holds.
 */
package com.ixnonor.vocabulary.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.util.toast

/**
 * The premium screen: lists the premium products with their billing prices and buys the chosen
 * one. Opened from the splash, its close goes on to HomeActivity; with "fromCardView" it closes.
 */
class MainActivity : AppCompatActivity(), PurchasesUpdatedListener {

    lateinit var billingClient: BillingClient

    /** Product id -> the flag that AppPref.isUserHasPremium() reads. */
    private val premiumFlags by lazy {
        // Lazy because getString needs the activity's context, which is not yet attached while
        // property initializers run.
        mapOf(
            getString(R.string.premium_sku) to "purchased",
            getString(R.string.premium_sub_monthly) to "monthlySubscribed",
            getString(R.string.premium_sub_sixmonth) to "sixMonthSubscribed",
            getString(R.string.premium_full_app_consumable) to "ConsumablePremiumFullApp"
        )
    }

    /**
     * Read on each access; any non-null value of the extra counts, as sent by openPremium in
     * PremiumPopups.
     */
    private val fromCardView get() = intent.getStringExtra("fromCardView") != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning after close() keeps the layout and billing client from being created for a
        // screen that is already finishing, so billingClient stays uninitialized then.
        if (!fromCardView && Vocabulary.appPref.isUserHasPremium()) {
            close()
            return
        }
        setContentView(R.layout.activity_main)
        findViewById<Button>(R.id.btnClose).setOnClickListener { close() }
        billingClient = BillingClient.newBuilder(this).setListener(this)
            .enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // A query takes a single product type, hence two calls; each adds its buttons
                    // when its own answer arrives.
                    showProducts(BillingClient.SkuType.INAPP, R.string.premium_sku, R.string.premium_full_app_consumable)
                    showProducts(BillingClient.SkuType.SUBS, R.string.premium_sub_monthly, R.string.premium_sub_sixmonth)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun showProducts(type: String, vararg ids: Int) {
        val params = SkuDetailsParams.newBuilder().setType(type)
            .setSkusList(ids.map { getString(it) }).build()
        // Buttons are appended in the order answers arrive; a failed query adds none.
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode != BillingResponseCode.OK) return@querySkuDetailsAsync
            for (skuDetails in skuDetailsList.orEmpty()) {
                val button = Button(this)
                button.text = "${skuDetails.title}  ${skuDetails.price}"
                button.setOnClickListener {
                    billingClient.launchBillingFlow(
                        this, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                    )
                }
                findViewById<LinearLayout>(R.id.layoutActions).addView(button)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Any non-OK code, user cancellation included, shows the failure toast.
        if (billingResult.responseCode != BillingResponseCode.OK || purchases == null) {
            toast(this, getString(R.string.purchase_failed))
            return
        }
        for (purchase in purchases) {
            // Pending purchases are skipped, so their flags are not set in this pass.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            // A purchase can cover several products; each one found in premiumFlags sets its flag,
            // and others are ignored.
            purchase.products.forEach { id -> premiumFlags[id]?.let { Vocabulary.appPref.putBoolean(it, true) } }
            // Play Billing refunds purchases left unacknowledged, so each new one is acknowledged
            // here; the result is not checked.
            if (!purchase.isAcknowledged) {
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) {}
            }
        }
        // Closes only when AppPref reports premium after the flags above, so a failed or pending
        // purchase keeps the screen open.
        if (Vocabulary.appPref.isUserHasPremium()) close()
    }

    private fun close() {
        // From a card the screen only finishes, returning to the screen that opened it.
        if (!fromCardView) startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
