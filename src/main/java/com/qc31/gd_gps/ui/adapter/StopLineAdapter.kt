/*
 * Lists the stops of a HistoryLine with a zero-padded index, start time, end time, the long value
 * and the address; the show-line icon appears only when a line key was given.
 */
package com.qc31.gd_gps.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.HistoryLine

class StopLineAdapter(val lineKey: String?)
    : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_stop_info, null) {

    init {
        // Registering these ids lets taps on the address and on the show-line icon reach the
        // adapter's child click listener.
        addChildClickViewIds(R.id.tvAddr, R.id.ivShowLine)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as HistoryLine.StopData
        val position = holder.layoutPosition + 1
        // The first stop shows 01 and the tenth shows 10.
        holder.setText(R.id.tvIndex, if (position < 10) "0$position" else "${position}")
        holder.getView<LeftRightTextView>(R.id.tvStartDate).setRightText(item.startTime)
        holder.getView<LeftRightTextView>(R.id.tvEndDate).setRightText(item.endTime)
        holder.getView<LeftRightTextView>(R.id.tvStopDate).setRightText(item.long)
        holder.setText(R.id.tvAddr, item.add)
        val ivShowLine = holder.getView<ImageView>(R.id.ivShowLine)
        ivShowLine.visibility = if (lineKey != null) View.VISIBLE else View.GONE
    }

}
