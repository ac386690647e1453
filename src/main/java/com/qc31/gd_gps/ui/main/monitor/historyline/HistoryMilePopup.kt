/*
 * Builds a popup that fills the screen over a translucent dark backdrop, showing the
 * item_history_mile_popup layout, which a tap anywhere on its content dismisses.
 */
package com.qc31.gd_gps.ui.main.monitor.historyline

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow

import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ItemHistoryMilePopupBinding

@SuppressLint("InflateParams")
class HistoryMilePopup(context: Context) : PopupWindow() {
    init {
        // The layout is inflated with no parent, so the size comes from the popup's own width and
        // height set below.
        val layout = LayoutInflater.from(context).inflate(R.layout.item_history_mile_popup, null, false)
        ItemHistoryMilePopupBinding.bind(layout).apply {
            contentView = root
            // With clipping off, the window may extend past the screen's edges.
            isClippingEnabled = false
            isFocusable = true
            // 0xAA is the alpha byte, so the backdrop is black at about two-thirds opacity.
            setBackgroundDrawable(ColorDrawable(0xAA000000.toInt()))
            isOutsideTouchable = true
            width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            root.setOnClickListener { dismiss() }
        }
    }
}
