/*
 * Builds a settings screen whose rows each open another screen or an outside app: reminder
 * scheduling, the store rating page, the privacy and terms pages, a share sheet and a premium
 * offer. All wiring happens once in onCreate, after the view binding is inflated and the
 * preferences file is opened, so every click listener relies on both fields already being set. The
 * premium row is shown only when the app-wide preference reports no premium, and the reminder row
 * is hidden under one package id. The premium row also writes a flag to the private preferences
 * file before it opens MainActivity.
 */
package com.ixnonor.vocabulary.ui.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.ActivitySettingsPageBinding
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import com.ixnonor.vocabulary.ui.onboarding.PrivacyAndTerms
import com.ixnonor.vocabulary.util.hide

class SettingsPage : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate; reading it before that throws because it is lateinit.
     */
    lateinit var binding: ActivitySettingsPageBinding
    /**
     * Opened in onCreate and used only by the premium row to reset premiumFromSettings.
     */
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = this.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

        // Visibility is decided once at creation, so a change in premium state while this screen
        // is open shows only after the activity is recreated.
        if (Vocabulary.appPref.isUserHasPremium()) {
            binding.clickGetPremium.visibility = View.GONE
        } else {
            binding.clickGetPremium.visibility = View.VISIBLE
        }

        try {
            binding.tvAppVersion.text = "1.0.19"
        } catch (ex: Exception) {

        }

        // Only this package id hides the reminder row; every other id keeps it, and the click
        // listener below is attached either way.
        if (packageName == "inspiring.bible.verses.quotes") {
            binding.clickSetReminder.hide()
        }

        binding.clickSetReminder.setOnClickListener {
            startActivity(Intent(applicationContext,ScheduleNotificationActivity::class.java))
        }

        // The outer catch handles only Resources.NotFoundException, which covers getString failing
        // for the toast text.
        binding.clickRateUs.setOnClickListener {
            try {
                Toast.makeText(applicationContext,getString(R.string.please_add_review),Toast.LENGTH_SHORT).show()
                // The store address is built from the running package name, so each package id
                // opens its own listing.
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store viewer out of the back stack once the user leaves it;
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
                        )
                    )
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }
        binding.clickPrivacyPolicy.setOnClickListener {
            try {
                val intent =
                    Intent(applicationContext, PrivacyAndTerms::class.java)
                // This row and the terms row differ only in the extra they send, and each uses one
                // string as both key and value.
                intent.putExtra("privacy", "privacy")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.clickTerms.setOnClickListener {
            try {
                val intent =
                    Intent(applicationContext, PrivacyAndTerms::class.java)
                intent.putExtra("termsofuse", "termsofuse")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Shares the store address as plain text with a subject; the chooser title reuses the same
        // string resource.
        binding.clickTellfriend.setOnClickListener {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.enjoy_this_app))
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + this.packageName
                )
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        getString(R.string.enjoy_this_app)
                    )
                )
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }

        binding.clickGetPremium.setOnClickListener {
            try {
                // The flag is reset to false before MainActivity opens; apply writes it
                // asynchronously, so the launch does not wait for the disk write.
                sharedPreferences
                    .edit().putBoolean("premiumFromSettings", false).apply()
                val intent =
                    Intent(applicationContext, MainActivity::class.java)
                // Like the privacy and terms extras, the key and the value here are the same
                // string.
                intent.putExtra("fromCardView", "fromCardView")
                startActivity(intent)
            }catch (ex:Exception) {
                ex.printStackTrace()
            }
        }
        if (packageName == "positive.happy.new.year.quotes") {
        }

    }
}
