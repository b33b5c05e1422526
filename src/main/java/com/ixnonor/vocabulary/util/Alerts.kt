/*
 * Shows a one-off alert as a popup anchored to the bottom of a given root view, dimming that view
 * to half opacity while the popup is up. The title and an optional sub-message come from a TAlert.
 * The close button, or a touch outside the popup, dismisses it, and the dismiss listener restores
 * the root view's opacity. If anything throws while the popup is built or shown, opacity is
 * restored so the screen is not left dimmed.
 */
package com.ixnonor.vocabulary.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import com.ixnonor.vocabulary.R

//Dialogs
fun Context.showAlertPopup(tAlert: TAlert, rootView: View) {
    try {
        rootView.alpha = 0.5F
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.popup_alert, null)
        val popUpWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popUpWindow.animationStyle = R.style.popup_window_animation
        // Making the popup focusable and outside-touchable lets a tap outside it dismiss the
        // popup.
        popUpWindow.isFocusable = true
        popUpWindow.isOutsideTouchable = true
        val tvAlertMessage = popupView.findViewById<TextView>(R.id.tvAlertMessage)
        val tvAlertSubMessage = popupView.findViewById<TextView>(R.id.tvAlertSubMessage)
        val btnClose = popupView.findViewById<Button>(R.id.btnClose)
        tvAlertMessage.text = tAlert.title
        // A null subtitle throws here and lands in the catch block, so no popup appears in that
        // case.
        if (tAlert.subtitle!!.isNotEmpty()) {
            tvAlertSubMessage.text = tAlert.subtitle
            tvAlertSubMessage.show()
        } else {
            tvAlertSubMessage.hide()
        }
        btnClose.setOnClickListener {
            popUpWindow.dismiss()
            rootView.alpha = 1F
        }
        popUpWindow.setOnDismissListener {
            rootView.alpha = 1F
        }
        popUpWindow.showAtLocation(
            rootView,
            Gravity.BOTTOM,
            0,
            0
        )
    } catch (e: Exception) {
        rootView.alpha = 1F
    }
}
