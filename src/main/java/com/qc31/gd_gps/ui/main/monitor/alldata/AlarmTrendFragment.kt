/*
 * Draws a line chart of daily alarm counts along with max, average and min figures. setData only
 * stores a copy of the list, and the drawing happens once in initData, so data set after that
 * point is not drawn.
 */
package com.qc31.gd_gps.ui.main.monitor.alldata

import android.graphics.Color
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.gd_gps.databinding.FragmentTrendBinding
import com.qc31.gd_gps.entity.monitor.AllDataEntity
import com.qc31.gd_gps.utils.MPChartUtils

/**
 * @Desc	报警趋势
 */
class AlarmTrendFragment : LazyFragment<FragmentTrendBinding>(FragmentTrendBinding::inflate) {
    private val data = ArrayList<AllDataEntity.AlarmTrend>()

    override fun initView(view: View) {
    }

    override fun initData() {
        setDataToView()
    }

    override fun initEvent() {
    }

    fun setData(data: List<AllDataEntity.AlarmTrend>) {
        this.data.clear()
        this.data.addAll(data)
    }

    private fun setDataToView() {
        // With no data, the chart and labels are left as they are.
        if (data.isEmpty()) return
        // Taken before sorting, so it shows the first day in the order received.
        binding.tvTrendTime.text = data[0].day
        var count = 0f
        val vals = ArrayList<Entry>()
        val xValues = ArrayList<String>()
        data.forEachIndexed { index, alarmTrend ->
            count += alarmTrend.nums
            vals.add(Entry(index.toFloat(), alarmTrend.nums.toFloat()))
            // The x-axis label is the day string with its first five characters dropped.
            xValues.add(alarmTrend.day.substring(5))
        }
        MPChartUtils.configChart(binding.mTrendLineChart, xValues)
        val lineData = MPChartUtils.getLineData(vals, "", Color.RED, Color.parseColor("#3791E9"), true)
        binding.mTrendLineChart.data = LineData(lineData)
        binding.mTrendLineChart.invalidate()

        //排序并且取出最高最低值
        data.sort()
        binding.tvTrendMax.text = "${data[0].nums.toInt()}"
        // The integer average is truncated: counts 3, 4 and 6 sum to 13, and 13 / 3 = 4.33
        // displays as 4.
        binding.tvTrendAverage.text = "${(count / data.size).toInt()}"
        binding.tvTrendMin.text = "${data.last().nums.toInt()}"
    }
}
