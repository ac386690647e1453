/*
 * Handles clicks on WaterChartActivity's views, with one listener instance per action code. Codes
 * 0 to 4 close the screen, show or hide the water state panel, flip hasData, or switch between
 * normal and speed mode. Each of the last three redraws the chart through
 * ChartHelper.showLineData, using the activity's current hasData and isSpeedMode. Any other code
 * opens AddLeakActivity after handing the car list over through DictionaryCache.
 */
package app.sensor.water

import android.content.Intent
import android.view.View
import app.chart.ChartHelper
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.sensor.AddLeakActivity
import com.qc31.gd_gps.ui.main.sensor.water.WaterChartActivity

class WaterChartClickListener(private val activity: WaterChartActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> { activity.finish() }
            1 -> {
                val llWaterState = activity.binding.llWaterState
                // Any visibility other than VISIBLE, including INVISIBLE, counts as hidden and
                // switches the panel to VISIBLE.
                if (llWaterState.visibility == android.view.View.VISIBLE) {
                    activity.binding.llWaterState.visibility = android.view.View.GONE
                    activity.binding.toggleText.setText(R.string.show_water_state)
                } else {
                    activity.binding.llWaterState.visibility = android.view.View.VISIBLE
                    activity.binding.toggleText.setText(R.string.state_detail)
                }
            }
            2 -> {
                // The flag is flipped before the redraw, so showLineData receives the new value,
                // and the button's selected state mirrors it.
                activity.hasData = !activity.hasData
                activity.binding.toggleButton.setSelected(activity.hasData)
                ChartHelper.showLineData(activity.binding.chart, activity.hasData, activity.isSpeedMode)
            }
            // Codes 3 and 4 set the mode and check the matching radio button even when that mode
            // is already active, then redraw.
            3 -> {
                activity.isSpeedMode = false
                activity.binding.rbNormal.setChecked(true)
                ChartHelper.showLineData(activity.binding.chart, activity.hasData, activity.isSpeedMode)
            }
            4 -> {
                activity.isSpeedMode = true
                activity.binding.rbSpeed.setChecked(true)
                ChartHelper.showLineData(activity.binding.chart, activity.hasData, activity.isSpeedMode)
            }
            else -> {
                // The throttle check comes first, so a throttled click does nothing even when data
                // is present.
                if (AppUtils.instance.isThrottled()) return
                val oilDay = activity.oilDay
                // When there is no daily record, or upTimes is zero or less, the click is silently
                // ignored; only an empty car list produces a toast.
                if (oilDay == null || oilDay.upTimes <= 0) return
                if (activity.viewModel.carList.isEmpty()) {
                    com.bumptech.glide.AppSession.showToast(R.string.no_upload_data, activity)
                    return
                }
                // The car list travels through the shared DictionaryCache rather than the Intent,
                // so it must be set before startActivity. The plate, unit and type 2 travel as
                // extras.
                DictionaryCache.carList = activity.viewModel.carList
                val intent = Intent(activity, AddLeakActivity::class.java)
                intent.putExtra("title", activity.plate)
                intent.putExtra("other", activity.mUnit)
                intent.putExtra("type", 2)
                activity.startActivity(intent)
            }
        }
    }
}
