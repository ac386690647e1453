package care

import app.api.ApiConfig
import app.care.CareModeResultConsumer
import autodispose2.autoDispose
import com.qc31.gd_gps.ui.main.home.home.CareModeActivity

/** Run shortly after care mode resumes: fetches the system messages into the message cache. */
class CareModeRefresher(private val activity: CareModeActivity, private val kind: Int) : Runnable {
    override fun run() {
        ApiConfig.instance.queryRunCars()
            .autoDispose(activity.scopeProvider)
            .subscribe(CareModeResultConsumer.listHandler, CareModeResultConsumer.throwableHandler)
    }
}
