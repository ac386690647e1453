/*
 * Shows a summary and a line chart for the oil detail entity held by DataUtil, and opens
 * OilDetailActivity for the per-record list. initView loads the entity, fills the summary rows,
 * turns each record into chart entries and draws the default series. setListener then lets the
 * user switch series and open the detail screen with the same title. A text in the toolbar shows
 * or hides the state panel.
 */
package com.qc31.gd_gps.ui.main.report.oil

import android.content.Intent
import android.graphics.Color
import android.view.View
import autodispose2.AutoDispose
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.baselibrary.utils.formatTime2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityOilInfoBinding
import com.qc31.gd_gps.entity.report.OilDetailEntity
import com.qc31.gd_gps.utils.DataUtil
import com.qc31.gd_gps.utils.MPChartUtils
import java.text.DecimalFormat

class OilStatsInfoActivity :BaseBarActivity<ActivityOilInfoBinding>(ActivityOilInfoBinding::inflate) {

    private var oilEntity: OilDetailEntity? = null
    private var title = ""
    /**
     * Two fixed decimals: 3.456 formats as "3.46" and 0.5 as "0.50".
     */
    private val df = DecimalFormat("#0.00")
    /**
     * Both lists are built once in initOilEntries and reused by every changChart call, so record i
     * of resultList becomes the point at x = i in each list.
     */
    private val fanaEntities = ArrayList<Entry>()
    private val anaEntities = ArrayList<Entry>()


    override fun initView() {
        oilEntity = DataUtil.getOilDetailEntity()
        title = intent.getStringExtra("title")?:""
        val tvOilStatsState = ToolbarHelper.setToolbarView(this,title,getString(R.string.desc_com_hide))
        // The label names the action the next tap will perform: hide while the panel is visible,
        // display while it is gone.
        tvOilStatsState.setOnClickListener {
            if(binding.llOilState.visibility == View.VISIBLE){
                binding.llOilState.visibility = View.GONE
                tvOilStatsState.setText(R.string.desc_com_display)
            }else{
                binding.llOilState.visibility = View.VISIBLE
                tvOilStatsState.setText(R.string.desc_com_hide)
            }
        }
        MPChartUtils.configChart(binding.oilLineChart,false)
        initViewData()
        // The entries must be built before changChart reads them, or the first chart would draw
        // empty lists.
        initOilEntries()
        changChart()
    }

    override fun setListener() {
        binding.tvOilInfoOptimize.setOnClickListener {
            // The selection flag also sets the chart mode: selected draws the fana series,
            // unselected draws the ana series.
            binding.tvOilInfoOptimize.isSelected = !binding.tvOilInfoOptimize.isSelected
            changChart(binding.tvOilInfoOptimize.isSelected)
        }
        // queryThrottle limits repeated taps, and AutoDispose ends the subscription with
        // scopeProvider's scope.
        binding.tvOilInfoDetail.queryThrottle().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe{
                startActivity(Intent(this,OilDetailActivity::class.java).putExtra("title",title))
            }
    }

    private fun initViewData(){
        if (oilEntity!=null){
            // time is parsed to a Long and passed to formatTime2 for display.
            binding.lrTvOilTime.setRightText(formatTime2(oilEntity?.time!!.toLong()))
            binding.lrTvOilAdd.setRightText(df.format(oilEntity?.addOilCount?.toDouble())+" "+getString(R.string.unit_rise))
            // The minus sign is removed, so a removal of "-12.5" shows as "12.50".
            binding.lrTvOilDel.setRightText(df.format(oilEntity?.delOilCount?.replace("-","")?.toDouble())+" "+getString(R.string.unit_rise))
            binding.lrTvOilRunMile.setRightText(df.format(oilEntity?.totalMile)+" "+getString(R.string.unit_mile))
            binding.lrTvOilAverage.setRightText(
                df.format(
                    (oilEntity?.avgOilMil
                        ?: "0").toDouble()
                )+" "+getString(R.string.unit_rise)+"/"+getString(R.string.unit_mile_100))
        }
    }

    private fun initOilEntries(){
        if (oilEntity!=null){
            oilEntity?.resultList!!.forEachIndexed { index, infoEntity ->
                fanaEntities.add(Entry(index.toFloat(),infoEntity.fanaShowValue.toFloat()))
                anaEntities.add(Entry(index.toFloat(),infoEntity.anaShowValue.toFloat()))
            }
        }
    }

    private fun changChart(isOpt: Boolean = false){
        // Clearing first leaves one series on the chart at a time, and both series use the same
        // colour.
        binding.oilLineChart.clear()
        val lineSet1 = if(isOpt) MPChartUtils.getLineData(fanaEntities,Color.parseColor("#EAA878"))
        else MPChartUtils.getLineData(anaEntities,Color.parseColor("#EAA878"))
        val lineData = LineData(lineSet1)
        binding.oilLineChart.data = lineData
    }
}
