/*
 * Shows the available themes in a three-column grid and lets the user preview and apply one.
 * onCreate builds the grid from getThemes for this package, then initialize wires the back button.
 * Tapping a theme opens a full-screen popup that previews a sample card with that theme's
 * background, text colour and fonts while the activity content is dimmed. Applying saves the theme
 * and a "themeChanged" flag in Vocabulary.appPref and finishes; any other dismissal only restores
 * the dimmed background.
 */
package com.ixnonor.vocabulary.ui.activities

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.ActivityChangeThemeBinding
import com.ixnonor.vocabulary.models.VTheme
import com.ixnonor.vocabulary.repo.getThemes
import com.ixnonor.vocabulary.ui.adapters.ThemeListAdapter
import com.ixnonor.vocabulary.util.toasty

class ChangeThemeActivity : AppCompatActivity() {

    lateinit var binding: ActivityChangeThemeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showThemes(getThemes(packageName))
        initialize()
    }

    fun initialize() {
        binding.clickBack.setOnClickListener { finish() }
    }

    fun showThemes(listThemes: ArrayList<VTheme>) {
        try {
            binding.rcViewTheme.layoutManager = GridLayoutManager(applicationContext, 3)
            binding.rcViewTheme.isNestedScrollingEnabled = false
            binding.rcViewTheme.setHasFixedSize(true)
            // The cache size equals the number of themes, so item views that scroll off screen are
            // kept instead of being rebound.
            binding.rcViewTheme.setItemViewCacheSize(listThemes.size)
            binding.rcViewTheme.isDrawingCacheEnabled = true
            binding.rcViewTheme.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            // The adapter's position and click code are ignored; every tap leads to the
            // confirmation popup.
            val themeAdapter =
                ThemeListAdapter(applicationContext, listThemes) { theme, position, click ->
                    showThemeConfirmPopup(theme)
                }
            binding.rcViewTheme.adapter = themeAdapter
        } catch (e: Exception) {
        }
    }

    private fun showThemeConfirmPopup(vTheme: VTheme) {
        try {
            // Dims the activity behind the popup; the dismiss listener set below puts the alpha
            // back to 1.0.
            binding.root.alpha = 0.4F
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with a null parent because the PopupWindow, not a view hierarchy, holds
            // this view.
            val popupView = inflater.inflate(R.layout.layout_select_theme, null)
            // The final true makes the window focusable, so it receives touch and key input and
            // can be dismissed with back.
            val popupWindow = PopupWindow(
                popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                true
            )
            popupWindow.animationStyle = R.style.popup_window_animation
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
            // With clipping disabled the popup may extend beyond the screen bounds.
            popupWindow.isClippingEnabled = false
            popupWindow.width = WindowManager.LayoutParams.MATCH_PARENT
            popupWindow.height = WindowManager.LayoutParams.MATCH_PARENT
            val imgTheme = popupView.findViewById<ImageView>(R.id.imgTheme)
            val buttonApply = popupView.findViewById<Button>(R.id.buttonApply)
            val tvWord = popupView.findViewById<TextView>(R.id.tvWord)
            val tvMeaning = popupView.findViewById<TextView>(R.id.tvMeaning)
            val tvExample = popupView.findViewById<TextView>(R.id.tvExample)
            imgTheme.setImageResource(vTheme.bgResId)

            // A fontColor of "0" keeps the layout's own text colours; any other value goes through
            // Color.parseColor, e.g. "#FFFFFF" gives white text.
            if (vTheme.fontColor != "0") {
                tvWord.setTextColor(Color.parseColor(vTheme.fontColor))
                tvMeaning.setTextColor(Color.parseColor(vTheme.fontColor))
                tvExample.setTextColor(Color.parseColor(vTheme.fontColor))
            }

            try {
                // Theme id 0 uses Roboto Bold for the word and Roboto for meaning and example;
                // every other theme uses its fontId for all three views.
                if (vTheme.id != null && vTheme.id == 0) {
                    tvWord.typeface = ResourcesCompat.getFont(applicationContext, R.font.roboto_bold)
                    tvMeaning.typeface =
                        ResourcesCompat.getFont(applicationContext, R.font.roboto)
                    tvExample.typeface = ResourcesCompat.getFont(applicationContext, R.font.roboto)
                } else {
                    tvWord.typeface = ResourcesCompat.getFont(applicationContext, vTheme.fontId)
                    tvMeaning.typeface = ResourcesCompat.getFont(applicationContext, vTheme.fontId)
                    tvExample.typeface = ResourcesCompat.getFont(applicationContext, vTheme.fontId)
                }
            } catch (e: Exception) {
                // Reached when loading a font fails, e.g. getFont throwing
                // Resources.NotFoundException for an invalid fontId, so the Roboto defaults are
                // applied instead.
                tvWord.typeface = ResourcesCompat.getFont(applicationContext, R.font.roboto_bold)
                tvMeaning.typeface =
                    ResourcesCompat.getFont(applicationContext, R.font.roboto)
                tvExample.typeface = ResourcesCompat.getFont(applicationContext, R.font.roboto)
            }
            // apply the selected theme
            buttonApply.setOnClickListener {
                popupWindow.dismiss()
                this@ChangeThemeActivity.toasty("Theme Applied")
                // save theme in app pref
                Vocabulary.appPref.setCurrentTheme(vTheme)
                // Besides the theme itself, a boolean "themeChanged" is set to true in the same
                // preferences.
                Vocabulary.appPref.putBoolean("themeChanged", true)
                // Finishing returns to the previous screen without setting a result.
                finish()
            }
            // restore the background when the popup closes
            popupWindow.setOnDismissListener { binding.root.alpha = 1.0F }
            // Anchored at the bottom of rootLayout with no offset; because width and height are
            // MATCH_PARENT, the popup covers the whole window.
            popupWindow.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0)
        } catch (e: Exception) {
        }
    }


}
