/*
 * Handles clicks on the temperature chart screen by kind: 0 closes it, 1 and 2 switch the chart
 * mode, and any other kind opens FullTempChartActivity. The mode switches store autoScroll on the
 * activity, check the date or distance radio button, and redraw from the cached activity.dataSets.
 */
package app.temp.chart

import android.content.Intent
import android.view.View
import binding.TempChartBinding
import app.chart.ChartHelper
import com.qc31.gd_gps.ui.main.sensor.temp.FullTempChartActivity
import com.qc31.gd_gps.ui.main.sensor.temp.TempChartActivity

internal class TempChartClickListener(private val activity: TempChartActivity, private val kind: Int) : View.OnClickListener {
    // 响应按钮点击。
    override fun onClick(view: View) {
        var activity: TempChartActivity = activity
        when (kind) {
            0 -> {
                return activity.finish()
            }

            1 -> {

                // autoScroll is written first because setCombinedData receives it as its third
                // argument; dataSets must already be set by TempChartDataUpdater or !! throws.
                activity.autoScroll = false
                (activity.getBinding() as TempChartBinding).date.isChecked = true
                val chart = (activity.getBinding() as TempChartBinding).chart
                val dataSets = activity.dataSets
                ChartHelper.setCombinedData(chart, dataSets!!, activity.autoScroll)
                return
            }

            2 -> {

                activity.autoScroll = true
                (activity.getBinding() as TempChartBinding).distance.isChecked = true
                val chart = (activity.getBinding() as TempChartBinding).chart
                val dataSets = activity.dataSets
                ChartHelper.setCombinedData(chart, dataSets!!, activity.autoScroll)
                return
            }

            else -> {
                // Forwards this screen's own title and data extras unchanged, and the activity's
                // unit under the key type.
                val intent = Intent(activity, FullTempChartActivity::class.java)
                intent.putExtra("title", activity.getIntent().getStringExtra("title"))
                intent.putExtra("data", activity.getIntent().getStringExtra("data"))
                intent.putExtra("type", activity.unit)
                activity.startActivity(intent)
                return
            }
        }
    }
}
