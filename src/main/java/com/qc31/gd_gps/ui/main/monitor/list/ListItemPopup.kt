/*
 * Builds a full-screen, focusable popup of actions for one vehicle, drawn over a translucent dark
 * background. The constructor inflates popup_list_item and wires each action entry to the single
 * listener the caller supplies, so the caller tells entries apart by view id. The close icon is
 * the only entry handled here, and it dismisses the popup. Both show methods display the popup and
 * then write the given title into its header.
 */
package com.qc31.gd_gps.ui.main.monitor.list

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.qc31.gd_gps.R

/**
 * desc    :列表界面item点击后显示的列表操作界面
 */
class ListItemPopup(context: Context, private val isCarMap: Boolean, private val clickListener: View.OnClickListener) :
    PopupWindow() {

    /**
     * Header text view, looked up once in init and rewritten on every show, so each call replaces
     * the previous vehicle's title.
     */
    private val tvLMPopTitle: TextView

    init {
        val popLayout = LayoutInflater.from(context).inflate(R.layout.popup_list_item, null)
        contentView = popLayout
        tvLMPopTitle = contentView.findViewById(R.id.tvLMPopTitle)
        initClick()
        // Focusable so the popup receives key events such as back while it is shown.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0xAA000000.toInt()))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun initClick() {
        contentView.findViewById<ImageView>(R.id.ivLMPopClose).setOnClickListener {
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.tvLMPopSingleCar).apply {
            // When isCarMap is false the single-car entry is removed from the layout, so the
            // listener never receives its id.
            if (isCarMap) {
                setOnClickListener(clickListener)
            } else {
                this.visibility = View.GONE
            }
        }
        contentView.findViewById<TextView>(R.id.tvLMPopLine).setOnClickListener(clickListener)
        contentView.findViewById<TextView>(R.id.tvLMPopCarInfo).setOnClickListener(clickListener)
        contentView.findViewById<TextView>(R.id.tvLMPopMile).setOnClickListener(clickListener)
        contentView.findViewById<TextView>(R.id.tvLMPopAlarm).setOnClickListener(clickListener)
        contentView.findViewById<TextView>(R.id.tvLMPopPhoto).setOnClickListener(clickListener)
        contentView.findViewById<TextView>(R.id.tvLMPopStopCar).setOnClickListener(clickListener)
    }


    fun showAsDropDown(anchor: View?, title: String) {
        super.showAsDropDown(anchor)
        tvLMPopTitle.text = title
    }

    fun showAtLocation(anchor: View?, title: String) {
        // Centered on the window that holds anchor, with zero x and y offsets.
        super.showAtLocation(anchor, Gravity.CENTER, 0, 0)
        tvLMPopTitle.text = title
    }

}
