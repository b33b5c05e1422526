/*
 * Lets the user pick how many reminders to get each day, from zero up to a computed maximum, and a
 * start and end time that move in 30-minute steps; it then books that many alarms spread evenly
 * across the window. initialize loads the saved NotiSchedule from Vocabulary.appPref, fills the
 * labels and wires the buttons. The buttons share the mutable startDate, endDate, noOfNotification
 * and maxCount, and every change to the window passes through getMaxNotifCount and updateCount so
 * the count stays within bounds. On continue, the channels are created and a fixed alarm is set
 * with startReminder. scheduleNotificationByTimeGap then books the spaced alarms through
 * startReminder2, saves their times as JSON so stopReminder can cancel them later, and closes the
 * screen.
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

class ScheduleNotificationActivity3 : AppCompatActivity() {
    lateinit var binding: ActivityScheduleNotificationBinding

    /**
     * Number of reminders chosen on screen. onCreate replaces it with the saved value, and the
     * buttons keep it between 0 and maxCount.
     */
    var noOfNotification = 10
    /**
     * Start time as last shown on the start label, formatted as "HH:mm". It is written but never
     * read back for scheduling, which uses startDate.
     */
    var strTime = "09:00"
    /**
     * End time as last shown on the end label, formatted as "HH:mm". It is written but never read
     * back for scheduling, which uses endDate.
     */
    var endTime = "22:00"

    /**
     * Upper limit for noOfNotification over the current window, replaced by updateCount with
     * getMaxNotifCount's result.
     */
    var maxCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }

    /**
     * With stat true it shows msg on the error label; with false it hides the label and ignores
     * msg.
     */
    fun showError(stat: Boolean, msg: String? = null) {
        if (stat) {
            binding.tvErrorMessage.text = msg
            binding.tvErrorMessage.show()
        } else {
            binding.tvErrorMessage.hide()
        }
    }

    /**
     * For any package name other than these three, the title keeps the text set in the layout.
     */
    private fun initialize() {
        when (packageName) {
            "inspiring.bible.verses.quotes" -> binding.tvTitle.text = "Set Daily Bible Verse Reminders"
            "positive.happy.new.year.quotes" -> binding.tvTitle.text = "Set Daily New Year Quotes"
            "daily.facts.app.fun.know" -> binding.tvTitle.text = "Set Daily Facts Reminders"
        }
        // startCalendar and endCalendar are captured by the click lambdas below, so every button
        // reuses the same two Calendar objects and only resets their time before each 30-minute
        // step.
        val currentScheduleTime = Vocabulary.appPref.getCurrentScheduleTime()
        val maxDate = getMaxDate()
        val minDate = getMinDate()
        var startCalendar: Calendar = Calendar.getInstance()
        var endCalendar: Calendar = Calendar.getInstance()
        Log.e("dateeewweee", "startCalendar 1st -> ${startCalendar.time}")
        Log.e("dateeewweee", "endCalendar 1st -> ${endCalendar.time}")

        Log.e("dateeeee", "startCalendar 1st -> ${startCalendar.time}")

        startCalendar.timeInMillis = currentScheduleTime.startTime
        endCalendar.timeInMillis = currentScheduleTime.endTime
        // A null saved count throws a NullPointerException here because of the non-null assertion.
        noOfNotification = currentScheduleTime.noOfNotification!!
        var startDate = startCalendar.time
        var endDate = endCalendar.time

        Log.e("dateeewweee", "startCalendar 0th -> ${startCalendar.time} || ${currentScheduleTime.startTime}")
        Log.e("dateeewweee", "endCalendar 0th -> ${endCalendar.time} || ${currentScheduleTime.endTime}")
        // The label first shows the saved count as it is. updateCount below may lower it, for
        // example to 49 if the saved value is higher over 09:00–22:00.
        binding.tvWordCount.text = "${currentScheduleTime.noOfNotification}X"
        binding.tvStartTime.text = startDate.toSimplifiedTime()
        binding.tvEndTime.text = endDate.toSimplifiedTime()

        // Sets maxCount before any button is pressed, so the plus and minus handlers compare
        // against the real limit for the saved window.
        updateCount(startDate, endDate)

        binding.btnContinue.setOnClickListener {
            Log.e("dateeewweee", "startCalendar 2nd -> ${startCalendar.time}")
            Log.e("dateeewweee", "endCalendar 2nd -> ${endCalendar.time}")

            // These run on every tap, even when the equal-times check below rejects the input, so
            // the fixed 00:07 alarm with request code 123 is booked again each time.
            createNotificationsChannels()
            startReminder(applicationContext)

            Log.e("dateeewweee", "startCalendar 3rd -> ${startCalendar.time}")
            Log.e("dateeewweee", "endCalendar 3rd -> ${endCalendar.time}")
            // Only an exact match is rejected here. While start and end differ by whole half
            // hours, the start and end buttons never let start reach or pass end, because each
            // refuses the step that would make them equal.
            if (startDate.compareTo(endDate) == 0) {
                showError(true, "Start Time cannot be same as End Time")
            } else {
                scheduleNotificationByTimeGap(startDate, endDate, noOfNotification)
                Log.e("sadflkjh", "start->${startDate.toSimplifiedTime()} || ${startDate.time}")
                Log.e("sadflkjh", "end-> ${endDate.toSimplifiedTime()} || ${endDate.time}")
            }

        }

        // updateCount runs first so the decrement starts from a value already clamped to the
        // current maximum. Reaching 0 hides both time pickers, since no window is needed.
        binding.clickHowMinus.setOnClickListener {
            updateCount(startDate, endDate)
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
            // Clears any error an earlier plus press left visible.
            if (noOfNotification <= maxCount) {
                showError(false)
            } else {
                showError(true, "Maximum number of reminders cannot be more than $maxCount in this selected period")
                noOfNotification = maxCount
                binding.tvWordCount.text = "${maxCount}X"
            }
        }

        // updateCount runs first so the comparison uses the current window's maxCount. At the
        // limit, the count is pinned to maxCount and the error is shown instead of incrementing.
        binding.clickHowPlus.setOnClickListener {
            updateCount(startDate, endDate)
            if (noOfNotification >= maxCount) {
                showError(true, "Maximum number of reminders cannot be more than $maxCount in this selected period")
                noOfNotification = maxCount
                binding.tvWordCount.text = "${maxCount}X"
            } else if (noOfNotification >= 0) {
                noOfNotification++
                binding.tvWordCount.text = "${noOfNotification}X"

                // After an increment from 0 or more the count is always at least 1, so the pickers
                // reappear once the count leaves 0.
                if (noOfNotification > 0) {
                    binding.layoutStart.show()
                    binding.layoutEnd.show()
                } else {
                    binding.layoutStart.hide()
                    binding.layoutEnd.hide()
                }

                showError(false)
            }
        }

        binding.clickStartMinus.setOnClickListener {
            Log.e("dateeeee", "satrt-> $startDate")
            Log.e("dateeeee", "mindate-> $minDate")
            Log.e("dateeeee", "maxDate-> $maxDate")
            Log.e("dateeeee", "startCalendar-> ${startCalendar.time}")
            // minDate carries the current seconds and milliseconds only through Calendar defaults.
            // A start at 01:00 passes and moves to 00:30, while a start at 00:30 fails, which
            // gives the 00:30 floor in the message.
            if (startDate.after(minDate)) {
                Log.e("dateerror", "start-> true")
                startCalendar.time = startDate
                startCalendar.add(Calendar.MINUTE, -30)
                strTime = SimpleDateFormat("HH:mm").format(startCalendar.time)
                startDate = startCalendar.time
                binding.tvStartTime.text = strTime
                showError(false)
                // Moving the start earlier only widens the window, so maxCount is recomputed only
                // when the new limit is higher. updateCount never raises noOfNotification.
                if (getMaxNotifCount(startDate, endDate) > maxCount) {
                    updateCount(startDate, endDate)
                }
            } else {
                Log.e("dateerror", "start-> false")
                Log.e("dateerror", "start-> ${startDate.toSimplifiedTime()}")
                Log.e("dateerror", "mindate-> ${minDate.toSimplifiedTime()}")
                showError(true, "Select a time between 00:30 and 23:30")
            }
        }

        binding.clickStartPlus.setOnClickListener {
            // Refuses a step that would make start equal to end. Example: start 21:30 with end
            // 22:00 stays at 21:30.
            if (startDate.getFutureTime(30).compareTo(endDate) == 0) {
                showError(true, "Start Time cannot be same as End Time")
            } else {
                if (startDate.before(endDate)) {
                    startCalendar.time = startDate
                    startCalendar.add(Calendar.MINUTE, 30)
                    strTime = SimpleDateFormat("HH:mm").format(startCalendar.time)
                    startDate = startCalendar.time
                    binding.tvStartTime.text = strTime
                    showError(false)
                    // Narrowing the window can lower the limit, so any change in the step count
                    // triggers updateCount, which may also lower noOfNotification.
                    if (getMaxNotifCount(startDate, endDate) != maxCount) {
                        updateCount(startDate, endDate)
                    }
                } else {
                    showError(true, "Select a time between 00:30 and 23:30")
                }
            }
        }

        binding.clickEndMinus.setOnClickListener {
            // Mirror of the start-plus check: end 09:30 with start 09:00 cannot move to 09:00.
            if (endDate.getPastTime(30).compareTo(startDate) == 0) {
                showError(true, "Start Time cannot be same as End Time")
            } else {
                if (endDate.after(startDate)) {
                    Log.e("skldjlasd", "after")
                    endCalendar.time = endDate
                    endCalendar.add(Calendar.MINUTE, -30)
                    endTime = SimpleDateFormat("HH:mm").format(endCalendar.time)
                    endDate = endCalendar.time
                    binding.tvEndTime.text = endTime
                    showError(false)
                    if (getMaxNotifCount(startDate, endDate) != maxCount) {
                        updateCount(startDate, endDate)
                    }
                } else {
                    showError(true, "Select a time between 00:30 and 23:30")
                    Log.e("skldjlasd", "before")
                }
            }
        }

        binding.clickEndPlus.setOnClickListener() {
            // maxDate is today at 23:30:00.000, so an end at 23:00 may step to 23:30, and from
            // there every further press shows the error.
            if (endDate.before(maxDate)) {
                endCalendar.time = endDate
                endCalendar.add(Calendar.MINUTE, 30)
                endTime = SimpleDateFormat("HH:mm").format(endCalendar.time)
                endDate = endCalendar.time
                binding.tvEndTime.text = endTime
                showError(false)
                // Moving the end later only widens the window, so the limit is recomputed only
                // when it grows.
                if (getMaxNotifCount(startDate, endDate) > maxCount) {
                    updateCount(startDate, endDate)
                }
            } else {
                showError(true, "Select a time between 00:30 and 23:30")
            }
        }
    }

    /**
     * Stores the new limit in maxCount and lowers noOfNotification and its label when the count
     * exceeds it. A count below the limit is left unchanged.
     */
    private fun updateCount(startDate: Date, endDate: Date) {
        maxCount = getMaxNotifCount(startDate, endDate)
        if (noOfNotification > maxCount) {
            noOfNotification = maxCount
            binding.tvWordCount.text = "${maxCount}X"
        }
    }

    /**
     * Times booked by the last scheduling pass, before any next-day shift by startReminder2,
     * serialized into the saved schedule's currentData.
     */
    var listOfTimeInMills = arrayListOf<Long>()

    /**
     * Returns a copy moved forward by min minutes through Calendar, rolling over into the next day
     * if needed. The receiver is not changed.
     */
    fun Date.getFutureTime(min: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = this
        cal.add(Calendar.MINUTE, min)
        return cal.time
    }

    /**
     * Returns a copy moved back by min minutes through Calendar, rolling back into the previous
     * day if needed.
     */
    fun Date.getPastTime(min: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = this
        cal.add(Calendar.MINUTE, -min)
        return cal.time
    }

    /**
     * Spreads number alarms evenly over the window. Example: 09:00–22:00 with 10 reminders gives
     * 780 minutes / 10 = a 78-minute gap, so alarms fall at 10:18, 11:36 and so on up to 22:00.
     */
    private fun scheduleNotificationByTimeGap(startDate: Date, endDate: Date, number: Int) {
        val schedule = NotiSchedule(noOfNotification, startDate.time, endDate.time)
        Log.e("skljfa", "${endDate.time - startDate.time}")

        // Integer division in milliseconds. Any remainder is dropped, so the last alarm can land a
        // few milliseconds before endDate. A whole day of 86,400,000 ms still fits in an Int.
        val gapTime: Int = if (number > 0) ((endDate.time - startDate.time) / number).toInt() else 0

        createNotificationChannel()
        // With no reminders, those of the saved schedule are cancelled, the empty one is saved and
        // the screen closed.
        if (number == 0) {
            // A null currentData counts as an empty list. Each saved time is cut to Int just as
            // scheduleNotification does, so each PendingIntent matches the one used when it was
            // booked.
            for (time in Gson().fromJson(Vocabulary.appPref.getCurrentScheduleTime().currentData ?: "[]", Array<Long>::class.java)) {
                stopReminder(applicationContext, time.toInt())
            }
            Vocabulary.appPref.setCurrentScheduleTime(schedule)
            finish()
        }

        // The loop starts at 1, so no alarm fires at startDate itself. With number 0 the range is
        // empty and nothing more is booked.
        for (i in 1..number) {
            val addedTime = startDate.time + (gapTime * i)
            val cal = Calendar.getInstance()
            cal.timeInMillis = addedTime
            Log.e("dsfdasf", "${cal.time.toSimplifiedTime()} | ${cal.timeInMillis}")
            listOfTimeInMills.add(cal.timeInMillis)
            scheduleNotification(cal.timeInMillis)
            if (i == number) {
                Log.e("dfkjhskf", i.toString())
                // The schedule is saved and the screen closed only after the last alarm is booked,
                // so currentData holds every time from this pass.
                schedule.currentData = Gson().toJson(listOfTimeInMills)
                Vocabulary.appPref.setCurrentScheduleTime(schedule)
                finish()
            }
        }
    }

    /**
     * Counts 16-minute steps from startDate until the time reaches or passes endDate, which is the
     * window length divided by 16, rounded up. Example: 09:00–10:00 gives 09:16, 09:32, 09:48 and
     * 10:04, so the count is 4; 09:00–22:00 gives 49. An end at or before the start gives 0.
     */
    fun getMaxNotifCount(startDate: Date, endDate: Date): Int {
        var count = 0
        var cal = Calendar.getInstance()
        cal.time = startDate
        // counts 16-minute steps that fit between start and end
        while (cal.time.before(endDate)) {
            cal.add(Calendar.MINUTE, 16)
            Log.e("lkdsjfld", cal.time.toSimplifiedTime())
            count++
        }
        return count
    }

    fun scheduleNotification(time: Long) {
        // Each time gets its own request code, so one reminder does not replace another.
        startReminder2(applicationContext, time, time.toInt())
        Log.e("fkjhsdf", "time-> $time")
    }

    private fun scheduleNotification2(time: Long) {
        Log.e("dkjhfsd", "scheduleNotification")
        try {
            val alarmIntent = Intent(applicationContext, MyNotification::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                time.toInt(),
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                time, AlarmManager.INTERVAL_DAY, pendingIntent
            )
        } catch (e: Exception) {
            Log.e("dkjhfsd", "exception ${e.message}")
        }
    }

    private fun getTime(): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        cal.add(Calendar.SECOND, 10)
        return cal.timeInMillis
    }

    /**
     * Works only on Android O and later; older versions have no channels. Creating a channel whose
     * id already exists does not add a second one, so repeated calls are harmless.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Default Notifications"
            val descriptionText = "Vocabulary App Word Notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel =
                NotificationChannel("Vocabulary App Main Channel", name, importance).apply {
                    description = descriptionText
                }
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Today's date at 23:30:00.000 in the default time zone, so an end at 23:30 with any
     * milliseconds is not before it.
     */
    fun getMaxDate(): Date {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 30)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.time
    }

    /**
     * Today at 00:30:00. The milliseconds are not cleared and keep the current clock value, unlike
     * getMaxDate.
     */
    fun getMinDate(): Date {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 30)
        cal.set(Calendar.SECOND, 0)
        return cal.time
    }

    /**
     * Books an exact alarm-clock alarm for reminderTime, given as "HH:mm", delivered to
     * AlarmReceiver. A string that does not split into two integers throws here.
     */
    fun startReminder(
        context: Context,
        reminderTime: String = "00:07",
        reminderId: Int = 123
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val (hour, minutes) = reminderTime.split(":").map { it.toInt() }
        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
        val pendingIntent =
            PendingIntent.getBroadcast(
                context.applicationContext,
                reminderId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

        // Only the hour and minute are set, so seconds and milliseconds stay those of the current
        // moment.
        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minutes)
        }
        val calendarNow: Calendar = Calendar.getInstance(Locale.ENGLISH).apply {
            add(Calendar.MINUTE, 1)
        }
        // A time that is not at least one minute ahead moves to tomorrow. Example: at 08:00, 00:07
        // today is before 08:01, so the alarm is set for 00:07 the next day.
        if (calendarNow.timeInMillis - calendar.timeInMillis > 0) {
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
     * Books a single alarm-clock alarm at reminderTime, given in milliseconds, delivered to
     * AlarmReceiver. The same PendingIntent serves as the show intent in AlarmClockInfo.
     */
    fun startReminder2(
        context: Context,
        reminderTime: Long,
        reminderId: Int = 123
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
        // With the default request code the intent matches startReminder's, so both build the same
        // PendingIntent. AlarmManager keeps only one alarm per equal PendingIntent, so calls with
        // the same reminderId replace the alarm set before.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context.applicationContext,
                reminderId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH).apply {
            timeInMillis = reminderTime
        }
        val calendarNow: Calendar = Calendar.getInstance(Locale.ENGLISH).apply {
            add(Calendar.MINUTE, 1)
        }
        // Same one-minute rule as startReminder. Example: at 20:00, a time of 10:18 today moves to
        // 10:18 tomorrow, while the request code still comes from the unshifted value.
        if (calendarNow.timeInMillis - calendar.timeInMillis > 0) {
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
     * Cancels the alarm booked with the same request code. PendingIntents match on the
     * AlarmReceiver component and the request code, so passing an Activity context instead of the
     * application context does not change the match.
     */
    fun stopReminder(
        context: Context,
        reminderId: Int = 123
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context,reminderId,intent,PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(pendingIntent)
    }

    //notification
    private fun createNotificationsChannels() {
        // Uses the channel id and name from string resources. This is a separate channel from the
        // one createNotificationChannel makes, and it also exists only on Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getString(R.string.reminders_notification_channel_id),
                getString(R.string.reminders_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            ContextCompat.getSystemService(this, NotificationManager::class.java)?.createNotificationChannel(
                channel
            )
        }
    }

}
