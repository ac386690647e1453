package app.velrotec

import android.view.View
import app.analytics.LoadingDialogHelper
import app.di.ApiProvider
import app.dispatch.CallbackDispatcher
import app.util2.DateTimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.main.report.speed.VelroTecInfoActivity
import com.qc31.gd_gps.ui.main.report.speed.VelroTecInfoAdapter

import autodispose2.AutoDispose
import autodispose2.Scopes
class VelroTecInfoItemClickListener(
    private val activity: VelroTecInfoActivity,
    private val startDate: String,
    private val endDate: String,
    private val speed: String,
    private val durationMinutes: String
) : OnItemClickListener {
    // Loads the speeding alarms of the clicked car for the chosen period
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's data, so a stale position throws an out-of-range
        // exception.
        val statis = (activity.adapterLazy.value as VelroTecInfoAdapter).data.get(position)
        val carId = statis.carId
        val alarmAction = MultiActionTask(activity, statis, 0)
        // The loading dialog is shown before the request. VelroTecAlarmConsumer hides the
        // progress when results arrive.
        LoadingDialogHelper.showLoadingDialog(activity)
        val apiClient = ApiProvider.apiClient()
        // The duration is sent in seconds, so "5" minutes becomes 300. A non-numeric value throws
        // NumberFormatException.
        val alarms = apiClient.queryCarAlarms(
            carId,
            DateTimeUtil.toCompactStartTime(startDate),
            DateTimeUtil.toCompactEndTime(endDate),
            "s1",
            speed,
            DateTimeUtil.formatIntSecondsHms(java.lang.Integer.parseInt(durationMinutes) * 60)
        ) as io.reactivex.rxjava3.core.Observable<com.qc31.gd_gps.entity.HistoryAlarm?>
        val autoDispose = Scopes.completableOf(activity.scopeProvider)
        val alarmConsumer = VelroTecAlarmConsumer(activity, alarmAction)
        // Alarms go to VelroTecAlarmConsumer, and errors go to the dispatcher with kind 22.
        alarms.to(AutoDispose.autoDisposable(autoDispose)).subscribe(alarmConsumer, CallbackDispatcher(activity, 22))
    }
}
