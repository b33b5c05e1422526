/*
 * Checks the splash screen's content download when it succeeds and when it fails, then the word,
 * category and favourite DAO queries directly on seeded data.
 */
package com.ixnonor.vocabulary

import com.ixnonor.vocabulary.models.VFavs
import com.ixnonor.vocabulary.ui.activities.SplashScreen
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import com.sun.net.httpserver.HttpServer
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

class ContentDownloadTest : AppTest() {

    @Test
    fun splashStoresTheDownloadAndOpensThePremiumScreen() {
        val splash = start<SplashScreen>().get()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(splash.isFinishing)
        val words = db { it.vWordDao().getAllVWordData() }
        assertTrue(words.size >= 16)
        assertTrue(words.all { it.lang == "en" && !it.meaning.isNullOrEmpty() })
        // Categories can arrive after the words, so the query repeats until exactly four are
        // stored; their set must then equal the words' categories.
        val categories = waitFor { db { it.vCategoryDao().getAllVCategoryData() }.takeIf { it.size == 4 } }
        assertEquals(words.map { it.category }.toSet(), categories.map { it.category }.toSet())
    }

    @Test
    fun failedDownloadSaysSoAndGoesOn() {
        // A server started and stopped leaves a base URL where nothing listens, so the request
        // cannot connect.
        val down = ContentServer.start(0)
        down.stop()
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The second server answers every path with 503 and no body (length -1).
        failing.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        failing.start()
        // Both failures must show the same toast and still go on to the premium screen.
        for (server in listOf(down.baseUrl(), "http://127.0.0.1:${failing.address.port}/")) {
            System.setProperty("content.server", server)
            val splash = start<SplashScreen>().get()
            assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
            assertEquals("Could not download new words. Check your connection.", ShadowToast.getTextOfLatestToast())
            assertTrue(splash.isFinishing)
        }
        failing.stop(0)
    }

    @Test
    fun wordsByCategoryAndJoinedFavourites() {
        storeWords("Nouns", "harbour", "meadow")
        storeWords("Verbs", "wander")
        // Only Nouns words come back, here in the order they were stored.
        assertEquals(listOf("harbour", "meadow"), db { it.vWordDao().getAllVWordDataByCategory("Nouns") }.map { it.word })
        db { it.vFavsDao().insertVFavs(VFavs("wander")) }
        assertEquals("Verbs", db { it.favWordDao().getJoinedFavs() }.single().vWord!!.category)
        db { it.vFavsDao().deleteVFavs(VFavs("wander")) }
        assertTrue(db { it.favWordDao().getJoinedFavs() }.isEmpty())
    }
}
