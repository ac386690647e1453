/*
 * Shows the summary of one history track from the activity-scoped LineInfoViewModel, which sibling
 * fragments share. The chart is configured once before the two observers are registered. The speed
 * observer adds a threshold line to the chart's left axis. The data observer fills run and stop
 * totals from countData, takes time and address from the first and last track points, shows the
 * point count and redraws the speed chart.
 */
package com.qc31.gd_gps.ui.main.monitor.historyline

import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentWholeBinding
import com.qc31.gd_gps.entity.monitor.HistoryLineEntity
import com.qc31.gd_gps.utils.MPChartUtils

class WholeFragment : LazyFragment<FragmentWholeBinding>(FragmentWholeBinding::inflate) {

    private val mActivityVM: LineInfoViewModel by activityViewModels()


    override fun initData() {

        MPChartUtils.configChart(binding.speedLineChart)

        // Each emission adds a limit line at the emitted speed next to any lines added before;
        // none are removed here.
        mActivityVM.speed.observe(this) {
            val speedThreshold =
                LimitLine(it.toFloat(), getString(R.string.desc_history_speed_threshold))
            speedThreshold.lineWidth = 2f
            speedThreshold.textSize = 10f
            binding.speedLineChart.axisLeft.addLimitLine(speedThreshold)
        }

        mActivityVM.data.observe(this) {
            // The summary texts change only when countData is present; otherwise they keep what
            // they showed before.
            if (it != null ) {
                it.countData?.let { countData ->
                    binding.tvWholeRunTime.text = countData.move_long
                    binding.tvWholeStopTime.text = countData.stop_long
                    binding.tvWholeRunMile.text =
                        String.format("%s %s", countData.mile, getString(R.string.unit_mile))
                    binding.tvWholeMaxSpeed.text =
                        String.format(
                            "%s %s",
                            countData.max_speed,
                            getString(R.string.unit_speed)
                        )
                    binding.tvWholeAverSpeed.text =
                        String.format(
                            "%s %s",
                            countData.avg_speed,
                            getString(R.string.unit_speed)
                        )
                }
            }

            // Start values come from the first point and end values from the last, so a one-point
            // track shows the same time at both.
            binding.tvStartTime.text = getString(R.string.desc_start) + ":" + it.list[0].time
            binding.tvEndTime.text =
                getString(R.string.desc_end) + ":" + it.list.last().time

            // Point count is the list size plus a unit string, for example 120 points gives "120 "
            // followed by the unit.
            binding.tvWholeLocatPoint.text =
                it.list.size.toString() + " " + getString(R.string.desc_unit_num)
            binding.tvWholeStartAddr.text = it.list[0].addr
            binding.tvWholeEndAddr.text = it.list.last().addr

            initChart(it.list)
        }

    }

    private fun initChart(list: List<HistoryLineEntity.ListEntity>?) {

        // A null list leaves the chart with whatever data it already had.
        if (list == null) return
        val values = ArrayList<Entry>()

        // X is the point index, not time, and Y is its speed: speeds 0, 35 and 60 give entries
        // (0,0), (1,35) and (2,60).
        for ((i, entity) in list.withIndex()) {
            values.add(Entry(i.toFloat(), entity.speed.toFloat()))
        }

        // Replaces the chart data with a single dataset in one fixed colour.
        binding.speedLineChart.data =
            LineData(MPChartUtils.getLineData(values, Color.parseColor("#3791E9")))
    }

    override fun initView(view: View) {
    }

    override fun initEvent() {
    }
}
