/*
 * Shows a full-screen temperature line chart together with status views, driven by LiveData from
 * TempDampViewModel. The intent supplies the unit, title and data text, and ChartHelper configures
 * the chart with that unit before chart data arrives. Each status emission rebuilds the extra
 * views in container f, while chart-list emissions replace the chart data. The click handlers
 * switch every line between linear and cubic drawing.
 */
package com.qc31.gd_gps.ui.main.sensor.temp

import android.view.View
import androidx.activity.viewModels
import app.base.BaseActivity
import app.chart.ChartHelper
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.gyf.immersionbar.ImmersionBar
import databinding.FullTempChartBinding
import app.temp.chart.TempDampViewModel
import java.util.ArrayList

class FullTempChartActivity : BaseActivity<FullTempChartBinding>(FullTempChartBinding::inflate) {
    companion object {
        private const val initialIndex = 0
    }

    private var subtitle: String? = null
    private var hint: String? = null
    private var dataSets: ArrayList<LineDataSet>? = null
    private var enabled = true
    private var unit = "" //单位
    private val viewModel by viewModels<TempDampViewModel>()

    override fun initViews() {
        ImmersionBar.with(this).titleBar(binding.c).init()

        subtitle = ""
        hint = ""
        if (subtitle.isNullOrEmpty()) binding.g.visibility = View.GONE else binding.g.text = subtitle
        if (hint.isNullOrEmpty()) binding.h.visibility = View.GONE else {
            binding.h.visibility = View.VISIBLE
            binding.h.text = hint
        }

        // 获取传递过来的数据
        unit = intent.getStringExtra("type") ?: "°C"
        // A missing title or data extra becomes "", so the header still shows the space between
        // them.
        val title = intent.getStringExtra("title") ?: ""
        val data = intent.getStringExtra("data") ?: ""
        binding.i.text = "$title $data"

        // 加载数据
        viewModel.buildDayGroups()
        viewModel.loadRecords()
        // Only the third, fourth and fifth components of the record view are used here.
        viewModel.tempRecordsView.observe(this) { (_, _, tempRecords, tempStatus, specialState) ->
            tempRecords.updateDataOrHide(binding.e, null)

            // 处理状态显示
            tempStatus.checkAndGet {
                // 清除旧的状态视图
                val childCount = binding.f.childCount - 1
                // Children are removed from the last index down so that a removal never shifts a
                // child still to be visited. For example, [e, s1, s2] removes s2, then s1, and
                // keeps e at index 0.
                for (i in childCount downTo 0) {
                    val v = binding.f.getChildAt(i)
                    if (v != binding.e) binding.f.removeView(v)
                }

                // 添加新的状态视图
                updateTempStatus(isDataCheck, binding.f)
                // The special-state fields pass through as null when specialState is null.
                updateSpecialStates(specialState?.sensorIndex, specialState?.sensorStatus, specialState?.enabled, binding.f)
            }
        }

        // 设置折线图配置
        ChartHelper.setupLineChart(binding.d, unit)
        viewModel.chartListView.observe(this) { chartList ->
            chartList.checkEmptySafe {
                // The chart is cleared first, so an empty list leaves a blank chart rather than
                // the previous data.
                binding.d.clear()
                if (it.isNotEmpty()) {//设置数据
                    // 使用setData方法更新数据
                    val lineData = LineData(it)
                    binding.d.data = lineData

                    binding.d.invalidate()
                }
            }
        }
    }

    override fun initData() {
        // Closes the screen.
        binding.b.setOnClickListener {//返回
            finish()
        }
        binding.f.setOnClickListener {//重新绘制
            val lineData = binding.d.lineData
            // enabled starts true, so the first click draws straight lines and sets it false, the
            // second click restores cubic curves, and the two modes keep alternating.
            if (enabled) {//设置为线
                lineData.run {
                    // Inside run, dataSets resolves to the LineData's own data sets, not to the
                    // activity field.
                    for (line in dataSets) {
                        (line as LineDataSet).mode = LineDataSet.Mode.LINEAR
                    }
                    binding.d.data = this //一定要指向上端对象
                    binding.d.invalidate()
                }
                enabled = false
            } else {//设置为曲线
                lineData.run {
                    for (line in dataSets) {
                        (line as LineDataSet).mode = LineDataSet.Mode.CUBIC_BEZIER
                    }
                    binding.d.data = this //一定要指向上端对象
                    binding.d.invalidate()
                }
                enabled = true
            }
        }
        // Sets the fullscreen flag on the root view.
        binding.e.setOnClickListener {//全屏
            binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    /**
     * Each stored data set is emptied, then the list and finally the chart.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataSets?.run {
            for (line in this)
                line.clear()
        }
        dataSets?.clear()
        binding.d.clear()
    }
}
