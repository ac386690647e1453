/*
 * Returns a ViewModel piece of DeviceInfoActivity chosen by index: 0 gives the factory, 1 the
 * store, and any other value the creation extras.
 */
package app.device

import com.qc31.gd_gps.ui.main.other.device.DeviceInfoActivity

class DeviceInfoViewModelProvider(val activity: DeviceInfoActivity, val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
