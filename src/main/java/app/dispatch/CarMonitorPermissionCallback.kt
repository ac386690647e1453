package app.dispatch

import android.content.Intent
import app.listener2.AppContextHolder
import app.monitor.list.MonitorListFragment
import app.permission.PermissionCallback
import com.qc31.gd_gps.R

/**
 * After the location permission request of the list monitor, opens the chosen car's monitor
 * screen, or says which permission is missing (ListenerDispatcher kind 27).
 */
class CarMonitorPermissionCallback(val monitorListFragment: MonitorListFragment) : PermissionCallback {
    override fun onResult(granted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        if (!granted) {
            com.bumptech.glide.AppSession.showToast(
                monitorListFragment.getString(
                    R.string.permission_denied_format,
                    monitorListFragment.getString(R.string.permission_location_name)
                ),
                monitorListFragment.requireContext()
            )
        } else {
            val context = monitorListFragment.requireContext()
            // The activity class is looked up by name at run time instead of being
            // referenced directly.
            val carMonitorActivityClass = AppContextHolder.getInstance().getActivityClass("CarMonitorActivity")
            val intent = Intent(context, carMonitorActivityClass)
            // selectedCar must be set before the permission request. The !! throws when it
            // is null.
            val carListBean = monitorListFragment.selectedCar!!
            val intent1 = intent.putExtra("carId", carListBean.carId)
            val carListBean2 = monitorListFragment.selectedCar!!
            val intent2 = intent1.putExtra("isVideo", carListBean2.videos)
            val carListBean3 = monitorListFragment.selectedCar!!
            monitorListFragment.startActivity(
                intent2.putExtra("plate", com.bumptech.glide.AppHelpers.plateOrEmpty(carListBean3.carPlate))
            )
        }
    }
}
