/*
 * One click listener for TempChartActivity, with id choosing the action. Id 0 closes the screen
 * and 1 toggles the state panel. Ids 2 to 4 change line visibility or the axis and redraw the
 * chart. Id 5, or any other id, opens AddLeakActivity with the down or up leak list. The chart
 * actions write the activity's showLines and rightAxis before calling ChartHelper.showLineData
 * with both values.
 */
package app.tempchart

import android.content.Intent
import android.view.View
import app.chart.ChartHelper
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.sensor.AddLeakActivity
import com.qc31.gd_gps.ui.main.sensor.tdemp.TempChartActivity

class TempChartClickListener(
    val activity: TempChartActivity,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // Visibility 0 is View.VISIBLE and 8 is View.GONE; each tap flips the panel and
                // swaps tvToggle's label to match the new state.
                if (activity.binding.llTempState.visibility == 0) {
                    activity.binding.llTempState.visibility = 8
                    activity.binding.tvToggle.setText(R.string.show_water_state)
                } else {
                    activity.binding.llTempState.visibility = 0
                    activity.binding.tvToggle.setText(R.string.state_detail)
                }
            }
            2 -> {
                // ivFold's selected state mirrors showLines, and the redraw keeps the current axis
                // choice.
                activity.showLines = !activity.showLines
                activity.binding.ivFold.isSelected = activity.showLines
                ChartHelper.showLineData(activity.binding.chart, activity.showLines, activity.rightAxis)
            }
            3 -> {
                // The axis flag is set before the redraw so showLineData draws the new side;
                // checking the radio button keeps it in step with rightAxis.
                activity.rightAxis = false
                activity.binding.rbLeft.isChecked = true
                ChartHelper.showLineData(activity.binding.chart, activity.showLines, activity.rightAxis)
            }
            4 -> {
                activity.rightAxis = true
                activity.binding.rbRight.isChecked = true
                ChartHelper.showLineData(activity.binding.chart, activity.showLines, activity.rightAxis)
            }
            5 -> {
                // isThrottled stops rapid repeat taps. When oilDay is null or downTimes is 0 the
                // tap does nothing; a toast shows only when there are times but the list is null
                // or empty.
                if (!AppUtils.isThrottled()) {
                    val oilDay = activity.oilDay
                    if (oilDay != null && oilDay.downTimes > 0) {
                        val leakDownList = activity.viewModel.leakDownList
                        if (leakDownList != null && !leakDownList.isEmpty()) {
                            // The list reaches AddLeakActivity through the static
                            // DictionaryCache.carList, not the intent, so it must be set before
                            // startActivity.
                            DictionaryCache.carList = activity.viewModel.leakDownList
                            val intent = Intent(activity, AddLeakActivity::class.java)
                            intent.putExtra("title", activity.chartTitle)
                            intent.putExtra("other", activity.mUnit)
                            intent.putExtra("type", 6)
                            activity.startActivity(intent)
                        } else {
                            com.bumptech.glide.AppSession.showToast(R.string.no_upload_data, activity)
                        }
                    }
                }
            }
            else -> {
                // Handles every id other than 0 to 5 as the up direction: it mirrors id 5 but uses
                // upTimes, leakUpList and type 5 instead of 6.
                if (!AppUtils.isThrottled()) {
                    val oilDay = activity.oilDay
                    if (oilDay != null && oilDay.upTimes > 0) {
                        val leakUpList = activity.viewModel.leakUpList
                        if (leakUpList != null && !leakUpList.isEmpty()) {
                            DictionaryCache.carList = activity.viewModel.leakUpList
                            val intent = Intent(activity, AddLeakActivity::class.java)
                            intent.putExtra("title", activity.chartTitle)
                            intent.putExtra("other", activity.mUnit)
                            intent.putExtra("type", 5)
                            activity.startActivity(intent)
                        } else {
                            com.bumptech.glide.AppSession.showToast(R.string.no_upload_data, activity)
                        }
                    }
                }
            }
        }
    }
}
