/*
 * Turns a thrown error into a toast of its message and hides the activity's progress indicator;
 * mode 0 and every other mode take exactly the same steps.
 */
package app.alarm.ui

import com.bumptech.glide.AppSession
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity
import io.reactivex.rxjava3.functions.Consumer

class AlarmInfoErrorHandler(activity: AlarmInfoActivity, mode: Int) : Consumer<Throwable> {
    private val activity=activity
    private val mode=mode
    override fun accept(p1: Throwable) {
        when(mode){
            0->activity.run {
                AppSession.showToast(this, p1.message ?: "")
                showProgress(false)
            }
            else->activity.run {
                AppSession.showToast(this, p1.message ?: "")
                showProgress(false)
            }
        }
    }
}
