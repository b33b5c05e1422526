/*
 * Lets the user choose how many daily reminders to get and a start and end time, each moved in
 * 30-minute steps, then spreads repeating alarms evenly over that window and saves it. initialize
 * loads the saved schedule from Vocabulary.appPref, shows it, and wires buttons that change the
 * local start and end dates and the count, which getMaxNotifCount caps at one reminder per 16
 * minutes. On continue, the notification channels are created, a daily AlarmReceiver alarm is set
 * through startReminder, and scheduleNotificationByTimeGap sets one MyNotification alarm per slot
 * before the activity finishes. The slot times are stored as a JSON list in the schedule's
 * currentData, which is read back to cancel those same alarms when the count is zero.
 */
package com.ixnonor.vocabulary.ui.activities

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.ActivityScheduleNotificationBinding
import com.ixnonor.vocabulary.models.NotiSchedule
import com.ixnonor.vocabulary.service.MyNotification
import com.ixnonor.vocabulary.service.notest.AlarmReceiver
import com.ixnonor.vocabulary.util.hide
import com.ixnonor.vocabulary.util.show
import com.ixnonor.vocabulary.util.toSimplifiedTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ScheduleNotificationActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before initialize runs, and every listener and showError depend on it.
     */
    lateinit var binding: ActivityScheduleNotificationBinding
    /**
     * Count chosen by the user; the default is replaced by the saved count in initialize and
     * lowered to maxCount by updateCount.
     */
    var noOfNotification = 10
    /**
     * Start time as HH:mm text, only used to label the start field after a step.
     */
    var strTime = "09:00"
    /**
     * End time as HH:mm text, used the same way for the end field; scheduling uses the end Date,
     * not this text.
     */
    var endTime = "22:00"
    /**
     * Upper limit for the count in the current window, as returned by getMaxNotifCount.
     */
    var maxCount = 1
    /**
     * Trigger times in epoch milliseconds, added by scheduleNotificationByTimeGap and written out
     * as JSON when the last slot is set.
     */
    var listOfTimeInMills = ArrayList<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }

    /**
     * Shows msg in the error line when stat is true and hides the line otherwise; msg is ignored
     * when hiding.
     */
    fun showError(stat: Boolean, msg: String? = null) {
        if (stat) {
            binding.tvErrorMessage.text = msg
            binding.tvErrorMessage.show()
        } else {
            binding.tvErrorMessage.hide()
        }
    }

    private fun initialize() {

        // Only these package names get a custom title; any other keeps the title from the layout.
        when (packageName) {
            "positive.happy.new.year.quotes" -> binding.tvTitle.text = "Set Daily New Year Quotes"
            "daily.facts.app.fun.know" -> binding.tvTitle.text = "Set Daily Facts Reminders"
            "inspiring.bible.verses.quotes" -> binding.tvTitle.text = "Set Daily Bible Verse Reminders"
        }
        // The saved start and end are epoch milliseconds; every button below works on the Date
        // values made from them, not on strTime or endTime.
        val currentScheduleTime = Vocabulary.appPref.getCurrentScheduleTime()
        val maxDate = getMaxDate()
        val minDate = getMinDate()
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        Log.e("dateeeee", "startCalendar 1st -> " + startCalendar.time)
        startCalendar.timeInMillis = currentScheduleTime.startTime
        endCalendar.timeInMillis = currentScheduleTime.endTime
        // The saved count must not be null; the !! throws otherwise.
        this.noOfNotification = currentScheduleTime.noOfNotification!!
        // These are var because the step buttons replace them, and updateCount and the listeners
        // capture the variables themselves, so they always see the latest dates.
        var startDate = startCalendar.time
        var endDate = endCalendar.time
        binding.tvWordCount.text = "${currentScheduleTime.noOfNotification}X"
        binding.tvStartTime.text = startDate.toSimplifiedTime()
        binding.tvEndTime.text = endDate.toSimplifiedTime()
        Log.e("sadflkjh", "start->" + startDate.toSimplifiedTime())
        Log.e("sadflkjh", "end-> " + endDate.toSimplifiedTime())

        // Recomputes maxCount from the current window and, if the chosen count is now too high,
        // lowers it and its label; a count within the limit is left as is. Example: 09:00 to 10:00
        // gives a limit of 4, so a count of 10 becomes 4.
        fun updateCount() {
            maxCount = getMaxNotifCount(startDate, endDate)
            if (noOfNotification > maxCount) {
                noOfNotification = maxCount
                binding.tvWordCount.text = "${maxCount}X"
            }
        }
        updateCount()

        // Channels and the daily reminder are set up before the start and end check, so they
        // happen even when the error is shown and the activity stays open.
        binding.btnContinue.setOnClickListener {
            createNotificationsChannels()
            startReminder(applicationContext)
            run {
                // compareTo returns 0 only when both dates fall on the same millisecond.
                if (startDate.compareTo(endDate) == 0) {
                    showError(true, "Start Time cannot be same as End Time")
                } else {
                    showError(false)
                    scheduleNotificationByTimeGap(startDate, endDate, noOfNotification)
                    finish()
                }
            }

        }

        // updateCount runs first so the decrement starts from a count within the current limit.
        // Reaching zero hides the start and end controls, since no slot times are needed then.
        binding.clickHowMinus.setOnClickListener {
            updateCount()
            if (noOfNotification > 0) {
                noOfNotification--
                binding.tvWordCount.text = "${noOfNotification}X"
                if (noOfNotification == 0) {
                    binding.layoutStart.hide()
                    binding.layoutEnd.hide()
                } else {
                    binding.layoutStart.show()
                    binding.layoutEnd.show()
                }
            }
            if (noOfNotification <= maxCount) {
                showError(false)
            } else {
                showError(true, "Maximum number of reminders cannot be more than $maxCount in this selected period")
                noOfNotification = maxCount
                binding.tvWordCount.text = "${maxCount}X"
            }
        }

        // Raises the count one at a time only while it is below maxCount; at the limit it shows
        // the error and puts the count back to maxCount.
        binding.clickHowPlus.setOnClickListener {
            updateCount()
            if (noOfNotification < maxCount) {
                if (noOfNotification >= 0) {
                    noOfNotification++
                    binding.tvWordCount.text = "${noOfNotification}X"
                    if (noOfNotification > 0) {
                        binding.layoutStart.show()
                        binding.layoutEnd.show()
                    } else {
                        binding.layoutStart.hide()
                        binding.layoutEnd.hide()
                    }
                    showError(false)
                }
            } else {
                showError(true, "Maximum number of reminders cannot be more than $maxCount in this selected period")
                noOfNotification = maxCount
                binding.tvWordCount.text = "${maxCount}X"
            }
        }

        // Moves the start 30 minutes earlier as long as it is after the 00:30 limit from
        // getMinDate.
        binding.clickStartMinus.setOnClickListener {

            Log.e("dateeeee", "satrt-> ${startDate}")
            Log.e("dateeeee", "mindate-> ${minDate}")
            Log.e("dateeeee", "maxDate-> ${maxDate}")
            Log.e("dateeeee", "startCalendar-> " + startCalendar.time)
            if (startDate.after(minDate)) {
                Log.e("dateerror", "start-> true")
                startCalendar.time = startDate
                startCalendar.add(Calendar.MINUTE, -30)
                // HH:mm in the default locale, for example 08:30 after a step back from 09:00.
                val formattedTime =
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(startCalendar.time)
                strTime = formattedTime
                startDate = startCalendar.time
                binding.tvStartTime.text = strTime
                showError(false)
                val tempMaxCount = getMaxNotifCount(startDate, endDate)
                // maxCount is refreshed here when the new range allows more reminders, and after the
                // steps that narrow the range, when it allows fewer. The count buttons refresh it
                // themselves before use.
                if (tempMaxCount > maxCount)
                    updateCount()
            } else {
                Log.e("dateerror", "start-> false")
                Log.e("dateerror", "start-> " + startDate.toSimplifiedTime())
                Log.e("dateerror", "mindate-> " + minDate.toSimplifiedTime())
                showError(true, "Select a time between 00:30 and 23:30")
            }
        }

        // Moves the start 30 minutes later but refuses the step that would make it equal to the
        // end; for example, a start of 21:30 with an end of 22:00 shows the error.
        binding.clickStartPlus.setOnClickListener {

            if (startDate.getFutureTime(30).compareTo(endDate) == 0) {
                showError(true, "Start Time cannot be same as End Time")
            } else {
                if (startDate.before(endDate)) {
                    startCalendar.time = startDate
                    startCalendar.add(Calendar.MINUTE, 30)
                    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                    val formattedTime: String = sdf.format(startCalendar.time)
                    strTime = formattedTime
                    startDate = startCalendar.time
                    binding.tvStartTime.text = strTime
                    showError(false)
                    val tempMaxCount = getMaxNotifCount(startDate, endDate)
                    // The refresh runs on any change here, so a narrower window lowers the limit
                    // and clamps the count at once.
                    if (tempMaxCount != maxCount) {
                        updateCount()
                    }
                } else {
                    showError(true, "Select a time between 00:30 and 23:30")
                }
            }
        }
        // Moves the end 30 minutes earlier, refusing the step that would land on the start, and
        // only while the end is after the start.
        binding.clickEndMinus.setOnClickListener {
            if (endDate.getPastTime(30).compareTo(startDate) == 0) {
                showError(true, "Start Time cannot be same as End Time")
            } else {
                if (endDate.after(startDate)) {
                    Log.e("skldjlasd", "after")
                    endCalendar.time = endDate
                    endCalendar.add(Calendar.MINUTE, -30)
                    val formattedTime =
                        SimpleDateFormat("HH:mm", Locale.getDefault()).format(endCalendar.time)
                    endTime = formattedTime
                    endDate = endCalendar.time
                    binding.tvEndTime.text = endTime
                    showError(false)
                    val tempMaxCount = getMaxNotifCount(startDate, endDate)
                    if (tempMaxCount != maxCount)
                        updateCount()
                } else {
                    showError(true, "Select a time between 00:30 and 23:30")
                    Log.e("skldjlasd", "before")
                }
            }
        }
        binding.clickEndPlus.setOnClickListener {
            // Moves the end 30 minutes later until it reaches the 23:30 limit from getMaxDate.
            if (endDate.before(maxDate)) {
                endCalendar.time = endDate
                endCalendar.add(Calendar.MINUTE, 30)
                val formattedTime =
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(endCalendar.time)
                endTime = formattedTime
                endDate = endCalendar.time
                binding.tvEndTime.text = endTime
                showError(false)
                val tempMaxCount = getMaxNotifCount(startDate, endDate)
                if (tempMaxCount > maxCount) {
                    updateCount()
                }
            } else {
                showError(true, "Select a time between 00:30 and 23:30")
            }
        }
    }

    /**
     * Returns a new Date min minutes after this one through a fresh Calendar, leaving the receiver
     * unchanged; used to test a start step against the end before taking it.
     */
    fun Date.getFutureTime(min: Int): Date {
        val startCalendar = Calendar.getInstance()
        startCalendar.setTime(this)
        startCalendar.add(Calendar.MINUTE, min)
        return startCalendar.time
    }

    /**
     * Mirror of getFutureTime going min minutes back; used to test an end step against the start.
     */
    fun Date.getPastTime(min: Int): Date {
        val startCalendar = Calendar.getInstance()
        startCalendar.setTime(this)
        startCalendar.add(Calendar.MINUTE, -min)
        return startCalendar.time
    }

    /**
     * Splits the window into number equal gaps and sets one alarm at the end of each, so no slot
     * falls on the start and the last is exactly on the end. Example: 09:00 to 22:00 is 46,800,000
     * ms; with 10 reminders the gap is 4,680,000 ms (78 minutes), giving 10:18, 11:36 and so on up
     * to 22:00.
     */
    private fun scheduleNotificationByTimeGap(startDate: Date, endDate: Date, number: Int) {
        val timeList = ArrayList<Date>()
        // The schedule records the activity's count and both window ends in epoch milliseconds.
        val schedule = NotiSchedule(noOfNotification, startDate.time, endDate.time);
        Log.e("skljfa", (endDate.time - startDate.time).toString())
        // With no reminders selected there is no gap to compute and the loop below does nothing
        val timeGap = if (number > 0) ((endDate.time - startDate.time) / number).toInt() else 0
        createNotificationChannel()
        // With no reminders, those of the saved schedule are cancelled and the empty one is saved.
        if (number == 0) {
            // A missing list is read as an empty JSON array, so nothing is cancelled. Each
            // PendingIntent is rebuilt with the same request code, target class and flags that
            // scheduleNotification used, which is what lets cancel match the alarm.
            for (time in Gson().fromJson(Vocabulary.appPref.getCurrentScheduleTime().currentData ?: "[]", Array<Long>::class.java)) {
                (getSystemService(ALARM_SERVICE) as AlarmManager).cancel(PendingIntent.getBroadcast(applicationContext,
                    time.toInt(), Intent(applicationContext, MyNotification::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
            Vocabulary.appPref.setCurrentScheduleTime(schedule)
        }
        for (position in 1..number) {
            // timeGap times position is Int arithmetic; for a window within one day the product
            // stays at most the window length, far below the Int limit.
            val dateInMill = startDate.time + (timeGap * position)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = dateInMill
            Log.e("dsfdasf", calendar.time.toSimplifiedTime())

            listOfTimeInMills.add(calendar.timeInMillis)
            scheduleNotification(calendar.time.time)
            // The schedule is saved after the last slot.
            if (position == number) {
                Log.e("sdklasd", "$position save")
                schedule.currentData = Gson().toJson(listOfTimeInMills)
                Vocabulary.appPref.setCurrentScheduleTime(schedule)
            }
        }
    }

    // One reminder slot for every 16 minutes of the selected period
    fun getMaxNotifCount(startDate: Date, endDate: Date): Int {
        // Counts 16-minute steps until the end is reached, which is the window length divided by
        // 16 minutes, rounded up. Example: 09:00 to 10:00 steps to 09:16, 09:32, 09:48 and 10:04,
        // giving 4; a start that is not before the end gives 0.
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        var count = 0
        while (calendar.time.before(endDate)) {
            calendar.add(Calendar.MINUTE, 16)
            Log.e("lkdsjfld", calendar.time.toSimplifiedTime())
            count++
        }
        return count
    }


    /**
     * Sets one daily repeating wakeup alarm that broadcasts to MyNotification at the given epoch
     * time.
     */
    private fun scheduleNotification(time: Long) {
        Log.e("dkjhfsd", "scheduleNotification");
        try {
            val intent = Intent(applicationContext, MyNotification::class.java);
            // The request code is the trigger time cut to an Int, so slots get distinct
            // PendingIntents and the zero-count path can rebuild them from the saved times.
            val pendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                time.toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            );
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager;
            // Each reminder repeats daily at the same wall-clock time as its first trigger; a time
            // already past starts tomorrow.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                if (time < System.currentTimeMillis()) time + AlarmManager.INTERVAL_DAY else time,
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            );
        } catch (e: Exception) {
            // A failure to set this alarm is only logged; the caller still schedules the remaining
            // slots and saves the schedule.
            Log.e("dkjhfsd", "exception ${e.message}");

        }

    }

    /**
     * Returns the epoch time ten seconds from now.
     */
    private fun getTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.SECOND, 10)
        return calendar.timeInMillis
    }

    /**
     * Only needed on API 26 and later, where notifications must name a channel; creating a channel
     * whose id already exists does not add a second one.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Default Notifications";
            val descriptionText = "Vocabulary App Word Notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH;
            val channel =
                NotificationChannel("Vocabulary App Main Channel", name, importance)
                    .apply { description = descriptionText };
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager;
            notificationManager.createNotificationChannel(channel);

        }
    }

    /**
     * Today at 23:30:00.000, so an end at 23:30 with any milliseconds is not before it.
     */
    fun getMaxDate(): Date {
        val maxCalendar = Calendar.getInstance();
        maxCalendar[Calendar.HOUR_OF_DAY] = 23;
        maxCalendar[Calendar.MINUTE] = 30
        maxCalendar[Calendar.SECOND] = 0;
        maxCalendar[Calendar.MILLISECOND] = 0
        return maxCalendar.time
    }

    /**
     * Today at 00:30, the earliest start the start-minus button allows.
     */
    fun getMinDate(): Date {
        val minCalendar = Calendar.getInstance();
        minCalendar[Calendar.HOUR_OF_DAY] = 0;
        minCalendar[Calendar.MINUTE] = 30;
        minCalendar[Calendar.SECOND] = 0;
        return minCalendar.time
    }

    /**
     * Sets a daily inexact alarm to AlarmReceiver at reminderTime, given as HH:mm; text that is
     * not two numbers split by a colon throws. The request code is 123 unless given, so each call
     * matches the same PendingIntent and replaces the earlier alarm.
     */
    fun startReminder(context: Context, reminderTime: String = "00:07", reminderId: Int = 123) {
        val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
        val nums = reminderTime.split(":").map { it.toInt() }
        val hour = nums[0]
        val min = nums[1]
        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context.applicationContext, reminderId,
            intent, PendingIntent.FLAG_IMMUTABLE
        )
        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, min)
        calendar.set(Calendar.SECOND, 0)
        val now: Calendar = Calendar.getInstance(Locale.ENGLISH)
        now.add(Calendar.MINUTE, 1)
        // A target less than one minute ahead, or already past, moves to the next day. Example: at
        // 00:06:30 the check time is 00:07:30, which is after 00:07:00, so the first alarm is
        // tomorrow at 00:07.
        if ((now.timeInMillis - calendar.timeInMillis) > 0L) {
            calendar.add(Calendar.DATE, 1)
        }
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }

    /**
     * Uses the same time handling as startReminder but does not clear seconds, and sets a single
     * exact alarm clock that does not repeat; one PendingIntent serves as both the alarm and the
     * intent shown for it.
     */
    fun startReminderOld(context: Context, reminderTime: String = "00:07", reminderId: Int = 123) {
        val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
        val nums = reminderTime.split(":").map { it.toInt() }
        val hour = nums[0]
        val min = nums[1]
        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context.applicationContext, reminderId,
            intent, PendingIntent.FLAG_IMMUTABLE
        )
        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, min)
        val now: Calendar = Calendar.getInstance(Locale.ENGLISH)
        now.add(Calendar.MINUTE, 1)
        if ((now.timeInMillis - calendar.timeInMillis) > 0L) {
            calendar.add(Calendar.DATE, 1)
        }
        alarmManager.setAlarmClock(
            AlarmManager.AlarmClockInfo(
                calendar.timeInMillis,
                pendingIntent
            ), pendingIntent
        )
    }


    /**
     * Creates the reminders channel from resource strings on API 26 and later; if the
     * NotificationManager lookup returns null, no channel is made.
     */
    private fun createNotificationsChannels() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) return
        val remindersNotificationChannel = NotificationChannel(
            getString(R.string.reminders_notification_channel_id),
            getString(R.string.reminders_notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        val notificationManager = ContextCompat.getSystemService(
            this, NotificationManager::class.java
        )
        notificationManager?.createNotificationChannel(remindersNotificationChannel)
    }


}
