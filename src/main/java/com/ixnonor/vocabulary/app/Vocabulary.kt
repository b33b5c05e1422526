/*
 * Builds the shared AppPref, Room database and Resources once in onCreate and keeps them in
 * companion fields, so the rest of the app reaches them as Vocabulary.appPref, Vocabulary.appDb
 * and Vocabulary.resourcesX.
 */
package com.ixnonor.vocabulary.app

import android.app.Application
import android.content.res.Resources
import androidx.room.Room
import com.ixnonor.vocabulary.repo.AppDatabase
import com.ixnonor.vocabulary.util.AppPref

/**
 * Sets up the app-wide preferences, database and resources that the screens and services read.
 */
class Vocabulary : Application() {

    override fun onCreate() {
        super.onCreate()
        resourcesX = resources
        appPref = AppPref(this)
        appDb = Room.databaseBuilder(this, AppDatabase::class.java, "vocabulary.db").build()
    }

    companion object {
        /**
         * Reading any of these lateinit fields before Application.onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appPref: AppPref
        lateinit var appDb: AppDatabase
        lateinit var resourcesX: Resources

        /** Must match the FileProvider authority in the manifest. */
        const val FILE_PROVIDER = "vocabulary.builder.learn.trainer.fileprovider"
        /**
         * Ends at the id= parameter, so a link is complete only once an application id is
         * appended.
         */
        const val app_share_url = "https://play.google.com/store/apps/details?id="
    }
}
