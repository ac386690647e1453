/*
 * Sends the WeChat share request for a device's track, with the argument supplying the duration.
 * The request carries the device id, the fixed "h1", the start and end times and the three filter
 * strings. It is passed through the shared scheduler transformer and then subscribed with a result
 * consumer built from the car name and the original times. Errors go to ErrorConsumer. AutoDispose
 * ties the subscription to the activity's lifecycle, so it is disposed when the activity reaches
 * the matching end event.
 */
package app.historyline.map

import app.alarm.ui.AlarmInfoResultConsumer
import app.alarm.ui.ErrorConsumer
import app.api.ApiConfig
import app.api.ApiSchedulers
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity

class TrackQueryAction(
    private val `$activity`: HistoryLineInfoActivity,
    private val `$deviceId`: String,
    private val `$startTime`: String,
    private val `$endTime`: String,
    private val `$filter0`: String,
    private val `$filterInvalid`: String,
    private val `$filterAppend`: String,
    private val `$originalStartTime`: String,
    private val `$originalEndTime`: String,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        val trackData = `$activity`.trackViewModel
        val carName = `$activity`.carName
        // Sent as a decimal string; for example, 45 becomes "45".
        val duration = p1.toString()

        // The WeChat share request of this track.
        val source = ApiConfig.instance.api
            .shareWx(
                `$deviceId`,
                "h1",
                `$startTime`,
                `$endTime`,
                `$filter0`,
                `$filterInvalid`,
                `$filterAppend`,
                duration
            )
        // The transformer is applied before subscribing, so its threading applies to this request.
        val scheduled = ApiSchedulers.scheduler.apply(source)
        val consumer = AlarmInfoResultConsumer(
            carName,
            `$originalStartTime`,
            `$originalEndTime`
        )
        // carName is read when invoke runs, so the consumer gets the activity's value at that
        // moment.
        scheduled.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(`$activity`)))
            .subscribe(consumer, ErrorConsumer)
    }
}
