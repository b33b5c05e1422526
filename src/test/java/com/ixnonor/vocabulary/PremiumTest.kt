/*
 * Exercises the premium screen against the billing client's test controls: a purchase counts only
 * once the test completes it, and each product then sets its own preference flag. Later screens
 * are checked for hidden premium prompts, and the close button's target depends on whether the
 * screen was opened with the fromCardView extra.
 */
package com.ixnonor.vocabulary

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.ui.activities.CategoriesActivity
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.ui.activities.SettingsPage
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PremiumTest : AppTest() {

    /**
     * Waits until all four products are listed and keys each button by its label; two equal labels
     * would keep only the last.
     */
    private fun products(screen: MainActivity): Map<String, Button> {
        val list = screen.findViewById<LinearLayout>(R.id.layoutActions)
        waitFor { list.childCount == 4 }
        return (0 until 4).map { list.getChildAt(it) as Button }.associateBy { it.text.toString() }
    }

    @Test
    fun purchaseStaysUnpaidUntilCompletedThenUnlocksPremium() {
        val screen = start<MainActivity>(Intent(app, MainActivity::class.java).putExtra("fromCardView", "fromCardView")).get()
        val buttons = products(screen)
        // Every label carries a rupee price from billing.
        assertTrue(buttons.keys.all { it.contains("₹") })
        buttons.entries.first { it.key.startsWith("Premium for life") }.value.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() }
        // A purchase that is started but not completed shows the failure toast and grants nothing.
        assertEquals(app.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(Vocabulary.appPref.isUserHasPremium())

        BillingClient.testCompletePurchase(app.getString(R.string.premium_sku))
        waitFor { screen.isFinishing }
        assertTrue(Vocabulary.appPref.getBoolean("purchased"))
        // Opened with fromCardView, the screen finishes after the purchase and starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        storeWords("Nouns", "harbour")
        // With purchased set, the premium prompts are gone from Home, Settings and Categories, and
        // the third category is no longer locked.
        assertEquals(View.GONE, startHome().get().findViewById<View>(R.id.clickPremium).visibility)
        assertEquals(View.GONE, start<SettingsPage>().get().findViewById<View>(R.id.clickGetPremium).visibility)
        storeCategories("Nouns", "Verbs", "Idioms")
        val categories = start<CategoriesActivity>().get()
        assertEquals(View.GONE, categories.findViewById<View>(R.id.clickUnLockAll).visibility)
        val grid = categories.findViewById<RecyclerView>(R.id.rcViewCategory)
        waitFor { grid.adapter }
        assertEquals(View.GONE, grid.itemAt(2).findViewById<View>(R.id.imgLocked).visibility)
    }

    @Test
    fun eachProductSetsItsOwnPremiumFlag() {
        val flags = mapOf(
            R.string.premium_sub_monthly to "monthlySubscribed",
            R.string.premium_sub_sixmonth to "sixMonthSubscribed",
            R.string.premium_full_app_consumable to "ConsumablePremiumFullApp"
        )
        val screen = start<MainActivity>(Intent(app, MainActivity::class.java).putExtra("fromCardView", "fromCardView")).get()
        // All four purchases are started first, then three are completed one by one; each sets its
        // own flag, and purchased stays unset.
        products(screen).values.forEach { it.performClick() }
        for ((id, flag) in flags) {
            BillingClient.testCompletePurchase(app.getString(id))
            waitFor { Vocabulary.appPref.getBoolean(flag) }
        }
        assertFalse(Vocabulary.appPref.getBoolean("purchased"))
    }

    @Test
    fun fromTheSplashCloseGoesOnToHome() {
        val screen = start<MainActivity>().get()
        screen.findViewById<View>(R.id.btnClose).performClick()
        // Without fromCardView, closing goes on to Home and finishes this screen.
        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(screen.isFinishing)
    }
}
