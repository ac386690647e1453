/*
 * Draws a pie chart of offline vehicle counts split into three buckets, using data the host
 * activity passes to setData. A null argument leaves the page unchanged. When all three counts are
 * zero the page switches to the empty placeholder. Otherwise the page shows content and the chart
 * is rebuilt from three entries.
 */
package com.qc31.gd_gps.ui.main.monitor.alldata

import android.view.View

import com.qc31.baselibrary.base.LazyLoadSirFragment
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentOfflineStateBinding
import com.qc31.gd_gps.entity.monitor.AllDataEntity
import com.qc31.gd_gps.utils.MPChartUtils

import com.github.mikephil.charting.data.PieEntry

import java.util.ArrayList

/**
 * 所有数据 离线状态界面
 */
class OfflineStateFragment : LazyLoadSirFragment<FragmentOfflineStateBinding>(
    FragmentOfflineStateBinding::inflate
) {
    override fun initView(view: View) {

    }

    fun setData(data: AllDataEntity.OfflineMap?) {
        if (data != null) {
            // Example: counts 0, 0, 0 show the empty view, while 0, 0, 5 still draws a chart with
            // one non-zero slice.
            if (data.offNum1 == 0 && data.offNum2 == 0 && data.offNum3 == 0) {
                // 初始化空界面
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                // Entry order sets slice order: offNum1, offNum2, then offNum3, each labelled from
                // a string resource.
                val eList = ArrayList<PieEntry>()
                eList.add(PieEntry(data.offNum1.toFloat(), getString(R.string.desc_offline_today)))
                eList.add(PieEntry(data.offNum2.toFloat(), getString(R.string.desc_offline_two_day)))
                eList.add(
                    PieEntry(
                        data.offNum3.toFloat(),
                        getString(R.string.desc_offline_three_day)
                    )
                )
                val pieChart = binding.mPieChartState
                // Initialisation runs before the data is set, and both run on every call, so each
                // refresh reconfigures the same chart view.
                MPChartUtils.initPieChart(pieChart)
                MPChartUtils.setPieDataA(pieChart, eList)
            }
        }
    }

    override fun initEvent() {
    }

    override fun initData() {
    }

}
