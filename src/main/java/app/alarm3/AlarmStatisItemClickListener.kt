/*
 * Handles a child click in the alarm statistics list by querying the alarm history of the clicked
 * row's car, using the filters given to the constructor. A loading dialog is shown first, and the
 * request is bound to the activity's scope provider. Success goes to AlarmStatisLoadCallback,
 * which holds a StatisDetailsAction built for the same item and time range. Failures go to
 * AlarmStatisErrorConsumer.
 */
package app.alarm3

import android.view.View
import app.addcar.AlarmStatisErrorConsumer
import app.analytics.LoadingDialogHelper
import app.api.ApiConfig
import app.util2.DateTimeUtil
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.ui.main.report.alarm.AlarmStatisActivity
import com.qc31.gd_gps.ui.main.report.alarm.AlarmStatisAdapter

/**
 * Loads the alarm history of the clicked car and then opens its details.
 */
class AlarmStatisItemClickListener(
    private val activity: AlarmStatisActivity,
    private val startTime: String,
    private val endTime: String,
    private val alarmTypes: String,
    private val speed: String,
    private val duration: String,
    private val adasMode: Boolean,
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from activity.adapter rather than the adapter parameter, and position
        // must be within its data.
        val item = activity.adapter.data[position]
        val statisDetailsAction = StatisDetailsAction(adasMode, activity, item, startTime, endTime)
        LoadingDialogHelper.showLoadingDialog(activity)
        ApiConfig.instance
            .queryCarAlarms(
                item.carId,
                DateTimeUtil.instance.toCompactStartTime(startTime),
                DateTimeUtil.instance.toCompactEndTime(endTime),
                alarmTypes,
                speed,
                DateTimeUtil.instance.formatIntSecondsHms(duration.toInt() * 60),
            )
            .autoDispose(activity.scopeProvider)
            .subscribe(
                AlarmStatisLoadCallback(activity, statisDetailsAction),
                AlarmStatisErrorConsumer(activity),
            )
    }
}
