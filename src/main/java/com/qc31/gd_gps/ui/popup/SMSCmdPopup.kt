/*
 * Full-screen popup that lists SMS commands, lets the user pick one and passes the choice on when
 * confirmed. Tapping a row stores its item in selectedCmd and moves adapter.selectedPosition, and
 * the adapter then rebinds every row so only that row's icon shows as selected. Cancel dismisses
 * the window, and confirm goes to a ClickHandler that is given this popup. Callers fill the
 * adapter and set titleView's text.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.SmsCmdInfo.Children.Children as ChildrenItem

class SMSCmdPopup(context: Context) : PopupWindow() {
    val adapter: SMSPopupAdapter by lazy {
        SMSPopupAdapter(
            R.layout.item_sms_cmd,
            null
        )
    }
    val titleView: TextView
    var selectedCmd: ChildrenItem? = null

    init {
        contentView = LayoutInflater.from(context).inflate(
            R.layout.popup_sms_cmd, null
        )

        titleView =
            contentView.findViewById(R.id.titleView)
        val recyclerView =
            contentView.findViewById<RecyclerView>(
                R.id.recyclerView
            )
        recyclerView.layoutManager =
            LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // notifyDataSetChanged is needed because both the old and the new selected rows must
        // redraw their icons.
        adapter.setOnItemClickListener { _, _, position ->
            selectedCmd = adapter.getItem(position)
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        }

        val cancelView =
            contentView.findViewById<TextView>(R.id.cancelView)
        cancelView.setOnClickListener {
            dismiss()
        }
        val confirmView =
            contentView.findViewById<TextView>(
                R.id.confirmView
            )
        // Confirm opens the send screen with the picked command (ClickHandler kind 6).
        confirmView.setOnClickListener(app.ui.listeners.ClickHandler(context, this, 6))

        // Focusable, so it takes key events such as Back and keeps touches from reaching the
        // window below.
        this.isFocusable = true
        this.setBackgroundDrawable(ColorDrawable(-0x56000000))
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.isClippingEnabled = false
    }

    inner class SMSPopupAdapter(
        layoutId: Int,
        data: MutableList<ChildrenItem>?
    ) : BaseQuickAdapter<ChildrenItem, BaseViewHolder>(layoutId, data) {
        /**
         * Starts at 0, so the first row draws as selected while selectedCmd stays null until a row
         * is tapped.
         */
        var selectedPosition: Int = 0

        override fun convert(
            holder: BaseViewHolder, item: ChildrenItem
        ) {
            // Each bind recomputes the icon state, so a recycled view never keeps an old row's
            // selection.
            holder.getView<ImageView>(R.id.itemIconView).isSelected =
                selectedPosition == holder.layoutPosition

            holder.setText(R.id.descView, item.desc)
                .setText(R.id.cmdView, item.cmd)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
