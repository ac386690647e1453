/*
 * Records the outcome of sending to one car. It replaces the entry at carIndex in the view model's
 * shared cars list with a copy carrying the new status, then publishes a fresh snapshot through
 * carSubject. Kind 0 expects a CmdReply and any other kind expects a Throwable.
 */
package com.qc31.gd_gps.ui.main.other.text

import com.qc31.gd_gps.entity.CmdReply
import com.qc31.gd_gps.entity.TextCar
import app.rx.Consumer2
import java.util.concurrent.TimeoutException

/**
 * The car given here is the one copied, not whatever entry sits at carIndex when accept runs.
 * carIndex must still be inside cars at that moment.
 */
class CarSendResultConsumer(private val viewModel: TextViewModel,
                            private val carIndex: Int,
                            private val car: TextCar,
                            private val kind: Int) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val payload = value as CmdReply
                // The write and the snapshot happen under the cars lock, so a snapshot never
                // captures another thread's half-finished update. toList hands subscribers a
                // separate list that later edits to cars do not change.
                synchronized(viewModel.cars) {
                    // Only rspCode "0" counts as SUCCESS; any other code gives FAILURE.
                    viewModel.cars[carIndex] = car.copy(state = if (payload.rspCode == "0") SendStatus.SUCCESS else SendStatus.FAILURE)
                    viewModel.carSubject.onNext(viewModel.cars.toList())
                }
            }
            else -> {
                val throwable = value as Throwable
                synchronized(viewModel.cars) {
                    // A TimeoutException becomes TIMEOUT, and every other error becomes FAILURE.
                    viewModel.cars[carIndex] = car.copy(state = if (throwable is TimeoutException) SendStatus.TIMEOUT else SendStatus.FAILURE)
                    viewModel.carSubject.onNext(viewModel.cars.toList())
                }
            }
        }
    }

}
