/*
 * Handles clicks on the full temperature chart screen, with kind choosing between closing the
 * screen and switching the chart between its two modes. Both mode switches store the flag on the
 * activity, check the matching radio button, then redraw from the cached activity.dataSets.
 */
package app.temp.chart

import android.view.View
import binding.FullTempBinding
import app.chart.ChartHelper
import com.qc31.gd_gps.ui.main.sensor.temp.FullTempChartActivity

internal class FullTempChartClickListener(private val activity: FullTempChartActivity, private val kind: Int) : View.OnClickListener {
    // 响应按钮点击。
    override fun onClick(view: View) {
        var activity: FullTempChartActivity = activity
        // 0 closes the screen. 1 clears enabled and checks date. Any other kind sets enabled and
        // checks distance.
        when (kind) {
            0 -> return activity.finish()
            1 -> {

                // The flag is written before setCombinedData, which receives it as its third
                // argument.
                activity.enabled = false
                (activity.getBinding() as FullTempBinding).date.isChecked = true
                val chart = (activity.getBinding() as FullTempBinding).chart
                val dataSets = activity.dataSets
                // dataSets must already be filled by FullTempChartDataConsumer; if no data has
                // arrived yet, !! throws NullPointerException.
                ChartHelper.setCombinedData(chart, dataSets!!, activity.enabled)
                return
            }

            else -> {

                activity.enabled = true
                (activity.getBinding() as FullTempBinding).distance.isChecked = true
                val chart = (activity.getBinding() as FullTempBinding).chart
                val dataSets = activity.dataSets
                ChartHelper.setCombinedData(chart, dataSets!!, activity.enabled)
                return
            }
        }
    }
}
