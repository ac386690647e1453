/*
 * Shows temperature or humidity records for one vehicle, either as a line chart or as a list, with
 * the view model's ready flag choosing which one is visible. The intent gives the plate, the unit
 * and the title, and DictionaryCache.routeList supplies the sensor types the user can check.
 * Confirm re-runs updateTypes and loadRecords on the view model. Its LiveData then feeds the chart
 * lines, the record list, the day menu and the chart-type grid. Picking a day in the time menu
 * asks the view model to narrow both the chart and the list to that day.
 */
package com.qc31.gd_gps.ui.main.sensor.temp

import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.binding3.TempDampChartBinding
import app.bus.DebouncedClickListener
import app.chart.ChartStyle
import ext.onClick
import app.temp.chart.TempDampBindingInflater
import app.temp.chart.TempDampChartViewModel
import app.util2.DictionaryCache
import autodispose2.autoDispose
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ListItem
import com.qc31.gd_gps.entity.TypeInfo
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class TempDampChartActivity : BaseActivity<TempDampChartBinding>(TempDampBindingInflater) {
    private val viewModel: TempDampChartViewModel by viewModels()
    private var dataList: ArrayList<ListItem>? = null
    private var hasData = false

    private val typeAdapter by lazy { TypeCheckAdapter() }

    // 时间选择菜单
    private val timeAdapter by lazy { TimeAdapter() }

    private val listAdapter by lazy { TempDampListAdapter() }

    private val extraAdapter by lazy { TempDampTypeAdapter() }

    private val chartTypeAdapter by lazy { ChartTypeAdapter() }

    override fun initViews() {
        ImmersionBar.with(this).titleBar(binding.titleBar).init()

        // Missing extras fall back to an empty plate and title; the unit falls back to "°C".
        val plate = intent.getStringExtra("data") ?: ""
        viewModel.unit = intent.getStringExtra("type") ?: "°C"
        // Only the exact string "°C" selects R.string.c; any other unit, such as "°F", shows
        // R.string.f.
        val unitTemp = if (viewModel.unit == "°C") getString(R.string.c) else getString(R.string.f)
        val titleStr = intent.getStringExtra("title") ?: ""
        binding.tvTitle.text = "$titleStr $unitTemp $plate"

        binding.rvType.layoutManager = LinearLayoutManager(this)
        binding.rvType.adapter = typeAdapter
        // Only TypeInfo elements reach the checklist; a null routeList passes null to setList.
        typeAdapter.setList(DictionaryCache.routeList?.filterIsInstance<TypeInfo>())

        // Both the day menu and the chart-type grid lay out eight cells per row.
        binding.rvTime.layoutManager = GridLayoutManager(this, 8)
        binding.rvTime.adapter = timeAdapter
        binding.rvChartType.layoutManager = GridLayoutManager(this, 8)
        binding.rvChartType.adapter = chartTypeAdapter

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = listAdapter
        // The unit is copied into the list adapter once, here, and each row hands it on to its
        // nested value grid.
        listAdapter.unit = viewModel.unit

        val chart = binding.lineChart
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        // Only the X axis zooms, so pinching stretches time while the value axis stays fixed.
        chart.isScaleYEnabled = false
        chart.isScaleXEnabled = true
        chart.setScaleEnabled(true)
        chart.setPinchZoom(true)
        chart.dragDecelerationFrictionCoef = 0.9f
        chart.isHighlightPerDragEnabled = true
        chart.animateX(1500)
        chart.legend.isEnabled = false
        ChartStyle.styleAxis(chart.axisLeft, "#333333", viewModel.unit, false)

        // The chart and the list are never shown together: the chart shows when ready is true, and
        // the list and its header show when it is false.
        binding.chartLayout.visibility = if (viewModel.ready) View.VISIBLE else View.GONE

        binding.rvList.visibility = if (!viewModel.ready) View.VISIBLE else View.GONE
        binding.listHeader.visibility = if (!viewModel.ready) View.VISIBLE else View.GONE

        // 已选类型不足6个时勾选传感器
        DictionaryCache.routeList?.forEach {
            // The cast expects every routeList element to be a TypeInfo, unlike the
            // filterIsInstance used for the checklist.
            if (viewModel.typeInfos.size < 6) { (it as TypeInfo).isChecked = true }
        }
        // The confirm button runs the same pair in the same order, so the first load uses the
        // default checks set just above.
        viewModel.updateTypes()
        viewModel.loadRecords()

        viewModel.observeToast()
            .autoDispose(scopeProvider)
            .subscribe { showToast(it) }

        // Only a non-empty record list counts as having data; then the chart and header follow
        // viewModel.ready, while an empty one leaves visibility alone.
        viewModel.data.observe(this) {
            // A second observer on the same LiveData, further down, fills the list; this one only
            // tracks emptiness and visibility.
            hasData = !it.isNullOrEmpty()
            if (hasData) {
                binding.chartLayout.visibility = if (viewModel.ready) View.VISIBLE else View.GONE
                binding.listHeader.visibility = if (!viewModel.ready) View.VISIBLE else View.GONE
            }
        }
        // One line per series key ("-1" mile, "-2" speed, then each checked type).
        viewModel.chartEntries.observe(this) { entries ->
            val sets = ArrayList<ILineDataSet>()
            // Sorting the keys as strings fixes the line order: "-1" comes before "-2" because '1'
            // < '2'. Each key also becomes its line's label, and circles are off so dense series
            // stay readable.
            entries.keys.sorted().forEach { key -> sets.add(LineDataSet(entries[key], key).apply { setDrawCircles(false) }) }
            binding.lineChart.data = LineData(sets)
            binding.lineChart.invalidate()
        }
        viewModel.data.observe(this) { list ->
            dataList = list?.let { ArrayList(it) }
            listAdapter.setList(list)
        }
        // The time menu's choices: "all" first, then each loaded day (MM-dd).
        viewModel.chart.observe(this) { days ->
            timeAdapter.setList((days as List<*>?)?.filterIsInstance<String>())
        }
        viewModel.types.observe(this) { types ->
            chartTypeAdapter.setList(types)
        }
    }

    override fun initData() {
        // Back closes the screen without touching the view model.
        binding.ivBack.setOnClickListener { finish() }
        binding.tvConfirm.setOnClickListener(DebouncedClickListener({
            viewModel.updateTypes()
            viewModel.loadRecords()
        }, 0))
        binding.titleBar.setOnClickListener(DebouncedClickListener({
            // Tapping the title bar collapses the day menu.
            binding.rvTime.visibility = View.GONE
        }, 0))
        // The day label toggles the menu open or closed.
        binding.tvTime.onClick { binding.rvTime.visibility = if (binding.rvTime.visibility == View.GONE) View.VISIBLE else View.GONE }
        binding.ivSwitch.setOnClickListener(DebouncedClickListener({
            // Flipping ready switches between chart and list at once, even with no records, unlike
            // the data observer, which only updates visibility when data exists.
            viewModel.ready = !viewModel.ready
            binding.chartLayout.visibility = if (viewModel.ready) View.VISIBLE else View.GONE
            binding.rvList.visibility = if (!viewModel.ready) View.VISIBLE else View.GONE
            binding.listHeader.visibility = if (!viewModel.ready) View.VISIBLE else View.GONE
        }, 0))
        binding.tvMile.setOnClickListener {
            // The second column switches between mileage and speed for every row, so the whole
            // list is rebound.
            listAdapter.showMile = true
            listAdapter.notifyDataSetChanged()
        }
        binding.tvSpeed.setOnClickListener {
            listAdapter.showMile = false
            listAdapter.notifyDataSetChanged()
        }
        typeAdapter.setOnItemClickListener { _, _, position ->
            val item = typeAdapter.getItem(position)
            // The click only toggles the item and redraws its row; records are reloaded only when
            // confirm runs updateTypes and loadRecords.
            item.isChecked = !item.isChecked
            typeAdapter.notifyItemChanged(position)
        }
        timeAdapter.setOnItemClickListener { _, _, position ->
            timeAdapter.selectedPosition = position
            timeAdapter.notifyDataSetChanged()
            binding.rvTime.visibility = View.GONE
            // The picked day's records (every day's for "all") fill the chart and the list.
            val day = timeAdapter.getItem(position)
            viewModel.showChartForType(day)
            viewModel.showListForType(day)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
