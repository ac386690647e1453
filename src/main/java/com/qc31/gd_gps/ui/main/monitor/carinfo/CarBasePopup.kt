/*
 * Builds a full-screen, focusable popup from block_car_base_more_data_popup with a dimmed
 * backdrop. It closes on a touch outside it or a tap anywhere on its root.
 */
package com.qc31.gd_gps.ui.main.monitor.carinfo

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.qc31.gd_gps.R

class CarBasePopup(context: Context) : PopupWindow() {
    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.block_car_base_more_data_popup, null, false)
                ?: throw NullPointerException("rootView")
        contentView = rootView as LinearLayout
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0xAA000000.toInt()))
        isOutsideTouchable = true
        // -1 is the value of MATCH_PARENT. With clipping disabled, the window may also extend past
        // the screen edges.
        width = -1
        height = -1
        isClippingEnabled = false
        // Tapping the dimmed area closes the popup
        rootView.setOnClickListener { dismiss() }
    }
}
