/*
 * Drives a one-time introductory subscription offer through Play Billing and an in-app web page.
 * init or checkOldRestore creates the billing client, then fetches offer ids from ApiCallsHelper
 * and stores them as JSON. getOneTimeIntroIAPSKuAndSave reads that stored JSON back, queries the
 * six-month subscription's SkuDetails and caches it. extractSkuDetails then builds the JavaScript
 * snippets that fill in the prices, and it either runs a restore check or shows the popup. Inside
 * the popup the page reports its actions through console messages and link loads; an introductory
 * link starts the purchase. onPurchasesUpdated records the outcome in the onetimeSubscribed
 * preference.
 */
package com.ixnonor.vocabulary.util.iapads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.ui.onboarding.BaseValues
import com.ixnonor.vocabulary.util.toast

import org.json.JSONObject


/**
 * Serves as its own PurchasesUpdatedListener, so every purchase result from billingClient comes
 * back to onPurchasesUpdated in this instance.
 */
class OneTimeOfferUtils(
    val applicationContext: Context,
    val rootView: View
) : PurchasesUpdatedListener {
    /**
     * Created on the first initializeBillingClient call and reused after that;
     * endBillingClientConnection closes the connection but keeps the object.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set when the id request returns; getOneTimeIntroIAPSKuAndSave reads the ids from the
     * preference copy instead.
     */
    private var premIAPsDataIntro: ApiCallsHelper.PremIAPsDataIntro? = null
    /**
     * lateinit because it is only assigned when the popup is shown; onPurchasesUpdated checks
     * isInitialized before touching it.
     */
    lateinit var popupWindow: PopupWindow
    /**
     * JavaScript call for the introductory price, built by extractSkuDetails and run as soon as
     * the popup page finishes loading; it stays empty until the SKU details arrive.
     */
    var functionSetIAPIntro = ""
    /**
     * JavaScript call for the introductory period; onPageFinished runs it together with
     * sixMonthData after a 2000 ms delay.
     */
    var introIApPeriod = ""
    /**
     * JavaScript call for the regular six-month price and its micros amount.
     */
    var sixMonthData = ""
    /**
     * When true, extractSkuDetails only checks for an existing active subscription and never shows
     * the popup.
     */
    var restoreCheck = false

    /**
     * Restore path: it runs the same fetch chain as init but sets restoreCheck first, so the chain
     * ends in hasPurchasedAndNotExpired rather than the popup.
     */
    fun checkOldRestore(){
        // The shared adRemovalUtilsActive preference suppresses this flow entirely, and nothing is
        // fetched while it is set.
        if(Vocabulary.appPref.getBoolean("adRemovalUtilsActive")){
            Log.e("adRemovalUtilsActive",""+applicationContext.javaClass.simpleName.toString())
            Log.e("adRemovalUtilsActive","adRemovalUtilsActive is active")
            return
        }
        Log.e("resotrecheck","checkOldRestore called")
        // Must be set before the fetch starts, because extractSkuDetails reads it when the
        // asynchronous SKU query returns.
        restoreCheck = true
        initializeBillingClient()
        getPremiumIdsFromApiAndSave()
        Log.e("resotrecheck","checkOldRestore here")
    }

    /**
     * Offer path: it leads to showOneTimeOfferPopup once the SKU details are known, unless
     * adRemovalUtilsActive blocks it.
     */
    fun init() {
        Log.e("iapadsimp","show init onetime")
        Log.e("adRemovalUtilsActive",""+applicationContext.javaClass.simpleName+" | "+"82")


        // Compares the context's simple class name, so only an instance built with HomeActivity
        // clears the flag; any other context respects whatever value is already stored.
        if(applicationContext.javaClass.simpleName==HomeActivity::class.simpleName){
            Vocabulary.appPref.putBoolean("adRemovalUtilsActive",false)
        }


        if(Vocabulary.appPref.getBoolean("adRemovalUtilsActive")){
            Log.e("adRemovalUtilsActive","adRemovalUtilsActive is active 82")
            Log.e("iapadsimp","oh shitttt")
            return
        }
        Log.e("iapadsimp","oh thank god "+applicationContext.javaClass.simpleName)
        initializeBillingClient()
        getPremiumIdsFromApiAndSave()
    }

    fun endBillingClientConnection() {
        billingClient?.endConnection()
    }

    fun logg(log: String) {
        Log.i("billingxbilling", log)
    }

    /**
     * The listener parameter is not read, and the client always reports to this instance.
     */
    fun initializeBillingClient(listener: PurchasesUpdatedListener? = null): Boolean {
        Log.e("iapadsimp","initializeBillingClient")
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(applicationContext)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }

        // Connects only when the client is not ready; a failed setup or a lost connection calls
        // endConnection and does not retry.
        if (billingClient?.isReady == false) {
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.e("iapadsimp","setup succeess")
                    } else {
                        Log.e("OnetimeUtils", "Billing client setup failed: ${billingResult.debugMessage}")
                        endBillingClientConnection()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    endBillingClientConnection()
                    Log.e("OnetimeUtils", "Billing service disconnected")
                }
            })
        }

        // startConnection reports back asynchronously, so on the first call this usually returns
        // false even when setup later succeeds.
        return billingClient?.isReady ?: false
    }

    /**
     * Saves the fetched ids under PREMIUM_INTRO_IAP_FULL before the SKU query runs, because
     * getOneTimeIntroIAPSKuAndSave reads them from there.
     */
    fun getPremiumIdsFromApiAndSave(){
        ApiCallsHelper(applicationContext).getIntroductoryIapIds {
            Log.e("iapdetailsintro", "96 -> "+Gson().toJson(it))
            premIAPsDataIntro = it
            val json = Gson().toJson(it)
            Vocabulary.appPref.putData("PREMIUM_INTRO_IAP_FULL", json)
            getOneTimeIntroIAPSKuAndSave()

        }
    }

    /**
     * Reads the ids from preferences instead of the field, so it only works after
     * getPremiumIdsFromApiAndSave has stored them.
     */
    fun getOneTimeIntroIAPSKuAndSave() {
        Log.e("OneTimeSHowing", "getOneTimeIntroIAPSKuAndSave called")
        Log.e("iapdetailsintro", "getOneTimeIntroIAPSKuAndSave called")

        val premIAPsDataIntro = Gson().fromJson(
            Vocabulary.appPref.getData("PREMIUM_INTRO_IAP_FULL"),
            ApiCallsHelper.PremIAPsDataIntro::class.java
        )

        // Only the sixMonth id is queried, so only the six-month subscription can end up cached or
        // shown.
        val skuList = listOf(premIAPsDataIntro.sixMonth)

        val skuDetailsParams =
            SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS).setSkusList(skuList)
                .build()

        // Runs through whatever billingClient exists; if it is still null, the safe call skips the
        // query and nothing further happens.
        billingClient?.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                // Picks the matching entry; if none matches, skuDetails is null and
                // extractSkuDetails does nothing.
                val skuDetails = skuDetailsList.find { it.sku == premIAPsDataIntro.sixMonth }
                Log.e("OneTimeSHowing", "billingClient 184")
                extractSkuDetails(skuDetails)

                val json = Gson().toJson(skuDetails)
                // This cached JSON is what the introductory link in the popup turns back into
                // SkuDetails to start the purchase.
                Vocabulary.appPref.putData("INTRODUCTORY_SKU", json)

                var price = skuDetails?.price
                val iapId = premIAPsDataIntro.sixMonth

                Log.e("iapdetailsintro", "iapId - > $iapId")
                Log.e("iapdetailsintro", Gson().toJson(skuDetails))
            } else {
                Log.e("iapdetailsintro", "getOneTimeIntroIAPSKuAndSave ELSEEEE")
            }
        }
    }

    /**
     * onSuccess and onFailure are never invoked here; completion arrives through
     * onPurchasesUpdated instead.
     */
    fun launchPurchaseFlow(
        skuDetails: SkuDetails,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        val billingFlowParams =
            BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()


        // launchBillingFlow needs an Activity, so applicationContext must be an Activity or wrap
        // one.
        billingClient?.launchBillingFlow(getActivityFromContext(applicationContext)!!, billingFlowParams)
    }

    /**
     * Unwraps nested ContextWrapper layers until it reaches an Activity; it returns null if the
     * chain ends without one, for example with a plain application context.
     */
    fun getActivityFromContext(context: Context): Activity? {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }


    /**
     * Builds a full-screen, focusable PopupWindow that hosts a WebView loading the bundled offer
     * page. The page's console messages and link loads are mapped to native actions: dismiss, open
     * WebPageActivity, or buy.
     */
    fun showOneTimeOfferPopup(rootView: View, onOneTimeOfferClicked: (Boolean) -> Unit) {
        Log.e("OneTimeSHowing", "showOneTimeOfferPopup")
        try {
            if (introIApPeriod.isEmpty()) {
                Log.i("iapdetailsintro", "introIApPeriod EMPTY")
            }
            if (functionSetIAPIntro.isEmpty()) {
                Log.i("iapdetailsintro", "functionSetIAPIntro EMPTY")
            }
            Log.e("OneTimeSHowing", "initate here purchase")

            // Dims the underlying screen; the dismiss listener and the catch block both restore
            // full opacity.
            rootView.alpha = 0.9f


            val inflater =
                applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.layout_popup_webview, null)


            // The final true makes the window focusable, which together with isOutsideTouchable
            // lets a tap outside dismiss it.
            popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
            ).apply {
                setBackgroundDrawable(null)
                elevation = 10f
                // Request focus to dismiss on outside tap
                isFocusable = true
                // Allow dismiss on outside tap
                isOutsideTouchable = true
                isClippingEnabled = true
            }

            val webView = popupView.findViewById<WebView>(R.id.webview)

            webView.setWebSettings()
            // The page signals actions by logging text to the console, and each message is matched
            // by substring in order, so the first match wins.
            webView.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    consoleMessage?.let {
                        Log.d(
                            "WebViewConsole",
                            "${it.message()} -- From line ${it.lineNumber()} of ${it.sourceId()}"
                        )

                        val url = it.message()

                        // The terms and privacy links are built with the app name as a query
                        // parameter and passed to WebPageActivity as the url extra.
                        val termsOfUseLink =
                            "https://publisher.example/${"wellness"}/terms.php?appname=${applicationContext.getString(
                                R.string.app_name
                            )}"
                        val privacyPolicyLink =
                            "https://publisher.example/${"wellness"}/privacy.php?appname=${applicationContext.getString(
                                R.string.app_name
                            )}"


                        // Refresh messages are tested first so they never fall through to a later
                        // branch.
                        if (url.contains("http://publisher.example/refresh")) {
                            // Refresh requests are ignored
                        } else if (url.contains("http://publisher.example/premiumclose")) {
                            popupWindow.dismiss()
                        } else if (url.contains("subscription-terms")) {
                            val intent =
                                Intent(applicationContext, WebPageActivity::class.java).apply {
                                    putExtra("url", url)
                                }
                            applicationContext.startActivity(intent)
                        } else if (url.contains("http://publisher.example/privacy")) {
                            val intent =
                                Intent(applicationContext, WebPageActivity::class.java).apply {
                                    putExtra("url", privacyPolicyLink)
                                }
                            applicationContext.startActivity(intent)
                        } else if (url.contains("http://publisher.example/terms")) {
                            val intent =
                                Intent(applicationContext, WebPageActivity::class.java).apply {
                                    putExtra("url", termsOfUseLink)
                                }
                            applicationContext.startActivity(intent)
                        } else if (url.contains("http://publisher.example/skip")) {
                            popupWindow.dismiss()
                        } else if (url.contains("skip")) {
                            popupWindow.dismiss()
                        }
                    }
                    return super.onConsoleMessage(consoleMessage)
                }
            }
            // Handles link navigation inside the page; returning false lets the WebView load the
            // link itself.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    Log.e("asdkjashd", request?.url!!.toString())
                    val uri = request?.url
                    val url = uri!!.toString()

                    // The introductory link starts the purchase with the cached INTRODUCTORY_SKU
                    // details and returns true, so the WebView does not navigate.
                    if (url.contains("http://publisher.example/introductory")) {
                        val json = Vocabulary.appPref.getData("INTRODUCTORY_SKU")
                        val skuAfterIntro = Gson().fromJson(json, SkuDetails::class.java)
                        launchPurchaseFlow(
                            skuAfterIntro,
                            {
                                applicationContext.toast("Purchase Success")
                                Vocabulary.appPref.putBoolean("onetimeSubscribed", true)
                                onOneTimeOfferClicked(true)
                            },
                            {
                                onOneTimeOfferClicked(false)
                            }
                        )
                        return true
                    }else if (url.contains("http://publisher.example/refresh")) {
                        // Refresh requests are ignored
                    } else if (url.contains("http://publisher.example/premiumclose")) {
                        popupWindow.dismiss()
                    }
                    else if (url.contains("http://publisher.example/privacy")) {
                        Log.e("asdkjashd","privacy here")
                        try {
                            val intent =
                                Intent(applicationContext, WebPageActivity::class.java).apply {
                                    putExtra("privacy","privacy")
                                }
                            applicationContext.startActivity(intent)
                        }catch (e:Exception){
                            Log.e("asdkjashd",e.message.toString())
                        }
                    } else if (url.contains("http://publisher.example/terms")) {
                        val intent =
                            Intent(applicationContext, WebPageActivity::class.java).apply {
                                putExtra("termsofuse","termsofuse")
                            }
                        applicationContext.startActivity(intent)
                    } else if (url.contains("http://publisher.example/skip")) {
                        popupWindow.dismiss()
                    }  else if (url.contains("skip")) {
                        popupWindow.dismiss()
                    }
                    return false
                }

                // The introductory price script runs immediately; the period and regular price
                // scripts follow 2000 ms later on the same thread.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    webView.evaluateJavascript(functionSetIAPIntro) { }

                    val handler = Handler()

                    handler.postDelayed({
                        webView.evaluateJavascript(introIApPeriod) { }
                        webView.evaluateJavascript(sixMonthData) { }
                    }, 2000)
                }
            }

            val pathForWeb = "file:///android_asset/onetime/newPremium.html"

            // Opens the local asset page with query parameters taken from BaseValues, followed by
            // a final localhost parameter.
            val loadUrl = pathForWeb + BaseValues(applicationContext).urlParameters + "&localhost"

            webView.loadUrl(loadUrl)
            Log.e("itsheretogo", "mine-> "+loadUrl)
            // Set up dismiss listener to reset alpha
            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f
            }

            // Show the popup window
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)

            Log.e("OneTimeSHowing", "showAtLocation")

        }catch (e:Exception){
            Log.e("OneTimeSHowing", e.message.toString())
            rootView.alpha = 1.0f
            e.printStackTrace()
        }
    }

    /**
     * Receives every purchase result from billingClient. It does nothing while
     * adRemovalUtilsActive is set, or when the context is not a HomeActivity.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase?>?
    ) {
        if(Vocabulary.appPref.getBoolean("adRemovalUtilsActive")){
            Log.e("adRemovalUtilsActive",""+applicationContext.javaClass.simpleName.toString())
            Log.e("adRemovalUtilsActive","adRemovalUtilsActive is active"+"447")
            return
        }

        if(applicationContext.javaClass.simpleName!=HomeActivity::class.simpleName) {

        return}
        // Each purchase in the PURCHASED state sets onetimeSubscribed and closes the popup if it
        // is open; pending purchases are skipped.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase?.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    continue
                }
                applicationContext.toast("Purchase Success.")
                Vocabulary.appPref.putBoolean("onetimeSubscribed", true)

                if (::popupWindow.isInitialized && popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
            }
        } else {
            // A canceled or failed result, or a null list, writes false, overwriting any earlier
            // true.
            Vocabulary.appPref.putBoolean("onetimeSubscribed", false)
        }
    }

    /**
     * Reports through onResult whether an active subscription for sku has not yet expired. The
     * history query only logs what it finds.
     */
    fun hasPurchasedAndNotExpired(billingClient: BillingClient, sku: String, onResult: (Boolean) -> Unit) {
        // Query purchases history for subscriptions
        billingClient.queryPurchaseHistoryAsync(
            QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build(),
            object : PurchaseHistoryResponseListener {
                override fun onPurchaseHistoryResponse(
                    billingResult: BillingResult,
                    purchaseHistoryRecords: MutableList<PurchaseHistoryRecord>?
                ) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseHistoryRecords != null) {
                        val currentTimeMillis = System.currentTimeMillis()
                        for (purchase in purchaseHistoryRecords) {
                            val purchaseToken = purchase.purchaseToken
                            val sub = purchase.skus[0]
                            val purchaseTime = purchase.purchaseTime


                            Log.e("kjsahdls", "${purchase.originalJson}")
                            Log.e("kjsahdls", "${purchase.products}")
                            Log.e("kjsahdls", "${purchase.developerPayload}")
                        }
                    }

                }
            })

        // The result comes only from this query. The first purchase whose skus contains sku
        // decides it, and the return ends the callback so onResult is called exactly once.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val currentTimeMillis = System.currentTimeMillis()
                Log.e("resotrecheck",Gson().toJson(purchases))
                for (purchase in purchases) {
                    if (purchase.skus.contains(sku)) {
                        val expiryTime = getExpiryTimeMillis(purchase)
                        // If the purchase JSON has no expiryTimeMillis, the expiry equals
                        // purchaseTime, so any later current time counts as expired and the result
                        // is false.
                        val isExpired = currentTimeMillis > expiryTime
                        onResult(!isExpired)
                        return@queryPurchasesAsync
                    }
                }
            }
            onResult(false)
        }
    }
    /**
     * Adds purchaseTime back to the duration, so the result equals the JSON's expiryTimeMillis.
     * For example, purchaseTime 1000 and expiryTimeMillis 5000 give a duration of 4000 and an
     * expiry of 5000.
     */
    fun getExpiryTimeMillis(purchase: Purchase):Long{
        val purchasedTime = purchase.purchaseTime
        val expiryDurationMillis = getExpiryDurationMillis(purchase)
        return purchasedTime+expiryDurationMillis
    }

    /**
     * Parses originalJson with JSONObject and subtracts purchaseTime, so a missing key yields 0.
     */
    fun getExpiryDurationMillis(purchase: Purchase): Long {
        val purchaseData = purchase.originalJson

        val jsonObject = JSONObject(purchaseData)
        return if (jsonObject.has("expiryTimeMillis")) {
            jsonObject.optLong("expiryTimeMillis") - purchase.purchaseTime
        } else {
            0L // Default value in case expiryTimeMillis is not available
        }
    }

    /**
     * Builds the three setIAPValues scripts from the SKU, then branches on restoreCheck; a null
     * skuDetails leaves everything unchanged.
     */
    fun extractSkuDetails(skuDetails: SkuDetails?) {
        Log.e("OneTimeSHowing", "extractSkuDetails")
        skuDetails?.let {
            val sku = it.sku
            val type = it.type
            val price = it.price
            val priceAmountMicros = it.priceAmountMicros
            val priceCurrencyCode = it.priceCurrencyCode
            val title = it.title
            val description = it.description
            val subscriptionPeriod = it.subscriptionPeriod
            val freeTrialPeriod = it.freeTrialPeriod
            val introductoryPrice = it.introductoryPrice
            val introductoryPriceAmountMicros = it.introductoryPriceAmountMicros
            val introductoryPricePeriod = it.introductoryPricePeriod
            val introductoryPriceCycles = it.introductoryPriceCycles


            // For example, an introductoryPrice of 4.99 with micros 4990000 gives
            // setIAPValues('6month_intro','4.99','4990000').
            functionSetIAPIntro =
                "javascript:setIAPValues('6month_intro','${introductoryPrice}','$introductoryPriceAmountMicros')"

            // The introductory period is passed in ISO 8601 form with an empty third argument.
            introIApPeriod =
                "javascript:setIAPValues('6month_intro_period','${introductoryPricePeriod}',\"\")"

            sixMonthData =
                "javascript:setIAPValues('6month','$price','$priceAmountMicros')"


            // Restore mode marks RestorePremiumKey only when the check succeeds; a false result
            // writes nothing.
            if (restoreCheck) {
                Log.e("OneTimeSHowing", "restoreCheck true")
                // Call the function to check if the user has purchased the SKU and if it's not expired
                hasPurchasedAndNotExpired(billingClient!!, sku) { result ->
                    Log.e("resotrecheck", "hasPurchasedAndNotExpired: $result")
                    if(result){
                        Vocabulary.appPref.putBoolean(PreferenceKeys.RestorePremiumKey,true)
                    }
                }
            } else {
                // Queued through rootView.post, so the popup is created from the view's message
                // queue rather than directly inside the billing callback.
                rootView.post {
                    Log.e("resotrecheck", "showing one time - not purchased before")
                    Log.e("OneTimeSHowing", "showing one time - not purchased before")
                    showOneTimeOfferPopup(rootView) { }
                }
            }

            // Logging the details using Log.i
            Log.i("iapdetailsintro", functionSetIAPIntro)
            Log.i("iapdetailsintro", introIApPeriod)

            // Logging the details using Log.e
            Log.e("iapdetailsintro", "SkuDetails JSON: ${Gson().toJson(skuDetails)}")
            Log.e("iapdetailsintro", "SKU: $sku")
            Log.e("iapdetailsintro", "Type: $type")
            Log.e("iapdetailsintro", "Price: $price")
            Log.e("iapdetailsintro", "Price Amount Micros: $priceAmountMicros")
            Log.e("iapdetailsintro", "Price Currency Code: $priceCurrencyCode")
            Log.e("iapdetailsintro", "Title: $title")
            Log.e("iapdetailsintro", "Description: $description")
            Log.e("iapdetailsintro", "Subscription Period: $subscriptionPeriod")
            Log.e("iapdetailsintro", "Free Trial Period: $freeTrialPeriod")
            Log.e("iapdetailsintro", "Introductory Price: $introductoryPrice")
            Log.e(
                "iapdetailsintro",
                "Introductory Price Amount Micros: $introductoryPriceAmountMicros"
            )
            Log.e("iapdetailsintro", "Introductory Price Period: $introductoryPricePeriod")
            Log.e("iapdetailsintro", "Introductory Price Cycles: $introductoryPriceCycles")
            // Logs only a label, with no value after it.
            Log.e("iapdetailsintro", "Introductory Price Type: ")
        }
    }

    fun handleUrlDeeplink(url: String) {
    }

}
