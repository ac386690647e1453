package tasks

import app.api.ResponseMapper2
import app.di.ViewUtils
import com.qc31.gd_gps.entity.TextCar
import com.qc31.gd_gps.ui.main.other.text.CarSendResultConsumer
import com.qc31.gd_gps.ui.main.other.text.TextViewModel

/**
 * One car's text send, run on the view model's pool: the text command goes to the car and its
 * reply or error is written into the car's own row by CarSendResultConsumer.
 */
class SendTask(
    private val viewModel: TextViewModel,
    private val car: TextCar,
    private val json: String,
    private val index: Int
) : Runnable {
    override fun run() {
        ViewUtils.apiClient().api.sendCmd(com.bumptech.glide.AppSession.account, car.carId, "501", "", json)
            .map(ResponseMapper2.CMD_REPLY)
            .blockingSubscribe(
                CarSendResultConsumer(viewModel, index, car, 0),
                CarSendResultConsumer(viewModel, index, car, 1)
            )
    }
}
