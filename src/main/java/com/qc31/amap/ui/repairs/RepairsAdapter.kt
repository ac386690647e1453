/*
 * Binds RepairInfo entries to list rows, marks the row at selectedPosition as selected, numbers
 * rows from 01 and formats each distance.
 */
package com.qc31.amap.ui.repairs

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.amap.R
import com.qc31.gd_gps.entity.RepairInfo
import java.text.DecimalFormat
import util.unsafeLazy

class RepairsAdapter : BaseQuickAdapter<RepairInfo, BaseViewHolder>(R.layout.item_repairs_list) {
    private val decimalFormat = DecimalFormat("#.0")
    var selectedPosition = -1
    private val unknownDistance by unsafeLazy {
        context.getString(R.string.value_unknown) + " " + context.getString(R.string.unit_kilometer)
    }

    init {
        // Needed so the item-child click listener fires for these three views.
        addChildClickViewIds(R.id.call, R.id.info, R.id.detail)
    }

    override fun convert(holder: BaseViewHolder, item: RepairInfo) {
        val position = holder.layoutPosition

        holder.getView<LinearLayout>(R.id.layout_item_main).isSelected = position == selectedPosition
        // Pads single-digit numbers, so position 0 shows 01 and position 9 shows 10.
        holder.setText(R.id.number, if (position < 9) "0" + (position + 1) else "${position + 1}")
        holder.setText(R.id.plate_text, item.plate)
        holder.setText(R.id.address_text, item.addr)
        holder.setText(
            R.id.distance_text, when {
                // Coordinates of "0.0" mean the distance is unknown, and a null range counts as 0.
                item.glat != "0.0" && item.glng != "0.0" -> (item.range ?: 0f).let {
                    when {
                        // A range of 1534 shows 1.5 km; 1000 or less is shown in meters with the
                        // fraction cut off, so 523.7 shows 523.
                        it > 1000 -> decimalFormat.format(it / 1000) + " " + context.getString(R.string.unit_kilometer)
                        else -> "$it".split(".")[0] + " " + context.getString(R.string.unit_meter)
                    }
                }
                else -> unknownDistance
            }
        )
    }
}
