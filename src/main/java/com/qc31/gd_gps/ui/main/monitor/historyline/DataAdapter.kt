/*
 * Binds one history record to each row of a list that has a two-digit row number, four label and
 * value rows, a second row of text and one or two address lines. The constructor's mode decides
 * which HistoryLine subtype each item is cast to: 0 stop, 1 alarm, 2 overspeed, 3 run. That choice
 * also sets which labels, values and row groups are filled. Mode is fixed for the life of the
 * adapter, so every recycled row is bound by the same branch. Only mode 1 registers the video
 * button for child clicks, so only alarm lists report clicks on it to the adapter's child click
 * listener.
 */
package com.qc31.gd_gps.ui.main.monitor.historyline

import app.util2.UnitStrings
import app.locale.LanguageManager

import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.HistoryLine

import java.util.Locale

class DataAdapter<T>(
    private val mode: Int,
) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.layout_his_board_item) {
    /**
     * Child click ids must be registered before rows are bound, so the video button only passes
     * clicks on when the adapter is built for alarms.
     */
    init {
        if (mode == 1) {
            addChildClickViewIds(R.id.tvReadVideo)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: T,
    ) {
        // layoutPosition is zero-based, so positions 0 to 8 are padded: position 4 shows "05" and
        // position 9 shows "10".
        holder.setText(
            R.id.item_data_num,
            if (holder.layoutPosition < 9) {
                "0" + (holder.layoutPosition + 1)
            } else {
                (holder.layoutPosition + 1).toString()
            },
        )

        val text1 = holder.getView<LeftRightTextView>(R.id.item_text1)
        val text2 = holder.getView<LeftRightTextView>(R.id.item_text2)
        val text3 = holder.getView<LeftRightTextView>(R.id.item_text3)
        val text4 = holder.getView<LeftRightTextView>(R.id.item_text4)
        val itemRow1 = holder.getView<LinearLayout>(R.id.item_row_1)
        val itemRow2 = holder.getView<LinearLayout>(R.id.item_row_2)
        // Arabic digits would not parse back as a number, so format in English there
        val locale = if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault()

        // The second row group is used only by the overspeed and run branches, which fill tv1, tv2
        // and the end address.
        itemRow2.visibility =
            if (mode == 2 || mode == 3) View.VISIBLE else View.GONE

        when (mode) {
            0 -> {
                // A safe cast is used, so an item of another type fills none of this mode's fields
                // and the row keeps whatever a recycled holder last showed.
                val stopData = item as? HistoryLine.StopData
                stopData?.let {
                    itemRow1.visibility = View.GONE

                    text1.setLeftTitle(R.string.start_time)
                    text2.setLeftTitle(R.string.endTime)
                    text3.setLeftTitle(R.string.stop_time)
                    text1.setRightText(it.startTime)
                    text2.setRightText(it.endTime)
                    text3.setRightText(it.long)

                    holder.setText(R.id.tv_loc_add, it.add)
                }
            }

            1 -> {
                val alarmData = item as? HistoryLine.AlarmData
                alarmData?.let {
                    itemRow1.visibility = View.VISIBLE

                    text1.setLeftTitle(R.string.alarm_type)
                    text2.setLeftTitle(R.string.start_time)
                    text3.setLeftTitle(R.string.stop_endTime)
                    text4.setLeftTitle(R.string.lengthTime)

                    text1.setRightText(it.alarmType)
                    text2.setRightText(it.startTime)
                    // A missing solve time shows as blank text rather than the string "null".
                    text3.setRightText(it.solveTime ?: "")

                    text4.visibility = View.VISIBLE
                    text4.setRightText(it.long)
                    // The video button shows only when mediaDetail is neither null nor empty.
                    holder.setVisible(R.id.tvReadVideo, !it.mediaDetail.isNullOrEmpty())
                    holder.setText(R.id.tv1, R.string.time)
                    // The speed is formatted with the locale chosen above, so under ar_AE it keeps
                    // English digits.
                    holder.setText(
                        R.id.tv2,
                        String.format(
                            locale,
                            "%s %s",
                            it.speed,
                            context.getString(R.string.units_km_hour),
                        ),
                    )
                    holder.setText(R.id.tv_loc_add, it.addr)
                }
            }

            2 -> {
                val overspeedData = item as? HistoryLine.OverspeedData
                overspeedData?.let {
                    text1.setLeftTitle(R.string.speed)
                    text2.setLeftTitle(R.string.start_time)
                    text3.setLeftTitle(R.string.endTime)
                    text4.setLeftTitle(R.string.long_time)

                    // The maximum speed is joined to the unit text from UnitStrings, not to a
                    // string resource.
                    text1.setRightText(it.maxSpeed.toString() + " " + UnitStrings.speedUnit)
                    text2.setRightText(it.startTime)
                    text3.setRightText(it.endTime)
                    text4.setRightText(it.long)

                    holder.setText(R.id.tv1, R.string.maxSpeedMileage)
                    holder.setText(R.id.tv2, it.mile)
                    holder.setText(R.id.tv_loc_title, R.string.start_address)
                    holder.setText(R.id.tv_loc_add, it.startAddr)

                    holder.setText(R.id.tv_end_title, R.string.stop_adds)
                    holder.setText(R.id.tv_end_add, it.endAddr ?: "")
                }
            }

            3 -> {
                val runData = item as? HistoryLine.RunData
                runData?.let {
                    text1.setLeftTitle(R.string.start_time)
                    text2.setLeftTitle(R.string.endTime)
                    text3.setLeftTitle(R.string.travel_length_time)
                    text4.setLeftTitle(R.string.mileage)

                    text1.setRightText(it.startTime)
                    text2.setRightText(it.endTime)
                    text3.setRightText(it.long)

                    val dMile = (it.dmile ?: "0").toDouble()
                    if (dMile < 1000) {
                        text4.setRightText(
                            (it.dmile ?: "0") + " " + context.getString(R.string.units_meter),
                        )
                    } else {
                        text4.setRightText(
                            String
                                .format(
                                    Locale.ENGLISH,
                                    "%.2f",
                                    dMile / 1000,
                                ).toDouble()
                                .toString() +
                                " " +
                                context.getString(R.string.units_kilometer),
                        )
                    }

                    text4.visibility = View.VISIBLE
                    itemRow1.visibility = View.GONE
                    // tv1 is removed rather than filled, so in run mode the second row shows only
                    // tv2.
                    holder.setGone(R.id.tv1, true)

                    holder.setText(R.id.tv_loc_title, R.string.start_address)
                    holder.setText(R.id.tv_loc_add, it.startAddr)

                    holder.setText(R.id.tv_end_title, R.string.stop_adds)
                    holder.setText(R.id.tv_end_add, it.endAddr ?: "")
                }
            }
        }
    }
}
