/*
 * Wraps one private SharedPreferences file as the app's key-value store. Simple typed getters and
 * setters share a single editor, and JSON-backed accessors use Gson to save and load the user, the
 * session, the theme, the category, the home word list and the notification schedules. Every write
 * commits at once. Most object readers fall back to defaults when nothing is stored or parsing
 * fails, but the two list readers need their setter to have run first.
 */
package com.ixnonor.vocabulary.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ixnonor.vocabulary.models.NotiSchedule
import com.ixnonor.vocabulary.models.User
import com.ixnonor.vocabulary.models.UserSession
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VTheme
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.repo.getThemes
import java.lang.reflect.Type
import java.util.Calendar

class AppPref(val context: Context) {

    val sharedPref: SharedPreferences = context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
    /**
     * One editor is kept for the instance's lifetime, and each put method commits right after
     * staging, so no edit stays pending between calls.
     */
    var editor: SharedPreferences.Editor = sharedPref.edit()
    val gson = Gson()

    val SKEY_USER_SESSION = "userSession"
    val SKEY_USER_INFO = "userInformation"

    /**
     * A missing key reads as an empty string, which the JSON readers below treat as no stored
     * value.
     */
    fun getData(name: String): String {
        return sharedPref.getString(name, "").toString()
    }

    fun putData(name: String, value: String) {
        editor.putString(name, value)
        editor.commit()
    }

    fun putBoolean(name: String, value: Boolean) {
        editor.putBoolean(name, value)
        editor.commit()
    }

    fun getBoolean(key: String): Boolean {
        return sharedPref.getBoolean(key, false)
    }

    fun putInt(name: String, value: Int) {
        editor.putInt(name, value)
        editor.commit()
    }

    fun getInt(name: String): Int {
        return sharedPref.getInt(name, 0)
    }

    fun deletePref(key: String) {
        editor.remove(key)
        editor.commit()
    }

    fun saveCurrentUserInformation(userInfo: User) =
        putData(SKEY_USER_INFO, gson.toJson(userInfo))

    fun getCurrentUserInformation(): User {
        try {
            return gson.fromJson(
                getData(SKEY_USER_INFO),
                User::class.java
            )
        } catch (e: Exception) {
            // Any parse failure yields a placeholder user with a null first field and empty
            // strings for the rest.
            return User(null, "", "", "", "")
        }
    }

    /**
     * The user counts as premium if any one of five purchase or subscription flags is set, and
     * each unset flag reads as false.
     */
    fun isUserHasPremium(): Boolean {
        return sharedPref.getBoolean("purchased", false) || sharedPref.getBoolean(
            "monthlySubscribed",
            false
        ) || sharedPref.getBoolean(
            "sixMonthSubscribed",
            false
        ) || sharedPref.getBoolean("ConsumablePremiumFullApp", false)
                || sharedPref.getBoolean("onetimeSubscribed", false)
    }

    /**
     * Defaults to 1 when no app open has been recorded yet.
     */
    fun getAppOpenedCount(): Int {
        return sharedPref.getInt("APP_OPENED_COUNT", 1)
    }

    /**
     * The counter folds back instead of growing. With nothing stored the result is 2, and a stored
     * 4 becomes 5, which resets to 3, so after warm-up the count alternates between 3 and 4. The
     * same value is also written under a second key.
     */
    fun updateAppOpened() {
        var i = sharedPref.getInt("APP_OPENED_COUNT", 1) + 1
        if (i > 4) {
            i = 3
        }
        putInt("APP_OPENED_COUNT", i)
        putInt(
            "appOpenedtime",
            i
        )
    }

    /**
     * Same increment without the cap, so this count grows without bound.
     */
    fun updateAppOpenedOld() {
        Log.e("asdjhasd1", "count updated ||")
        Log.e("asdjhasd", "updateAppOpened")
        val i = sharedPref.getInt("APP_OPENED_COUNT", 1) + 1
        putInt("APP_OPENED_COUNT", i)
        putInt(
            "appOpenedtime",
            i
        )
        Log.e("asdjhasd1", "new-> " + i)
    }

    fun saveUserSession(userSession: UserSession) =
        putData(SKEY_USER_SESSION, gson.toJson(userSession))

    /**
     * A session that failed to parse comes back with an empty id, so it counts as logged out.
     */
    fun isUserLoggedIn(): Boolean {
        return getUserSession().id != ""
    }

