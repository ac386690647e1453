/*
 * Shows one vehicle's oil statistics for a single day. The header rows and the chart come from
 * values held in DictionaryCache, and the plate and team name come from the intent. initViews
 * splits the JSON record list into two view-model lists and turns each cached point into four
 * chart entries that share an x index. It publishes those entries through chartData, whose
 * observer draws the lines. initData then connects the buttons and the two record rows to
 * OilChartClickListener.
 */
package com.qc31.gd_gps.ui.main.sensor.oil

import androidx.activity.viewModels
import app.base.BaseActivity
import app.binding3.ActivityRecentOilInfoBinding
import app.chart.ChartHelper
import app.choose.OilChartLinesDrawer
import app.oil.ui.OilChartClickListener
import app.locale.JsonUtils
import app.util2.DictionaryCache
import autodispose2.autoDispose
import com.github.mikephil.charting.data.Entry
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.OilDay

class OilChartActivity : BaseActivity<ActivityRecentOilInfoBinding>(ActivityRecentOilInfoBinding::inflate) {

    val viewModel: OilChartViewModel by viewModels()

    var oilDay: OilDay? = null
    var plate: String = ""
    /**
     * Set only when the cached day is present; the chart setup below checks isInitialized and
     * falls back to an empty label unit.
     */
    lateinit var mUnit: String
    var hasData: Boolean = false
    var showCharts = true

    override fun initViews() {
        // Without cached day statistics, the header rows, the record lists and the chart data are
        // all skipped; only the chart setup, the observer and the subscription still run.
        oilDay = DictionaryCache.oilDayStats
        plate = intent.getStringExtra("plate") ?: ""
        val teamName = intent.getStringExtra("teamName") ?: ""
        val sL = getString(R.string.times)
        val biL = getString(R.string.laihuo_time)
        val kmL = getString(R.string.km)
        if (oilDay != null) {
            mUnit = oilDay!!.unit

            // 标题
            binding.tvTitle.text = "$plate  ${oilDay!!.name}  ${oilDay!!.day}"
            ImmersionBar.with(this, false)
                .titleBar(binding.titleBar)
                .init()

            // 基本信息
            binding.lrDay.setRightText(oilDay!!.day)
            binding.lrTeam.setRightText(teamName)
            binding.lrUp.updateRightDrawable(oilDay!!.upTimes > 0)
            binding.lrLeak.updateRightDrawable(oilDay!!.leakTimes > 0)
            binding.lrUp.setRightText("${oilDay!!.upTimes}${sL}  ${oilDay!!.upTotal}${oilDay!!.unit}")
            binding.lrLeak.setRightText("${oilDay!!.leakTimes}${sL}  ${oilDay!!.leakTotal}${oilDay!!.unit}")
            binding.lrIdling.setRightText("${oilDay!!.idlingTimes}${sL} ${oilDay!!.idlingTotal}${oilDay!!.unit}")
            binding.lrDown.setRightText("${oilDay!!.downTotal}${oilDay!!.unit}")
            // Above 1000 the mileKm value is shown with the km unit, otherwise the raw mile value
            // with the metre unit (laihuo_time); 1500 takes the mileKm branch, 800 shows "800 m".
            binding.lrMile.setRightText(
                if (oilDay!!.mile > 1000) "${oilDay!!.mileKm} $kmL"
                else "${oilDay!!.mile} $biL"
            )
            binding.lrRunTotal.setRightText("${oilDay!!.runTotal}${oilDay!!.unit}")
            binding.lrRunBy100km.setRightText("${oilDay!!.runBy100km}${oilDay!!.unit}")
            binding.lrTotalBy100km.setRightText("${oilDay!!.totalBy100km}${oilDay!!.unit}")

            // 加油记录
            val list1 = oilDay!!.list
            // A null or empty record string leaves UpRecords and LowRecords as they were.
            if (!list1.isNullOrEmpty()) {
                val list = JsonUtils.fromJsonList(list1, ListInfo::class.java)


                // Clearing first keeps a second pass from duplicating records; items whose t is
                // neither "U" nor "L" are dropped.
                viewModel.UpRecords.clear()
                viewModel.LowRecords.clear()
                list.forEach { item ->
                    when (item.t) {
                        "U" -> viewModel.UpRecords.add(item)
                        "L" -> viewModel.LowRecords.add(item)
                    }
                }
            }

            // 图表
            val listCar = DictionaryCache.oilPoints!!
            viewModel.OilDetail.clear()
            viewModel.OilDetail.addAll(listCar)
            viewModel.Dates.clear()

            // Each point adds one entry to every series at the same x, its list index, so the four
            // lines stay aligned and Dates[i] labels x = i; series C divides mile by 1000, so 2500
            // becomes 2.5.
            listCar.forEachIndexed { index, it ->
                viewModel.seriesA.add(
                    Entry(
                        index.toFloat(),
                        it.m
                    )
                )
                viewModel.seriesB.add(
                    Entry(
                        index.toFloat(),
                        it.v
                    )
                )
                viewModel.seriesC.add(
                    Entry(
                        index.toFloat(),
                        (it.mile / 1000.0).toFloat()
                    )
                )
                viewModel.seriesD.add(
                    Entry(
                        index.toFloat(),
                        it.s.toFloat()
                    )
                )
                // substring(11) keeps everything from the twelfth character on and throws for a
                // time shorter than eleven characters.
                viewModel.Dates.add(
                    it.time.substring(11)
                )
            }
            val allSeries = arrayListOf(
                viewModel.seriesA, viewModel.seriesB,
                viewModel.seriesC, viewModel.seriesD
            )
            // The value is stored before any observer exists; LiveData hands the latest value to
            // the observer added below once the screen is active.
            viewModel.chartData.value = allSeries
        }





        // Configures the chart before the observer can draw into it.
        ChartHelper.setupLabeledLineChart(
            binding.lineChart, // 图表控件
            "#EAA878",     // 线条颜色
            if (::mUnit.isInitialized) mUnit else ""      // 标签单位
        )
        viewModel.chartData.observe(this) {
            OilChartLinesDrawer(this).invoke(it)
        }


        // The subscription is disposed with the screen's scope, and its emitted values are ignored
        // here.
        viewModel.switchValApi().autoDispose(scopeProvider).subscribe { }

    }

    override fun initData() {
        // Each control passes its own index, 0 to 6, to OilChartClickListener, so one listener
        // type serves the five buttons and the two record rows.
        binding.btnBack.setOnClickListener(OilChartClickListener(this, 0))
        binding.btnFirst.setOnClickListener(OilChartClickListener(this, 1))
        binding.btnSecond.setOnClickListener(OilChartClickListener(this, 2))
        binding.btnThird.setOnClickListener(OilChartClickListener(this, 3))
        binding.btnFourth.setOnClickListener(OilChartClickListener(this, 4))


        binding.lrUp.setOnClickListener(OilChartClickListener(this, 5))
        binding.lrLeak.setOnClickListener(OilChartClickListener(this, 6))

    }

    override fun onDestroy() {
        super.onDestroy()
        ChartHelper.clearDataSets()
    }

}
