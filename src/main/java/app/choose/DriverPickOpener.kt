package app.choose

import android.content.Intent
import com.qc31.gd_gps.ui.main.report.signdriver.DriversActivity
import com.qc31.gd_gps.ui.main.report.signdriver.SignDriverActivity

/** Opens the driver picker for the driver sign-in report (SwitchSupplier case 10). */
class DriverPickOpener(val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        return (target as SignDriverActivity).let {
            it.resultLauncher2.launch(
                Intent(
                    it,
                    DriversActivity::class.java
                )
            )
        }
    }
}
