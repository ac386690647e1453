package androidx.media3.exoplayer.trackselection

import android.view.View
import app.alarm.ui.AlarmInfoResultConsumer
import app.di.ViewUtils
import app.util2.DateTimeUtil
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.entity.HistoryAlarm
import com.qc31.gd_gps.ui.main.report.alarm.AlarmDetailActivity
import io.reactivex.rxjava3.core.Observable

/**
 * The attachment icon of an alarm record (AlarmDetailActivity): loads the record's photos and
 * videos of the car, which AlarmInfoResultConsumer kind 4 opens in MediaInfoActivity.
 */
class AlarmMediaClickListener(
    private val activity: AlarmDetailActivity,
    private val adapter: BaseQuickAdapter<*, *>,
    private val carId: String,
    private val plate: String,
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position] as HistoryAlarm.TotalAlarms.InfoAlarms
        activity.showProgress(true)
        @Suppress("UNCHECKED_CAST")
        val media = ViewUtils.api().queryCarAlarm(carId, DateTimeUtil.toCompactTime(item.stime), item.alarmType) as Observable<Any>
        media.autoDispose(activity.scopeProvider)
            .subscribe(AlarmInfoResultConsumer(activity, 4, plate, carId)) {
                activity.showProgress(false)
                com.bumptech.glide.AppSession.showToast(activity, it.message ?: "")
            }
    }
}
