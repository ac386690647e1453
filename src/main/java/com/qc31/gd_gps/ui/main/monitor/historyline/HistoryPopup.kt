/*
 * Builds a popup that fills the screen over a translucent dark backdrop, showing the
 * item_history_popup layout. It closes through its remove icon or a touch outside, and its two
 * labels read the speed and stop-time titles.
 */
package com.qc31.gd_gps.ui.main.monitor.historyline

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow

import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ItemHistoryPopupBinding

@SuppressLint("InflateParams")
class HistoryPopup(context: Context) : PopupWindow() {
    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.item_history_popup, null, false)
        ItemHistoryPopupBinding.bind(layout).apply {
            contentView = root
            isFocusable = true
            // Focus plus outside-touchable lets a touch outside the content close the popup.
            isOutsideTouchable = true
            isClippingEnabled = false
            width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            setBackgroundDrawable(ColorDrawable(0xAA000000.toInt()))
            // Unlike the mile popup, a tap on the content does not close this one; only ivRemove
            // does.
            ivRemove.setOnClickListener { dismiss() }
            // Labels are built from string resources and end in a colon, for example the speed
            // title followed by ":".
            tvMile2.text = context.getString(R.string.speed_gt) + ":"
            tvTime2.text = context.getString(R.string.stop_time) + ":"
        }
    }
}
