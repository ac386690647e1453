package userhome

import app.locale.Logger
import io.reactivex.rxjava3.functions.Consumer

/** Failures of the car-account home's background requests; they are logged, the screen stays. */
object CarUserErrors {
    @JvmField
    val ALARM_ERROR = Consumer<Throwable> { Logger.log("car alarms failed: ${it.message}") }

    @JvmField
    val HBASE_ERROR = Consumer<Throwable> { Logger.log("car expiry failed: ${it.message}") }
}
