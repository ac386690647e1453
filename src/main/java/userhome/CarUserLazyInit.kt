package userhome

import app.dialog.MessagePopup2
import com.qc31.amap.ui.caruser.CarUserActivity
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup

/** The car-account home's popups, made on first use: kind 0 the messages, any other the expiry notice. */
class CarUserLazyInit(private val activity: CarUserActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) MessagePopup(activity) else MessagePopup2(activity, null)
}
