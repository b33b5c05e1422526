/*
 * Posts a notification with a random stored word and its meaning for each alarm broadcast, but
 * only when no foreground process lists this app, and then calls RemindersManager.startReminder.
 * sendReminderNotification launches a MainScope coroutine that reads the words on Dispatchers.IO
 * and posts on Dispatchers.Main. Errors raised before the launch are logged and swallowed.
 */
package com.ixnonor.vocabulary.service.notest

import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.ui.activities.HomeActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlarmReceiver : BroadcastReceiver() {
    val TAG = "ALAMRMLOG1"

    /**
     * Every post uses this one ID, so a new word notification replaces any that is still showing
     * rather than stacking with it.
     */
    val NOTIFICATION_ID=1
    val channelID = "Vocabulary App Main Channel"
    override fun onReceive(context: Context, intent: Intent) {

        try {


            Log.e(TAG, "onReceive Triggered")
            val notificationManager = ContextCompat.getSystemService(
                context,
                NotificationManager::class.java
            ) as NotificationManager
            Log.e(TAG, "onReceive Triggered")

            notificationManager.sendReminderNotification(context, channelID)

            // Runs as soon as the coroutine has been launched, without waiting for the
            // notification to be posted.
            RemindersManager.startReminder(context.applicationContext)
        } catch (e: java.lang.Exception) {
            Log.e("ALARMLOGGER", "CRASH " + e.message)
        }

    }


    /**
     * Declared as a NotificationManager extension so that notify below posts through the manager
     * obtained in onReceive; applicationContext receives onReceive's context as given.
     */
    fun NotificationManager.sendReminderNotification(
        applicationContext: Context,
        channelId: String
    ) {
        try {
            if (isAppIsInBackground(applicationContext)){
                Log.e(TAG, "in the background")
                // launch returns at once, so the surrounding try covers only starting the
                // coroutine, not the database read or the posting.
                MainScope().launch {
                    // The word lookup runs off the main thread; the notification is posted on it.
                    withContext(Dispatchers.IO) {
                        val allVWordData = Vocabulary.appDb.vWordDao().getAllVWordData()
                        // With no stored words nothing is posted.
                        if (allVWordData.isEmpty()) return@withContext
                        // With three words, indices.random yields 0, 1 or 2; random on an empty
                        // range throws, which is why the empty check above is needed.
                        val vWord = allVWordData[(allVWordData.indices).random()]
                        withContext(Dispatchers.Main){
                            val contentIntent =
                                Intent(applicationContext, HomeActivity::class.java)
                            // Android 12 and later require a mutability flag on every
                            // PendingIntent. Request code 1 is shared with the word notification;
                            // FLAG_UPDATE_CURRENT drops the word extra that one may have left.
                            val contentPendingIntent = PendingIntent.getActivity(
                                applicationContext,
                                1,
                                contentIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )


                            // BigTextStyle lets a long meaning expand past one line; tapping opens
                            // HomeActivity, and setAutoCancel then removes the notification.
                            val builder = NotificationCompat.Builder(applicationContext, channelId)
                                .setContentTitle(vWord.word).setContentText(vWord.meaning)

                                .setSmallIcon(R.mipmap.app_icon_daily_facts)
                                .setStyle(
                                    NotificationCompat.BigTextStyle()
                                        .bigText(vWord.meaning)
                                )
                                .setContentIntent(contentPendingIntent)


                                .setAutoCancel(true)

                            notify(NOTIFICATION_ID, builder.build())

                            Log.e(TAG, "showing notification")
                        }
                    }

                }

            }else{
            // While the app is in the foreground, no notification is posted.
            Log.e(TAG, "in the FOREGROUND" )


                }
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "EXCEPTION-> "+e.message )

        }

    }


    // Treated as background unless a foreground process lists this app's package.
    private fun isAppIsInBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // If this list is null, iterating it below throws and the catch reports background.
            val runningProcesses = am.runningAppProcesses
        try {
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == context.packageName) {
                            isInBackground = false
                            // Only the inner loop stops; later processes are still checked, but
                            // nothing can reset the flag to true.
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failure counts as background, so a notification is still attempted.
            return true
        }

        return isInBackground
    }

}
