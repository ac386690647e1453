/*
 * Receives values from a reactive stream for the list monitor fragment, and action decides how
 * they are read. Action 0 casts the value to a ToastEntity for handleToast, and any other action
 * treats it as a list of GpsDetail. An empty list switches the load view to the empty state, while
 * a non-empty one shows success and replaces the adapter's data.
 */
package alarm.ui

import app.ui.loadsir.EmptyStateCallback
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import app.rx.Consumer2

class MonitorDataConsumer(private val fragment: MonitorListFragment, private val action: Int) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        when (action) {
            0 -> {
                fragment.handleToast(value as ToastEntity)
            }
            else -> {
                // A value that is not a List throws ClassCastException here.
                val list = value as List<*>
                if (list.isEmpty()) {
                    fragment.loadService.showCallback(EmptyStateCallback::class.java)
                } else {
                    // The toast shows only while isInitialized is true. The flag is cleared on
                    // every non-empty list, so later lists show no toast until something sets it
                    // again.
                    if (fragment.isInitialized) {
                        com.bumptech.glide.AppSession.showToast(R.string.baidu_send_success, fragment.requireContext())
                    }
                    fragment.isInitialized = false
                    fragment.loadService.showSuccess()
                    @Suppress("UNCHECKED_CAST")
                    fragment.adapter.setList(list as List<GpsDetail>)
                }
            }
        }
    }
}
