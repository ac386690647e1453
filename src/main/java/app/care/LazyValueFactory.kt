package app.care

import com.bumptech.glide.AppEnv
import com.qc31.gd_gps.R

/**
 * Values made on first use; kind 6: the labels of the team summary in the order HomeDataConsumer
 * fills them (cars, online, offline, alarms, mileage in km, arrears, mileage in m).
 */
class LazyValueFactory(private val kind: Int) : () -> List<String> {
    override fun invoke(): List<String> {
        val context = AppEnv.getContext()
        return when (kind) {
            else -> listOf(
                R.string.all_car, R.string.online, R.string.offline, R.string.alarm,
                R.string.mileageKm, R.string.car_arrears, R.string.mileage
            ).map { context.getString(it) }
        }
    }
}
