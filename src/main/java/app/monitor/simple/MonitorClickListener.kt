/*
 * Dispatches clicks on SimpleMonitorActivity by an integer action code given at construction.
 * Codes 0 to 2 drive the search box and the drawer, code 3 handles the detail buttons by the
 * clicked view's id, and every other code leaves the screen. The detail buttons read
 * activity.gpsDetail, so they act only once a vehicle is selected.
 */
package app.monitor.simple

import android.content.Intent
import android.view.Gravity
import android.view.View
import app.util.ViewBindings
import app.util2.AppUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorActivity
import com.qc31.gd_gps.ui.main.report.alarm.NormalAlarmActivity
import com.qc31.gd_gps.ui.main.report.mile.MileActivity
import com.qc31.gd_gps.ui.main.report.photo.PhotosActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity

class MonitorClickListener(
    private val activity: SimpleMonitorActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Code 3 runs only when gpsDetail is set and AppUtils.instance.isThrottled() returns
        // false; otherwise the click is dropped without feedback, and isThrottled is not even
        // called when gpsDetail is null.
        if (action != 3) {
            when (action) {
                0 -> {
                    activity.binding.edSearch.setText("")
                }
                1 -> {
                    val keyword = activity.binding.edSearch.text.toString()
                    // The search uses the adapter's current showPlate value, which
                    // MonitorActionHandler codes 10 and 11 switch.
                    activity.viewModel.filterList(keyword, activity.adapter.showPlate)
                }
                2 -> {
                    if (activity.binding.lyDrawer.isDrawerOpen(Gravity.END)) {
                        activity.binding.lyDrawer.closeDrawer(Gravity.END)
                    } else {
                        activity.binding.lyDrawer.openDrawer(Gravity.END)
                    }
                }
                else -> {
                    // When isHome is set, navigateToLauncher runs before finish; otherwise the
                    // activity just finishes.
                    if (activity.isHome) {
                        activity.navigateToLauncher()
                    }
                    activity.finish()
                }
            }
        } else if (activity.gpsDetail != null && !AppUtils.instance.isThrottled()) {
            val id = view.id
            if (id == R.id.tv_video) {
                val state = activity.gpsDetail!!.state
                // States "1" and "5" only show the gps_no_video toast; any other state, including
                // null, goes on to the location permission request.
                if (state == "1" || state == "5") {
                    com.bumptech.glide.AppSession.showToast(activity, R.string.gps_no_video)
                } else {
                    // TeamSelectResultHandler.onResult receives the outcome and dereferences
                    // gpsDetail with !!, relying on the non-null check made above.
                    ViewBindings.init(activity).permissions(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    ).request(TeamSelectResultHandler(activity))
                }
            } else if (id == R.id.tv_history) {
                activity.startDetailActivity(HistoryLineActivity::class.java)
            } else if (id == R.id.tv_info) {
                // Car info receives carId directly, while the other detail buttons go through
                // startDetailActivity.
                activity.startActivity(
                    Intent(activity, CarInfoActivity::class.java).putExtra(
                        "carId",
                        activity.gpsDetail!!.carId
                    )
                )
            } else if (id == R.id.tv_mile) {
                activity.startDetailActivity(MileActivity::class.java)
            } else if (id == R.id.tv_alm) {
                activity.startDetailActivity(NormalAlarmActivity::class.java)
            } else if (id == R.id.tv_photo) {
                activity.startDetailActivity(PhotosActivity::class.java)
            } else if (id == R.id.tv_stop) {
                // Clicks on any view id not listed here do nothing.
                activity.startDetailActivity(StopCarActivity::class.java)
            }
        }
    }
}
