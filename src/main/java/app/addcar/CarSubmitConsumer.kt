/*
 * Handles a successful response for the car screens by mode. Modes 0 and 1 finish a terminal or
 * car submission: they store the new id, stop loading and show a toast. Any other mode treats the
 * value as a list result.
 */
package app.addcar

import app.rx.ValueConsumer
import com.qc31.gd_gps.R

class CarSubmitConsumer(private val viewModel: CarEditViewModel, private val mode: Int) : ValueConsumer<Any?> {
    override fun accept(t: Any?) {
        val b = viewModel
        when (mode) {
            0 -> {
                b.pendingTmnId = b.newTmnId
                b.setLoading(false)
                b.showToastRes(R.string.car_submit_ok)
                return
            }
            1 -> {
                b.pendingCarId = b.newCarId
                b.setLoading(false)
                b.showToastRes(R.string.car_submit_ok)
                return
            }
            else -> {
                // These modes need the value to be an ArrayList, or the cast throws.
                val list = t as ArrayList<*>
                b.setLoading(false)
                if (!b.showEmptyOrToast(list, R.string.no_car_data)) {
                    b.resultLive.postValue(list)
                }
                return
            }
        }
    }
}
