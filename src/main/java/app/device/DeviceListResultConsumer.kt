/*
 * Takes a device list from an Rx stream and hides the presenter's loading indicator. Unless
 * checkEmpty returns true, it emits the list to firstResults when state is 0, and to secondResults
 * for any other state.
 */
package app.device

import app.rx.Consumer2
import com.qc31.gd_gps.R

class DeviceListResultConsumer(val presenter: DeviceListPresenter, val state: Int) : Consumer2<Any> {
    override fun accept(list: Any) {
        when(state) {
            0 -> {
                // The cast throws for any value that is not an ArrayList.
                list as ArrayList<DeviceListData>

                presenter.showLoading(false)
                if (!presenter.checkEmpty(list, R.string.no_car_data)) {
                    presenter.firstResults.emit(list)
                }
            } else -> {
            list as ArrayList<DeviceListData>

            presenter.showLoading(false)
            if (!presenter.checkEmpty(list, R.string.no_car_data)) {
                presenter.secondResults.emit(list)
            }
        }
        }
    }
}
