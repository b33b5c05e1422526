/*
 * Holds a Play Billing client that is built from the given context when the helper is created,
 * with pending purchases enabled and a purchase-update listener attached.
 */
package com.ixnonor.vocabulary.ui.onboarding

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class IapHelper(context: Context) {
    /**
     * The client is created once for each helper instance and is tied to the context passed to the
     * constructor.
     */
    private var billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(
                billingResult: BillingResult,
                purchases: MutableList<Purchase>?
            ) {
            }
        })
        .build()
}
