/*
 * A full-screen multi-channel popup with a colour background that closes on any tap on its content
 * or outside it.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.qc31.gd_gps.R

class MultiMonitorPopup(context: Context) : PopupWindow() {
    
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.multi_channel_layout, null, false)
            ?: throw NullPointerException("rootView")
        val rootView = view as RelativeLayout
        contentView = rootView
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(-0x56000000))
        // Outside touches dismiss, and the root click listener below handles taps on the content.
        isOutsideTouchable = true
        width = RelativeLayout.LayoutParams.MATCH_PARENT
        height = RelativeLayout.LayoutParams.MATCH_PARENT

        // The listener is on the root layout, so taps on child views that handle clicks themselves
        // do not reach it.
        rootView.setOnClickListener {
            dismiss()
        }
    }
}
