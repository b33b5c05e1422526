/*
 * Declares the Room tables for words, categories and favourites, and the favourite-with-word pair
 * that Room assembles from two of them. It also declares plain holders for themes, notification
 * schedules, users and sessions, which this database does not store.
 */
package com.ixnonor.vocabulary.models

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation

/**
 * Keyed by the word text, so there is one row per word and a REPLACE insert overwrites every other
 * column.
 */
@Entity
data class VWord(
    @PrimaryKey var word: String,
    var category: String? = null,
    var meaning: String? = null,
    var example: String? = null,
    var lang: String? = null
)

@Entity
data class VCategory(@PrimaryKey var category: String)

@Entity
data class VFavs(@PrimaryKey var word: String)

/** A favourite with the word it points to. */
data class FavWord(
    @Embedded val vFavs: VFavs,
    @Relation(parentColumn = "word", entityColumn = "word") val vWord: VWord?
)

data class VTheme(
    val id: Int?,
    val bgResId: Int,
    val thumbId: Int,
    val fontId: Int,
    val fontColor: String? = "0"
)

data class NotiSchedule(
    var noOfNotification: Int?,
    var startTime: Long,
    var endTime: Long,
    var currentData: String? = null
)

data class User(
    val id: String?,
    val name: String,
    val email: String,
    val phone: String,
    val image: String
)

data class UserSession(
    val id: String,
    val username: String,
    val token: String,
    val type: String
)
