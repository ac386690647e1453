/*
 * Shows temperature records as a reversed list, a line chart and a grid of day labels, all fed by
 * TempDampViewModel LiveData. The intent supplies the unit and the initial title, which a later
 * time range overwrites. Picking a day sets refreshFullDay and calls loadRecords, whose results
 * flow back through the same observers. The redraw button switches each line between linear and
 * cubic drawing.
 */
package com.qc31.gd_gps.ui.main.sensor.temp

import android.annotation.SuppressLint
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.chart.ChartHelper
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import databinding.TempChartBinding
import app.temp.chart.TempDampViewModel
import java.util.ArrayList

class TempChartActivity : BaseActivity<TempChartBinding>(TempChartBinding::inflate) {
    companion object {
        const val zero = 0
    }

    private var subtitle: String? = null
    private var tempAdapter: TempAdapter? = null
    private var dataSets: ArrayList<LineDataSet>? = null
    /**
     * Created on first use through getTimeAdapter.
     */
    val timeAdapter = lazy {
        TimeAdapter()
    }
    private var autoScroll = true
    val viewModel by viewModels<TempDampViewModel>()
    private var unit = "" //单位
    /**
     * Anchored to view m and shown when m is clicked.
     */
    private val statusMenu by lazy {
        PopupMenu(this, binding.m)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        ImmersionBar.with(this).titleBar(binding.c).init()

        subtitle = ""
        if (subtitle.isNullOrEmpty()) binding.i.visibility = View.GONE else binding.i.text = subtitle
        binding.k.visibility = View.GONE
        binding.j.visibility = View.GONE
        binding.l.visibility = View.GONE

        // 获取传递过来的数据
        unit = intent.getStringExtra("type") ?: "°C"
        binding.n.text = intent.getStringExtra("title") ?: ""

        // 温度记录列表
        binding.d.layoutManager = LinearLayoutManager(this)
        tempAdapter = TempAdapter(R.layout.item_temp)
        binding.d.adapter = tempAdapter
        tempAdapter!!.unit = unit

        // 加载数据
        viewModel.buildDayGroups()
        viewModel.loadRecords()
        // Only the list, the time range and the status components are used.
        viewModel.tempRecordsView.observe(this) { (tempList, timeRange, _, tempStatus, _) ->
            tempList.checkAndGet {
                // asReversed returns a reversed view rather than a copy, so records [a, b, c]
                // display as c, b, a.
                val p = this.asReversed()
                tempAdapter?.setNewInstance(p)
            }

            timeRange.checkAndGet {
                // Replaces the title taken from the intent.
                binding.n.text = "$startTime ~ $endTime"
            }

            // 处理状态显示
            tempStatus.checkAndGet {
                // 清除旧的状态视图
                val childCount = binding.g.childCount - 1
                // Children are removed from the last index down so that removals don't shift
                // unvisited ones, and the list view d is kept.
                for (i in childCount downTo zero) {
                    val v = binding.g.getChildAt(i)
                    if (v != binding.d) binding.g.removeView(v)
                }

                // 添加新的状态视图
                updateTempStatus(isDataCheck, binding.g)
            }
        }

        // 设置折线图配置
        ChartHelper.setupLineChart(binding.f, unit)
        //温度折线图
        viewModel.chartListView.observe(this) { chartList ->
            chartList.checkEmptySafe {
                if (it!!.isNotEmpty()) {//设置数据
                    // The data sets are kept so that onDestroy can clear them.
                    dataSets = it
                    val lineData = LineData(it)
                    binding.f.data = lineData

                    binding.f.invalidate()
                }
            }
        }

        // 日期选择列表
        binding.e.layoutManager = GridLayoutManager(this, 4)
        binding.e.adapter = getTimeAdapter()

        // 更新日期选择器列表
        viewModel.dayLabelsView.observe(this) { dateLabels ->
            dateLabels.checkEmptySafe {
                // Only the first label is marked selected.
                val range = dateLabels.mapIndexed { index, s ->
                    TimeItem(
                        s,
                        selected = index == 0
                    )
                }
                // After reversal the first, selected label sits at the last position. For example,
                // [d0, d1, d2] shows as d2, d1, d0 with d0 at position 2.
                getTimeAdapter().setNewInstance(range.toMutableList().asReversed())
            }
        }
    }

    override fun initData() {
        binding.b.setOnClickListener {//返回
            finish()
        }
        binding.h.setOnClickListener {//重新绘制
            binding.f.lineData?.run {
                // dataSets here is the LineData's property. Each line flips its own mode, so lines
                // in different modes stay opposite after a click.
                dataSets.forEach { line ->
                    line as LineDataSet
                    if (line.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                        line.mode = LineDataSet.Mode.LINEAR
                    } else {
                        line.mode = LineDataSet.Mode.CUBIC_BEZIER
                    }
                    binding.f.data = this //一定要指向上端对象
                    binding.f.invalidate()
                }
            }
        }
        binding.g.setOnClickListener {//全屏
            binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        binding.m.setOnClickListener { //状态筛选
            statusMenu.show()
        }
        // The last position holds the first label, so tapping it sets refreshFullDay to null.
        getTimeAdapter().setOnItemClickListener { _, _, position ->
            getTimeAdapter().setSelect(position)
            // The bottom row (the first label) clears refreshFullDay; any other position passes
            // that item's time. Records are then reloaded.
            viewModel.refreshFullDay = if (position == getTimeAdapter().itemCount - 1) null else getTimeAdapter().getItem(position).time
            viewModel.loadRecords()
        }
    }

    private fun getTimeAdapter() = timeAdapter.value

    /**
     * Stored data sets are emptied before the chart is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataSets?.run {
            for (line in this)
                line.clear()
        }
        dataSets?.clear()
        binding.f.clear()
    }
}
