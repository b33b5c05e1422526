/*
 * Top-level extension helpers shared across the app: Glide image loading with a placeholder, two
 * connectivity checks, view and text toggles, toasts, currency prefixes, date formatting and
 * parsing, a report file name, and a premium-upsell dialog. The date helpers wrap each value in an
 * English-locale Calendar and pass it to Android's DateFormat. The string parsers go the other way
 * with SimpleDateFormat, then hand the parsed Date to one of the formatters. The yyyy-MM-dd
 * constant is shared by getToday, toDateYmd and two of the parsers. When parsing fails, the
 * parsers log the error and return "<No Date>" or an empty string instead of throwing.
 */
package com.ixnonor.vocabulary.util

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.repo.getCurrencySymbol
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import es.dmoral.toasty.Toasty
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private const val dateFormatYYYYMMDD = "yyyy-MM-dd"

fun ImageView.setImageFromUrl(imgUrl: String) {
    // The same placeholder drawable is shown while loading and also when the load fails, so the
    // view never stays blank.
    val options = RequestOptions()
        .placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)
    Glide.with(context)
        .load(imgUrl)
        .apply(options)
        .into(this)
}

fun Context.isOnline(): Boolean {
    // This check falls back to reporting online when lookup throws, so callers go ahead rather
    // than block.
    return try {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        netInfo != null && netInfo.isConnected
    } catch (e: Exception) {
        e.printStackTrace()
        true
    }
}

fun isInternetAvailable(context: Context): Boolean {
    var result = false
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // On API 23 and up, the active network's capabilities are checked. A missing network or
    // missing capabilities returns false early. Only Wi-Fi, cellular or Ethernet transports count
    // as available.
    result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = cm.activeNetwork ?: return false
        val actNw = cm.getNetworkCapabilities(network) ?: return false
        when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    } else {

        // Older APIs read the legacy network type instead. A null activeNetworkInfo falls through
        // to false.
        cm.run {
            cm.activeNetworkInfo?.run {
                when (type) {
                    ConnectivityManager.TYPE_WIFI -> true
                    ConnectivityManager.TYPE_MOBILE -> true
                    ConnectivityManager.TYPE_ETHERNET -> true
                    else -> false
                }

            }
        } ?: false
    }

    return result
}

fun EditText.disable() {
    // A disabled field can't take focus for typing but still receives clicks. enable reverses both
    // flags.
    this.isFocusable = false
    this.isClickable = true
}

fun EditText.enable() {
    this.isFocusable = true
    this.isClickable = false
}

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Without a distinct JVM name, this plain function and the Context.toast extension would compile
 * to the same static signature and clash.
 */
@JvmName("toastIn")
fun toast(context: Context, msg: String) = context.toast(msg)

fun Context.toasty(message: String) {
    Toasty.custom(
        this,
        message,
        R.drawable.icon_add,
        R.color.colorAccent,
        200,
        false,
        true
    ).show()
}

/**
 * The currency symbol is prefixed to the number's default string form: 5 gives symbol+"5", 2.5f
 * gives symbol+"2.5", 10.0 gives symbol+"10.0". A null Int gives symbol+"null".
 */
fun Int?.showCurrency() = "${getCurrencySymbol()}$this"
fun Float.showCurrency() = "${getCurrencySymbol()}$this"
fun Double.showCurrency() = "${getCurrencySymbol()}$this"

/**
 * Returns the current time as epoch milliseconds.
 */
fun getTodayTimeStamp() = Calendar.getInstance(Locale.ENGLISH).apply {
    time = Date()
}.time.time

fun getToday() = Calendar.getInstance(Locale.ENGLISH).apply {
    time = Date()
}.run {
    DateFormat.format(dateFormatYYYYMMDD, this).toString()
}

fun Date.toDateYmd() = Calendar.getInstance(Locale.ENGLISH).apply {
    time = this@toDateYmd
}.run {
    DateFormat.format(dateFormatYYYYMMDD, this).toString()
}

fun Date.toDateDmy() = Calendar.getInstance(Locale.ENGLISH).apply {
    time = this@toDateDmy
}.run {
    DateFormat.format("dd/MM/yyyy", this).toString()
}

fun Date.toDateTimeString() = Calendar.getInstance(Locale.ENGLISH).apply {
    time = this@toDateTimeString
}.run {
    DateFormat.format("yyyy-MM-ddTHH:mm:ss", this).toString()
}

fun Date.toSimplifiedView() = Calendar.getInstance(Locale.ENGLISH).apply {
    time = this@toSimplifiedView
}.run {
    DateFormat.format("dd MMM yyyy", this).toString()
}

fun Date.toSimplifiedTime() = Calendar.getInstance(Locale.ENGLISH).apply {
    time = this@toSimplifiedTime
}.run {
    DateFormat.format("HH:mm", this).toString()
}

fun timeStampToDateHHMM(timeStamp: Long): String = Calendar.getInstance(Locale.ENGLISH).apply {
    timeInMillis = timeStamp
}.run {
    DateFormat.format("HH:mm", this).toString()
}

fun timeStampToDate(timeStamp: Long): String = Calendar.getInstance(Locale.ENGLISH).apply {
    timeInMillis = timeStamp
}.run {
    // Pattern letters: "hh:mm a" is 12-hour with an AM/PM marker, while "HH:mm" is 24-hour. At
    // 14:05, timeStampToDateHHMM gives "14:05" and this formatter ends in "02:05 PM".
    DateFormat.format("dd MMM yyyy hh:mm a", this).toString()
}

