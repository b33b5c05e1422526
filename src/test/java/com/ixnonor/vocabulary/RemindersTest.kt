/*
 * Tests reminder scheduling on the three schedule screens, the receivers that post word
 * notifications, and push messages, by reading the shadow AlarmManager and NotificationManager.
 * Tests that depend on the hour shift the default time zone so the local hour is known, and loops
 * over the screens cancel alarms first so counts are per screen. Receivers are driven by sending
 * their alarm's PendingIntent or by calling onReceive directly.
 */
package com.ixnonor.vocabulary

import android.Manifest
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.models.NotiSchedule
import com.ixnonor.vocabulary.service.FcmService
import com.ixnonor.vocabulary.service.MyNotification
import com.ixnonor.vocabulary.service.not2.NotXHelper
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
import java.time.Duration
import java.util.SimpleTimeZone
import java.util.TimeZone

class RemindersTest : AppTest() {

    /**
     * Read afresh on each access, so it reflects alarms set or cancelled since.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Names the receiver class each alarm's PendingIntent targets; an alarm with no component
     * fails the !!.
     */
    private fun alarmTargets() = alarms.map { shadowOf(it.operation).savedIntent.component!!.className }

    private val scheduleScreens = listOf(ScheduleNotificationActivity::class.java,
        ScheduleNotificationActivity2::class.java, ScheduleNotificationActivity3::class.java)

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Cancels by each alarm's own PendingIntent, which removes it from the shadow's list.
     */
    private fun cancelAlarms() = alarms.forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation!!) }

    /** Runs [block] in a time zone where it is now about [hour]:00, so the default 09:00-22:00 lies ahead or behind. */
    private fun atLocalTime(hour: Int, block: () -> Unit) {
        val zone = TimeZone.getDefault()
        val day = 86_400_000L
        // offset shifts now to hour:00 plus the current minutes, kept within ±12 h. At 15:00 UTC
        // with hour 23, 82,800,000 − 54,000,000 gives +8 h; with hour 8 the raw −25,200,000 mods
        // to 61,200,000, above half a day, so −7 h is used. Offsets stay within ±43,200,000 ms, so
        // toInt cannot overflow.
        val offset = (hour * 3_600_000L - System.currentTimeMillis() % day).mod(day)
        TimeZone.setDefault(SimpleTimeZone((if (offset > day / 2) offset - day else offset).toInt(), "local"))
        // The previous zone is restored even if the block fails, so later tests keep their zone.
        try { block() } finally { TimeZone.setDefault(zone) }
    }

    @Before
    fun appInBackground() {
        // No running processes are reported, so code that looks for the app's process finds none.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
    }

    @Test
    fun scheduleLimitsAndMessages() {
        for (variant in scheduleScreens) {
            val screen = Robolectric.buildActivity(variant).setup().get().window.decorView
            val count = screen.findViewById<TextView>(R.id.tvWordCount)
            val error = screen.findViewById<TextView>(R.id.tvErrorMessage)
            // Each screen starts at 1 reminder and stops at 49, showing the error once the limit
            // is reached.
            assertEquals("1X", count.text)
            repeat(60) { screen.click(R.id.clickHowPlus) }
            assertEquals("49X", count.text)
            assertEquals(View.VISIBLE, error.visibility)
            assertEquals("Maximum number of reminders cannot be more than 49 in this selected period", error.text)
            // 09:00 to 12:00 holds 12 reminders at most.
            repeat(20) { screen.click(R.id.clickEndMinus) }
            assertEquals("12X", count.text)
            repeat(60) { screen.click(R.id.clickHowMinus) }
            // Going down to 0 hides the error and the layoutStart row.
            assertEquals("0X", count.text)
            assertEquals(View.GONE, error.visibility)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.layoutStart).visibility)
        }
    }

    @Test
    fun continueSetsTheAlarmsAndSavesTheSchedule() {
        val screen = start<ScheduleNotificationActivity>().get()
        repeat(2) { screen.findViewById<View>(R.id.clickHowPlus).performClick() }
        screen.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(screen.isFinishing)
        // Two plus clicks from 1 give three reminder alarms, with one AlarmReceiver alarm set
        // alongside them.
        assertEquals(3, alarmTargets().count { it == MyNotification::class.java.name })
        assertEquals(1, alarmTargets().count { it == AlarmReceiver::class.java.name })
        // The schedule is saved as JSON under notiSchedule; its currentData is itself a JSON array
        // with one long per reminder.
        val saved = Gson().fromJson(Vocabulary.appPref.getData("notiSchedule"), NotiSchedule::class.java)
        assertEquals(3, saved.noOfNotification)
        assertEquals(3, Gson().fromJson(saved.currentData, Array<Long>::class.java).size)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("Vocabulary App Main Channel"))
    }

    @Test
    fun eachScreenSetsEveryReminderAheadOfNow() = atLocalTime(23) {
        for (variant in scheduleScreens) {
            Vocabulary.appPref.putData("notiSchedule", "")
            // Each variant starts with no alarms left from the one before.
            cancelAlarms()
            val screen = Robolectric.buildActivity(variant).setup().get()
            repeat(2) { screen.window.decorView.click(R.id.clickHowPlus) }
            screen.window.decorView.click(R.id.btnContinue)
            assertTrue(screen.isFinishing)
            assertEquals(3, Gson().fromJson(Vocabulary.appPref.getData("notiSchedule"), NotiSchedule::class.java).noOfNotification)
            // three reminders, all past today, and the daily one
            assertEquals(4, alarms.size)
            assertTrue(alarms.all { it.triggerAtMs > System.currentTimeMillis() })
        }
    }

    @Test
    fun noRemindersCancelTheSavedOnesAndSaveTheCount() = atLocalTime(8) {
        for (variant in scheduleScreens) {
            Vocabulary.appPref.putData("notiSchedule", "")
            cancelAlarms()
            val first = Robolectric.buildActivity(variant).setup().get().window.decorView
            repeat(2) { first.click(R.id.clickHowPlus) }
            first.click(R.id.btnContinue)
            assertEquals(4, alarms.size)
            val again = Robolectric.buildActivity(variant).setup().get()
            // The reopened screen shows the saved count.
            assertEquals("3X", again.findViewById<TextView>(R.id.tvWordCount).text)
            repeat(3) { again.window.decorView.click(R.id.clickHowMinus) }
            again.window.decorView.click(R.id.btnContinue)
            assertTrue(again.isFinishing)
            // Saving 0 cancels every reminder alarm, leaves only the AlarmReceiver one and stores
            // the count 0.
            assertEquals(listOf(AlarmReceiver::class.java.name), alarmTargets())
            assertEquals(0, Vocabulary.appPref.getCurrentScheduleTime().noOfNotification)
        }
    }

    @Test
    fun notXHelperSetsOneAlarmPerTimestamp() {
        val helper = NotXHelper(app)
        helper.init(0)
        // Compared as sets, so order and repeated timestamps do not matter.
        assertEquals(helper.getTimeStamps().toSet(), alarms.map { it.triggerAtMs }.toSet())
    }

    @Test
    fun scheduledAlarmPostsAStoredWordThatOpensHome() {
        storeWords("Nouns", "harbour")
        val screen = start<ScheduleNotificationActivity>().get()
        screen.findViewById<View>(R.id.btnContinue).performClick()
        // Sending the reminder's PendingIntent runs MyNotification as the alarm would.
        alarms.first { shadowOf(it.operation).savedIntent.component!!.className == MyNotification::class.java.name }
            .operation!!.send()
        val notification = waitFor { notifications.firstOrNull() }
        assertEquals("harbour", notification.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(notification.contentIntent).savedIntent
        // The notification's tap intent opens Home with the notified word on the first card.
        val home = startHome(intent = tap).get()
        val card = home.findViewById<RecyclerView>(R.id.rcViewCards).itemAt(0)
        assertEquals("harbour", card.findViewById<TextView>(R.id.tvWord).text)
    }

    @Test
    fun withNoStoredWordsTheRemindersPostNothing() {
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val uncaught = mutableListOf<Throwable>()
        // Exceptions reaching this thread's uncaught handler are collected so the test can assert
        // there were none; the old handler is put back in finally.
        thread.setUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            MyNotification().onReceive(app, Intent())
            AlarmReceiver().onReceive(app, Intent())
            // About a second of looper time lets the work the receivers posted run before the
            // checks.
            repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), uncaught)
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun alarmReceiverPostsAWordAndSetsTheNextAlarm() {
        storeWords("Nouns", "harbour")
        AlarmReceiver().onReceive(app, Intent())
        val notification = waitFor { notifications.firstOrNull() }
        assertEquals("harbour", notification.extras.getString(Notification.EXTRA_TITLE))
        // With no alarms before, AlarmReceiver leaves exactly one alarm, aimed at itself.
        assertEquals(listOf(AlarmReceiver::class.java.name), alarmTargets())
    }

    private fun pushBuyPremium() {
        // Builds the messaging service and delivers a data message with a title, a body and a
        // buy-premium link.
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
        // With the link in its tap intent, Home starts the premium screen.
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun pushMessageIsDroppedWithoutNotificationPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        pushBuyPremium()
        // Without the notification permission the message posts nothing.
        assertTrue(notifications.isEmpty())
    }
}
