/*
 * Robolectric tests drive three screens through their views and check what each one saves, shows
 * or starts. The theme test applies the item at position 8 from the picker's popup. It checks the
 * toast, the saved theme id and that the picker closes. It then opens home and checks its
 * background resource. The recycling test checks that a theme row rebound to a new position keeps
 * nothing of its old look. The settings test pairs each button with the intent it launched, and
 * replays the privacy and terms intents into PrivacyAndTerms to read the URL its WebView loaded.
 */
package com.ixnonor.vocabulary

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.repo.getThemes
import com.ixnonor.vocabulary.ui.activities.ChangeThemeActivity
import com.ixnonor.vocabulary.ui.activities.ScheduleNotificationActivity
import com.ixnonor.vocabulary.ui.activities.SettingsPage
import com.ixnonor.vocabulary.ui.adapters.ThemeListAdapter
import com.ixnonor.vocabulary.ui.onboarding.PrivacyAndTerms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ScreensTest : AppTest() {

    @Test
    fun appliedThemeIsSavedAndShownOnHome() {
        val themes = start<ChangeThemeActivity>().get()
        val grid = themes.findViewById<RecyclerView>(R.id.rcViewTheme)
        // The adapter is dereferenced with !! on the next line, so it must be set before its count
        // is compared with the full theme list.
        waitFor { grid.adapter }
        assertEquals(getThemes(app.packageName).size, grid.adapter!!.itemCount)
        // The click is expected to open a popup window, read back through the application shadow;
        // the saved theme id checked below must equal this position, 8.
        grid.itemAt(8).performClick()
        val preview = shadowOf(app).latestPopupWindow.contentView
        preview.findViewById<View>(R.id.buttonApply).performClick()
        assertEquals("Theme Applied", ShadowToast.getTextOfLatestToast())
        assertEquals(8, Vocabulary.appPref.getCurrentTheme().id)
        assertTrue(themes.isFinishing)

        storeWords("Nouns", "harbour")
        val home = startHome().get()
        // The saved theme 8 must reach home as the theme_ubuntu background, matched by the
        // resource id the drawable was created from.
        val background = home.findViewById<android.widget.ImageView>(R.id.imgBgTheme).drawable
        assertEquals(R.drawable.theme_ubuntu, shadowOf(background).createdFromResId)
    }

    @Test
    fun recycledThemeRowsTakeTheLookOfTheirNewTheme() {
        val adapter = ThemeListAdapter(app, getThemes(app.packageName)) { _, _, _ -> }
        // look binds one fresh holder to each given position in turn. It returns the typeface,
        // text colour and root background resource id that the holder ends with; the last is null
        // when the root has no background.
        fun look(vararg themes: Int): List<Any?> {
            val row = adapter.onCreateViewHolder(FrameLayout(app), 0).also { holder ->
                themes.forEach { adapter.onBindViewHolder(holder, it) }
            }.itemView
            val text = row.findViewById<TextView>(R.id.tvThemeText)
            return listOf(text.typeface, text.currentTextColor,
                row.findViewById<View>(R.id.rootLayout).background?.let { shadowOf(it).createdFromResId })
        }
        // A row bound to 8 and then rebound to 0 must look exactly like one bound only to 0, so
        // nothing of the earlier theme may linger; the next line checks the same from 0 to 1.
        assertEquals(look(0), look(8, 0))
        assertEquals(look(1), look(0, 1))
    }

    @Test
    fun settingsOpenRemindersPagesAndShare() {
        val settings = start<SettingsPage>().get()
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.clickGetPremium).visibility)
        assertEquals("1.0.19", settings.findViewById<TextView>(R.id.tvAppVersion).text)
        settings.findViewById<View>(R.id.clickSetReminder).performClick()
        // Each click is followed by its own nextStarted call, pairing every button with the intent
        // it launched.
        assertEquals(ScheduleNotificationActivity::class.java.name, nextStarted().component!!.className)

        val pages = mapOf(R.id.clickPrivacyPolicy to "privacy.php", R.id.clickTerms to "terms.php")
        for ((button, page) in pages) {
            settings.findViewById<View>(button).performClick()
            val intent = nextStarted()
            // The launched intent is replayed into PrivacyAndTerms. The WebView's last URL must
            // name the page of that button, for example terms.php for clickTerms, with the app
            // name as a query parameter.
            val web = start<PrivacyAndTerms>(intent).get().findViewById<WebView>(R.id.webView)
            assertEquals("https://publisher.example/wellness/$page?appname=${app.getString(R.string.app_name)}",
                shadowOf(web).lastLoadedUrl)
        }

        settings.findViewById<View>(R.id.clickTellfriend).performClick()
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share text is carried inside the chooser's EXTRA_INTENT and must end with id=
        // followed by the package name.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + app.packageName))
    }
}