fun getDate(time: Long): String? {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.timeInMillis = time
    return DateFormat.format("dd MMM yyyy hh:mm a", cal).toString()
}

fun Date.toSimplifiedDateTime() = Calendar.getInstance(Locale.ENGLISH).apply {
    time = this@toSimplifiedDateTime
}.run {
    DateFormat.format("dd MMM yyyy hh:mm a", this).toString()
}

fun Date.toSimplifiedDateMonth() = Calendar.getInstance(Locale.ENGLISH).apply {
    time = this@toSimplifiedDateMonth
}.run {
    DateFormat.format("MMMM yyyy", this).toString()
}

fun String.convertToDisplayDateRemark(): String {
    // The input must match the pattern fully up to seconds. A mismatch throws ParseException,
    // which yields "<No Date>".
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    return try {
        val date = sdf.parse(this)
        date!!.toSimplifiedDateTime()
    } catch (e: ParseException) {
        e.printStackTrace()
        "<No Date>"
    }
}

fun String.convertToDisplayDate(): String {
    // The quoted 'Z' is matched as a literal character, so the parsed time is read in the device's
    // default time zone rather than as UTC.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    return try {
        val date = sdf.parse(this)
        date!!.toSimplifiedDateTime()
    } catch (e: ParseException) {
        e.printStackTrace()
        "<No Date>"
    }
}

fun String.convertToDisplayDateView(): String {
    val sdf = SimpleDateFormat(dateFormatYYYYMMDD)
    return try {
        val date = sdf.parse(this)
        date!!.toSimplifiedView()
    } catch (e: ParseException) {
        e.printStackTrace()
        "<No Date>"
    }
}

/**
 * Both patterns come from the caller. Unlike the other parsers, a parse failure here returns an
 * empty string.
 */
fun String.convertDateCustom(fromPattern: String, toPattern: String): String {
    val sdf = SimpleDateFormat(fromPattern)
    return try {
        val date = sdf.parse(this)
        val calendar = Calendar.getInstance(Locale.ENGLISH).apply {
            time = date!!
        }
        DateFormat.format(toPattern, calendar).toString()
    } catch (e: ParseException) {
        e.printStackTrace()
        ""
    }
}

fun String.convertDateToDayAndMonth(): String {
    val sdf = SimpleDateFormat(dateFormatYYYYMMDD)
    return try {
        val date = sdf.parse(this)
        date!!.toSimplifiedDateMonth()
    } catch (e: ParseException) {
        e.printStackTrace()
        "<No Date>"
    }
}

fun getFormattedMonthYear(timestamp: Long): String {
    val date = Date()
    date.time = timestamp
    // Produces the full English month name and year for the timestamp.
    return SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(date)
}

fun getReportDownloadFileName(): String {
    val todayDate = Calendar.getInstance(Locale.ENGLISH).apply {
        time = Date()
    }.run {
        DateFormat.format("dd_MMM_yyyy_hh_mm_a", this).toString()
    }
    // The user name is read from the stored session each call, and the timestamp uses underscores
    // so the file name has no spaces or colons.
    return "Example_Report_Orders_${Vocabulary.appPref.getUserSession().username}_$todayDate.xls"
}

fun checkDigit(number: Int): String {
    // Pads single digits to two characters: 7 becomes "07", while 12 stays "12".
    return if (number <= 9) "0$number" else number.toString()
}

fun pixelToDp(context: Context, dps: Int): Int {
    // Multiplies the dps count by screen density and adds 0.5 before truncating, so it rounds to
    // the nearest pixel. For example, 10 at density 2.625 gives 26.25 + 0.5 = 26.75, which
    // truncates to 26.
    return (dps * context.resources.displayMetrics.density + 0.5f).toInt()
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/** Shrinks the view briefly and springs it back, as tap feedback. */
fun View.animateBounce() {
    // The spring-back starts only in the end action, so the whole bounce takes two 80 ms stages.
    animate().scaleX(0.85f).scaleY(0.85f).setDuration(80)
        .withEndAction { animate().scaleX(1f).scaleY(1f).setDuration(80) }
}

fun TextView.bold() {
    this.setTypeface(null, Typeface.BOLD)
}

fun TextView.unbold() {
    this.setTypeface(null, Typeface.NORMAL)
}

fun View.addEndMargin(bottomMargin: Int) {
    // The cast throws if the view's parent does not supply MarginLayoutParams.
    val layoutParams: ViewGroup.MarginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.bottomMargin = bottomMargin
    // Assigning the params back makes the view request a new layout so the margin takes effect.
    this.layoutParams = layoutParams
}

fun Context.showPremiumPop() {
    val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                try {
                    // Clears the premiumFromSettings flag before opening MainActivity with the
                    // fromCardView extra. Any failure is logged, and the dialog stays as the
                    // builder closes it.
                    getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit()
                        .putBoolean("premiumFromSettings", false).apply()
                    val i = Intent(this, MainActivity::class.java)
                    i.putExtra("fromCardView", "fromCardView")
                    startActivity(i)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss()
            }
        }
    }
    android.app.AlertDialog.Builder(this).setMessage(resources.getString(R.string.premium_feature))
        .setPositiveButton(resources.getString(R.string.get_premium), dialogClickListener)
        .setNegativeButton(resources.getString(R.string.cancel), dialogClickListener).show()
}
