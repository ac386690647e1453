/*
 * Consumes a result for SetHostActivity. Mode 0 shows the value, cast to ToastEntity, as a toast.
 * Any other mode opens MainActivity and finishes the host screen.
 */
package app.handlers

import android.content.Intent
import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.home.home.MainActivity
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity

class HostSetResultHandler(
    private val activity: SetHostActivity,
    private val mode: Int,
) : Consumer2<Any> {

    override fun accept(t: Any) {
        if (mode == 0) {
            activity.showToast(t as ToastEntity)
        } else {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
