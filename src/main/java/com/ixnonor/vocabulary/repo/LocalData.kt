/*
 * Supplies fixed in-app data: a hard-coded category list, the catalogue of visual themes, a colour
 * lookup backed by app resources, and a currency symbol. Each theme pairs a background drawable
 * with a thumbnail and a font. Every builder returns a new list on each call, so a caller can
 * change its copy without affecting other callers.
 */
package com.ixnonor.vocabulary.repo

import android.util.Log
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VTheme

/**
 * Five categories in a fixed order; nothing is read from storage.
 */
fun getDummyCategories(): ArrayList<VCategory> {
    val list: ArrayList<VCategory> = arrayListOf()
    list.add(VCategory("Nouns"))
    list.add(VCategory("Adjenctive"))
    list.add(VCategory("Fruits"))
    list.add(VCategory("Animals"))
    list.add(VCategory("Verb"))

    return list
}

/**
 * Theme ids run from 0 to 14, but ids 8 and 14 are added only when packageName differs from the
 * one checked. For that package the list holds 13 themes and position no longer matches id: theme
 * 9 sits at index 8. Look themes up by id, not by index.
 */
fun getThemes(packageName : String) : ArrayList<VTheme>{
    val themesList = arrayListOf<VTheme>()
    Log.e("dflkjsdf", "set theme 2131296256")
    themesList.add(VTheme(0,R.drawable.theme_default, R.drawable.theme_default, R.font.aclonica))
    themesList.add(VTheme(1,R.drawable.theme_arimobold, R.drawable.theme_arimobold_thumb, R.font.arimobold))
    themesList.add(VTheme(2,R.drawable.theme_champagne, R.drawable.theme_champagne_thumb, R.font.niconne_regular))
    themesList.add(VTheme(3,R.drawable.theme_cinzel, R.drawable.theme_cinzel_thumb, R.font.cinzel))
    themesList.add(VTheme(4,R.drawable.theme_theboldfont, R.drawable.theme_theboldfont_thumb, R.font.bebas_neue_regular))
    themesList.add(VTheme(5,R.drawable.theme_michroma, R.drawable.theme_michroma_thumb, R.font.michroma))
    themesList.add(VTheme(6,R.drawable.theme_robotodark, R.drawable.theme_robotodark_thumb, R.font.robotodark))
    themesList.add(VTheme(7,R.drawable.theme_aclonica, R.drawable.theme_aclonica_thumb, R.font.aclonica))
    if (packageName != "inspiring.bible.verses.quotes") {
        // Only theme 8 passes a fifth argument, a font colour read through getColorCode.
        themesList.add(VTheme(8,R.drawable.theme_ubuntu, R.drawable.theme_ubuntu_thumb,
            R.font.ubuntu, getColorCode(R.color.theme_font_ubuntu)))
    }
    themesList.add(VTheme(9,R.drawable.theme_arimobold, R.drawable.theme_arimobold_thumb, R.font.arimobold))
    themesList.add(VTheme(10,R.drawable.theme_cormorant, R.drawable.theme_cormorant_thumb, R.font.cormorant))
    themesList.add(VTheme(11,R.drawable.theme_bignoodle, R.drawable.theme_bignoodle_thumb, R.font.bebasneue))
    themesList.add(VTheme(12,R.drawable.theme_playfair, R.drawable.theme_playfair_thumb, R.font.playfair))
    themesList.add(VTheme(13,R.drawable.theme_recoleta, R.drawable.theme_recoleta_thumb, R.font.titanone_regular))
    if(packageName != "inspiring.bible.verses.quotes") {
        themesList.add(VTheme(14,R.drawable.theme_oranienbaum, R.drawable.theme_oranienbaum_thumb, R.font.oranienbaum))
    }

    return themesList
}

/**
 * Resolves the id through Vocabulary.resourcesX, so that object must be ready before any theme
 * list is built; the lookup runs twice, once for the log and once for the result.
 */
fun getColorCode(color: Int) : String {
    Log.e("dlfhsdf", Vocabulary.resourcesX.getString(color))
    return Vocabulary.resourcesX.getString(color)
}

/**
 * Always the rupee sign, whatever the device locale.
 */
fun getCurrencySymbol() : String{
    return "₹"
}
