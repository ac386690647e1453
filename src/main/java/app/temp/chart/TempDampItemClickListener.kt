/*
 * Handles taps on the chart screen's two selector lists, choosing the behaviour by kind. Kind 0
 * toggles a chart type in typeAdapter and refuses to uncheck the only checked type. Any other kind
 * marks the tapped day in timeAdapter and asks the view model to redraw both chart and list for
 * that day.
 */
package app.temp.chart

import android.view.View
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TypeInfo
import com.qc31.gd_gps.ui.main.sensor.temp.TempDampChartActivity

class TempDampItemClickListener(
    val kind: Int,
    val activity: TempDampChartActivity,
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        activity.run {
            when (kind) {
                0 -> {
                    val type = typeAdapter.data[position] as TypeInfo
                    val checkedCount =
                        typeAdapter.data.filter { (it as TypeInfo).isChecked }.size
                    // With one checked type, tapping it only shows the warning; with two checked,
                    // the tap unchecks it.
                    if (type.isChecked && checkedCount == 1) {
                        AppSession.showToast(this, getString(R.string.temp_last_type_warning))
                    } else {
                        type.isChecked = !type.isChecked
                        typeAdapter.notifyItemChanged(position)
                    }
                }
                else -> {
                    timeAdapter.selectedIndex = position
                    // A full refresh is used because the previously selected row must also redraw
                    // without its highlight.
                    timeAdapter.notifyDataSetChanged()

                    // The day label string itself is passed as the key for both the chart and the
                    // list.
                    val key = timeAdapter.data[position] as String
                    viewModel.run {
                        showChartForType(key)
                        showListForType(key)
                    }
                }
            }
        }
    }
}
