package care

import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.home.home.CareModeActivity

/**
 * The care-mode gauge labels: kind 0/1 the stop-time gauge over / under 20 minutes, 2/3 the
 * mileage gauge over / under 600 km, any other the all-cars label.
 */
class CareModeTextSupplier(private val activity: CareModeActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = activity.getString(labelOf(kind))

    companion object {
        fun labelOf(kind: Int): Int = when (kind) {
            0 -> R.string.care_stop_long
            1 -> R.string.care_stop_normal
            2 -> R.string.care_mile_long
            3 -> R.string.care_mile_normal
            else -> R.string.care_all_cars
        }
    }
}
