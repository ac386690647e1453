package app.dispatch2

import android.content.Intent
import android.widget.TextView
import app.analytics.ToolbarCallback
import app.util2.AppUtils
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2

/**
 * The alarm-type choice's toolbar action (ActionDispatcher kind 26): returns the checked alarm ids
 * and, when asked to, saves them on the server.
 */
class AlarmChooseToolbarCallback(val activity: AlarmChooseActivity2) : ToolbarCallback {
    override fun onRightClick(view: TextView) {
        // Taps that isFastClick reports as too quick are dropped, so repeated taps do not act twice.
        if (!AppUtils.isFastClick()) {
            // The ids are read with the activity's subMode flag. The sub-alarm submit path reads them
            // with false.
            val alarmIds = app.util2.AlarmSelector.instance.collectCheckedIds(activity.isOther)
            val intent = Intent()
            intent.putExtra("alarmIds", alarmIds)
            // -1 is Activity.RESULT_OK. The result has to be set before finish() for the caller to
            // receive it.
            activity.setResult(-1, intent)
            // The server is updated only when syncServer is set, and subMode picks which call receives
            // the ids.
            if (activity.isType) {
                if (activity.isOther) {
                    com.qc31.gd_gps.ui.main.carsingle.report.ReportSetModel.instance.setAdasAlarmIds(alarmIds)
                } else {
                    com.qc31.gd_gps.ui.main.carsingle.report.ReportSetModel.instance.setNormalAlarmIds(alarmIds)
                }
            }
            // The ids are posted under "AlarmChoose" whether or not the server was updated.
            app.bus.LiveDataBus.get().with("AlarmChoose", Any::class.java).k(alarmIds)
            activity.finish()
        }
    }
}
