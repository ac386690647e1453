/*
 * Handles the outcome of a sub-alarm upload: action 0 takes the value as the HBaseBean result,
 * hides loading, marks the result OK and finishes the activity, and any other action takes it as a
 * Throwable, toasts its message and hides loading.
 */
package app.alarm.ui

import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2

import io.reactivex.rxjava3.functions.Consumer
class SubAlarmResultConsumer(private val activity: SubAlarmActivity2, private val action: Int): Consumer<Any?> {
    override fun accept(p0: Any?) {
        when(action) {
            0 -> {
                val vehicleAlarm = p0 as HBaseBean
                activity.showLoading(false)
                AppSession.setResultOk(activity)
                activity.finish()
            }
            else -> {
                val th = p0 as Throwable
                AppSession.showToast(activity, activity.getString(R.string.up_err) + th.message)
                activity.showLoading(false)
            }
        }
    }

}
