/*
 * Handles clicks on one car row of ListMonitorAdapter, with index choosing the action. Index 1
 * records the car on the host fragment and, unless the car is offline or clicks are throttled,
 * asks for location permissions. Every other index shows the car popup through the adapter's
 * listener.
 */
package app.monitor.list

import android.Manifest
import android.view.View
import app.util.ViewBindings
import app.dispatch.CarMonitorPermissionCallback
import app.util2.AppUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.main.monitor.list.ListMonitorAdapter

class MonitorItemClickListener(adapter: ListMonitorAdapter, carDetail: GpsDetail, index : Int) : View.OnClickListener {
    private val adapter : ListMonitorAdapter = adapter
    val detail : GpsDetail = carDetail
    val index : Int = index

    override fun onClick(v: View) {
        when(index) {
            0 -> {
                adapter.listener?.showCarPopup(detail)
            }

            1 -> {
                // Nothing happens when the listener is null. The host must be a
                // MonitorListFragment, or the cast throws ClassCastException.
                adapter.listener?.let { listener ->
                    val fragment = listener.host as MonitorListFragment
                    fragment.selectedCar = detail
                    // States "1" and "5" are treated as offline. selectedCar is still set before
                    // the toast and the early return.
                    if (detail.state == "1" || detail.state == "5") {
                        fragment.showToast(R.string.offline)
                        return
                    }
                    if (AppUtils.isThrottled()) {
                        return
                    }
                    fragment.requireActivity()
                    // Asks for fine and coarse location together. The result goes to
                    // CarMonitorPermissionCallback.
                    ViewBindings.permissionRequest(fragment).permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ).request(CarMonitorPermissionCallback(fragment))
                }
            }

            else -> {
                adapter.listener?.showCarPopup(detail)
            }
        }
    }
}
