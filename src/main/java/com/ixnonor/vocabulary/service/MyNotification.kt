/*
 * Broadcast receiver that posts a random-word notification only when the app is not in the
 * foreground. onReceive checks isAppIsInBackground and, if that returns true, launches a coroutine
 * that calls showRandomWordNotification on the IO dispatcher, which keeps the database read off
 * the main thread.
 */
package com.ixnonor.vocabulary.service

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyNotification : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("dkjhfsd", "onReceive")
        try {
            // A null context makes the !! throw, and the catch below logs it instead of letting
            // the receiver crash.
            val isAppInBackground = isAppIsInBackground(context!!)
            if (isAppInBackground) {
                Log.e("dkjhfsd", "onReceive")
                // A new MainScope is created for each broadcast and nothing waits on it, so
                // onReceive returns before the notification is posted.
                MainScope().launch {
                    withContext(Dispatchers.IO) {
                        showRandomWordNotification(context)
                    }
                }
            }else {
                Log.e("dkjhfsd", "false")
            }
        }catch (e : Exception){
            Log.e("dkjhfsd", "reciever exception " + e.message)
        }
    }

    /**
     * Returns false only when some foreground process lists this package. If the process list is
     * null the loop throws, and the catch reports background, so the notification still goes out.
     */
    private fun isAppIsInBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        try{
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == context.packageName) {
                            isInBackground = false
                        }
                    }
                }
            }
            return isInBackground
        }catch (e : Exception){
            return true
        }

    }
}
