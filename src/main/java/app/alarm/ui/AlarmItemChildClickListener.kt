package app.alarm.ui

import android.view.View
import app.AppContext
import app.api.ApiConfig
import app.di.ViewUtils
import app.rx.ScopedObservable
import app.util2.AppUtils
import app.util2.DateTimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.entity.AlarmDetail
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2
import com.qc31.gd_gps.ui.main.monitor.realalarm.MAdapter

/**
 * A tap on an alarm row's media button (kinds 0 and 1 of the alarm ui dispatcher): kind 0 on
 * AlarmInfoActivity, kind 1 on AlarmInfoActivity2. Both load the alarm's photos and videos.
 */
class AlarmItemChildClickListener(
    val target: Any,
    val kind: Int,
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.kind) {
            0 -> {
                // Rapid repeated taps are dropped while the throttle is active, so one tap sends
                // only one alarm query.
                if (!AppUtils.isThrottled()) {
                    val targetActivity = target as AlarmInfoActivity
                    val item = targetActivity.getAdapter().data[position] as AlarmDetail
                    val carId = item.carId
                    val time = item.time
                    val alarmType = item.alarmType
                    val plateNo = item.carPlate
                    // The progress indicator is shown before the request. The result and error
                    // handlers receive the activity.
                    targetActivity.showProgress(true)
                    val apiConfig = ApiConfig.instance
                    val api = ViewUtils.api()
                    AppContext.get()
                    // The time is converted with toCompactTime before it is sent. carId and
                    // alarmType are passed through unchanged.
                    val carAlarm = api.queryCarAlarm(carId, DateTimeUtil.toCompactTime(time), alarmType)
                    val provider = targetActivity.scopeProvider
                    ScopedObservable(carAlarm, AppUtils.wrapProvider(provider).scope, 5)
                        .subscribe(
                            AlarmInfoResultConsumer(targetActivity, 0, plateNo, carId),
                            AlarmInfoErrorHandler(targetActivity, 1),
                        )
                }
            }
            else -> {
                if (!AppUtils.isThrottled()) {
                    val targetActivity = target as AlarmInfoActivity2
                    val item = (targetActivity.adapter as MAdapter).data[position] as AlarmDetail
                    // The car id and plate are stored on the view model first, because the query
                    // below reads carId back from it.
                    targetActivity.viewModel.carId = item.carId
                    targetActivity.viewModel.carPlate = item.carPlate
                    val viewModel = targetActivity.viewModel
                    val time = item.time
                    val alarmType = item.alarmType
                    viewModel.setLoading(true)
                    val apiConfig = ApiConfig.instance
                    val api = ViewUtils.api()
                    val carId = viewModel.carId
                    AppContext.get()
                    val carAlarm = api.queryCarAlarm(carId, DateTimeUtil.toCompactTime(time), alarmType)
                    val converter = AppUtils.wrapProvider(viewModel)
                    val consumer = AlarmListConsumer(viewModel, 1)
                    val errorHandler = viewModel.errorHandler()
                    // Index 0 of the consumer pair handles results and index 1 handles errors.
                    // Both are bound to the view model's dispose scope.
                    ScopedObservable(carAlarm, converter.scope, 5).subscribe(consumer, errorHandler)
                }
            }
        }
    }
}
