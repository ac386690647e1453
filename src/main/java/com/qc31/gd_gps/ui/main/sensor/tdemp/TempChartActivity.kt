/*
 * Fills a daily temperature statistics screen from shared cached state. initViews reads
 * DictionaryCache.oilDayStats and oilPoints, writes the header rows, splits the day's list into up
 * and down items in TempChartViewModel, and turns each point into four chart series plus time
 * labels. It publishes the series through viewModel.chartData, whose observer hands them to
 * CallbackHandler kind 21. A createMapFunction subscription refreshes the markers. onResult maps
 * each tapped view to an action number for TempChartClickListener.
 */
package com.qc31.gd_gps.ui.main.sensor.tdemp

import android.view.View
import androidx.activity.viewModels
import app.base.BaseActivity
import app.binding3.TempChartBinding
import app.chart.ChartHelper
import app.choose.CallbackHandler
import app.locale.JsonUtils
import app.tempchart.TempChartClickListener
import app.tempchart.TempChartViewModel
import app.util2.DictionaryCache
import app.util2.UnitStrings
import autodispose2.AutoDispose
import com.github.mikephil.charting.data.Entry
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.OilDay

class TempChartActivity : BaseActivity<TempChartBinding>(TempChartBinding::inflate) {
    val viewModel : TempChartViewModel  by viewModels()

    /**
     * Assigned only when oilDayStats is present, so readers must check isInitialized first, as the
     * chart setup does.
     */
    lateinit var mUnit:String
    var oilDay: OilDay? = null
    var rightAxis = false
    var showLines = true
    var plate = ""
    /** Whether the chart shows its values (CallbackHandler kind 21 reads it). */
    val showCharts: Boolean get() = showLines
    /** The title AddLeakActivity shows: the plate. */
    val chartTitle: String get() = plate
    override fun initViews() {
        // Requires DictionaryCache.oilDayStats to be set. When it is null the block below is
        // skipped, mUnit is never assigned, and the chart setup uses an empty unit.
        oilDay = DictionaryCache.oilDayStats
        val plateExtra = intent.getStringExtra("plate")?:""
        val teamName = intent.getStringExtra("teamName")?:""
        plate  = plateExtra
        val hours = getString(R.string.hours)
        oilDay?.run {
            mUnit = this.unit
            val concat = plateExtra + "  " + this.name + "  " + this.day
            binding.mTitle.text = concat
            val mBar = ImmersionBar.with(this@TempChartActivity, false)
            mBar.titleBar(binding.mTitleBar).init()
            binding.mDay.setRightText(this.day)

            val teamText =  teamName
            binding.mTeam.setRightText(teamText)
            var concat1  = this.downTimes.toString() + hours + "  " + this.downTotal + this.unit
            binding.mDown.setRightText(concat1)
            binding.mDown.updateRightDrawable(this.downTimes > 0)

            var concat2 = "${this.upTimes}$hours  ${this.upTotal}${this.unit}"
            binding.mUp.setRightText(concat2)
            binding.mUp.updateRightDrawable(this.upTimes > 0)
            // Distance switches unit above 1000: a mile of 1000 shows as metres, while 1001 shows
            // mileKm with the kilometre unit.
            binding.mMile.setRightText(if (mile > 1000) {
                "$mileKm ${UnitStrings.kmUnit}"
            } else {
                "$mile ${UnitStrings.meterUnit}"
            })

            val list = list
            // Each item's t decides its list: "U" goes to upItems, "D" goes to downItems, and any
            // other value is dropped. A null or empty list leaves both lists as they were.
            if (!list.isNullOrEmpty()){
                val gvAModelList = JsonUtils.fromJsonList(list, ListInfo::class.java)
                viewModel.upItems.clear()
                viewModel.downItems.clear()
                for (data in gvAModelList) {
                    when( data.t ) {
                        "U" -> {
                            viewModel.upItems.add(data)
                        }
                        "D" -> {
                            viewModel.downItems.add(data)
                        }
                    }
                }
            }

            // oilPoints must be set whenever oilDayStats is; the !! throws otherwise.
            val oilLines = DictionaryCache.oilPoints!!
            viewModel.points.apply {
                clear()
                addAll(oilLines)
            }

            val mEntries = viewModel.mEntries
            val vEntries = viewModel.vEntries
            val mileEntries = viewModel.mileEntries
            val sEntries = viewModel.sEntries
            val xLabels = viewModel.xLabels
            xLabels.clear()

            // The point index is the x value shared by all four series and the position of its
            // label in xLabels. Mileage goes from metres to kilometres, so 2500 becomes 2.5. A
            // time shorter than 11 characters makes the substring call throw.
            for ((index, data) in oilLines.withIndex()) {
                val fl = index.toFloat()
                mEntries.add(Entry(fl, data.m))
                vEntries.add(Entry(fl, data.v))
                mileEntries.add(Entry(fl, (data.mile/1000.0).toFloat()))
                sEntries.add(Entry(fl, data.s.toFloat()))
                // axis label: the timestamp without its date part
                val substring = data.time.substring(11)
                xLabels.add(substring)
            }

            val chartData = ArrayList<ArrayList<Entry>>()
            chartData.add(mEntries)
            chartData.add(vEntries)
            chartData.add(mileEntries)
            chartData.add(sEntries)
            // The value is set before the observer below is registered; LiveData delivers the
            // latest value to that observer once the activity is started.
            viewModel.chartData.value = chartData
        }

        val oilChart = binding.mChart
        // Red line colour and the day's unit; without oilDayStats the unit is an empty string.
        ChartHelper.setupLabeledLineChart(oilChart, "#FF0000", if (::mUnit.isInitialized) mUnit else "")

        // The screen's drawer keeps the four series in ChartHelper, so its three controls redraw from them.
        viewModel.chartData.observe(this) { pointLists ->
            CallbackHandler(this, 21).invoke(pointLists)
        }

        // AutoDispose ties this subscription to scopeProvider, so it ends with that scope; each
        // emission refreshes the markers.
        viewModel.createMapFunction().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
          viewModel.refreshMarkers()
        }
    }

    override fun initData() {
        binding.mBack.setOnClickListener(this::onResult)
        binding.mSeriesS.setOnClickListener(this::onResult)
        binding.mSeriesMile.setOnClickListener(this::onResult)
        binding.mSeriesV.setOnClickListener(this::onResult)
        binding.mSeriesM.setOnClickListener(this::onResult)
        binding.mDown.setOnClickListener(this::onResult)
        binding.mUp.setOnClickListener(this::onResult)
    }

    /** The header and switch taps, each handed to TempChartClickListener with its action. */
    fun onResult(view: View) {
        // Action numbers: back 0, series S 1, mileage 2, V 3, M 4, down row 5. The up row, the
        // only other view wired in initData, falls to 6.
        val action = when (view) {
            binding.mBack -> 0
            binding.mSeriesS -> 1
            binding.mSeriesMile -> 2
            binding.mSeriesV -> 3
            binding.mSeriesM -> 4
            binding.mDown -> 5
            else -> 6
        }
        TempChartClickListener(this, action).onClick(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        ChartHelper.clearDataSets()
    }


}
