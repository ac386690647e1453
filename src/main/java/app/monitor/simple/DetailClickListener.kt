package app.monitor.simple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorActivity

/**
 * A tap on a car row of the simple monitor: the car becomes the selected one and its detail
 * actions (video, track, info, mileage, alarms, photos, stops) open below the row; each action goes
 * to the screen's MonitorClickListener code 3.
 */
class DetailClickListener(
    private val activity: SimpleMonitorActivity,
    private val item: GpsDetail,
    private val adapter: GpsDetailAdapter,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.gpsDetail = item
        val content = LayoutInflater.from(activity).inflate(R.layout.popup_simple_monitor_detail, null, false)
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.isOutsideTouchable = true
        for (id in intArrayOf(R.id.tv_video, R.id.tv_history, R.id.tv_info, R.id.tv_mile, R.id.tv_alm, R.id.tv_photo, R.id.tv_stop)) {
            content.findViewById<View>(id).setOnClickListener {
                popup.dismiss()
                activity.clickListener.onClick(it)
            }
        }
        popup.showAsDropDown(view)
    }
}
