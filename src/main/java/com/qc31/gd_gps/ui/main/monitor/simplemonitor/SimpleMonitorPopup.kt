/*
 * Builds a full-screen, focusable popup over a translucent black backdrop using the
 * popup_video_quality layout. Tapping the layout's root hands the popup to PopupCloseListener.
 */
package com.qc31.gd_gps.ui.main.monitor.simplemonitor

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.qc31.gd_gps.R

class SimpleMonitorPopup(context: Context) : PopupWindow() {

    companion object {
        const val defaultValue = 0
    }


    init {
        val root = LayoutInflater.from(context).inflate(R.layout.popup_video_quality, null, false)
            ?: throw NullPointerException("rootView")
        val v = (root as LinearLayout).apply {
            setOnClickListener(app.ui.listener.PopupCloseListener(this@SimpleMonitorPopup))
        }

        contentView = v
        // Disabling clipping lets the full-size popup extend past the screen bounds. Width and
        // height of -1 are MATCH_PARENT, and 0xAA gives the backdrop about two-thirds opacity.
        isClippingEnabled = false
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0xAA000000.toInt()))
        isOutsideTouchable = true
        width = -1
        height = -1
    }


}
