package app.device

import app.rx.Consumer2

class DeviceListResultConsumer(val presenter: DeviceListPresenter, val state: Int) : Consumer2<Any> {
    override fun accept(list: Any) {
        // State 0 feeds firstResults, any other state secondResults; both hide loading first and
        // skip the emit when checkEmpty returns true.
        when(state) {
            0 -> {
                list as ArrayList<DeviceListData>

                presenter.showLoading(false)
                if (!presenter.checkEmpty(list, 2131886727)) {
                    presenter.firstResults.emit(list)
                }
            } else -> {
            list as ArrayList<DeviceListData>

            presenter.showLoading(false)
            if (!presenter.checkEmpty(list, 2131886727)) {
                presenter.secondResults.emit(list)
            }
        }
        }
    }
}
