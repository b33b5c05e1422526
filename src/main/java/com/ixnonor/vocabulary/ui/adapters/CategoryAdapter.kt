/*
 * Shows the category list: each row has the category name, a tick when its name matches the
 * current category stored in app preferences, and a lock icon on rows past the first two unless
 * the user has premium. A click passes the category, its position and a click code to the onClick
 * lambda. A second path turns a given view into a bitmap, saves it as a PNG with a 180x150
 * thumbnail under the app's external "gallery" folder, then writes another copy into cache/images
 * and opens a share chooser for it through a FileProvider URI.
 */
package com.ixnonor.vocabulary.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.ThumbnailUtils
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.AdapterItemVcategoryBinding
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.ui.activities.CategoriesActivity
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.util.hide
import com.ixnonor.vocabulary.util.show

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar

/**
 * Adapter for the category list. The third onClick argument is CLICK_SELECT for an unlocked row and
 * CLICK_BUY_PREMIUM for a locked one.
 */
class CategoryAdapter(val mContext: Context, private val listCategory: ArrayList<VCategory>, val onClick: (VCategory, Int,Int) -> Unit) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>(){
    var currentMonth: String = "00"
    /**
     * Set by takeScreenshot; reading it before the first capture throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentBitmap: Bitmap

    inner class CategoryViewHolder(private val itemBinding: AdapterItemVcategoryBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(category: VCategory, position: Int, onClick: (VCategory, Int, Int) -> Unit) {
            itemBinding.tvCategoryName.text = category.category

            // The match is by name string, so any row whose name equals the stored category's name
            // gets the tick.
            if(Vocabulary.appPref.getCurrentCategory().category.equals(category.category))
                itemBinding.selectedAllImg.show()
            else
                itemBinding.selectedAllImg.hide()

            // The first two categories are always free
            if(position == 0 || position == 1) {
                itemBinding.imgLocked.hide()
            } else {
                // Both branches set visibility because recycled holders keep the icon state of the
                // row they showed before.
                if (Vocabulary.appPref.isUserHasPremium())
                    itemBinding.imgLocked.hide()
                else
                    itemBinding.imgLocked.show()
            }

            // The click code follows the same rule as the lock icon, so position 3 without premium
            // sends CLICK_BUY_PREMIUM and with premium sends CLICK_SELECT; the position is the one
            // captured at bind time.
            itemBinding.root.setOnClickListener {

                if(position == 0 || position == 1)
                    onClick(category, position, CategoriesActivity.CLICK_SELECT)
                else {

                    if (Vocabulary.appPref.isUserHasPremium())
                        onClick(category, position, CategoriesActivity.CLICK_SELECT)
                    else
                        onClick(category, position, CategoriesActivity.CLICK_BUY_PREMIUM)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryAdapter.CategoryViewHolder {
        val binding = AdapterItemVcategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryAdapter.CategoryViewHolder, position: Int) {
        val category = listCategory[position]
        holder.bind(category, position, onClick)
    }

    override fun getItemCount(): Int {
        return listCategory.size
    }

    /**
     * The steps run in order: hide the action row, draw the bitmap, save it, share it, then show
     * the row again after 1000 ms; the no-argument Handler needs the calling thread to have a
     * Looper, such as the main thread.
     */
    fun takeScreenshot(view: View) {
        val layout = view.findViewById<LinearLayout>(R.id.layoutActions)
        // Hiding the row before drawing keeps the action buttons out of the captured image.
        layout.hide()
        currentBitmap = screenShot(view)
        saveImageToLocal(currentBitmap)
        if (currentBitmap != null) {
            share(currentBitmap)
        }

        Handler().postDelayed({ layout.show()
        }, 1000)

    }


    /**
     * The bitmap matches the view's current laid-out size; a view with zero width or height makes
     * createBitmap throw IllegalArgumentException.
     */
    private fun screenShot(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * The file name is IMGC_ plus the current epoch milliseconds. The full PNG is written first,
     * then read back to make a thumbnail with the same name in gallery/thumb. Any exception is
     * printed and swallowed, so a failed save does not stop the share that follows.
     */
    fun saveImageToLocal(bitmap: Bitmap) {
        val name = "IMGC_" + Calendar.getInstance().time.time
        try {

            val path = File(mContext.getExternalFilesDir("gallery"), "")
            path.mkdirs()
            val thumbPath = File(mContext.getExternalFilesDir("gallery"), "thumb")
            thumbPath.mkdir()
            // To be safe, you should check that the SDCard is mounted
            // using Environment.getExternalStorageState() before doing this.
            val out = FileOutputStream("$path/$name.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
            // extractThumbnail scales and centre-crops the saved image to exactly 180x150.
            val thumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile("$path/$name.png"), 180, 150)
            val fout = FileOutputStream("$thumbPath/$name.png")
            thumbImage.compress(Bitmap.CompressFormat.PNG, 100, fout)
            fout.close()


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * The name here comes from the Date's toString rather than milliseconds. The PNG is written to
     * cache/images, and the URI is built for that same path even if the write failed. The
     * authority in Vocabulary.FILE_PROVIDER must cover cache/images, or getUriForFile throws
     * IllegalArgumentException.
     */
    fun share(bitmap: Bitmap) {

        val name = "IMG_"+Calendar.getInstance().time

        try {
            val cachePath = File(mContext.cacheDir, "images")
            cachePath.mkdirs() // don't forget to make the directory
            val stream = FileOutputStream("$cachePath/$name.png")

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()


        } catch (e: IOException) {
            e.printStackTrace()
        }

        val newfile = File(mContext.cacheDir, "images")
        val anotherFile = File(newfile, "$name.png")
        val contentUri = FileProvider.getUriForFile(mContext, Vocabulary.FILE_PROVIDER, anotherFile)
        Log.e("kjchkdjh",anotherFile.absolutePath)
        if (contentUri != null) {
            // The message is the share string, a newline, then app_share_url followed directly by
            // the package name.
            val shareText : String = mContext.getString(R.string.screenshot_share_message)+ "\n " + Vocabulary.app_share_url + mContext.packageName
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // temp permission for receiving app to read this file
            // The MIME type is asked of the content resolver for the provider URI.
            shareIntent.setDataAndType(contentUri, mContext.getContentResolver().getType(contentUri))
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            (mContext as HomeActivity).startActivity(Intent.createChooser(shareIntent, mContext.getString(R.string.choose_an_app)))
        }
    }

}
