/*
 * Picks one stored vocabulary word at random and shows it as an expandable notification that opens
 * HomeActivity with the word attached. The database read runs on the caller's dispatcher, which is
 * IO when MyNotification calls it. Building and posting the notification switch to the main
 * dispatcher.
 */
package com.ixnonor.vocabulary.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showRandomWordNotification(context: Context) {
    val vWords = Vocabulary.appDb.vWordDao().getAllVWordData()

    // With no stored words nothing is posted.
    if (vWords.isEmpty()) return
    // until excludes the upper bound, so with 3 words the index is 0, 1 or 2.
    val randomIndex = (0 until vWords.size).random()
    val randomWord = vWords[randomIndex]
    Log.e("dkjhfsd", randomWord.word.toString())
    withContext(Dispatchers.Main) {
        Log.e("dkjhfsd", "here")
        // The fixed id 1 means each new word replaces the previous word notification.
        val notificationId = 1
        val channelId = "Vocabulary App Main Channel"

        val intent = Intent(context, HomeActivity::class.java)
        // The whole word is serialised with Gson under the "word" extra for HomeActivity to
        // decode. Request code 1 with FLAG_UPDATE_CURRENT keeps a single PendingIntent whose extra
        // is replaced by the latest word.
        intent.putExtra("word", Gson().toJson(randomWord))
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            1,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )


        // Any failure while building or posting is logged and swallowed, so the caller never sees
        // it.
        try {
            // The expanded view shows the full meaning, which the collapsed single-line text may
            // cut off.
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(randomWord.meaning)
            bigTextStyle.setBigContentTitle(randomWord.word)
            bigTextStyle.setSummaryText("Daily Words")


            val notification = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.app_icon_voc_round)
                .setContentTitle(randomWord.word)
                .setContentText(randomWord.meaning)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setStyle(bigTextStyle)
                .build()

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationId, notification)
            Log.e("dkjhfsd", "notify")
        } catch (e : Exception){
            Log.e("dkjhfsd", "exception 2 " + e.message)
        }
    }
}
