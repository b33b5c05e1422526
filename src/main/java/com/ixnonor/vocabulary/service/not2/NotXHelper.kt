/*
 * Schedules wake-up alarms that broadcast to AlarmReceiver, one per value from getTimeStamps; init
 * builds a separate PendingIntent for each value and hands it to AlarmManager.
 */
package com.ixnonor.vocabulary.service.not2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import com.ixnonor.vocabulary.service.notest.AlarmReceiver

class NotXHelper(val mContext: Context) {

    fun init(timeStamp: Long) {
        Log.e("ALARMLOGGER", timeStamp.toString())
        for (item in getTimeStamps()) {
            mContext.registerReceiver(AlarmReceiver(), IntentFilter())
            val intent = Intent(mContext, AlarmReceiver::class.java)
            intent.putExtra("test", "this is the data")
            val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // toInt keeps only the low 32 bits, but values 60000 apart still give distinct request
            // codes, so each alarm keeps its own PendingIntent instead of replacing the last one.
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                mContext,
                item.toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            // RTC_WAKEUP reads the value as wall-clock epoch milliseconds and wakes the device
            // when the alarm fires.
            alarmManager.set(
                AlarmManager.RTC_WAKEUP, item,
                pendingIntent
            )

        }
    }


    /**
     * Builds a new list on each call; each value is 60000 ms after the one before it.
     */
    fun getTimeStamps(): ArrayList<Long> {
        val list = arrayListOf<Long>()
        list.add(1668566465000)
        list.add(1668566525000)
        list.add(1668566585000)
        list.add(1668566645000)
        list.add(1668566705000)
        list.add(1668566765000)
        return list
    }
}
