/*
 * Lists themes so each row shows the theme's thumbnail and previews its font and colour on sample
 * text, and a click reports the theme and its position to onClick. Because RecyclerView reuses
 * holders, every styled property is set in both branches of bind. When a theme sets no value of
 * its own, the row gets back the look that was saved when the holder was created.
 */
package com.ixnonor.vocabulary.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.vocabulary.databinding.AdapterItemVthemeBinding
import com.ixnonor.vocabulary.models.VTheme

import java.util.ArrayList

class ThemeListAdapter(
    val mContext: Context,
    private val listOfThemes: ArrayList<VTheme>,
    val onClick: (VTheme, Int, Int) -> Unit
) : RecyclerView.Adapter<ThemeListAdapter.ThemeViewHolder>() {
    var currentMonth: String = "00"
    lateinit var currentBitmap: Bitmap

    inner class ThemeViewHolder(private val itemBinding: AdapterItemVthemeBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        // The layout's own look, put back when a recycled row shows a theme that sets none.
        private val defaultBackground = itemBinding.rootLayout.background
        /**
         * These are read in the constructor, before any bind has changed the views.
         */
        private val defaultTypeface = itemBinding.tvThemeText.typeface
        private val defaultTextColors = itemBinding.tvThemeText.textColors

        @SuppressLint("SetTextI18n")
        fun bind(theme: VTheme, position: Int, onClick: (VTheme, Int, Int) -> Unit) {
            itemBinding.imgTheme.setImageResource(theme.thumbId)
            // Only theme id 0 also uses its thumbnail as the row background. A null id takes the
            // else branch.
            if (theme.id != null && theme.id == 0) {

                itemBinding.rootLayout.setBackgroundResource(theme.thumbId)
            } else {
                itemBinding.rootLayout.background = defaultBackground
            }
            // Any id other than 0, including null, loads fontId through ResourcesCompat.getFont.
            if (theme.id != 0) {

                val typeFace: Typeface? = ResourcesCompat.getFont(mContext, theme.fontId)
                itemBinding.tvThemeText.setTypeface(typeFace)

            } else {
                itemBinding.tvThemeText.setTypeface(defaultTypeface)
            }

            // "0" means keep the layout's colours. Any other value must be non-null and a string
            // Color.parseColor accepts, such as "#FF0000", or parsing throws.
            if (theme.fontColor != "0") {
                itemBinding.tvThemeText.setTextColor(Color.parseColor(theme.fontColor!!))

            } else {
                itemBinding.tvThemeText.setTextColor(defaultTextColors)
            }

            itemBinding.root.setOnClickListener {
                // The third argument is always 0 for themes.
                onClick(theme, position, 0)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeListAdapter.ThemeViewHolder {
        val binding = AdapterItemVthemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ThemeListAdapter.ThemeViewHolder, position: Int) {
        val theme = listOfThemes[position]
        holder.bind(theme, position, onClick)
    }

    override fun getItemCount(): Int {
        return listOfThemes.size
    }


}
