/*
 * Shows the ADAS alarm history from DictionaryCache.historyAlarm under a bar-chart header, with
 * one bar per list entry. initViews reads the "title" and "carId" extras and sets the toolbar
 * title. initData wires the item, title and scroll listeners, each built with its own numeric
 * code. setupAdapter builds the chart and gives the adapter the same list the bars came from.
 */
package com.qc31.gd_gps.ui.main.report.alarm

import android.widget.LinearLayout
import app.base.RecyclerActivity
import app.util2.DictionaryCache
import app.chart.ChartHelper
import app.chart.ListValueFormatter
import app.chart.NumberAxisFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.google.android.datatransport.runtime.scheduling.jobscheduling.ListItemClickListener
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.AlarmHistoryAdapter
import app.ui.listener.ClickRouter
import app.remind.ScrollListener as RemindScrollListener
import java.util.ArrayList

class AdasInfoActivity : RecyclerActivity() {
    var titleText = ""
    var carId = ""

    private val adapter by lazy {
        AlarmHistoryAdapter()
    }

    override fun initViews() {
        super.initViews()

        titleText = intent.getStringExtra("title") ?: ""
        carId = intent.getStringExtra("carId") ?: ""

        findViewById<MToolbar>(R.id.toolbar).setTitle(titleText)
    }

    override fun initData() {
        adapter.setOnItemClickListener(ListItemClickListener(this, 16))

        binding.titleView.setOnClickListener(ClickRouter(this, 1))

        recyclerView.addOnScrollListener(RemindScrollListener(this, 7))
    }

    override fun setupAdapter() {
        recyclerView.adapter = adapter
        val headerView = layoutInflater.inflate(R.layout.item_alarm_histroy_header, null, false)
        // Throws with the resource name, so a layout without the chart fails with the missing id
        // instead of a bare null.
        val chartGadget = headerView.findViewById<BarChart>(R.id.chart)
            ?: throw NullPointerException(
                "Missing required view with ID: " + headerView.resources.getResourceName(R.id.chart)
            )
        val chartContainer = headerView as LinearLayout

        val historyAlarm = DictionaryCache.historyAlarm
        if (historyAlarm != null) {
            val entries = ArrayList<BarEntry>()
            val labels = ArrayList<String>()
            // Bars use 0-based x positions while labels are 1-based. Three alarms give x 0, 1, 2
            // and labels "1", "2", "3", with each bar's height set to that entry's total.
            var index = 0
            for (alarms in historyAlarm.list) {
                entries.add(BarEntry(index.toFloat(), alarms.total.toFloat()))
                labels.add((index + 1).toString())
                index++
            }

            // Chart styling is applied only when history data exists. With a null historyAlarm the
            // header is still added, but the chart keeps its default setup.
            chartGadget.description.isEnabled = false
            chartGadget.setPinchZoom(false)
            chartGadget.setScaleEnabled(false)
            chartGadget.setDragEnabled(true)
            chartGadget.setNoDataText("")
            chartGadget.animateXY(1400, 1400)
            chartGadget.axisRight.isEnabled = false
            chartGadget.legend.isEnabled = false
            chartGadget.setExtraBottomOffset(10f)
            chartGadget.setExtraTopOffset(10f)
            val xAxis = chartGadget.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            // A granularity of 1, together with labelCount equal to labels.size, gives one label
            // per bar and no labels at fractional x values between bars.
            xAxis.granularity = 1f
            xAxis.valueFormatter = ListValueFormatter(0, labels)
            xAxis.labelCount = labels.size
            xAxis.textSize = 10f
            val yAxis = chartGadget.axisLeft
            yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            // The y axis starts at zero, so bar heights compare totals directly rather than from
            // an automatic baseline.
            yAxis.axisMinimum = 0f
            yAxis.valueFormatter = NumberAxisFormatter(1)
            ChartHelper.showBarChart(chartGadget, entries, "", 8)
        }

        // The header goes in before the list is set, so it sits above the rows built from the same
        // historyAlarm list.
        adapter.addHeaderView(chartContainer)
        adapter.setList(DictionaryCache.historyAlarm?.list)
    }
}
