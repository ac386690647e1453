/*
 * Shows the sensor readings held in DictionaryCache.eventList both as a numbered list and as a
 * line chart of their real values. initViews sets the toolbar from the "title" extra and binds the
 * adapter to that shared list. It then styles the chart and builds one point per reading. The
 * "other" extra drives both the chart styling flag and the line colour. The list is read straight
 * from the cache, so it has to hold SensorInfo items before this screen starts.
 */
package com.qc31.gd_gps.ui.main.report.analog

import app.analog.AnalogDetailInflater
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TypedBindingActivity
import app.util2.DictionaryCache
import app.chart.ChartHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.SensorInfo
import app.binding3.ChartBinding2

class AnalogDetailActivity: TypedBindingActivity<ChartBinding2>(AnalogDetailInflater.inflater, 0) {
    
    override fun initViews() {
        super.initViews()
        
        val title = intent.getStringExtra("title") ?: ""
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
    
        val other = intent.getStringExtra("other") ?: ""
        
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = AnalogDetailAdapter(R.layout.adapter_signcar, DictionaryCache.eventList as MutableList<SensorInfo>?)
    
        // The last argument is false only when "other" is "2".
        ChartHelper.styleLineChart(binding.chart, false, other != "2")
        
        // Each reading's index is its x value and its realValue is its y value; a null or empty
        // value plots as 0, so "3.5", "", "7" give (0, 3.5), (1, 0), (2, 7).
        val entryList = mutableListOf<Entry>()
        (DictionaryCache.eventList as MutableList<SensorInfo>).forEachIndexed { index, m ->
            entryList.add(Entry(index.toFloat(), m.realValue.takeUnless { it.isNullOrEmpty() }?.toFloat() ?: 0f))
        }
        val set = LineDataSet(entryList, "")
    
        // Unknown "other" values fall through to the last colour, and so does a missing extra,
        // which arrives here as an empty string.
        val colorStr = when (other) {
            "0" -> "#FFEAA878"
            "1" -> "#FF9A84FF"
            "2" -> "#FFFF0000"
            "3" -> "#FF55E68B"
            else -> "#FF8CCFFF"
        }
        val color = Color.parseColor(colorStr)
        set.setColor(color)
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set.setDrawValues(false)

        set.setDrawCircles(false)
        set.setDrawCircleHole(false)
        set.lineWidth = 1f
        set.setDrawFilled(false)
        binding.chart.data = LineData(set)
    }
    
    override fun initData() = Unit
    
    inner class AnalogDetailAdapter(layoutResId: Int, data: MutableList<SensorInfo>?) : BaseQuickAdapter<SensorInfo, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: SensorInfo) {
            with(holder) {
                setText(R.id.sn, (layoutPosition + 1).toString())
                // Drops the first five characters of the time, so the time string must be at least
                // that long.
                setText(R.id.time, item.time.substring(5))
                setText(R.id.input, item.moniValue)
                setText(R.id.output, "${item.realValue} ${item.unit}")
            }
        }
    }
}
