/*
 * Applies loaded data to the temperature chart screen by kind: 0 fills the temperature list, 1
 * fills the time list or shows its empty view, and any other kind builds and draws the chart data
 * sets.
 */
package app.temp.chart

import android.view.View
import binding.TempChartBinding
import app.chart.ChartHelper
import com.qc31.gd_gps.ui.main.sensor.temp.TempChartActivity

internal class TempChartDataUpdater(private val activity: TempChartActivity, private val kind: Int) : (Any?) -> Any {
    // 更新列表 / 图表数据。
    override fun invoke(value: Any?): Any {
        var activity: TempChartActivity = activity
        when (kind) {
            0 -> {
                val it = value as ArrayList<*>?

                activity.tempAdapter?.setList(it)
                return Unit
            }

            1 -> {
                val it = value as ArrayList<*>?

                if (it != null && !it.isEmpty()) activity.getTimeAdapter().setList(it)
                else activity.getTimeAdapter().setEmptyView(activity.emptyViewLazy.value as View)
                return Unit
            }

            else -> {
                val it = value as ArrayList<*>

                ChartHelper.setXAxisCompactLabels((activity.getBinding() as TempChartBinding).chart, activity.getViewModel().typeText)
                // Same build as on the full screen except that hint is null; the value must hold
                // ArrayLists at indices 0 to 3, and the result is cached for
                // TempChartClickListener.
                activity.dataSets =
                    ChartHelper.setupMarkerView3(
                        (activity.getBinding() as TempChartBinding).chart,
                        activity.subtitle,
                        null,
                        activity.getViewModel().endDateText,
                        it.get(0) as ArrayList<*>,
                        it.get(1) as ArrayList<*>,
                        it.get(2) as ArrayList<*>,
                        it.get(3) as ArrayList<*>,
                        activity.unit
                    )
                val chart = (activity.getBinding() as TempChartBinding).chart
                val dataSets = activity.dataSets
                ChartHelper.setCombinedData(chart, dataSets!!, activity.autoScroll)
                return Unit
            }
        }
    }
}
