package app.dispatch

import app.rx.Consumer2
import app.ui.factory.DriversViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.DriverInfo

/**
 * Loaded driver list of the driver picker (CallbackDispatcher kind 19): kept for the search box and
 * shown; an empty list also raises a toast.
 */
class DriversLoadedConsumer(val viewModel: DriversViewModel) : Consumer2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(it: Any?) {
        viewModel.run {
            setLoading(false)
            driverList = it as ArrayList<DriverInfo>
            if (it.isEmpty()) showToastRes(R.string.no_driver_found)
            emptyPlaceholder.e(it)
        }
    }
}
