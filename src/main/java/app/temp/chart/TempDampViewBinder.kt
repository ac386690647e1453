/*
 * Applies values posted by the view model to the chart activity's views, using kind to choose
 * which screen part a call updates. Kinds 0 to 3 take a posted value and cast it unchecked: day
 * labels, list rows, type items and per-series chart entries. The caller must therefore pair each
 * kind with the matching data type, or a ClassCastException follows when elements are used. Kind 4
 * toggles the expanded and collapsed header views. Kinds 5, 6 and any other kind control the
 * options panel and can trigger updateTypes followed by loadRecords, which rebuilds the data that
 * later reaches this binder again.
 */
package app.temp.chart

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.chart.ChartStyle
import app.util2.UnitStrings
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TempData
import com.qc31.gd_gps.ui.main.sensor.temp.TempDampChartActivity
import com.qc31.gd_gps.utils.chart.MChartMarker4

class TempDampViewBinder(
    val kind: Int,
    val activity: TempDampChartActivity,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        activity.run {
            when (kind) {
                0 -> {
                    val days = p1 as List<String>
                    // Two or fewer labels, such as the current-day label plus one date, hide the
                    // day row instead of filling it.
                    if (days.size <= 2) {
                        binding.rvTime.visibility = View.GONE
                    } else {
                        // The selection is reset to the first label before the new list is shown.
                        timeAdapter.selectedIndex = 0
                        timeAdapter.setList(days)
                    }
                }
                1 -> {
                    val data = p1 as List<TempData>
                    // The visible flag picks both the list column and its heading: tampA when
                    // true, mile when false.
                    listAdapter.visible = viewModel.visible
                    binding.tvListType.text =
                        getString(
                            if (viewModel.visible) {
                                R.string.alarm_tampA
                            } else {
                                R.string.alarm_mile
                            },
                        )
                    listAdapter.setList(data)
                }
                2 -> {
                    val list = p1 as List<Any>
                    // GridLayoutManager rejects a span count below 1, so the grid is set only for
                    // a non-empty list; it gives one column per item so all items share a row.
                    if (list.isNotEmpty()) {
                        binding.rvType.layoutManager = GridLayoutManager(this, list.size)
                        binding.rvType.adapter = extraAdapter
                        binding.rvType.isEnabled = false
                    }
                    // Both adapters receive the list even when it is empty, which clears their old
                    // items.
                    extraAdapter.setList(list)
                    chartTypeAdapter.setList(list)
                }
                3 -> {
                    val chartData = p1 as HashMap<String, MutableList<Entry>>
                    binding.lineChart.run {
                        // Drops the old marker and any highlight before the data sets are rebuilt.
                        marker = null
                        highlightValues(null)
                    }

                    val colors = ChartStyle.colors
                    val xAxis = binding.lineChart.xAxis
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
                    xAxis.enableGridDashedLine(10f, 10f, 0f)
                    xAxis.setGranularity(1f)
                    xAxis.setLabelCount(5)
                    xAxis.setTextSize(10f)
                    // The x labels are looked up by entry index, matching the index-based x values
                    // of the entries.
                    xAxis.setValueFormatter(IndexAxisValueFormatter(viewModel.labels))
                    val review =
                        MChartMarker4(
                            binding.lineChart.context,
                            viewModel.displayItems,
                            viewModel.typeInfos,
                            viewModel.unit,
                        )
                    review.chartView = binding.lineChart
                    binding.lineChart.marker = review

                    dataList =
                        ArrayList<ILineDataSet>().apply {
                            // Keys are sorted so index, colour and axis stay stable: indices 0 and
                            // 1 use the right axis and later ones the left. The colours list must
                            // have at least as many entries as there are keys. The !! cannot fail
                            // because every key comes from the map itself.
                            chartData.keys.sorted().forEachIndexed { index, key ->
                                val dataSet = LineDataSet(chartData[key]!!, "")
                                dataSet.setAxisDependency(
                                    if (index > 1) YAxis.AxisDependency.LEFT else YAxis.AxisDependency.RIGHT,
                                )
                                dataSet.setLineWidth(2f)
                                dataSet.setDrawCircles(false)
                                dataSet.setColor(ColorTemplate.rgb(colors[index]))
                                add(dataSet)
                            }
                        }
                    val axisColors = ChartStyle.colors
                    // With visible true the first sorted series is shown on the right axis in
                    // colour 0 with the tampA unit. Otherwise the second series is shown in colour
                    // 1 with the mile unit. The else path needs at least two series.
                    val foldDataRaw =
                        if (viewModel.visible) {
                            ChartStyle.styleAxis(
                                binding.lineChart.axisRight,
                                axisColors[0],
                                UnitStrings.tampA,
                                true,
                            )
                            dataList!![0]
                        } else {
                            ChartStyle.styleAxis(
                                binding.lineChart.axisRight,
                                axisColors[1],
                                UnitStrings.mile,
                                true,
                            )
                            dataList!![1]
                        }
                    val data =
                        LineData(
                            buildList {
                                dataList?.forEachIndexed { index, iLineDataSet ->
                                    if (index > 1) {
                                        add(iLineDataSet as LineDataSet)
                                    }
                                }
                                add(0, foldDataRaw as LineDataSet)
                            } as List<ILineDataSet>?,
                        )
                    data.setValueTextColor(Color.BLACK)
                    data.setValueTextSize(9f)
                    // Setting new data does not redraw by itself, hence the invalidate that
                    // follows.
                    binding.lineChart.data = data
                    binding.lineChart.invalidate()

                    binding.lineChart.marker =
                        MChartMarker4(
                            this,
                            viewModel.displayItems,
                            viewModel.typeInfos,
                            viewModel.unit,
                        ).apply { chartView = binding.lineChart }

                    // The legend circle and title use the same colour and name as the chosen
                    // right-axis series.
                    binding.circleView.setCircleColor(
                        Color.parseColor(
                            if (viewModel.visible) {
                                ChartStyle.colors[0]
                            } else {
                                ChartStyle.colors[1]
                            },
                        ),
                    )
                    binding.tvChartType.setText(if (viewModel.visible) R.string.alarm_tampA else R.string.alarm_mile)
                }
                4 -> {
                    // ready flips on each call; true shows the expanded view and hides both
                    // collapsed views, and false does the reverse.
                    viewModel.ready = !viewModel.ready

                    binding.ivToggle.setImageResource(
                        if (viewModel.ready) R.drawable.alarm_btn_down else R.drawable.alarm_btn_up,
                    )

                    binding.expandedView.visibility =
                        if (viewModel.ready) View.VISIBLE else View.GONE
                    binding.collapsedView.visibility =
                        if (!viewModel.ready) View.VISIBLE else View.GONE
                    binding.collapsedSecondView.visibility =
                        if (!viewModel.ready) View.VISIBLE else View.GONE
                }
                5 -> {
                    // Forces the panel closed, then refreshes types and reloads records.
                    hasData = false
                    binding.optionsPanel.visibility =
                        if (hasData) View.VISIBLE else View.GONE
                    viewModel.run {
                        updateTypes()
                        loadRecords()
                    }
                }
                6 -> {
                    // Toggles the panel; records reload only when this toggle closes it.
                    hasData = !hasData
                    binding.optionsPanel.visibility =
                        if (hasData) View.VISIBLE else View.GONE
                    if (!hasData) {
                        viewModel.run {
                            updateTypes()
                            loadRecords()
                        }
                    }
                }
                else -> {
                    // Any unlisted kind behaves like kind 5.
                    hasData = false
                    binding.optionsPanel.visibility =
                        if (hasData) View.VISIBLE else View.GONE
                    viewModel.run {
                        updateTypes()
                        loadRecords()
                    }
                }
            }
        }
    }
}
