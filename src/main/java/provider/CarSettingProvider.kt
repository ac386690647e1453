package provider

import app.dialog.RefreshTimePopup
import carset.CarSettingCallback
import com.qc31.gd_gps.ui.main.carset.SydeMexActivity

/** The car-account settings' refresh-cycle popup, made on first use (TaskInvoker kind 8 hands on here). */
class CarSettingProvider(private val activity: SydeMexActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RefreshTimePopup(activity, CarSettingCallback(activity, 0))
}
