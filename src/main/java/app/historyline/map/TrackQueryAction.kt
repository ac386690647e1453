package app.historyline.map

import app.alarm.ui.AlarmInfoResultConsumer
import api.repository
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity
import mvvm.hooksOf
import rx.WrappedSource
import rxfunctions.FinishAction
import schedulers.applySchedulers

/**
 * Holds the query parameters so the request can be sent later, once the duration value arrives.
 */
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
        // The Int goes into the request as its decimal text, e.g. 30 becomes "30".
        val duration = p1.toString()

        val source = repository().service
            .getHistoryLine(
                `$deviceId`,
                "h1",
                `$startTime`,
                `$endTime`,
                `$filter0`,
                `$filterInvalid`,
                `$filterAppend`,
                duration
            )
        val scheduled = applySchedulers(source, source)
        val hooks = hooksOf(trackData)
        // The consumer gets the original start and end times, not the ones sent in the request.
        val consumer = AlarmInfoResultConsumer(
            carName,
            `$originalStartTime`,
            `$originalEndTime`
        )
        val onError = trackData.errorConsumer()
        WrappedSource(scheduled, hooks.action as FinishAction, 5)
            .subscribe(consumer, onError)
    }
}
