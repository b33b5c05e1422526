/*
 * Lets the user pick a word category and hands the choice back to the calling screen as JSON.
 * onCreate starts a coroutine that reads categories from the local database off the main thread
 * and then fills a two-column grid on the main thread, while initialize marks the current "all" or
 * "favourites" selection and wires the fixed buttons. Every selection path stores the category in
 * Vocabulary.appPref, serializes it with Gson and passes it to sendBackResult. The unlock button
 * opens MainActivity instead of returning a result.
 */
package com.ixnonor.vocabulary.ui.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import com.google.gson.Gson
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.ActivityCategoriesBinding
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.ui.adapters.CategoryAdapter
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import com.ixnonor.vocabulary.util.hide
import com.ixnonor.vocabulary.util.show
import com.ixnonor.vocabulary.util.showPremiumPop
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoriesActivity : AppCompatActivity() {

    lateinit var binding: ActivityCategoriesBinding
    lateinit var sharedPreferences: SharedPreferences

    companion object {
        /**
         * Click codes passed by CategoryAdapter's callback; showCategories dispatches on them, and
         * any other value is ignored.
         */
        const val CLICK_SELECT = 1
        const val CLICK_BUY_PREMIUM = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A preferences file separate from Vocabulary.appPref; in this activity only the
        // "premiumFromSettings" flag is written to it.
        sharedPreferences = getSharedPreferences("prefs.xml", MODE_PRIVATE)
        // The load runs asynchronously, so initialize wires the buttons before the grid is filled.
        getCategoriesFromLocalDb()
        initialize()
    }

    fun initialize() {
        if (Vocabulary.appPref.isUserHasPremium()) binding.clickUnLockAll.hide() else binding.clickUnLockAll.show()
        // Only "all" and "favourites" toggle the check images; any other stored category leaves
        // both images as the layout defines them.
        when (Vocabulary.appPref.getCurrentCategory().category) {
            "all" -> {
                binding.selectedAllImg.show()
                binding.selectedFavs.hide()
            }
            "favourites" -> {
                binding.selectedFavs.show()
                binding.selectedAllImg.hide()
            }
        }
        binding.clickClose.setOnClickListener { finish() }

        binding.clickAllCategory.setOnClickListener {
            val vCategory = VCategory("all")
            Vocabulary.appPref.setCurrentCategory(vCategory)
            val gson = Gson()
            val json = gson.toJson(vCategory)
            sendBackResult(json)
        }

        binding.clickFavs.setOnClickListener {
            val vCategory = VCategory("favourites")
            Vocabulary.appPref.setCurrentCategory(vCategory)
            val gson = Gson()
            val json = gson.toJson(vCategory)
            sendBackResult(json)
        }

        binding.clickUnLockAll.setOnClickListener {
            // Resets the flag before MainActivity is opened with the "fromCardView" extra; finish
            // is not called, so this screen stays underneath.
            sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply()
            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.putExtra("fromCardView", "fromCardView")
            startActivity(intent)
        }
    }

    fun showCategories(list : ArrayList<VCategory>) {
        // Any exception while building the grid is swallowed, which leaves the grid without an
        // adapter.
        try {
            // RecyclerView with GridLayoutManager
            binding.rcViewCategory.layoutManager = GridLayoutManager(applicationContext, 2)
            binding.rcViewCategory.isNestedScrollingEnabled = false
            // The adapter reports the tapped category, its position and a click code; the position
            // is not used here.
            val catListAdapter = CategoryAdapter(applicationContext, list) { category: VCategory, position: Int, click: Int ->
                when (click) {
                    CLICK_SELECT -> {
                        Vocabulary.appPref.setCurrentCategory(category)
                        val gson = Gson()
                        val json = gson.toJson(category)
                        sendBackResult(json)
                    }
                    CLICK_BUY_PREMIUM -> {
                        showPremiumPop()
                    }
                }
            }
            binding.rcViewCategory.adapter = catListAdapter
        }catch (e: Exception){
        }
    }

    fun getCategoriesFromLocalDb() {
        MainScope().launch {
            // The query runs on the IO dispatcher; the nested switch back to Main is needed
            // because showCategories touches views.
            withContext(Dispatchers.IO) {
                val list = Vocabulary.appDb.vCategoryDao().getAllVCategoryData() as ArrayList<VCategory>
                withContext(Dispatchers.Main) {
                    showCategories(list)
                }
            }
        }
    }

    /**
     * The caller receives the JSON string under "RESULT" with RESULT_OK, and finish closes this
     * screen at once, so only the first selection is delivered.
     */
    fun sendBackResult(resultMessage: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("RESULT", resultMessage)
        setResult(RESULT_OK, resultIntent)
        finish()
    }


}
