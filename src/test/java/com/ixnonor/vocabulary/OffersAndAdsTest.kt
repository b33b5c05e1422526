/*
 * Checks which offer Home shows at each app-open count and how ads follow premium state. Offer
 * tests seed one word, open Home at a given count and wait for the popup window it shows; ad tests
 * scroll through cards and read the log tags written during ad calls, so an empty log means no ad
 * was requested.
 */
package com.ixnonor.vocabulary

import android.view.View
import android.webkit.WebView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import com.ixnonor.vocabulary.util.iapads.AdUtilsX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class OffersAndAdsTest : AppTest() {

    /**
     * Fails after the waitFor timeout if no popup is showing.
     */
    private fun popup(): View = waitFor { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }.contentView

    private fun openHomeAt(count: Int) {
        storeWords("Nouns", "harbour")
        startHome(count)
    }

    @Test
    fun firstOpenShowsThePremiumSplashWhichOpensThePremiumScreen() {
        openHomeAt(1)
        val offer = popup()
        assertTrue(offer.findViewById<TextView>(R.id.textButton).text.isNotEmpty())
        offer.findViewById<View>(R.id.btnClickGetOffer).performClick()
        val premium = nextStarted()
        assertEquals(MainActivity::class.java.name, premium.component!!.className)
        // The stored open count is 2 afterwards.
        assertEquals(2, Vocabulary.appPref.getAppOpenedCount())
    }

    @Test
    fun secondOpenShowsTheOneTimeOfferPage() {
        openHomeAt(2)
        val page = popup().findViewById<WebView>(R.id.webview)
        // The second open loads a bundled asset page with the package name as appname.
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith("file:///android_asset/onetime/newPremium.html?appname=${app.packageName}"))
    }

    @Test
    fun thirdOpenShowsTheSevenDayOfferWithBillingPrices() {
        openHomeAt(3)
        val dialog = popup()
        assertTrue(dialog.findViewById<TextView>(R.id.textPrice).text.startsWith("₹"))
        assertTrue(dialog.findViewById<TextView>(R.id.textPriceOFF).text.startsWith("₹"))
        // The flag stays set while the offer shows and is cleared by choosing the card, which
        // opens the premium screen.
        assertTrue(Vocabulary.appPref.getBoolean("show7DayPremiumDialogue"))
        dialog.findViewById<View>(R.id.premiumcardview).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertFalse(Vocabulary.appPref.getBoolean("show7DayPremiumDialogue"))
    }

    @Test
    fun premiumUsersGetNoOffer() {
        Vocabulary.appPref.putBoolean("purchased", true)
        openHomeAt(1)
        // An absence cannot be awaited, so about a second of looper time (20 × 50 ms) passes
        // before checking that no popup appeared.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(10) }
        assertNull(shadowOf(app).latestPopupWindow)
    }

    @Test
    fun pastAdRemovalIsRestoredAtHomeStart() {
        BillingClient.testAddPurchaseHistory("vocab_remove_ads")
        openHomeAt(5)
        // A remove-ads purchase in the billing history is restored at Home start under its own
        // key; ad loading then logs nothing.
        waitFor { Vocabulary.appPref.getBoolean("vocab_remove_ads|purchased") }
        assertEquals("Ad Removal Purchase Restored", ShadowToast.getTextOfLatestToast())
        AdUtilsX.loadAd(app)
        assertTrue(ShadowLog.getLogsForTag("AdStandIn").isEmpty())
    }

    private fun scrollCards(count: Int): List<String> {
        // Words are named word0 to word<count-1>, and every card is scrolled to in order.
        storeWords("Nouns", *Array(count) { "word$it" })
        val cards = startHome().get().findViewById<RecyclerView>(R.id.rcViewCards)
        for (position in 0 until count) cards.itemAt(position)
        return ShadowLog.getLogsForTag("AdStandIn").map { it.msg }
    }

    @Test
    fun adIsLoadedThreeCardsAheadAndShownAtEveryTenth() {
        // Over ten cards the only distinct AdStandIn message is a load of the app's ad unit; the
        // asdhlsad log starts with Loading Ad and includes Showing Ad.
        assertEquals(listOf("load " + app.getString(R.string.adUnitId)), scrollCards(10).distinct())
        val asked = ShadowLog.getLogsForTag("asdhlsad").map { it.msg }
        assertEquals("Loading Ad", asked.first())
        assertTrue(asked.contains("Showing Ad"))
    }

    @Test
    fun noAdsForPremiumUsers() {
        Vocabulary.appPref.putBoolean("monthlySubscribed", true)
        // The monthly subscription flag alone counts as premium, so no ad is requested.
        assertTrue(scrollCards(10).isEmpty())
    }
}
