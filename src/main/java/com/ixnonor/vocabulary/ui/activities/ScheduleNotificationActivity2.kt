/*
 * Lets the user choose how many reminders to get each day and the window from a start to an end
 * time, then spreads that many alarms evenly over the window and saves the schedule. onCreate
 * inflates the layout and calls initialize, which loads the saved schedule, fills the views and
 * wires the buttons. The plus and minus buttons move startDate and endDate in 30-minute steps and
 * keep noOfNotification within maxCount, which getMaxNotifCount derives from the window. The
 * continue button passes the window and count to scheduleNotificationByTimeGap. That method sets
 * one alarm per reminder through startReminder2, saves their times as JSON with the window, and
 * closes the screen.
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

class ScheduleNotificationActivity2 : AppCompatActivity() {
    /**
     * Assigned in onCreate before initialize runs; being lateinit, any read before that throws.
     */
    lateinit var binding: ActivityScheduleNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }

    /**
     * With stat false the label is hidden and msg is ignored; with stat true and no msg the label
     * is shown with null text.
     */
    fun showError(stat: Boolean, msg: String? = null) {
        if (stat) {
            binding.tvErrorMessage.text = msg
            binding.tvErrorMessage.show()
        } else binding.tvErrorMessage.hide()
    }

    private fun initialize() {


        // Only these three package names change the title; any other package keeps the title set
        // by the layout.
        when (packageName) {
            "inspiring.bible.verses.quotes" -> {
                binding.tvTitle.text = "Set Daily Bible Verse Reminders"
            }

            "positive.happy.new.year.quotes" -> {
                binding.tvTitle.text = "Set Daily New Year Quotes"
            }

            "daily.facts.app.fun.know" -> {
                binding.tvTitle.text = "Set Daily Facts Reminders"
            }
        }

        val currentScheduleTime = Vocabulary.appPref.getCurrentScheduleTime()
        val maxDate = getMaxDate()
        val minDate = getMinDate()
        // Both calendars start at the current time and are then overwritten with the saved millis.
        // Each button later reuses them as scratch calendars for its 30-minute step.
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()

        Log.e("dateeewweee", "startCalendar 1st -> ${startCalendar.time}")
        Log.e("dateeewweee", "endCalendar 1st -> ${endCalendar.time}")

        Log.e("dateeeee", "startCalendar 1st -> ${startCalendar.time}")

        //set data from preference
        startCalendar.timeInMillis = currentScheduleTime.startTime
        endCalendar.timeInMillis = currentScheduleTime.endTime
        // Throws if the saved schedule has a null count; this value replaces the field's default
        // of 10.
        noOfNotification = currentScheduleTime.noOfNotification!!

        // These vars are captured by every listener below. Each step replaces them with a new
        // Date, so later clicks always see the latest window.
        var startDate = startCalendar.time
        var endDate = endCalendar.time




        Log.e("dateeewweee", "startCalendar 0th -> ${startCalendar.time} || ${currentScheduleTime.startTime}")
        Log.e("dateeewweee", "endCalendar 0th -> ${endCalendar.time} || ${currentScheduleTime.endTime}")


        binding.tvWordCount.text = "${currentScheduleTime.noOfNotification}X"
        binding.tvStartTime.text = startDate.toSimplifiedTime()
        binding.tvEndTime.text = endDate.toSimplifiedTime()


        // Sets maxCount for the saved window before any button is used, and lowers the loaded
        // count if the window cannot hold it.
        updateCount(startDate, endDate)


        binding.btnContinue.setOnClickListener {


            Log.e("dateeewweee", "startCalendar 2nd -> ${startCalendar.time}")
            Log.e("dateeewweee", "endCalendar 2nd -> ${endCalendar.time}")
            createNotificationsChannels()
            // Runs with its defaults on every press, before the equal-times check, so an alarm
            // clock for the next 00:07 is set under request code 123.
            startReminder(applicationContext)





            Log.e("dateeewweee", "startCalendar 3rd -> ${startCalendar.time}")
            Log.e("dateeewweee", "endCalendar 3rd -> ${endCalendar.time}")

            // Equal times give a zero gap, which would put every reminder at the start time, so
            // this case is refused and nothing is scheduled.
            if (startDate.compareTo(endDate) == 0) {
                showError(true, "Start Time cannot be same as End Time")
            } else {

                scheduleNotificationByTimeGap(startDate, endDate, noOfNotification)
                Log.e("sadflkjh", "start->${startDate.toSimplifiedTime()} || ${startDate.time}")
                Log.e("sadflkjh", "end-> ${endDate.toSimplifiedTime()} || ${endDate.time}")
            }
        }

        // Refreshes maxCount first, then lowers the count by one but never below 0. At 0 the start
        // and end rows are hidden. Example: 09:00 to 10:00 gives maxCount 4, so a count of 6 is
        // first clamped to 4 and then becomes 3.
        binding.clickHowMinus.setOnClickListener {


            updateCount(startDate, endDate)
            if (noOfNotification > 0) {
                --noOfNotification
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

        // Raises the count only while it is below maxCount, so it stops at maxCount. Example: with
        // 09:00 to 10:00 and a count of 4, pressing plus shows the limit error and leaves the
        // count at 4.
        binding.clickHowPlus.setOnClickListener {

            updateCount(startDate, endDate)
            if (noOfNotification < maxCount) {
                if (noOfNotification >= 0) {
                    ++noOfNotification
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


        binding.clickStartMinus.setOnClickListener {

            Log.e("dateeeee", "satrt-> $startDate")
            Log.e("dateeeee", "mindate-> $minDate")
            Log.e("dateeeee", "maxDate-> $maxDate")
            Log.e("dateeeee", "startCalendar-> ${startCalendar.time}")
            // The step is allowed only while the start is after today's 00:30, as given by
            // minDate. minDate is computed once, when initialize runs.
            if (startDate.after(minDate)) {
                Log.e("dateerror", "start-> true")
                startCalendar.time = startDate
                startCalendar.add(Calendar.MINUTE, -30)
                // The pattern is formatted with the default locale; the result is also the text
                // shown for the start time.
                strTime = SimpleDateFormat("HH:mm").format(startCalendar.time)
                startDate = startCalendar.time


                binding.tvStartTime.text = strTime
                showError(false)

                //update count according to time
                val tempMaxCount = getMaxNotifCount(startDate, endDate)

                // maxCount is raised here when the wider window allows more reminders; the steps
                // that narrow the window lower it when it allows fewer.
                if (tempMaxCount > maxCount) {
                    // Widening the window cannot lower the limit, so updateCount runs only when
                    // the limit grows.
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
            // Refuses a step that would land exactly on the end time. Example: start 21:30 with
            // end 22:00 shows the error.
            if (startDate.getFutureTime(30).compareTo(endDate) == 0) {
                showError(true, "Start Time cannot be same as End Time")
            } else if (startDate.before(endDate)) {
                startCalendar.time = startDate
                startCalendar.add(Calendar.MINUTE, 30)
                strTime = SimpleDateFormat("HH:mm").format(startCalendar.time)
                startDate = startCalendar.time

                binding.tvStartTime.text = strTime
                showError(false)
                //update count according to time
                val tempMaxCount = getMaxNotifCount(startDate, endDate)

                // Narrowing can lower the limit; updateCount then clamps noOfNotification to the
                // new maxCount.
                if (tempMaxCount != maxCount) {
                    updateCount(startDate, endDate)
                }
            } else
                showError(true, "Select a time between 00:30 and 23:30")

        }
        binding.clickEndMinus.setOnClickListener {
            // Mirrors the start-plus check: an end that would become equal to the start is
            // refused.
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
                    //update count according to time
                    val tempMaxCount = getMaxNotifCount(startDate, endDate)

                    if (tempMaxCount != maxCount) {
                        updateCount(startDate, endDate)
                    }
                } else {
                    showError(true, "Select a time between 00:30 and 23:30")
                    Log.e("skldjlasd", "before")
                }

            }
        }
        binding.clickEndPlus.setOnClickListener {
            // The end may grow only while it is before today's 23:30, so the window cannot reach
            // past maxDate.
            if (endDate.before(maxDate)) {
                endCalendar.time = endDate
                endCalendar.add(Calendar.MINUTE, 30)
                endTime = SimpleDateFormat("HH:mm").format(endCalendar.time)
                endDate = endCalendar.time
                binding.tvEndTime.text = endTime
                showError(false)

                //update count according to time
                val tempMaxCount = getMaxNotifCount(startDate, endDate)


                if (tempMaxCount > maxCount) {
                    updateCount(startDate, endDate)
                }
            } else {
                showError(true, "Select a time between 00:30 and 23:30")
            }
        }
    }

    /**
     * Recomputes maxCount and lowers noOfNotification to it when the count is larger. It never
     * raises the count.
     */
    private fun updateCount(startDate: Date, endDate: Date) {
        maxCount = getMaxNotifCount(startDate, endDate)
        if (noOfNotification > maxCount) {
            noOfNotification = maxCount
            binding.tvWordCount.text = "${maxCount}X"
        }
    }

    /**
     * The count shared by all listeners. It is replaced by the saved value in initialize and sent
     * to scheduleNotificationByTimeGap on continue.
     */
    var noOfNotification = 10
    /**
     * Holds the last formatted start label; endTime below does the same for the end label.
     */
    var strTime = "09:00"

    var endTime = "22:00"

    /**
     * Stays at 1 only until updateCount runs in initialize.
     */
    var maxCount = 1

    /**
     * Collects each reminder time in scheduleNotificationByTimeGap; after the last one it is
     * serialized as the saved list.
     */
    var listOfTimeInMills = arrayListOf<Long>()


    /**
     * Returns a new Date min minutes later and leaves the receiver unchanged; getPastTime below
     * does the same going back.
     */
    fun Date.getFutureTime(min: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.MINUTE, min)
        return calendar.time
    }

    fun Date.getPastTime(min: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.MINUTE, -min)
        return calendar.time
    }


    /**
     * The gap is split into number equal parts, and reminder i falls at start plus i parts. The
     * last one lands on the end time when the gap divides evenly, and none falls on the start.
     * Example: 09:00 to 22:00 with 13 gives 46,800,000 ms, an interval of 3,600,000 ms, and
     * reminders at 10:00, 11:00 and so on to 22:00.
     */
    private fun scheduleNotificationByTimeGap(startDate: Date, endDate: Date, number: Int) {



        // Records the field count and the window; currentData is filled in only after the last
        // alarm is set.
        val schedule = NotiSchedule(noOfNotification, startDate.time, endDate.time)
        //calc time gapp here

        val diff = endDate.time - startDate.time


        Log.e("skljfa", "$diff")
        //get interval time in millis
        val interval = if (number > 0) ((diff) / number).toInt() else 0

        createNotificationChannel()
        // With no reminders, those of the saved schedule are cancelled, the empty one is saved and
        // the screen closed.
        if (number == 0) {
            // The saved JSON holds the millis of the earlier reminders. Each is cancelled by its
            // Int request code, the same code scheduleNotification used to set it. A null list is
            // read as empty.
            for (time in Gson().fromJson(Vocabulary.appPref.getCurrentScheduleTime().currentData ?: "[]", Array<Long>::class.java)) {
                stopReminder(applicationContext, time.toInt())
            }
            Vocabulary.appPref.setCurrentScheduleTime(schedule)
            finish()
        }
        for (i in 1..number) {

            val reminderTime = startDate.time + interval * i
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = reminderTime

            Log.e("dsfdasf", "${calendar.time.toSimplifiedTime()} | ${calendar.timeInMillis}")
            listOfTimeInMills.add(calendar.timeInMillis)
            scheduleNotification(calendar.timeInMillis)
            // Saving waits for the last iteration so the stored JSON includes every time; the
            // screen then closes.
            if (i == number) {
                Log.e("dfkjhskf", "$i")
                schedule.currentData = Gson().toJson(listOfTimeInMills)
                Vocabulary.appPref.setCurrentScheduleTime(schedule)


                finish()
            }
        }
    }


    /**
     * Counts 16-minute steps from the start until the end is reached or passed, which rounds up.
     * Example: 09:00 to 22:00 is 780 minutes, and 780/16 = 48.75 gives 49. An end not after the
     * start gives 0.
     */
    fun getMaxNotifCount(startDate: Date, endDate: Date): Int {
        var maxNumberOfNotifications = 0
        val start = Calendar.getInstance()
        var currentNotifTime = startDate
        start.time = currentNotifTime
        while (currentNotifTime.before(endDate)) {
            start.add(Calendar.MINUTE, 16)
            currentNotifTime = start.time
            Log.e("lkdsjfld", "${currentNotifTime.toSimplifiedTime()}")
            maxNumberOfNotifications++
        }
        return maxNumberOfNotifications
    }

    fun scheduleNotification(time: Long) {
        // Each time gets its own request code, so one reminder does not replace another.
        startReminder2(applicationContext, time, time.toInt())
        Log.e("fkjhsdf", "time-> $time")

    }

    /**
     * Sets a daily repeating wake-up broadcast to MyNotification at time, with request code
     * time.toInt(). FLAG_UPDATE_CURRENT reuses a matching intent for the same code, and any
     * exception is only logged.
     */
    private fun scheduleNotification2(time: Long) {
        Log.e("dkjhfsd", "scheduleNotification")
        try {
            val intent = Intent(applicationContext, MyNotification::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                time.toInt(),

                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                time,
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )
        } catch (e: Exception) {
            Log.e("dkjhfsd", "exception ${e.message}")
        }
    }

    /**
     * Returns the current time plus ten seconds, in millis.
     */
    private fun getTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.SECOND, 10)
        return calendar.timeInMillis
    }

    /**
     * Registers a channel with a fixed id on API 26 and above. Creating an existing id again
     * changes only its name and description.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "Vocabulary App Main Channel"
            val channelName = "Default Notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            //set the notification content
            channel.description = "Vocabulary App Word Notifications"
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Today's 23:30:00.000, so an end at 23:30 with any milliseconds is not before it.
     */
    fun getMaxDate(): Date {
        val maxCalendar = Calendar.getInstance()
        maxCalendar.set(Calendar.HOUR_OF_DAY, 23)
        maxCalendar.set(Calendar.MINUTE, 30)
        maxCalendar.set(Calendar.SECOND, 0)
        maxCalendar.set(Calendar.MILLISECOND, 0)
        return maxCalendar.time
    }

    /**
     * Today's 00:30:00. Unlike getMaxDate, the milliseconds are left as they were at the call.
     */
    fun getMinDate(): Date {
        val minCalendar = Calendar.getInstance()
        minCalendar.set(Calendar.HOUR_OF_DAY, 0)
        minCalendar.set(Calendar.MINUTE, 30)
        minCalendar.set(Calendar.SECOND, 0)
        return minCalendar.time
    }

    /**
     * Parses reminderTime as HH:mm and sets an alarm clock for today at that hour and minute.
     * Seconds and milliseconds are kept from now. The same request code and receiver intent give
     * the same PendingIntent, so a repeat call replaces the earlier alarm.
     */
    fun startReminder(
        context: Context,
        reminderTime: String = "00:07",
        reminderId: Int = 123
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The string must split into at least two numeric parts, or the destructuring or toInt
        // throws.
        val (hour, minute) = reminderTime.split(":").map { it.toInt() }
        val intent =
            Intent(context.applicationContext, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context.applicationContext, reminderId,
            intent, PendingIntent.FLAG_IMMUTABLE
        )
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        val now = Calendar.getInstance(Locale.ENGLISH)
        now.add(Calendar.MINUTE, 1)
        // A time that is past, or less than a minute away, moves to the next day. Example: at
        // 08:00 a reminder for 00:07 is set for tomorrow at 00:07.
        if ((now.timeInMillis - calendar.timeInMillis) > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        alarmManager.setAlarmClock(
            AlarmManager.AlarmClockInfo(
                calendar.timeInMillis,
                pendingIntent
            ), pendingIntent
        )
    }

    /**
     * Works like startReminder but takes the exact time in millis. The caller's reminderId keeps
     * separate alarms apart.
     */
    fun startReminder2(
        context: Context,
        reminderTime: Long,
        reminderId: Int = 123
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent =
            Intent(context.applicationContext, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context.applicationContext, reminderId,
            intent, PendingIntent.FLAG_IMMUTABLE
        )
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = reminderTime
        // If the reminder's time is already past, move it to the next day.
        val now = Calendar.getInstance(Locale.ENGLISH)
        now.add(Calendar.MINUTE, 1)
        // A time less than a minute away also counts as past, so the reminder moves a full day
        // ahead.
        if ((now.timeInMillis - calendar.timeInMillis) > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        alarmManager.setAlarmClock(
            AlarmManager.AlarmClockInfo(
                calendar.timeInMillis,
                pendingIntent
            ), pendingIntent
        )
    }

    /**
     * Cancels the alarm whose PendingIntent matches this request code and an AlarmReceiver intent,
     * the same pairing used by startReminder and startReminder2.
     */
    fun stopReminder(context: Context, reminderId: Int = 123) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context,
                reminderId,
                Intent(context, AlarmReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * Uses the channel id and name from string resources, which are separate from the fixed id
     * used by createNotificationChannel. Nothing happens below API 26, or when the manager is
     * unavailable.
     */
    private fun createNotificationsChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getString(R.string.reminders_notification_channel_id),
                getString(R.string.reminders_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            // Adds the channels to the notification manager
            ContextCompat.getSystemService(this, NotificationManager::class.java)
                ?.createNotificationChannel(channel)
        }
    }

}
