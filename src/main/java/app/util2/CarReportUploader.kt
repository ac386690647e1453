package app.util2

import app.api.ApiConfig
import app.gps.detail.ActionConsumer
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.HBaseBean

class CarReportUploader : ToastViewModel() {

    companion object {
        @JvmStatic
        fun uploadCarReport(
            vm: CarReportUploader,
            carName: String,
            carId: String,
            duration: String
        ) {
            // Sends the report for carId with a fixed "1" and duration. Results go to
            // ActionConsumer tagged with carName, and failures go to the inherited errorHandler.
            vm.apply {

                val actionSource: q5.j_2<HBaseBean> =
                    ApiConfig.getApi().service.uploadCarReport(carId, "1", duration)

                B5.a_2(j1.h_2.f(actionSource, actionSource), z.e_2.f(this).b as y5.a_2, 5).n(
                    ActionConsumer(6, "", carName),
                    errorHandler
                )
            }
        }
    }

}
