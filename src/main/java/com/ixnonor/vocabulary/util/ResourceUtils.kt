/*
 * Picks launcher icon resources for the running app build by matching the context's package name
 * against four known package names. All three functions use the same mapping and differ only in
 * the variant they return: the foreground layer, the round icon or the background layer. Any
 * unrecognised package name falls back to the vocabulary icon set, so every build still gets a
 * valid resource id.
 */
package com.ixnonor.vocabulary.util

import android.content.Context
import com.ixnonor.vocabulary.R

/**
 * Returns the resource id of the foreground layer for the matching package.
 */
fun Context.getSmallIcon(): Int {
    return when (this.packageName) {
        "vocabulary.builder.learn.trainer" -> {
            //vocab
            R.mipmap.app_icon_voc_foreground
        }
        "inspiring.bible.verses.quotes" -> {
            //bible
            R.mipmap.app_icon_bible_verses_01_foreground
        }
        "positive.happy.new.year.quotes" -> {
            //new year quotes
            R.mipmap.app_icon_new_year_quotes_01_foreground
        }

        "daily.facts.app.fun.know" -> {
            //daily facts
            R.mipmap.app_icon_daily_facts_foreground
        }

        else -> {
            // An unknown package gets the vocabulary foreground layer, matching the fallbacks of
            // the other two functions.
            R.mipmap.app_icon_voc_foreground
        }
    }
}

/**
 * Returns the resource id of the round icon for the matching package.
 */
fun Context.getAppIcon(): Int {
    return when (this.packageName) {
        "vocabulary.builder.learn.trainer" -> {
            //vocab
            R.mipmap.app_icon_voc_round
        }
        "inspiring.bible.verses.quotes" -> {
            //bible
            R.mipmap.app_icon_bible_verses_01_round
        }
        "positive.happy.new.year.quotes" -> {
            //new year quotes
            R.mipmap.app_icon_new_year_quotes_01_round
        }

        "daily.facts.app.fun.know" -> {
            //daily facts
            R.mipmap.app_icon_daily_facts_round
        }

        else -> {
            R.mipmap.app_icon_voc_round
        }
    }
}

/**
 * Returns the resource id of the background layer, which pairs with the foreground layer chosen by
 * getSmallIcon for the same package.
 */
fun Context.getAppIconBg(): Int {
    return when (this.packageName) {
        "vocabulary.builder.learn.trainer" -> {
            //vocab
            R.mipmap.app_icon_voc_background
        }
        "inspiring.bible.verses.quotes" -> {
            //bible
            R.mipmap.app_icon_bible_verses_01_background
        }
        "positive.happy.new.year.quotes" -> {
            //new year quotes
            R.mipmap.app_icon_new_year_quotes_01_background
        }

        "daily.facts.app.fun.know" -> {
            //daily facts
            R.mipmap.app_icon_daily_facts_background
        }

        else -> {
            R.mipmap.app_icon_voc_background
        }
    }
}
