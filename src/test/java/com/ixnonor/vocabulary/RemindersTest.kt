package com.ixnonor.vocabulary

import android.Manifest
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.models.NotiSchedule
import com.ixnonor.vocabulary.service.FcmService
import com.ixnonor.vocabulary.service.MyNotification
import com.ixnonor.vocabulary.service.notest.AlarmReceiver
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.ui.activities.ScheduleNotificationActivity
import com.ixnonor.vocabulary.ui.activities.ScheduleNotificationActivity2
import com.ixnonor.vocabulary.ui.activities.ScheduleNotificationActivity3
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class RemindersTest : AppTest() {

    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun alarmTargets() = alarms.map { shadowOf(it.operation).savedIntent.component!!.className }

    @Before
    fun appInBackground() {
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
    }

    @Test
    fun scheduleLimitsAndMessages() {
        val screen = start<ScheduleNotificationActivity>().get()
        val count = screen.findViewById<TextView>(R.id.tvWordCount)
        val error = screen.findViewById<TextView>(R.id.tvErrorMessage)
        assertEquals("1X", count.text)
        repeat(60) { screen.findViewById<View>(R.id.clickHowPlus).performClick() }
        assertEquals("49X", count.text)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Maximum number of reminders cannot be more than 49 in this selected period", error.text)
        repeat(60) { screen.findViewById<View>(R.id.clickHowMinus).performClick() }
        assertEquals("0X", count.text)
        assertEquals(View.GONE, error.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.layoutStart).visibility)
    }

    @Test
    fun continueSetsTheAlarmsAndSavesTheSchedule() {
        val screen = start<ScheduleNotificationActivity>().get()
        repeat(2) { screen.findViewById<View>(R.id.clickHowPlus).performClick() }
        screen.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(3, alarmTargets().count { it == MyNotification::class.java.name })
        assertEquals(1, alarmTargets().count { it == AlarmReceiver::class.java.name })
        val saved = Gson().fromJson(Vocabulary.appPref.getData("notiSchedule"), NotiSchedule::class.java)
        assertEquals(3, saved.noOfNotification)
        assertEquals(3, Gson().fromJson(saved.currentData, Array<Long>::class.java).size)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("Vocabulary App Main Channel"))
    }

    @Test
    fun scheduleVariantsOpenAndSchedule() {
        for (variant in listOf(ScheduleNotificationActivity2::class.java, ScheduleNotificationActivity3::class.java)) {
            Vocabulary.appPref.putData("notiSchedule", "")
            val screen = Robolectric.buildActivity(variant).setup().get()
            screen.findViewById<View>(R.id.btnContinue).performClick()
            assertTrue(screen.isFinishing)
            assertEquals(1, Gson().fromJson(Vocabulary.appPref.getData("notiSchedule"), NotiSchedule::class.java).noOfNotification)
        }
        assertTrue(alarmTargets().contains(AlarmReceiver::class.java.name))
    }

    @Test
    fun scheduledAlarmPostsAStoredWordThatOpensHome() {
        storeWords("Nouns", "harbour")
        val screen = start<ScheduleNotificationActivity>().get()
        screen.findViewById<View>(R.id.btnContinue).performClick()
        alarms.first { shadowOf(it.operation).savedIntent.component!!.className == MyNotification::class.java.name }
            .operation!!.send()
        val notification = waitFor { notifications.firstOrNull() }
        assertEquals("harbour", notification.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(notification.contentIntent).savedIntent
        val home = startHome(intent = tap).get()
        val card = home.findViewById<RecyclerView>(R.id.rcViewCards).itemAt(0)
        assertEquals("harbour", card.findViewById<TextView>(R.id.tvWord).text)
    }

    @Test
    fun alarmReceiverPostsAWordAndSetsTheNextAlarm() {
        storeWords("Nouns", "harbour")
        AlarmReceiver().onReceive(app, Intent())
        val notification = waitFor { notifications.firstOrNull() }
        assertEquals("harbour", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(listOf(AlarmReceiver::class.java.name), alarmTargets())
    }

    private fun pushBuyPremium() {
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Premium offer")
            putString("body", "Half price today")
            putString("link", "https://publisher.example/buypremium")
        }))
    }

    @Test
    fun pushMessageOpensHomeWhichOpensThePremiumScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        pushBuyPremium()
        val notification = notifications.single()
        assertEquals("Premium offer", notification.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        storeWords("Nouns", "harbour")
        startHome(intent = tap)
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun pushMessageIsDroppedWithoutNotificationPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        pushBuyPremium()
        assertTrue(notifications.isEmpty())
    }
}
