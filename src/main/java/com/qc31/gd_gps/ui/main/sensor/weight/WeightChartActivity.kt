/*
 * Shows one day of weight statistics for a vehicle. initViews reads the day from
 * DictionaryCache.oilDayStats and the points from DictionaryCache.oilPoints, fills the header,
 * splits the day's events into the view model's up and down lists, and builds four chart series.
 * Rendering happens only through the chartData observer, which replaces the whole chart on each
 * emission. The buttons refetch the chart, export, download, switch on the speed series, or post
 * null to the on and off LiveData as plain triggers.
 */
package com.qc31.gd_gps.ui.main.sensor.weight

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.binding3.ActivitySensorWeightChartBinding
import app.chart.ChartHelper
import app.choose.CallbackHandler
import app.locale.JsonUtils
import app.util2.DictionaryCache
import app.util2.UnitStrings
import app.weight.WeightChartViewModel
import autodispose2.autoDispose
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.OilDay

class WeightChartActivity : BaseActivity<ActivitySensorWeightChartBinding>(ActivitySensorWeightChartBinding::inflate) {
    companion object {
        const val zeroValue = 0
    }

    val viewModel: WeightChartViewModel by viewModels()
    var oilDay: OilDay? = null
    /**
     * firstLoad and loaded mark a chart request in progress: both are reset before a refetch and
     * flipped once getChart emits.
     */
    var firstLoad = true
    var loaded = false
    /**
     * mUnit is assigned only when DictionaryCache.oilDay is non-null. Otherwise it stays unassigned
     * and the chart setup below uses an empty unit.
     */
    lateinit var mUnit: String
    var plate: String = ""

    override fun initViews() {
        oilDay = DictionaryCache.oilDayStats
        plate = intent.getStringExtra("plate") ?: ""
        var detail = getString(R.string.times)

        // When no day is cached this whole block is skipped, so the title, header texts and chart
        // series stay empty.
        oilDay?.let {
            val kilometer = if (it.mile > 1000) {
                "${it.mileKm} ${UnitStrings.b}"
            } else {
                "${it.mile} ${UnitStrings.c}"
            }
            mUnit = it.unit
            binding.titleBar.text = "$plate  ${it.name}  ${it.day}"
            val immersionBar =  ImmersionBar.with(this, false)
            immersionBar.titleBar(binding.header)
            immersionBar.init()
            //设置数据
            binding.run {
                on.updateRightDrawable(it.upTimes > 0)
                // With 3 up events, 120 loaded and unit "kg" this reads 3, the times text, then "
                // 120kg", with no space before the unit.
                on.setRightText(it.upTimes.toString()+detail+" "+it.upTotal.toString() + it.unit)
                off.updateRightDrawable(it.downTimes > 0)
                off.setRightText(it.downTimes.toString()+detail+" "+it.downTotal.toString() + it.unit)
                mile.setRightText(kilometer)
            }
            // Split the day's events into loading ("U") and unloading ("D") records
            val list = it.list
            // The up and down lists are cleared only inside this check, so a null or empty event
            // list leaves whatever they held before.
            if (!list.isNullOrEmpty()) {
                val infos = JsonUtils.fromJsonList(list, ListInfo::class.java)
                val upList = viewModel.upList
                upList.clear()
                val downList = viewModel.downList
                downList.clear()
                for (info in infos) {
                    val type = info.t
                    // Records whose type is neither "U" nor "D" are dropped.
                    if (type == "U") {
                        upList.add(info)
                    } else if (type == "D") {
                        downList.add(info)
                    }
                }
            }
            // Any screen that stores a day must also store its points, because this read requires
            // them whenever oilDayStats is set.
            val points = DictionaryCache.oilPoints!!
            viewModel.run {
                // Every series is cleared before refilling so the view model's lists hold only
                // this day's points.
                oilPoints.clear()
                oilPoints.addAll(points)
                mEntries.clear()
                vEntries.clear()
                mileEntries.clear()
                sEntries.clear()
                times.clear()
                points.forEachIndexed { index, point ->
                    val x = index.toFloat()
                    mEntries.add(Entry(x, point.m))
                    vEntries.add(Entry(x, point.v))
                    // Mileage is converted from metres to kilometres, so 2500 becomes 2.5.
                    mileEntries.add(Entry(x, (point.mile / 1000.0).toFloat()))
                    sEntries.add(Entry(x, point.s.toFloat()))
                    // Axis labels keep each time from index 11 onward, so every time string must
                    // be at least 11 characters long.
                    times.add(point.time.substring(11))
                }
                // The series order is m, v, mileage, s; the observer below and CallbackHandler 27
                // both receive the list in this order.
                chartData.value = arrayListOf(mEntries, vEntries, mileEntries, sEntries)
            }
        }

        val decimalFormat = ChartHelper.decimalFormat
        ChartHelper.setupLabeledLineChart(binding.chart, "#84634B",if (::mUnit.isInitialized) mUnit else "", )

        viewModel.chartData.observe(this) { entries ->
            binding.chart.data = LineData(entries.map { LineDataSet(it, "") })
            binding.chart.invalidate()
        }
        // The Speed radio puts the speed series on the right axis through the screen's drawer.
        viewModel.speed.observe(this) { CallbackHandler(this, 27).invoke(viewModel.chartData.value) }

        // The first chart request runs when the screen opens and is disposed with the screen's
        // scope.
        viewModel.getChart()
            .autoDispose(scopeProvider)
            .subscribe {
                loaded = true
                firstLoad = false
            }
    }

    override fun initData() {
        binding.left.setOnClickListener {
            finish()
        }
        binding.oil.setOnClickListener {
            // Resetting the flags before the refetch marks the chart as loading again until the
            // new result arrives.
            loaded = false
            firstLoad = true
            viewModel.getChart()
                .autoDispose(scopeProvider)
                .subscribe {
                    loaded = true
                    firstLoad = false
                }
        }
        binding.speed.setOnClickListener {
            // Only the emission matters: the speed observer ignores the null and reads chartData
            // itself.
            viewModel.speed.value = null
        }
        binding.right.setOnClickListener {
            // Export needs a cached day; success sets file to true, and any error shows a
            // one-button dialog.
            oilDay?.run {
                viewModel.reportWeight(plate, unit)
                    .autoDispose(scopeProvider)
                    .subscribe(
                        {
                            viewModel.file.value = true
                        },
                        {
                            showMessageSingleButton("导出失败")
                        }
                    )
            }
        }
        binding.down.setOnClickListener {
            oilDay?.run {
                viewModel.download(this, plate)
            }
        }
        binding.on.setOnClickListener {
            viewModel.on.value = null
        }
        binding.off.setOnClickListener {
            viewModel.off.value = null
        }
    }

    private fun showMessageSingleButton(message: String) {
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        val decimalFormat = ChartHelper.decimalFormat
        // ChartHelper's data sets are shared, so they are cleared here to keep them from carrying
        // over into the next chart.
        ChartHelper.clearDataSets()
    }
}
