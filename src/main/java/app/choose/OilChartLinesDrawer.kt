package app.choose

import app.chart.ChartHelper
import com.github.mikephil.charting.data.Entry
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.sensor.oil.OilChartActivity

/** Draws the oil chart's four series with its axis labels and marker (CallbackHandler case 18). */
class OilChartLinesDrawer(val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // chartData must hold at least four series, in the order read below. Fewer throws
        // IndexOutOfBoundsException.
        val chartData = p1 as ArrayList<ArrayList<Entry>>
        (target as OilChartActivity).apply {
            val chart = binding.chart
            // The X-axis labels are set first, then the marker, then the lines are drawn.
            ChartHelper.setXAxisLabels(chart, viewModel.xLabels)
            val heightValues = chartData[0]
            val speedValues = chartData[1]
            val voltageValues = chartData[2]
            val oilValues = chartData[3]
            val markerView = ChartHelper.setupMarkerView2(
                chart,
                viewModel.markerLabels,
                heightValues,
                speedValues,
                voltageValues,
                oilValues,
                getString(R.string.sensor_oil),
                mUnit
            )
            // The marker and showLineData receive the same showCharts value, so the marker
            // follows the same selection as the chart.
            markerView.setOpt(showCharts)
            ChartHelper.showLineData(chart, showCharts, false)
        }
    }
}
