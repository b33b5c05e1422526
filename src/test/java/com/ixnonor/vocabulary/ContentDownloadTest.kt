package com.ixnonor.vocabulary

import com.ixnonor.vocabulary.models.VFavs
import com.ixnonor.vocabulary.ui.activities.SplashScreen
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class ContentDownloadTest : AppTest() {

    @Test
    fun splashStoresTheDownloadAndOpensThePremiumScreen() {
        val splash = start<SplashScreen>().get()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(splash.isFinishing)
        val words = db { it.vWordDao().getAllVWordData() }
        assertTrue(words.size >= 16)
        assertTrue(words.all { it.lang == "en" && !it.meaning.isNullOrEmpty() })
        val categories = waitFor { db { it.vCategoryDao().getAllVCategoryData() }.takeIf { it.size == 4 } }
        assertEquals(words.map { it.category }.toSet(), categories.map { it.category }.toSet())
    }

    @Test
    fun failedDownloadKeepsTheSplashScreen() {
        val down = ContentServer.start(0)
        down.stop()
        System.setProperty("content.server", down.baseUrl())
        val splash = start<SplashScreen>().get()
        waitFor { ShadowLog.getLogsForTag("SplashGetData").firstOrNull() }
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun wordsByCategoryAndJoinedFavourites() {
        storeWords("Nouns", "harbour", "meadow")
        storeWords("Verbs", "wander")
        assertEquals(listOf("harbour", "meadow"), db { it.vWordDao().getAllVWordDataByCategory("Nouns") }.map { it.word })
        db { it.vFavsDao().insertVFavs(VFavs("wander")) }
        assertEquals("Verbs", db { it.favWordDao().getJoinedFavs() }.single().vWord!!.category)
        db { it.vFavsDao().deleteVFavs(VFavs("wander")) }
        assertTrue(db { it.favWordDao().getJoinedFavs() }.isEmpty())
    }
}
