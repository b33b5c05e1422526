/*
 * Walks the first launch as a user would: each screen is built by Robolectric from the intent the
 * previous one started, and the test waits for content that loads later before capturing it.
 * Captures are numbered in the order taken through the shared step counter.
 */
package com.ixnonor.vocabulary

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): with the content server stand-in running, opens the launcher
 * activity and each screen it leads to until Home shows its cards, with the offer that shows
 * over Home on the first open; prints what each screen shows and saves it as
 * target/screens/<n>-<screen>.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart : AppTest() {

    private var step = 0

    /**
     * Collects text depth first; a view that is not VISIBLE hides its whole subtree, and buttons
     * count because Button is a TextView.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity) = show(activity.window.decorView, activity.javaClass.simpleName)

    private fun show(root: View, screen: String) {
        // step is incremented before use, so the first capture is named 1-<screen>.
        val name = "${++step}-$screen"
        println("== $name: " + texts(root).joinToString(" | "))
        // createBitmap rejects a zero width or height, so the root must already be laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Works only for explicit intents: the component name is required and the class is found by
     * reflection.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun start() {
        println("content server stand-in at ${server.baseUrl()}")
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show(splash)
        val premium = open(nextStarted())
        // The product buttons are added after loading, so the capture waits for the first one.
        waitFor { premium.findViewById<LinearLayout>(R.id.layoutActions).childCount.takeIf { it > 0 } }
        show(premium)
        premium.findViewById<Button>(R.id.btnClose).performClick()
        val home = open(nextStarted())
        val cards = home.findViewById<RecyclerView>(R.id.rcViewCards)
        waitFor { cards.findViewHolderForAdapterPosition(0) }
        // On the first open the premium splash offer shows over Home, which it dims.
        val offer = waitFor { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
        // A popup's root is measured only after it shows; capturing earlier would pass a zero
        // width to createBitmap.
        waitFor { offer.contentView.rootView.width.takeIf { it > 0 } }
        show(offer.contentView.rootView, "PremiumSplashOffer")
        offer.dismiss()
        show(home)
    }
}
