/*
 * Presents a full-screen update notice on a transparent background. Its scrollable text comes from
 * setContent, an update button opens the app market for the stored result, and a close button
 * dismisses it. setContent comes before any use of the update button, because the click passes the
 * stored result to ApkUtil.goToAppMarket.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.UpdateEntity
import com.qc31.gd_gps.utils.ApkUtil

class UpdatePopup(context: Context) : PopupWindow() {

    /**
     * Written by setContent and read only when the update button is clicked.
     */
    private var mResultBean: UpdateEntity.Result? = null

    private val content: TextView

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_update, null)
        content = contentView.findViewById(R.id.tvUpdateContent)
        // Lets long update descriptions scroll inside the text view.
        content.movementMethod = ScrollingMovementMethod.getInstance()
        contentView.findViewById<TextView>(R.id.tvUpdate).setOnClickListener {
            ApkUtil.goToAppMarket(context, mResultBean)
            dismiss()
        }
        contentView.findViewById<ImageView>(R.id.ivPopupClose).setOnClickListener {
            dismiss()
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x00000000.toInt()))
        animationStyle = R.style.PopupAnimation
        // With clipping off, the window may extend past the screen bounds.
        isClippingEnabled = false
    }

    fun setContent(it: UpdateEntity.Result?) {
        // The result is stored for the update button before its description is shown.
        mResultBean = it
        content.text = it!!.updateDesc
    }
}
