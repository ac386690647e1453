/*
 * One listener class serves the buttons of WeightChartActivity, and the constructor type chooses
 * the action. It keeps no state of its own: it reads and writes binding, firstLoad, loaded, oilDay
 * and viewModel on the activity, so each click acts on the activity's current values. Type 5 and
 * every unmatched type both open AddLeakActivity, for the up items and the down items.
 */
package app.weight

import android.content.Intent
import android.view.View
import app.binding3.ActivitySensorWeightChartBinding
import app.chart.ChartHelper
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.bumptech.glide.showToast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.sensor.AddLeakActivity
import com.qc31.gd_gps.ui.main.sensor.weight.WeightChartActivity

internal class WeightChartClickListener(private val activity: WeightChartActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Types 0 to 5 are matched exactly, and any other value, including a negative one, falls
        // to the down-items branch.
        when (type) {
            0 -> {
                activity.finish()
            }
            1 -> {
                val c: ActivitySensorWeightChartBinding = activity.binding
                // The visibility and the label change together, so tvWaterState shows look_state
                // exactly when llWaterState is gone.
                if (c.llWaterState.getVisibility() == View.VISIBLE) {
                    c.llWaterState.setVisibility(View.GONE)
                    c.tvWaterState.setText(R.string.look_state)
                } else {
                    c.llWaterState.setVisibility(View.VISIBLE)
                    c.tvWaterState.setText(R.string.state_detail)
                }
            }
            2 -> {
                // Flips firstLoad and mirrors it in tvOther's selected state before both flags go
                // to ChartHelper.
                activity.firstLoad = !activity.firstLoad
                val c: ActivitySensorWeightChartBinding = activity.binding
                c.tvOther.setSelected(activity.firstLoad)
                ChartHelper.showLineData(c.lineChart, activity.firstLoad, activity.loaded)
            }
            3 -> {
                // Types 3 and 4 set loaded to a fixed value rather than toggling it, so repeated
                // clicks on the same button keep the same state.
                activity.loaded = false
                val c: ActivitySensorWeightChartBinding = activity.binding
                c.rbButton1.setChecked(true)
                ChartHelper.showLineData(c.lineChart, activity.firstLoad, activity.loaded)
            }
            4 -> {
                activity.loaded = true
                val c: ActivitySensorWeightChartBinding = activity.binding
                c.rbButton.setChecked(true)
                ChartHelper.showLineData(c.lineChart, activity.firstLoad, activity.loaded)
            }
            5 -> {
                // A tap that AppUtils.isThrottled() reports as throttled is ignored before any
                // state is read.
                if (AppUtils.isThrottled()) return
                val day = activity.oilDay
                // Nothing happens when oilDay is null or its upTimes is zero or less.
                if (day == null || day.upTimes <= 0) return
                val list = activity.viewModel.upItems
                // A null or empty up list shows a gps_rate toast and does not open
                // AddLeakActivity.
                if (list == null || list.isEmpty()) {
                    R.string.gps_rate.showToast(activity)
                    return
                }
                // The list is handed over in DictionaryCache.carList, not in the Intent, so it is
                // assigned before startActivity.
                DictionaryCache.carList = list
                val intent = Intent(activity, AddLeakActivity::class.java)
                intent.putExtra("title", activity.plate)
                intent.putExtra("other", activity.mUnit)
                intent.putExtra("type", 3)
                activity.startActivity(intent)
            }
            else -> {
                if (AppUtils.isThrottled()) return
                val day = activity.oilDay
                // These are the same checks as type 5, but they use downTimes and downItems, and
                // type 4 is sent.
                if (day == null || day.downTimes <= 0) return
                val list = activity.viewModel.downItems
                if (list == null || list.isEmpty()) {
                    R.string.gps_rate.showToast(activity)
                    return
                }
                DictionaryCache.carList = list
                val intent = Intent(activity, AddLeakActivity::class.java)
                intent.putExtra("title", activity.plate)
                intent.putExtra("other", activity.mUnit)
                intent.putExtra("type", 4)
                activity.startActivity(intent)
            }
        }
    }
}
