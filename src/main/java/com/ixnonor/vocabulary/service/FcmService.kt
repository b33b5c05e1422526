/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a single local notification
 * that opens HomeActivity. The notification channel is registered in onCreate, so it exists before
 * any message arrives. onMessageReceived hands the message to handleNotificationData, which pulls
 * out the title, body, image and link. createNotification then builds the notification and wraps
 * the link in a PendingIntent from createPendingIntentWithActivity. Every notification uses the
 * same id, so a newer push replaces the one still showing.
 */
package com.ixnonor.vocabulary.service

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.util.getSmallIcon

class FcmService() : FirebaseMessagingService() {
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    /**
     * Building the channel again with the same CHANNEL_ID on each service start does not create a
     * duplicate; the system keeps one channel per id.
     */
    private fun createNotificationChannel() {
        val channelBuilder = NotificationChannelCompat.Builder(
            CHANNEL_ID,
            NotificationManagerCompat.IMPORTANCE_DEFAULT
        )
        channelBuilder.setDescription(CHANNEL_DESC)
        channelBuilder.setName(CHANNEL_NAME)
        val channel = channelBuilder.build()
        NotificationManagerCompat.from(this).createNotificationChannel(channel)
    }


    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        handleNotificationData(remoteMessage)
    }

    /**
     * Data payloads take priority: if the data map has any entry, the four values come from its
     * keys, and a missing key yields null. Otherwise the notification payload is used, with the
     * app name as the fallback title and an empty body. The data map is empty in that branch, so
     * image and link are null and the notification opens HomeActivity with an empty deeplink.
     */
    private fun handleNotificationData(
        remoteMessage: RemoteMessage
    ) {
        /* handle data messages */
        if (!remoteMessage.data.isNullOrEmpty()) {
            val title: String? = remoteMessage.data["title"]
            val body: String? = remoteMessage.data["body"]
            val imageURL: String? = remoteMessage.data["image"]
            val deeplink: String? = remoteMessage.data["link"]
            Log.e("notificationdata", "Title -> 1 [${title}] Body noti->  [${body}]")
            parseNotificationData(title, body, imageURL, deeplink)
        } else {
            remoteMessage.notification.let {
                val title: String? = it?.title ?: getString(R.string.app_name)
                val body: String = it?.body ?: ""
                val imageURL: String? = remoteMessage.data["image"]
                val deeplink: String? = remoteMessage.data["link"]
                Log.e("notificationdata", "Title noti [${title}] Body noti [${body}]")
                parseNotificationData(title, body, imageURL, deeplink)
            }
        }

    }

    private fun parseNotificationData(
        title: String?,
        body: String?,
        imgURL: String?,
        deeplink: String?
    ) {
        createNotification(title, body, imgURL, deeplink)
    }

    private fun createNotification(
        title: String?,
        body: String?,
        imgURL: String?,
        deeplink: String?
    ) {
        // A null link becomes an empty string, so HomeActivity always receives a deeplink extra
        // and must treat an empty value as no link.
        var pendingIntent : PendingIntent? = null
        if(deeplink != null){
            Log.e("skjhad", deeplink.toString())
            pendingIntent = createPendingIntentWithActivity(this.applicationContext, deeplink)
        }
        else {
            Log.e("skjhad", "deep link null")
            pendingIntent = createPendingIntentWithActivity(this.applicationContext, "")
        }
            val notifyBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            notifyBuilder.setContentTitle(title)
            notifyBuilder.setContentText(body)
            notifyBuilder.setAutoCancel(true)
            notifyBuilder.setSmallIcon(getSmallIcon())
            notifyBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    getSmallIcon()
                )
            )
            notifyBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
            notifyBuilder.setGroup(NOTIFICATION_GROUP)
            notifyBuilder.setContentIntent(pendingIntent)


            val notification = notifyBuilder.build()
            val notificationManager = NotificationManagerCompat.from(this)


            // Without the POST_NOTIFICATIONS grant the notification is built but dropped without
            // notice; nothing is queued for later.
            if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) {
                return
            }

            notificationManager?.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Every call uses request code 0, and FLAG_UPDATE_CURRENT makes the system reuse the existing
     * PendingIntent and overwrite its extras, so only the latest deeplink survives. FLAG_IMMUTABLE
     * is required on Android 12 and later. NEW_TASK with CLEAR_TASK discards the app's current
     * task so HomeActivity starts as its root.
     */
    fun createPendingIntentWithActivity(
        context: Context,
        data: String
    ): PendingIntent {
        val homeIntent = Intent(context, HomeActivity::class.java)
        homeIntent.putExtra("deeplink", data)
        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return PendingIntent.getActivity(
            context,
            0,
            homeIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }




    companion object{
        const val CHANNEL_DESC = "Channel for all notifications"
        const val CHANNEL_ID = "inspiring.bible.verses.quotes.notification"
        const val CHANNEL_NAME = "Default Channel"
        const val NOTIFICATION_ID = 69
        const val NOTIFICATION_GROUP = "inspiring.bible.verses.quotes.group"
    }
}
