package app.privira

import androidx.lifecycle.ViewModel
import app.api.ApiClient
import app.core.VideoHostPool
import app.locale.JsonUtils
import app.util2.DateTimeUtil
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ChooseTime
import com.qc31.gd_gps.entity.HistoryVideo
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.VideoHost
import com.qc31.gd_gps.entity.VideosPass
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * State of the history-video query: the car, its channel, the resource/storage/stream filters,
 * terminal or platform, the time range; runs the query on the car's video host.
 */
class VideoQueryModel : ViewModel() {

    /** Which picker is open: 0 channel, 1 resource type, 2 stream type, 3 storage type. */
    var pageIndex = 0

    /** The car's channels; key "0" is every channel. */
    val keyValues = ArrayList<KeyValue>()
    var dataOffset = 0
    var timeOffset = "0"

    val carList = arrayListOf(KeyValue("", ""))
    var carIndex = 0
    var channelNo = 0
    var streamIndex = 0
    var clipIndex = 0

    /** true queries the terminal's files, false the files stored on the platform. */
    var useHQuery = true
    var startSelected = true

    /** Plate and id of the chosen car. */
    var queryTag = ""
    var channelCode = ""
    var videoHost: VideoHost? = null

    private var allLabel = ""

    val timeList: MutableList<ChooseTime> = ArrayList(DateTimeUtil.instance.defaultChooseTimes())

    /** Toasts for the screen. */
    val stateFlow: PublishSubject<Any> = PublishSubject.create()
    private val results: PublishSubject<Any> = PublishSubject.create()
    private val startFlow: BehaviorSubject<String> = BehaviorSubject.create()
    private val endFlow: BehaviorSubject<String> = BehaviorSubject.create()
    private val requests = CompositeDisposable()

    /** The files a query found. */
    fun events(): Observable<Any> = results.hide()
    fun getStartFlow(): Observable<String> = startFlow.hide()
    fun getEndFlow(): Observable<String> = endFlow.hide()

    /** Rebuilds the channel list from the car's "vs" text ("1:Front,2:" ...). */
    fun fillKeyValues(videos: String) {
        keyValues.clear()
        keyValues.add(KeyValue("0", allLabel))
        dataOffset = 0
        timeOffset = "0"
        if (videos.length < 4) return
        val vs = JsonUtils.gson.fromJson(videos, VideosPass::class.java).vs ?: return
        for (entry in vs.split(",")) {
            val parts = entry.split(":")
            if (parts[0].isEmpty()) continue
            val name = parts.getOrNull(1) ?: ""
            keyValues.add(KeyValue(parts[0], name.ifEmpty { parts[0] }))
        }
    }

    /** Labels the all-channels entry and starts with today, from 00:00 to now. */
    fun setTimeRange(today: String, all: String) {
        allLabel = all
        if (keyValues.isNotEmpty() && keyValues[0].key == "0") keyValues[0].value = all
        val now = System.currentTimeMillis()
        startFlow.onNext(TimeUtil.instance.simpleTime(now) + " 00:00")
        endFlow.onNext(TimeUtil.instance.normalTime(now))
    }

    /**
     * Applies preset [position] of timeList through startFlow and endFlow: type 1 is today so far,
     * 2 the whole day timeNum days back, 4 from timeNum days back to the end of yesterday.
     */
    fun chooseTime(position: Int) {
        val time = timeList[position]
        val now = System.currentTimeMillis()
        fun day(daysBack: Int) = TimeUtil.instance.simpleTime(now - daysBack * 86_400_000L)
        when (time.timeType) {
            1 -> setRange(day(0) + " 00:00", endTimeString())
            2 -> setRange(day(time.timeNum) + " 00:00", day(time.timeNum) + " 23:59")
            4 -> setRange(day(time.timeNum) + " 00:00", day(1) + " 23:59")
        }
    }

    private fun setRange(start: String, end: String) {
        startFlow.onNext(start)
        endFlow.onNext(end)
    }

    /** Now, the latest time the pickers offer. */
    fun endTimeString(): String = TimeUtil.instance.normalTime(System.currentTimeMillis())

    fun queryVideos(startTime: String, endTime: String) {
        if (channelCode.isEmpty()) {
            stateFlow.onNext(ToastEntity(toastId = R.string.hint_toast_choose_car))
            return
        }
        if (VideoHostPool.poolSize == 0) {
            stateFlow.onNext(ToastEntity(toastId = R.string.desc_no_about_data))
            return
        }
        // Times go as "yyMMddHHmmss": the minutes' seconds are 00 at the start and 59 at the end.
        val start = TimeUtil.instance.formatHms(startTime).substring(2)
        val end = TimeUtil.instance.formatEndHms(endTime).substring(2)
        val query = if (useHQuery) {
            "phone.hquery.$channelCode.$timeOffset.$start.$end.$channelNo.$streamIndex.$clipIndex"
        } else {
            "phone.squery.$channelCode.$timeOffset.$start.$end"
        }
        val url = VideoHostPool.buildHostUrl(VideoHostPool.getHostForCar(channelCode)) + "/" + query
        stateFlow.onNext(ToastEntity(isShowLoading = true))
        requests.add(ApiClient.fetchUrl(url).subscribe({ reply ->
            stateFlow.onNext(ToastEntity(isShowLoading = false))
            // A terminal reply is "code|body"; only code "0" carries files.
            var body = reply
            if (useHQuery) {
                val parts = reply.split("|", limit = 2)
                if (parts[0] != "0" || parts.size < 2) {
                    stateFlow.onNext(ToastEntity(toastId = R.string.desc_no_about_data))
                    return@subscribe
                }
                body = parts[1]
            }
            val found = JsonUtils.gson.fromJson(body, HistoryVideo::class.java)?.result
            if (found.isNullOrEmpty()) {
                stateFlow.onNext(ToastEntity(toastId = R.string.desc_no_about_data))
            } else {
                results.onNext(found)
            }
        }, {
            stateFlow.onNext(ToastEntity(toast = it.message ?: ""))
        }))
    }

    override fun onCleared() {
        requests.dispose()
    }

    /** Publishes the files a video query found (HistoryResultHandler's video branch). */
    fun showResult(found: Any) = results.onNext(found)
}
