/*
 * Serves three roles through one class, and the constructor used decides which. The first
 * constructor makes a row click listener for the stop statistics list, and the second holds the
 * arguments of a media load error. The fields are typed Any and cast back per role, so calling a
 * method meant for the other constructor throws ClassCastException. A row click queries that car's
 * track history and hands the result to StopStatsHandler.
 */
package app.stopcar

import android.view.View
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import app.analytics.LoadingDialogHelper
import app.di.ViewUtils
import app.dispatch.CallbackDispatcher
import app.util2.DateTimeUtil
import autodispose2.AutoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.StopStatis
import com.qc31.gd_gps.ui.main.report.stopcar.StopStatisActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopStatisAdapter
import java.io.IOException
import java.io.Serializable

class StopStatisItemClick : OnItemClickListener, ListenerSet.Event<Any>, Consumer<Any> {
    val owner: Any
    val startDate: Any
    val endDate: Any
    val isStatis: Boolean
    val duration: Serializable


    /**
     * In this role, owner is the activity, startDate and endDate are the time texts, isStatis is
     * the other flag, and duration is the minutes text.
     */
    constructor(activity: StopStatisActivity, startTime: String, endTime: String, other: Boolean, duration: String) {
        this.owner = activity
        this.startDate = startTime
        this.endDate = endTime
        this.isStatis = other
        this.duration = duration
    }

    /**
     * In this role, the same fields hold the event source, load info, media data, IOException and
     * the flag passed unchanged to onLoadError.
     */
    constructor(source: Any, info: LoadEventInfo, data: MediaLoadData, error: IOException, flag: Boolean) {
        owner = source
        startDate = info
        endDate = data
        duration = error
        isStatis = flag
    }


    override fun accept(p0: Any) {
        // The window index and media period id come from the dispatcher stored as owner.
        val dispatcher = owner as MediaSourceEventListener.EventDispatcher
        (p0 as MediaSourceEventListener).onLoadError(
            dispatcher.windowIndex,
            dispatcher.mediaPeriodId,
            startDate as LoadEventInfo,
            endDate as MediaLoadData,
            duration as IOException,
            isStatis
        )
    }


    override fun invoke(p0: Any) {
        (p0 as AnalyticsListener).onLoadError(
            owner as AnalyticsListener.EventTime,
            startDate as LoadEventInfo,
            endDate as MediaLoadData,
            duration as IOException,
            isStatis
        )
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = owner as StopStatisActivity
        // position is the clicked row's index in the adapter's data list.
        val info = (activity.adapter as StopStatisAdapter).data[position] as StopStatis
        val carId = info.carId
        val startTime1 = startDate as String
        val endTime1 = endDate as String

        val launcher = StopStatisInfoLauncher(activity, info, startTime1, endTime1)
        // The loading dialog is shown before the request, and StopStatsHandler calls
        // showProgress(false) once a result arrives.
        LoadingDialogHelper.showLoadingDialog(activity)
        val stats = ViewUtils.apiClient().queryTrackHistory(
            carId = carId,
            startTime = DateTimeUtil.toCompactStartTime(startTime1),
            endTime = DateTimeUtil.toCompactEndTime(endTime1),
            duration = DateTimeUtil.formatIntSecondsHms((duration as String).toInt() * 60),
            detailed = isStatis
        )
        // Results are delivered on the main thread and dropped once the activity's scope ends.
        // Errors go to CallbackDispatcher instead of the handler.
        stats.map { it as Any }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(activity.scopeProvider))
            .subscribe(StopStatsHandler(activity, launcher), CallbackDispatcher(activity, 28))
    }
}
