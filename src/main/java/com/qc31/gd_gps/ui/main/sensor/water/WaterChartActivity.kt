/*
 * Charts one day of sensor readings from data left in DictionaryCache: oilDayStats supplies the
 * title and summary figures, and oilPoints supplies the points. Each point becomes four entries at
 * x = its index, which fill four series in a fixed order. The series are pushed to chartData
 * before the observer is attached, and LiveData hands the latest value to a new observer once the
 * activity is started, so the first chart still appears. The four series buttons toggle lines by
 * index in that same order, and the up-times item opens ReportWaterActivity only when there were
 * up events.
 */
package com.qc31.gd_gps.ui.main.sensor.water

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.base.BaseActivity
import app.binding3.ActivitySensorWaterChartBinding
import app.chart.ChartHelper
import app.locale.JsonUtils
import app.sensor.water.WaterChartBindingInflater
import app.sensor.water.WaterChartViewModel
import app.util2.DictionaryCache
import app.util2.UnitStrings
import autodispose2.autoDispose
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.OilDay

class WaterChartActivity : BaseActivity<ActivitySensorWaterChartBinding>(WaterChartBindingInflater) {

    val viewModel: WaterChartViewModel by viewModels()

    var oilDay: OilDay? = null

    var plate: String = ""
    var mUnit: String = ""
    var isSpeedMode: Boolean = false
    /**
     * Starts true and drops to false when chartData arrives with no points; showCharts reads and
     * writes this same field.
     */
    var hasData: Boolean = true
    /** Whether the chart shows its values (CallbackHandler kind 25 reads it). */
    var showCharts: Boolean get() = hasData
        set(value) { hasData = value }

    override fun initViews() {
        oilDay = DictionaryCache.oilDayStats
        plate = intent.getStringExtra("plate") ?: ""
        val dateTotal = getString(R.string.day_time_total)
        oilDay?.apply {
            // Values over 1000 use mileKm with the mile unit; e.g. 800 shows "800" with the meter
            // unit, while 1500 shows mileKm instead.
            val ms = if (mile > 1000) "$mileKm" + " ${UnitStrings.mileUnit}" else "$mile" + " ${UnitStrings.meterUnit}"

            mUnit = unit

            binding.tvTitle.text = "${this@WaterChartActivity.plate}  $name  $day"

            ImmersionBar.with(this@WaterChartActivity).titleBar(binding.titleBar).init()
            // The drawable and the click handler below both test upTimes > 0, so the arrow shows
            // only when tapping does something.
            binding.itemUpTimes.updateRightDrawable(upTimes > 0)
            binding.itemUpTimes.setRightText("$upTimes$dateTotal")
            binding.itemUpTotal.setRightText("$upTotal" + this.unit)
            binding.itemDownTotal.setRightText("$downTotal" + this.unit)
            binding.itemMile.setRightText(ms)

            val listJson = list
            if (!listJson.isNullOrEmpty()) {
                val infos = JsonUtils.fromJsonList(listJson, ListInfo::class.java)
                // Clearing before refilling keeps upInfos from collecting duplicates if initViews
                // runs again; only entries whose t is "U" are kept.
                viewModel.upInfos.clear()
                for (info in infos) {
                    if (info.t == "U") {
                        viewModel.upInfos.add(info)
                    }
                }
            }

            // 初始化传感器点集合
            val points = DictionaryCache.oilPoints!!
            // Every buffer is cleared before filling, so all series and labels hold exactly one
            // value per point.
            viewModel.points.clear()
            viewModel.mEntries.clear()
            viewModel.vEntries.clear()
            viewModel.mileEntries.clear()
            viewModel.sEntries.clear()
            viewModel.xLabels.clear()
            viewModel.points.addAll(points)
            points.forEachIndexed { index, point ->
                val x = index.toFloat()
                viewModel.mEntries.add(Entry(x, point.m))
                viewModel.vEntries.add(Entry(x, point.v))
                // Mileage is scaled down by 1000 for the chart, so 2500 plots as 2.5.
                viewModel.mileEntries.add(Entry(x, (point.mile / 1000.0).toFloat()))
                viewModel.sEntries.add(Entry(x, point.s.toFloat()))
                // The label is whatever follows the first 11 characters of the point's time, which
                // throws for shorter strings.
                viewModel.xLabels.add(point.time.substring(11))
            }
            viewModel.chartData.value = arrayListOf(
                viewModel.mEntries,
                viewModel.vEntries,
                viewModel.mileEntries,
                viewModel.sEntries
            )
        }

        // mUnit is assigned only inside the apply block; without oilDay it stays empty.
        ChartHelper.setupLabeledLineChart(binding.lineChart, "#8CCFFF", mUnit)

        viewModel.chartData.observe(this) { data ->
            hasData = data.isNotEmpty() && data[0].isNotEmpty()
            if (!hasData) {
                return@observe
            }
            // The series keep their chartData order, which is the order the toggle indices rely
            // on.
            val sets = data.map { LineDataSet(it, "") }
            binding.lineChart.data = LineData(sets)
            binding.lineChart.invalidate()
        }
        viewModel.eventObservable()
            .autoDispose(scopeProvider)
            .subscribe { Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show() }
    }

    override fun initData() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSeriesM.setOnClickListener { toggleSeries(0, it) }
        binding.tvSeriesV.setOnClickListener { toggleSeries(1, it) }
        binding.tvSeriesMile.setOnClickListener { toggleSeries(2, it) }
        binding.tvSeriesS.setOnClickListener { toggleSeries(3, it) }
        binding.itemUpTimes.setOnClickListener {
            if ((oilDay?.upTimes ?: 0) > 0) {
                startActivity(Intent(this, ReportWaterActivity::class.java))
            }
        }
    }

    // 切换曲线显示
    private fun toggleSeries(index: Int, view: View) {
        // Nothing happens when the chart has no data or the index has no dataset.
        val set = binding.lineChart.data?.getDataSetByIndex(index) ?: return
        set.isVisible = !set.isVisible
        // The button shows as selected while its line is hidden.
        view.isSelected = !set.isVisible
        binding.lineChart.invalidate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // ChartHelper's clearDataSets runs once the activity's own teardown has finished.
        ChartHelper.clearDataSets()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
