/*
 * Receives loaded chart data for the full temperature screen, builds the data sets from it and
 * draws them; kind 0 ignores its value and returns Unit.
 */
package app.temp.chart

import binding.FullTempBinding
import app.chart.ChartHelper
import com.qc31.gd_gps.ui.main.sensor.temp.FullTempChartActivity

internal class FullTempChartDataConsumer(private val activity: FullTempChartActivity, private val kind: Int) : (Any?) -> Any {
    // 收到温度数据后刷新图表。
    override fun invoke(value: Any?): Any {
        var activity: FullTempChartActivity = activity
        when (kind) {
            0 -> {
                return Unit
            }

            else -> {
                // The value must be a list holding ArrayList elements at indices 0 to 3; anything
                // else throws ClassCastException or IndexOutOfBoundsException.
                val it = value as ArrayList<*>

                ChartHelper.setXAxisCompactLabels((activity.getBinding() as FullTempBinding).chart, activity.getViewModel().typeText)
                // Caching the result on the activity lets FullTempChartClickListener redraw later
                // without a new load.
                activity.dataSets =
                    ChartHelper.setupMarkerView3(
                        (activity.getBinding() as FullTempBinding).chart,
                        activity.subtitle,
                        activity.hint,
                        activity.getViewModel().endDateText,
                        it.get(0) as ArrayList<*>,
                        it.get(1) as ArrayList<*>,
                        it.get(2) as ArrayList<*>,
                        it.get(3) as ArrayList<*>,
                        activity.unit
                    )
                val chart = (activity.getBinding() as FullTempBinding).chart
                val dataSets = activity.dataSets
                // Draws with the activity's current enabled flag, so a mode chosen before data
                // arrived is kept.
                ChartHelper.setCombinedData(chart, dataSets!!, activity.enabled)
                return Unit
            }
        }
    }
}
