/*
 * Schedules one repeating daily broadcast to AlarmReceiver at a given clock time, starting today
 * or tomorrow.
 */
package com.ixnonor.vocabulary.service.notest

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar
import java.util.Locale

/** Sets the daily AlarmReceiver alarm, as the reminder schedule screen does. */
object RemindersManager {

    /** reminderTime is "H:mm" or "HH:mm"; a time less than a minute away moves to tomorrow. */
    fun startReminder(context: Context, reminderTime: String = "00:07", reminderId: Int = 123) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Throws if the time lacks a colon or holds non-digits.
        val (hour, min) = reminderTime.split(":").map { it.toInt() }
        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
        // The same request code and intent match an earlier PendingIntent, so a new call replaces
        // the alarm rather than adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context.applicationContext, reminderId, intent, PendingIntent.FLAG_IMMUTABLE
        )
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, min)
        calendar.set(Calendar.SECOND, 0)
        val now = Calendar.getInstance(Locale.ENGLISH)
        now.add(Calendar.MINUTE, 1)
        // Example: at 10:00:30 with "10:01", the target is 10:01:00 and now plus a minute is
        // 10:01:30, so the alarm starts tomorrow at 10:01.
        if (now.timeInMillis - calendar.timeInMillis > 0L) {
            calendar.add(Calendar.DATE, 1)
        }
        // Inexact, so the system may shift each daily delivery to batch it with other alarms.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent
        )
    }
}
