/*
 * Binds one ListInfo per row of a list showing a start and end reading. The row shows its 1-based
 * index, the time span, the start value, the end value, the absolute difference and the distance
 * covered. Missing start or end points count as 0 in the arithmetic. The same unit suffix goes
 * after every value.
 */
package com.qc31.gd_gps.ui.main.sensor

import app.locale.LanguageManager
import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ListInfo
import java.util.Locale
import kotlin.math.abs

class AddLeakAdapter(private val unit:String?) : BaseQuickAdapter<ListInfo, BaseViewHolder>(R.layout.item_info_oil) {
    override fun convert(holder: BaseViewHolder, item: ListInfo) {
        // layoutPosition is 0-based, so the first row shows 1.
        val pos = holder.layoutPosition+1
        val startPoint = item.s
        val endPoint = item.e

        val v1 = startPoint?.v ?: 0f
        val v2 = endPoint?.v ?: 0f
        val time1 = startPoint?.time
        val time2 = endPoint?.time
        // Keeps the text from index 11 onward. A time string shorter than 11 characters throws
        // StringIndexOutOfBoundsException.
        val startTime = if (startPoint==null || time1 ==null) null else time1.substring(11)
        val endTime = if (endPoint==null || time2 ==null) null else time2.substring(11)
        val time = "$startTime~$endTime"

        // Distance is the end mileage minus the start mileage.
        val mile = (endPoint?.mile ?: 0f) - (startPoint?.mile ?: 0f)
        // The ar_AE language code formats with the English locale; any other code uses the device
        // default.
        val locale = if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault()
        // Below 1000 the raw value gets UnitStrings.c. From 1000 up it is divided by 1000 and
        // rounded to two decimals with UnitStrings.b, so 2500 gives "2.50".
        val lc = if (mile < 1000) mile.toString() + UnitStrings.c
                else String.format(locale, "%.2f",(mile / 1000.0)) + UnitStrings.b

        // Formatted with a fixed locale so the text can be parsed back
        var oil = String.format(Locale.ENGLISH, "%.2f", (abs(v2 - v1))).toFloat()
        // abs means a falling reading shows the same amount as a rising one. For example, 12.5 to
        // 9.044 gives 3.46.
        holder.setText(R.id.tvSMudc,pos.toString())
                .setText(R.id.tvDetailedAnalysis,time)
                .setText(R.id.tvFuel, "$v1$unit")
                .setText(R.id.tvTimes, "${endPoint?.v}$unit")
                .setText(R.id.tvHighest, "$oil$unit")
                .setText(R.id.tvMileage,lc)
    }
}
