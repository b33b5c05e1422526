/*
 * Base for the app's Robolectric tests: before each test it points content requests at one shared
 * local ContentServer, and it offers helpers to poll the main looper, seed the app database and
 * open activities. Tests combine them as seed data, open a screen, then waitFor what it loads.
 */
package com.ixnonor.vocabulary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.repo.AppDatabase
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs each test against the content server stand-in, with billing reset. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val app: Vocabulary get() = RuntimeEnvironment.getApplication() as Vocabulary

    @Before
    fun pointAtContentServer() {
        // The interceptor in APIExecutor reads this property per request and sends CONTENT_BASE
        // requests to the local server.
        System.setProperty("content.server", server.baseUrl())
        BillingClient.testReset()
    }

    /** Idles the main looper until [value] gives non-null, or fails after 10 s. */
    fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // A Boolean false counts as not ready, so conditions such as { home.isFinishing } can
            // be awaited; true is then returned.
            value()?.let { if (it != false) return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun <T> db(block: suspend (AppDatabase) -> T): T = runBlocking(Dispatchers.IO) { block(Vocabulary.appDb) }

    /**
     * storeWords("Nouns", "harbour") stores VWord("harbour", "Nouns", "meaning of harbour",
     * "harbour example", "en"), one insert per word in argument order.
     */
    fun storeWords(category: String, vararg words: String) = db { database ->
        words.forEach { database.vWordDao().insertVWord(VWord(it, category, "meaning of $it", "$it example", "en")) }
    }

    fun storeCategories(vararg names: String) = db { database ->
        names.forEach { database.vCategoryDao().insertVCategory(VCategory(it)) }
    }

    inline fun <reified A : Activity> start(intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(A::class.java, intent).setup()

    /** Opens Home at a given app-open count (5 shows no offer) once its cards are loaded. */
    fun startHome(openCount: Int = 5, intent: Intent? = null): ActivityController<com.ixnonor.vocabulary.ui.activities.HomeActivity> {
        // Written before the activity starts so Home reads this count while it is created.
        Vocabulary.appPref.putInt("APP_OPENED_COUNT", openCount)
        val home = start<com.ixnonor.vocabulary.ui.activities.HomeActivity>(intent)
        waitFor { home.get().findViewById<RecyclerView>(R.id.rcViewCards).adapter }
        return home
    }

    fun RecyclerView.itemAt(position: Int): View {
        // A RecyclerView has view holders only for laid-out positions, so the position is scrolled
        // into view first.
        scrollToPosition(position)
        return waitFor { findViewHolderForAdapterPosition(position)?.itemView }
    }

    /**
     * Each call takes one intent off the shadow application's queue of started activities.
     */
    fun nextStarted(): Intent = waitFor { shadowOf(app).nextStartedActivity }

    companion object {
        /**
         * Port 0 lets the system pick a free port; created on first use, then shared by every test
         * in the process.
         */
        val server: ContentServer by lazy { ContentServer.start(0) }
    }
}
