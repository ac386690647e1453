package app.dispatch2

import android.widget.TextView
import app.alarm.ui.SubAlarmResultConsumer
import app.analytics.ToolbarCallback
import app.util2.AppUtils
import autodispose2.AutoDispose
import autodispose2.Scopes
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2
import io.reactivex.rxjava3.core.Observable

/**
 * The sub-alarm choice's toolbar action (ActionDispatcher kind 28): saves the checked sub alarms,
 * bound to the activity's lifecycle.
 */
class SubAlarmSaveCallback(val activity: SubAlarmActivity2) : ToolbarCallback {
    override fun onRightClick(view: TextView) {
        // Taps that isFastClick reports as too quick are dropped, so repeated taps do not act twice.
        if (!AppUtils.isFastClick()) {
            activity.showLoading(true)
            val alarmIds = app.util2.AlarmSelector.instance.collectCheckedIds(false)
            val request: Observable<HBaseBean> = app.api.ApiClient.service.timedApi.setAlarms(alarmIds)
            val source: Observable<*> = app.api.ApiSchedulers.applySchedulers(request, request)
            val provider = activity.scopeProvider
            val scope = Scopes.completableOf(provider)
            source.to(AutoDispose.autoDisposable(scope)).subscribe(
                SubAlarmResultConsumer(activity, 0),
                SubAlarmResultConsumer(activity, 1)
            )
        }
    }
}
