package app.util2

import android.content.Context
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ArrearsNotice
import com.qc31.gd_gps.entity.Expire
import com.qc31.gd_gps.entity.RennoMex
import com.qc31.gd_gps.entity.HistoryAlarm
import com.qc31.gd_gps.entity.HistoryLine
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.entity.ZenteTro
import com.qc31.gd_gps.entity.StopStats

// 数据字典工具类
object DictionaryCache {
    var loaded = false
    var vehicleList: ArrayList<Any>? = null
    var deviceCache: HashMap<Any, Any>? = null
    /**
     * These vals are never reassigned; only their contents change.
     */
    val vehicleCache = HashMap<Any, Any>()
    val stateCache = HashMap<Any, Any>()
    val alarmCache = HashMap<Any, Any>()
    val statusOptions = ArrayList<KeyValue>()
    val modeOptions = ArrayList<KeyValue>()
    val levelOptions = ArrayList<KeyValue>()
    var deviceTypeList: List<Any>? = null
    var itemCache: ArrayList<Any>? = null
    var itemList: ArrayList<Any>? = null
    var carList: ArrayList<Any>? = null
    var stopList: ArrayList<Any>? = null
    var runList: ArrayList<Any>? = null
    var routeList: ArrayList<Any>? = null
    var fenceList: ArrayList<Any>? = null
    var trackList: ArrayList<Any>? = null
    var summaryList: ArrayList<Any>? = null
    var revList: ArrayList<com.qc31.gd_gps.entity.StatsType>? = null
    var eventList: ArrayList<Any>? = null
    var alertList: ArrayList<Any>? = null
    val pendingItems = ArrayList<Any>()
    val pendingRecords = ArrayList<Any>()
    var zenteTro: ZenteTro? = null
    var stopStats: StopStats? = null
    var oilDayStats: OilDay? = null
    var lineListA: ArrayList<Any>? = null
    var lineListB: ArrayList<Any>? = null
    /** The records of one alarm type, handed to AlarmDetailActivity. */
    var lineListC: ArrayList<HistoryAlarm.TotalAlarms.InfoAlarms>? = null
    var rennoMex: RennoMex? = null
    var historyLineA: HistoryLine? = null
    var historyLineB: HistoryLine? = null
    var historyAlarm: HistoryAlarm? = null
    var expireInfo: Expire? = null
    var arrearsNotice: ArrearsNotice? = null
    var alarmList: ArrayList<Any>? = null
    var stopListCache: ArrayList<Any>? = null
    var runListCache: ArrayList<Any>? = null
    /**
     * Nothing is created until .value is first read. The default lazy mode is synchronized, so one
     * io-to-main scheduler pair (ApiSchedulers.IoMain) is shared.
     */
    val sharedLazy = lazy {
        app.api.ApiSchedulers.IoMain()
    }
    /**
     * Filled once, on the first call, with strings from that context. Later calls return the same
     * list even if the context or locale changed. Callers get the shared list, so changes they
     * make show up in every later result.
     */
    fun getStatusOptions(context: Context): ArrayList<KeyValue> {
        if (statusOptions.isEmpty()) {
            statusOptions.add(KeyValue("0", context.getString(R.string.status_offline)))
            statusOptions.add(KeyValue("1", context.getString(R.string.status_online)))
            statusOptions.add(KeyValue("2", context.getString(R.string.status_delayed)))
            statusOptions.add(KeyValue("3", context.getString(R.string.status_unknown)))
        }
        return statusOptions
    }

    /**
     * Same fill-once rule as getStatusOptions; keys are "0" to "2".
     */
    fun getModeOptions(context: Context): ArrayList<KeyValue> {
        if (levelOptions.isEmpty()) {
            levelOptions.add(KeyValue("0", context.getString(R.string.level_heartbeat)))
            levelOptions.add(KeyValue("1", context.getString(R.string.level_accurate)))
            levelOptions.add(KeyValue("2", context.getString(R.string.level_custom)))
        }
        return levelOptions
    }

    /**
     * Same fill-once rule as getStatusOptions; keys are "0" to "2".
     */
    fun getLevelOptions(context: Context): ArrayList<KeyValue> {
        if (modeOptions.isEmpty()) {
            modeOptions.add(KeyValue("0", context.getString(R.string.mode_normal)))
            modeOptions.add(KeyValue("1", context.getString(R.string.mode_tracking)))
            modeOptions.add(KeyValue("2", context.getString(R.string.mode_standby)))
        }
        return modeOptions
    }

    /** The queried track (historyLineA), under the name the playback page's adapters read. */
    val historyLine: HistoryLine?
        get() = historyLineA

    /** The photo report's result, paged through by PhotoInfoActivity and PhotoDetailActivity. */
    var photoList: ArrayList<Any>? = null

    /** The driving-state report's periods, shown by RunStateInfoActivity. */
    var runStateList: ArrayList<com.qc31.gd_gps.entity.ZenteTroState>? = null

    /** Resource types of a recording, by its avType: audio and video, audio, video, either. */
    fun getAvTypeList(context: Context): ArrayList<KeyValue> = arrayListOf(
        KeyValue("0", context.getString(R.string.video_av_both)),
        KeyValue("1", context.getString(R.string.video_av_audio)),
        KeyValue("2", context.getString(R.string.video_av_video)),
        KeyValue("3", context.getString(R.string.video_av_any))
    )

    /** Streams of a recording, by its streamType: all, main, sub. */
    fun getStreamTypeList(context: Context): ArrayList<KeyValue> = arrayListOf(
        KeyValue("0", context.getString(R.string.video_stream_all)),
        KeyValue("1", context.getString(R.string.video_stream_main)),
        KeyValue("2", context.getString(R.string.video_stream_sub))
    )

    /** The speed statistics rows (VelroTecActivity -> VelroTecInfoActivity). */
    var velroTecList: ArrayList<com.qc31.gd_gps.entity.VelroTec>? = null

    /** The tyre rows TyreInfoActivity shows ([position, values...] each). */
    var tyreData: List<List<String>>? = null

    /** The tyre rows as the opening screens set them. */
    @Suppress("UNCHECKED_CAST")
    var itemSource: List<*>?
        get() = tyreData
        set(value) {
            tyreData = value as List<List<String>>?
        }
    /** The sensor points of one day, cached in vehicleList by the result screens, as the chart screens read them. */
    val oilPoints: ArrayList<com.qc31.gd_gps.entity.OilPoint>?
        get() = vehicleList?.filterIsInstance<com.qc31.gd_gps.entity.OilPoint>()?.let { ArrayList(it) }
    /** The analysis screens' cached result; cleared when they close. */
    var cache: Any? = null
    /** Region (area) names by id, for the region report's records. */
    val areaMap = HashMap<String, String>()
    /** Cars already in another car group; the group editor's car choice leaves them out. */
    var occupiedCarIds: ArrayList<String>? = null
}
