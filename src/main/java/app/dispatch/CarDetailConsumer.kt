package app.dispatch

import app.rx.Consumer2
import app.ui.caruser.CarUserViewModel
import com.qc31.gd_gps.entity.CarInfo

/** Hands the car's details from the server to the car-account home's model (CallbackDispatcher kind 13). */
class CarDetailConsumer(val viewModel: CarUserViewModel) : Consumer2<Any?> {
    override fun accept(it: Any?) {
        viewModel.carInfoLiveData.postValue(it as CarInfo)
    }
}
