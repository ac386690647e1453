/*
 * Binds the rows of a trip timeline, where each item is a HistoryLine.Itinerary. A row whose max
 * speed is 0 is treated as a parking stop, and any other row as a driving segment. convert first
 * chooses the start and end markers from the row's position. It then fills either a detailed
 * layout or a one-line summary, depending on the shared expanded flag. Last, it sets the arrow
 * icon, the parking icon and the background's selected state by row kind. The up/down arrow is
 * registered as a child click target.
 */
package com.qc31.gd_gps.ui.main.monitor.historyline

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryLine
import java.text.DecimalFormat

class ItineraryAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_itineraty) {
    /**
     * "#.00" always prints two decimals, so 1500 m becomes 1.5 and then "1.50".
     */
    private val distanceFormat: DecimalFormat = DecimalFormat("#.00")

    init {
        // Taps on the arrow go to the adapter's child click listener instead of the row click
        // listener.
        addChildClickViewIds(R.id.itinerary_up_or_down)
    }

    /**
     * Values above 1000 are shown in kilometres, so 2340 gives "2.34" plus the kilometre unit.
     * Values of 1000 and below stay whole metres, so 1000 shows as "1000" with the metre unit.
     */
    private fun formatDistance(i: Int): String {
        if (i > 1000) {
            return "${distanceFormat.format(i / 1000.0)}${UnitStrings.kilometerUnit}"
        }
        return "$i${UnitStrings.meterUnit}"
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast assumes every item in data is an Itinerary; any other type throws
        // ClassCastException here.
        item as HistoryLine.Itinerary
        // The first row shows the start text in place of the start icon, and every row except the
        // last shows flag_end.
        val isStart = holder.layoutPosition == 0
        val isEnd = holder.layoutPosition == data.size - 1
        // This one flag chooses the arrow icon, the expanded layout branch, the parking icon and
        // the background state.
        val isParking = item.maxSpeed == 0
        holder.getView<View>(R.id.tv_start).isVisible = isStart
        holder.getView<View>(R.id.iv_start).isVisible = !isStart
        holder.getView<View>(R.id.flag_end).isVisible = !isEnd
        holder.setImageResource(
            R.id.itinerary_up_or_down,
            if (isParking) R.drawable.ic_list_down else R.drawable.ic_list_up
        )
        val parkingIcon = holder.getView<ImageView>(R.id.iv_parking)
        // 行程列表切换背景选中状态
        val rvContentBG = holder.getView<LinearLayout>(R.id.rv_content_bg)
        val rv_itinerary_info = holder.getView<LinearLayout>(R.id.rv_itinerary_info)
        holder.setText(R.id.tv_context, item.desc)
        val tv_accumulate_mileage = holder.getView<TextView>(R.id.tv_accumulate_mileage)
        val rv_distance = holder.getView<LinearLayout>(R.id.rv_distance)
        val tv_parking_desc = holder.getView<TextView>(R.id.tv_parking_desc)
        // Expanded parking rows show the start address and a time range. Driving rows show the
        // start and end times, both addresses and the mileage and speed line.
        if (expanded) {
            rv_distance.isVisible = true
            tv_parking_desc.isVisible = true
            if (isParking) {
                rv_itinerary_info.isVisible = false
                tv_accumulate_mileage.isVisible = false
                holder.setText(R.id.tv_start_area, item.saddr)
                tv_parking_desc.text = item.stime + " - " + item.etime
            } else {
                rv_itinerary_info.isVisible = true
                tv_accumulate_mileage.isVisible = true
                tv_parking_desc.text = context.getString(R.string.start_hint) + item.stime
                holder.setText(R.id.tv_start_area, item.saddr)
                holder.setText(R.id.tv_end, context.getString(R.string.end_hint) + item.etime)
                holder.setText(R.id.tv_end_area, item.eaddr)
                tv_accumulate_mileage.text =
                    "$distanceLabel:${formatDistance(item.mile)}     $avgSpeedLabel:${item.avgSpeed}${UnitStrings.speedUnit}     $maxSpeedLabel:${item.maxSpeed}${UnitStrings.speedUnit}"

            }
        } else {
            // Collapsed rows keep only the summary line: the time range for a stop, or distance
            // and speeds for a driving segment.
            rv_distance.isVisible = false
            rv_itinerary_info.isVisible = false
            tv_accumulate_mileage.isVisible = true

            if (isParking) {
                tv_accumulate_mileage.text = "${item.stime} - ${item.etime}"
            } else {
                tv_accumulate_mileage.text =
                    "$distanceLabel:${formatDistance(item.mile)}     $avgSpeedLabel:${item.avgSpeed}${UnitStrings.speedUnit}     $maxSpeedLabel:${item.maxSpeed}${UnitStrings.speedUnit}"
            }
        }
        if (isParking) {
            parkingIcon.setImageResource(R.drawable.ic_parking_end)
        } else {
            parkingIcon.setImageResource(R.drawable.ic_parking_start)
        }
        // 设置背景状态
        rvContentBG.isSelected = !isParking
    }

    // 是否展开
    var expanded = true

    /**
     * Each label is looked up once, on first use inside convert, and then reused for every row.
     */
    private val distanceLabel by lazy { context.getString(R.string.mileage_hint) }
    private val avgSpeedLabel by lazy { context.getString(R.string.avgspeed_hint) }
    private val maxSpeedLabel by lazy { context.getString(R.string.maxspeed_hint) }
}
