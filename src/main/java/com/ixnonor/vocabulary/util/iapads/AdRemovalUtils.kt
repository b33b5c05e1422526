/*
 * Handles a one-time in-app purchase that removes ads, using the Play Billing client and the app's
 * shared preferences. Construction connects the client and fetches purchase ids from the API. It
 * then looks up the remove-ads product and checks whether it is already owned. Methods pass
 * results through preference keys rather than fields: the API data, the serialized product details
 * and the price are stored first, then read back by the popup and the purchase flow. Completed
 * purchases arrive in onPurchasesUpdated, which acknowledges them and records an "<id>|purchased"
 * flag.
 */
package com.ixnonor.vocabulary.util.iapads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.util.toast
import org.json.JSONObject

/**
 * Registers itself as the purchase listener, so the instance that launches a flow also receives
 * its outcome; rootView is where popups raised from that callback are anchored.
 */
class AdRemovalUtils(
    val applicationContext: Context,
    val rootView: View,
) : PurchasesUpdatedListener {

    /**
     * Created lazily by initializeBillingClient and shared by every query below; while null, every
     * call made through ?. is skipped silently.
     */
    private var billingClient: BillingClient? = null

    /**
     * The connection is started but not awaited before the id lookup begins.
     */
    init {
        Log.e("adRemovalUtilsActive", "AdRemoval Utils init is getting called")
        initializeBillingClient()
        getPremiumIdsFromApiAndSave()
    }

    /**
     * Ends the connection without clearing the field, so a later initializeBillingClient call
     * calls startConnection on this same client rather than building a new one.
     */
    fun endBillingClientConnection() {
        billingClient?.endConnection()
    }

    fun logg(log: String) {
        Log.i("billingxbilling", "${log}")
    }

    /**
     * Builds the client once, starts a connection when it is not ready, and returns readiness as
     * of the return; because startConnection reports back asynchronously, a first call normally
     * returns false even if setup later succeeds.
     */
    fun initializeBillingClient(): Boolean {
        if (billingClient == null) {
            billingClient =
                BillingClient.newBuilder(applicationContext).setListener(this)
                    .enablePendingPurchases()
                    .build()
        }
        if (billingClient != null && !billingClient!!.isReady) {
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Any non-OK setup result ends the connection; nothing here retries.
                    if (billingResult.responseCode != BillingResponseCode.OK) {
                        endBillingClientConnection()
                        Log.e(
                            "AdRemovalUtils",
                            "Billing client setup failed: ${billingResult.debugMessage}"
                        )

                    }
                }

                // A disconnect is not retried either; readiness comes back only through another
                // initializeBillingClient call.
                override fun onBillingServiceDisconnected() {
                    endBillingClientConnection()
                    Log.e("AdRemovalUtils", "Billing service disconnected")
                }
            })
        }
        return billingClient?.isReady ?: false
    }


    /**
     * Saves the API result as JSON under PREMIUM_IAP_FULL before calling getRemovalIAPSKuAndSave,
     * which reads that key back, so the lookup depends on this write having happened.
     */
    fun getPremiumIdsFromApiAndSave() {
        val callapiClient = ApiCallsHelper(applicationContext)
        callapiClient.getIapIds {
            premIAPsData = it
            Vocabulary.appPref.putData("PREMIUM_IAP_FULL", "${Gson().toJson(it)}")
            getRemovalIAPSKuAndSave()
        }
    }

    /**
     * Holds the last API result, but the methods below read the persisted copy through locals of
     * the same name instead.
     */
    private var premIAPsData: ApiCallsHelper.PremIAPsData? = null

    /**
     * Looks up the remove-ads product, stores its details and display price, then checks
     * ownership; all of it runs inside the async callback, so nothing is saved if the client is
     * null, the query fails or it returns no details.
     */
    fun getRemovalIAPSKuAndSave() {
        val premIAPsData: ApiCallsHelper.PremIAPsData = Gson().fromJson(
            Vocabulary.appPref.getData("PREMIUM_IAP_FULL"),
            ApiCallsHelper.PremIAPsData::class.java
        )
        val skuList = listOf(premIAPsData.removeAds)

        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(skuList)
            .build()
        billingClient?.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                // Picks the detail whose sku equals the configured id; if none match, null is
                // serialized, the price falls back to "Price not found", and the !! below throws.
                val skuDetails = skuDetailsList?.firstOrNull { it.sku == premIAPsData.removeAds }
                Vocabulary.appPref.putData("AD_REMOVAL_SKU", "${Gson().toJson(skuDetails)}")

                val price: String? = skuDetails?.price ?: "Price not found"
                Vocabulary.appPref.putData("remove_ad_price", "$price")

                Log.e("adaskus", "iapId - > " + premIAPsData.removeAds)
                Log.e("adaskus", "${Gson().toJson(skuDetails)}")
                val client = billingClient!!
                val sku = skuDetails!!.sku
                // The boolean only drives logging; the purchased flag itself is written inside
                // hasPurchasedAndNotExpired.
                hasPurchasedAndNotExpired(client, sku) {
                    if (it) {
                        Log.e("resotrecheck1", "ad removal already purchased")
                        Log.e("resotrecheck1", "${skuDetails.sku}")
                    } else {
                        Log.e("resotrecheck1", "${skuDetails.sku}")
                        Log.e("resotrecheck1", "ad removal  not purchased")
                    }
                }
            }
        }
    }

    /**
     * Marks a flow as active before launching; the flag is cleared here when the launch returns
     * response code 1, and otherwise by onPurchasesUpdated or showAdsRemovedPopup.
     */
    fun launchPurchaseFlow(
        skuDetails: SkuDetails,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit,
    ) {
        Vocabulary.appPref.putBoolean("adRemovalUtilsActive", true)
        val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        val result = billingClient?.launchBillingFlow(
            getActivityFromContext(applicationContext)!!, billingFlowParams
        )
        result?.let {
            Log.e("sdjkashd", "" + result.responseCode)
            if (it.responseCode == 1) {
                Vocabulary.appPref.putBoolean("adRemovalUtilsActive", false)
            }
        }
    }

    /**
     * With an Activity wrapped in a ContextWrapper, the first pass unwraps the wrapper and the
     * second returns the Activity; a context that is not a ContextWrapper ends the loop and yields
     * null.
     */
    fun getActivityFromContext(context: Context): Activity? {
        var tempContext = context
        while (tempContext is ContextWrapper) {
            if (tempContext is Activity) {
                return tempContext
            }
            tempContext = tempContext.baseContext
        }
        return null
    }

    /**
     * Shows a full-screen prompt with the stored price. The action button deserializes the saved
     * product details and starts the purchase, and cancel reports false. Both buttons dismiss the
     * popup, and its dismiss listener restores the dimmed alpha.
     */
    fun showRemoveAdsPopup(
        rootView: View,
        onRemoveAdsClicked: (Boolean) -> Unit,
    ) {
        try {
            // Clearing this flag lets showAdsRemovedPopup run later, since that method returns
            // early while it is true.
            Vocabulary.appPref.putBoolean("show7DayPremiumDialogue", false)
            Log.e("AdsShowing", "initate here purchase")
            Log.e("AdsShowing", "CLASS NAME -> ${rootView.context.javaClass.simpleName}")
            // Dim background (optional)
            rootView.alpha = 0.9f

            // Inflate popup UI
            val inflater = rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.layout_poup_remove_ads, null)

            // Create PopupWindow (full screen)
            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true

            // Keep keyboard (if any) fixed
            popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

            // Written by getRemovalIAPSKuAndSave and shown as stored, including the fallback text
            // when no price was found.
            val price = Vocabulary.appPref.getData("remove_ad_price")

            // Set data
            val tvMessage = popupView.findViewById<TextView>(R.id.tvMessage)
            val tvCancel = popupView.findViewById<TextView>(R.id.tvCancel)
            val btnAction = popupView.findViewById<Button>(R.id.buttonAction)

            tvMessage.text = rootView.context.resources
                .getString(R.string.remove_fullscreen_ads_with) + " " + price

            // Button logic
            btnAction.setOnClickListener {
                // Rebuilds SkuDetails from the JSON saved under AD_REMOVAL_SKU, so the purchase
                // uses the details from the last successful product query.
                val dd: SkuDetails = Gson().fromJson(
                    Vocabulary.appPref.getData("AD_REMOVAL_SKU"),
                    SkuDetails::class.java
                )
                launchPurchaseFlow(dd, {
                    toast(rootView.context, "Success")
                    onRemoveAdsClicked(true)
                }, {
                    onRemoveAdsClicked(true)
                })
                popupWindow.dismiss()
            }

            tvCancel.setOnClickListener {
                onRemoveAdsClicked(false)
                popupWindow.dismiss()
            }

            // Remove dim when dismissed
            popupWindow.setOnDismissListener {
                rootView.alpha = 1f
            }

            // Show the popup
            rootView.post {
                // Deferred with post so the window is shown after the current UI work; an
                // exception thrown inside this runnable is outside the surrounding try.
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
            }
            Log.e("AdsShowing", "showAtLocation")
        } catch (e: Exception) {
            // Any failure while building the popup restores full alpha so the screen is not left
            // dimmed.
            Log.e("AdsShowing", "${e.message}")
            rootView.alpha = 1f
            e.printStackTrace()
        }
    }

    /**
     * On an OK result, acknowledges each purchased item that contains the configured remove-ads
     * id; any other result writes the purchased flag as false. The id comes from the persisted API
     * data, so PREMIUM_IAP_FULL must already be stored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.e("AdsShowing", "class -> onPurchasesUpdated")
        val premIAPsData: ApiCallsHelper.PremIAPsData = Gson().fromJson(
            Vocabulary.appPref.getData("PREMIUM_IAP_FULL"),
            ApiCallsHelper.PremIAPsData::class.java
        )
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            // Runs only when the constructor context's class has HomeActivity's simple name; from
            // any other context an OK result changes nothing.
            if (applicationContext.javaClass.simpleName == HomeActivity::class.simpleName) {
                Log.e("AdsShowing", "class -> responseCode-> ${billingResult.responseCode}")
                for (purchase in purchases) {
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED ||
                        !purchase.products.contains(premIAPsData.removeAds)
                    ) {
                        continue
                    }
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // Acknowledgement is async. The flag key is the id plus "|purchased", so an id
                    // of "x" writes "x|purchased": true on OK, with the confirmation popup shown,
                    // and false otherwise.
                    billingClient?.acknowledgePurchase(acknowledgePurchaseParams) {
                        if (it.responseCode == BillingResponseCode.OK) {
                            Vocabulary.appPref.putBoolean("${premIAPsData.removeAds}|purchased", true)
                            showAdsRemovedPopup(rootView) { }
                            Vocabulary.appPref.putBoolean("adRemovalUtilsActive", false)
                        } else {
                            Vocabulary.appPref.putBoolean("${premIAPsData.removeAds}|purchased", false)
                        }
                    }
                }
                // Runs right after the loop, before any acknowledgement reports back, and even
                // when no purchase matched.
                toast(applicationContext, "Purchase Success")
                Vocabulary.appPref.putBoolean("adRemovalUtilsActive", false)
            }
        } else {
            Vocabulary.appPref.putBoolean("${premIAPsData.removeAds}|purchased", false)
        }
    }

    /**
     * Does nothing while show7DayPremiumDialogue is true. Otherwise it shows a confirmation popup
     * at once, without the post used by showRemoveAdsPopup, and clears the active-flow flag after
     * showing it.
     */
    fun showAdsRemovedPopup(rootView: View, onRemoveAdsClicked: (Boolean) -> Unit) {
        Log.e("AdsShowing", "class -> ${applicationContext.javaClass.name}")
        Log.e("AdsShowing", "class -> ${applicationContext.javaClass.simpleName}")
        if (Vocabulary.appPref.getBoolean("show7DayPremiumDialogue")) {
            return
        }
        try {
            Log.e("AdsShowing", "initate here purchase")
            // Dim background (optional)
            rootView.alpha = 0.9f

            // Inflate popup UI
            val inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.layout_poup_ads_removed, null)

            // Create PopupWindow (full screen)
            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true

            // Keep keyboard (if any) fixed
            popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

            // Button logic
            val btnAction = popupView.findViewById<Button>(R.id.buttonAction)

            btnAction.setOnClickListener {
                onRemoveAdsClicked(true)
                popupWindow.dismiss()
            }

            // Remove dim when dismissed
            popupWindow.setOnDismissListener {
                rootView.alpha = 1f
            }
            // Show the popup
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
            Vocabulary.appPref.putBoolean("adRemovalUtilsActive", false)
        } catch (e: Exception) {
            rootView.alpha = 1f
            e.printStackTrace()
        }
    }

    /** Queries the currently owned in-app purchases. */
    fun checkOld() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP)
        billingClient!!.queryPurchasesAsync(params.build(), PurchasesResponseListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                for (purchase in purchases) {
                    // Stops at the first purchase that is both auto-renewing and acknowledged; no
                    // state is written on either path.
                    if (purchase.isAutoRenewing && purchase.isAcknowledged) {
                        return@PurchasesResponseListener
                    }
                }
                // Means the purchase is either cancelled or expired or not found.
            }
        })
    }

    /**
     * Issues two queries at once: a history query that can restore the purchased flag, and an
     * owned-purchases query whose callback alone produces the result. The two callbacks may finish
     * in either order.
     */
    fun hasPurchasedAndNotExpired(
        billingClient: BillingClient,
        sku: String,
        onResult: (Boolean) -> Unit
    ) {
        Log.e("resotrecheck1", "hasPurchasedAndNotExpired CALLED")

        val restoreParams = QueryPurchaseHistoryParams
            .newBuilder()
            .setProductType(BillingClient.SkuType.INAPP)
            .build()
        billingClient.queryPurchaseHistoryAsync(restoreParams) { billingResult, purchaseHistoryRecords ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseHistoryRecords != null) {
                val now = System.currentTimeMillis()
                for (purchase in purchaseHistoryRecords) {
                    // This local shadows the sku parameter, so each history record is compared
                    // with its own first sku, not with the one passed in.
                    val sku = purchase.skus[0]
                    val purchaseTime = purchase.purchaseTime
                    for (product in purchase.products) {
                        if (product == sku) {
                            Log.e("resotrecheck1", "$product == $sku")
                            Vocabulary.appPref.putBoolean("$product|purchased", true)
                            toast(applicationContext, "Ad Removal Purchase Restored")
                            // Stops at the first match, so at most one flag is written and one
                            // toast shown per history query.
                            return@queryPurchaseHistoryAsync
                        }
                    }

                    Log.e("resotrecheck1", "1->| CHECK WITH THIS-> $sku")
                    Log.e("resotrecheck1", "1->| ${purchase.originalJson}")
                    Log.e("resotrecheck1", "1->| ${purchase.products}")
                    Log.e("resotrecheck1", "1->| ${purchase.developerPayload}")
                }
            }
        }

        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                val now = System.currentTimeMillis()
                Log.e("resotrecheck1", "2->| ${Gson().toJson(purchases)}")
                for (purchase in purchases) {
                    val skuInPurchase = purchase.skus.contains(sku)
                    if (skuInPurchase && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // An expiry at or after the current time yields true; for example, with
                        // now 4000 and an expiry of 5000 the result is true.
                        val expiryTime = getExpiryTimeMillis(purchase)
                        onResult(now <= expiryTime)
                        return@queryPurchasesAsync
                    }
                }
            }
            // Reached when the query fails or no purchased item holds the sku, so onResult is
            // called exactly once per callback.
            onResult(false)
        }
    }

    fun getExpiryTimeMillis(purchase: Purchase): Long {
        return purchase.purchaseTime + getExpiryDurationMillis(purchase)
    }

    /**
     * Reads expiryTimeMillis from the purchase's raw JSON. For example, purchaseTime 1000 and
     * expiryTimeMillis 5000 give 4000, so getExpiryTimeMillis returns 5000. Without the key the
     * duration is 0, and the expiry equals purchaseTime.
     */
    fun getExpiryDurationMillis(purchase: Purchase): Long {
        // Parse expiryTimeMillis from originalJson
        val json = JSONObject(purchase.originalJson)
        if (json.has("expiryTimeMillis")) {
            return json.optLong("expiryTimeMillis") - purchase.purchaseTime
        }
        return 0
    }
}
