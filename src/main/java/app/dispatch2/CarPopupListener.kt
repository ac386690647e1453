package app.dispatch2

import app.monitor.list.MonitorListFragment
import app.monitor.list.TitlePopupWindow
import com.bumptech.glide.AppHelpers
import com.qc31.gd_gps.entity.GpsDetail

/**
 * Opens the car action popup for a row of the list monitor, titled with the car's plate or name
 * as the list shows it (ActionDispatcher kind 22).
 */
class CarPopupListener(val host: MonitorListFragment) {
    fun showCarPopup(item: GpsDetail) {
        host.selectedCar = item
        (host.headerLazy.value as TitlePopupWindow).showWithTitle(
            host.requireActivity().window.decorView,
            AppHelpers.ellipsize(10, if (host.adapter.showCarPlate) item.carPlate else item.carName)
        )
    }
}