    fun getUserSession(): UserSession {
        return try {
            gson.fromJson(getData(SKEY_USER_SESSION), UserSession::class.java)
        } catch (e: Exception) {
            UserSession("", "", "", "")
        }
    }

    /**
     * Both keys are overwritten with empty strings rather than removed.
     */
    fun clearUserSession() {
        putData(SKEY_USER_SESSION, "")
        putData(SKEY_USER_INFO, "")
    }

    fun setHomeData(list: ArrayList<VWord>) {
        putData("homeData", Gson().toJson(list))
    }

    /**
     * An empty stored value does not parse to a JSON array and the call throws, so setHomeData
     * must have run first.
     */
    fun getHomeData(): ArrayList<VWord> {
        val jsonArray: JsonArray = JsonParser.parseString(getData("homeData")).asJsonArray
        val listType: Type = object : TypeToken<List<VWord?>?>() {}.type
        return gson.fromJson(jsonArray, listType)
    }

    fun setCurrentTheme(theme: VTheme) {
        putData(
            "currentTheme", gson.toJson(theme)
        )
    }

    /**
     * An empty or unreadable value parses to null, which the !! turns into an exception, so the
     * first theme from getThemes is returned instead.
     */
    fun getCurrentTheme(): VTheme {
        return try {
            gson.fromJson(
                getData("currentTheme"),
                VTheme::class.java
            )!!
        } catch (e: Exception) {
            getThemes("")[0]
        }
    }

    fun setCurrentCategory(category: VCategory) {
        putData(
            "currentCategory", gson.toJson(category)
        )
    }

    /**
     * Same fallback pattern as getCurrentTheme, defaulting to the category named all.
     */
    fun getCurrentCategory(): VCategory {
        return try {
            gson.fromJson(
                getData("currentCategory"),
                VCategory::class.java
            )!!
        } catch (e: Exception) {
            VCategory("all")
        }
    }

    fun setCurrentScheduleTime(noti: NotiSchedule) {
        Log.e("lkdjfs", Gson().toJson(noti))
        putData(
            "notiSchedule",
            gson.toJson(noti)

        )
    }

    fun getCurrentScheduleTime(): NotiSchedule {
        return try {
            Log.e("sdklas", "here")
            val calendar = Calendar.getInstance()
            var noti: NotiSchedule = gson.fromJson(
                getData("notiSchedule"),
                NotiSchedule::class.java
            )
            // The stored schedule is returned only while its start is still in the future. An
            // expired schedule is wiped, re-reading the empty value gives null, and that fails the
            // non-null assignment, which sends control to the catch block.
            if (calendar.timeInMillis < noti.startTime) {
                //return non expired alarm
                noti
            } else {
                //reset notification
                putData(
                    "notiSchedule", ""
                )
                noti = gson.fromJson(
                    getData("notiSchedule"),
                    NotiSchedule::class.java
                )
                noti
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("sdklas", "exception -> " + e.message)
            var startCalendar = Calendar.getInstance()
            var endCalendar = Calendar.getInstance()
            // The default window runs from 9:00:00 to 22:00:00 on today's date.
            startCalendar.set(Calendar.HOUR_OF_DAY, 9)
            startCalendar.set(Calendar.MINUTE, 0)
            startCalendar.set(Calendar.SECOND, 0)
            endCalendar.set(Calendar.HOUR_OF_DAY, 22)
            endCalendar.set(Calendar.MINUTE, 0)
            endCalendar.set(Calendar.SECOND, 0)
            Log.e("slkjdf", "start time 2nd-> " + startCalendar.time)
            Log.e("slkjdf", "end time 2nd-> " + endCalendar.time)
            return NotiSchedule(1, startCalendar.time.time, endCalendar.time.time)
        }
    }

    fun setNotificationScheduledTimes(list: ArrayList<NotiSchedule>) {
        putData(
            "listOfNotiSchedule",
            Gson().toJson(list)
        )
    }

    /**
     * Same precondition as getHomeData: this throws until setNotificationScheduledTimes has stored
     * a list.
     */
    fun getNotificationScheduledTimes(): ArrayList<NotiSchedule> {
        val jsonArray: JsonArray =
            JsonParser.parseString(getData("listOfNotiSchedule")).asJsonArray
        val listType: Type =
            object : TypeToken<List<NotiSchedule?>?>() {}.type
        return gson.fromJson(jsonArray, listType)
    }

}
