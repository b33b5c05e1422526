/*
 * Drives HomeActivity and CategoriesActivity through user actions: each test seeds words or
 * categories, opens Home with startHome at the default open count so no offer covers it, and reads
 * cards by scrolling to each one. Results between separately built activities are handed over
 * through the shadows.
 */
package com.ixnonor.vocabulary

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.ui.activities.CategoriesActivity
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class HomeTest : AppTest() {

    private fun HomeActivity.cards() = findViewById<RecyclerView>(R.id.rcViewCards)

    /**
     * Scrolls to every adapter position in turn, so the list has as many entries as the adapter
     * reports.
     */
    private fun HomeActivity.words(): List<String> = cards().let { rc ->
        (0 until rc.adapter!!.itemCount).map { rc.itemAt(it).findViewById<TextView>(R.id.tvWord).text.toString() }
    }

    @Test
    fun showsTheChosenCategoryNewestFirst() {
        storeWords("Nouns", "harbour", "meadow", "lantern")
        storeWords("Verbs", "wander")
        Vocabulary.appPref.setCurrentCategory(VCategory("Nouns"))
        // Verbs words are left out and Nouns come newest first: stored harbour, meadow, lantern,
        // shown lantern, meadow, harbour.
        assertEquals(listOf("lantern", "meadow", "harbour"), startHome().get().words())
    }

    @Test
    fun speaksTogglesFavouriteAndSwitchesBackToAll() {
        storeWords("Nouns", "harbour", "meadow")
        val home = startHome().get()
        val card = home.cards().itemAt(0)
        card.findViewById<View>(R.id.clickSpeak).performClick()
        // meadow, the newer of the two words, is the first card.
        assertEquals("meadow", shadowOf(home.textToSpeechEngine).lastSpokenText)

        card.findViewById<View>(R.id.clickFav).performClick()
        waitFor { card.findViewById<View>(R.id.imgFav).visibility == View.VISIBLE }
        Vocabulary.appPref.setCurrentCategory(VCategory(HomeActivity.CATEGORY_FAVOURITES))
        // A new Home opened under the favourites category shows only the favourited word.
        assertEquals(listOf("meadow"), startHome().get().words())

        // The first Home's card is still live, so clicking it again removes the favourite.
        card.findViewById<View>(R.id.clickFav).performClick()
        waitFor { card.findViewById<View>(R.id.imgFav).visibility != View.VISIBLE }
        val favourites = startHome().get()
        // An empty category shows the no-data layout and its message instead of cards.
        assertEquals(View.VISIBLE, favourites.findViewById<View>(R.id.layoutNoData).visibility)
        assertEquals("No words here yet.", favourites.findViewById<TextView>(R.id.tvNoDataMsg).text.toString())
        favourites.findViewById<View>(R.id.btnSwitchToAll).performClick()
        waitFor { favourites.cards().adapter!!.itemCount == 2 }
        assertEquals(View.GONE, favourites.findViewById<View>(R.id.layoutNoData).visibility)
        // Switching to all reloads both words in place, hides the no-data layout and saves all as
        // the current category.
        assertEquals("all", Vocabulary.appPref.getCurrentCategory().category)
    }

    @Test
    fun sharesAScreenshotOfTheCardThroughTheChooser() {
        storeWords("Nouns", "harbour")
        val home = startHome().get()
        home.cards().itemAt(0).findViewById<View>(R.id.clickShare).performClick()
        val chooser = nextStarted()
        // Sharing wraps the send intent in a chooser; the screenshot travels as a content URI
        // under the app's FileProvider authority, leaving one non-empty image in the cache images
        // folder.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(Vocabulary.FILE_PROVIDER, uri.authority)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(Vocabulary.app_share_url + app.packageName))
        assertTrue(app.cacheDir.resolve("images").listFiles()!!.single().length() > 0)
    }

    @Test
    fun notificationWordComesFirst() {
        storeWords("Nouns", "harbour", "meadow", "lantern")
        val word = VWord("harbour", "Nouns", "meaning of harbour", "harbour example", "en")
        val intent = Intent(app, HomeActivity::class.java).putExtra("word", Gson().toJson(word))
        // The word passed as JSON in the word extra comes first and is not repeated; the rest keep
        // newest-first order, lantern then meadow.
        assertEquals(listOf("harbour", "lantern", "meadow"), startHome(intent = intent).get().words())
    }

    @Test
    fun pickedCategoryIsReturnedAndReloaded() {
        storeWords("Nouns", "harbour", "meadow")
        storeWords("Verbs", "wander")
        storeCategories("Nouns", "Verbs")
        val home = startHome().get()
        home.findViewById<View>(R.id.clickCategory).performClick()
        val request = nextStarted()
        val categories = start<CategoriesActivity>(request).get()
        val grid = categories.findViewById<RecyclerView>(R.id.rcViewCategory)
        waitFor { grid.adapter }
        // Position 1 holds Verbs, the second stored category, as the reloaded list of wander
        // shows.
        grid.itemAt(1).performClick()
        assertTrue(categories.isFinishing)
        val result = shadowOf(categories)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result is fed to Home by hand; Home then reloads with the chosen category.
        shadowOf(home).receiveResult(request, result.resultCode, result.resultIntent)
        waitFor { home.cards().adapter!!.itemCount == 1 }
        assertEquals(listOf("wander"), home.words())
    }

    @Test
    fun lockedCategoryPromptsForPremium() {
        storeCategories("Nouns", "Verbs", "Idioms")
        val categories = start<CategoriesActivity>().get()
        val grid = categories.findViewById<RecyclerView>(R.id.rcViewCategory)
        waitFor { grid.adapter }
        // Of three categories the second is open and the third is locked for a user without
        // premium.
        assertEquals(View.GONE, grid.itemAt(1).findViewById<View>(R.id.imgLocked).visibility)
        val locked = grid.itemAt(2)
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.imgLocked).visibility)
        locked.performClick()
        // Clicking a locked category keeps the screen open and asks in a dialog, whose positive
        // button opens the premium screen.
        assertFalse(categories.isFinishing)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun backAsksBeforeExit() {
        storeWords("Nouns", "harbour")
        val home = startHome().get()
        home.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(dialog)
        // Back only shows a confirmation; Home finishes once its positive button is pressed.
        assertFalse(home.isFinishing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { home.isFinishing }
    }

    @Test
    fun buyPremiumDeepLinkOpensThePremiumScreen() {
        storeWords("Nouns", "harbour")
        startHome(intent = Intent(app, HomeActivity::class.java).putExtra("deeplink", "https://publisher.example/buypremium"))
        val premium = nextStarted()
        assertEquals(MainActivity::class.java.name, premium.component!!.className)
        // A buy-premium deep link makes Home start the premium screen with the fromCardView extra.
        assertEquals("fromCardView", premium.getStringExtra("fromCardView"))
    }
}
