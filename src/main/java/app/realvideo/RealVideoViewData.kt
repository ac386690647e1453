/*
 * Holds the state of one live video session: the chosen device and its host, the channels parsed
 * from a pass JSON, a token, and light and wiper settings for each pass. parsePass turns the pass
 * into videoList and posts it to the fragment. sendCtrlCommand and sendDefaultCtrlCommand build
 * cloud control URLs from deviceId, streamType and a channel or command, and report back through
 * loading, toast and LiveData state. Both commands first require checkParams to find a device and
 * a pass key.
 */
package app.realvideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.VideoHostPool
import app.di.ViewUtils
import app.history.ToastViewModel
import app.util2.AppUtils
import app.listener2.AppContextHolder
import app.locale.JsonUtils
import app.scope.ScopeSource as DisposeScope
import app.sensor.water.CloudCtrlResultConsumer
import app.rx.ScopedObservable as ScopedSingle
import app.velrotec.MultiActionTask
import app.worker.Worker
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ActionData
import com.qc31.gd_gps.entity.RealVideoInfo
import com.qc31.gd_gps.entity.VideoHost
import com.qc31.gd_gps.entity.VideosPass

class RealVideoViewData : ToastViewModel() {

    /**
     * Assigned only by the deviceId setter, so loadVideoPass throws if deviceId was never set to a
     * non-empty value; the two command methods are covered by checkParams.
     */
    lateinit var videoHost: VideoHost

    var isGbStream = false

    var deviceId: String = ""
        set(value) {
            field = value
            // Clearing deviceId keeps the host resolved earlier.
            if (value.isNotEmpty()) {
                videoHost = VideoHostPool.getHostForCar(value)
            }
        }

    var passKey: String = ""

    var videoToken: String = ""

    var channelMask: Int = 0x7F

    var streamType: String = ""

    var lastPassJson: String = ""

    /** The volume bar's value (SeekBarListener kind 1). */
    var progress: Int = 0

    /** The car id RealPlayFragment.setSource last played (StatusRunnable). */
    var playState: String = ""

    val videoList = ArrayList<RealVideoInfo>()

    /**
     * Read when the view model is constructed, so creating it before AppContextHolder.context is
     * set throws.
     */
    val videoLabel: String = AppContextHolder.context?.getString(R.string.channel_prefix)
            ?: throw Exception("appContext  not initialized")

    val videoListLiveData = MutableLiveData<ArrayList<RealVideoInfo>>()

    override fun onCleared() {
        super.onCleared()
        VideoHostPool.releaseClients()
    }

    val videoListState: LiveData<ArrayList<RealVideoInfo>> = videoListLiveData

    /**
     * Keyed by passKey, so each token or first channel keeps its own light and wiper values.
     */
    val actionCache = HashMap<String, ActionData>()

    val lightWiperChanged = MutableLiveData<Boolean>()

    /** Set once the first-visit guide has been shown. */
    val isLookNav = MutableLiveData<Boolean>()

    /** Whether the floating menu's panel is open. */
    val isLayout = MutableLiveData<Boolean>()

    fun showLoading(show: Boolean) = setLoading(show)

    fun sendCtrlCommand(value: Int, channel: Int) {
        if (checkParams()) return
        setLoading(true)
        val provider = ViewUtils.apiClient()
        // With value 1, deviceId "D1", streamType "s" and channel 3, the host URL is followed by
        // "/phone.cloud_ctr.1.D1.s.3".
        val url = VideoHostPool.buildHostUrl(videoHost) +
                "/phone.cloud_ctr.$value.$deviceId.${streamType}.$channel"

        ScopedSingle(
            provider.fetchUrl(url),
            AppUtils.wrapProvider(this).provider as DisposeScope,
            5
        ).subscribe(
            ControlResultCallback(value, this, channel, 0),
            getErrorHandler()
        )
    }

    fun sendDefaultCtrlCommand(command: Int) {
        if (checkParams()) return
        setLoading(true)

        val provider = ViewUtils.apiClient()

        val action = 0
        // With deviceId "D1", streamType "s", command 5 and the default mask, the path is
        // "/phone.cloud_ctr.0.D1.s.5.127", because the mask is written in decimal.
        val url = VideoHostPool.buildHostUrl(videoHost) +
                "/phone.cloud_ctr.$action.$deviceId.$streamType.$command.$channelMask"

        ScopedSingle(
            provider.fetchUrl(url),
            AppUtils.wrapProvider(this).provider as DisposeScope,
            5
        ).subscribe(
            CloudCtrlResultConsumer(::showLoading),
            getErrorHandler()
        )
    }

    fun currentAction(): ActionData {
        // A missing entry yields a fresh default ActionData that is not stored, so changes to it
        // are lost; only updateAction writes the cache.
        return actionCache[passKey] ?: ActionData()
    }

    fun parsePass(rawPass: String?) {
        // The reset runs before the input is checked. An empty input or one shorter than four
        // characters therefore leaves no channels, no pass key and no GB flag, and posts nothing.
        passKey = ""
        isGbStream = false
        videoList.clear()

        if (rawPass == null || rawPass.length == 0) return
        if (rawPass.length < 4) return

        // Only input that gets past both checks replaces lastPassJson.
        lastPassJson = rawPass
        val cloudResp = JsonUtils.gson.fromJson(
            rawPass,
            VideosPass::class.java
        )
        // vs holds "channel:name" pairs separated by commas
        cloudResp.vs?.let { csv ->
            val pairs = csv.split(",")
            for (entry in pairs) {
                // For "1:,2:Rear", the first entry has an empty name and is named videoLabel
                // followed by " 1", while the second keeps "Rear".
                val parts = entry.split(":")
                val channel = parts[0]
                val stream = parts[1]
                if (stream.length == 0) {
                    videoList.add(RealVideoInfo(videoPass = channel, videoName = "$videoLabel $channel"))
                } else {
                    videoList.add(RealVideoInfo(videoPass = channel, videoName = stream))
                }
            }
        }
        // Only a t equal to "28181" sets the GB flag.
        isGbStream = !cloudResp.t.isNullOrEmpty() && cloudResp.t == "28181"
        val tc = cloudResp.tc ?: ""
        videoToken = tc
        // The token wins when present. Otherwise the first channel becomes the key, or the key
        // stays empty when no channels were parsed.
        passKey = if (tc.isEmpty()) {
            if (videoList.isEmpty()) {
                ""
            } else videoList.first().videoPass
        } else {
            videoToken
        }
        // The same ArrayList instance is posted each time, and the next parsePass clears it in
        // place.
        videoListLiveData.postValue(videoList)
    }

    fun loadVideoPass(deviceId: String?) {
        // isClient has three states. Null starts a MultiActionTask of kind 3 on a Worker. False
        // shows the host URL with a message and posts an empty list. True hands the argument
        // straight to parsePass.
        val client = videoHost.isClient
        if (client == null) {
            Worker(MultiActionTask(this, deviceId, 3))
                .start()
            return
        }
        if (client == false) {
            val base = VideoHostPool.buildHostUrl(videoHost)
            showToast(
                base + "\n" + (AppContextHolder.context?.getString(R.string.talk_host_message)
                    ?: throw Exception("appContext  not initialized"))
            )
            videoListLiveData.postValue(ArrayList())
            return
        }
        parsePass(deviceId)
    }

    /**
     * Returns true when the command must not be sent, after a toast naming the missing value;
     * deviceId is checked before passKey.
     */
    fun checkParams(): Boolean {
        if (deviceId.isEmpty()) {
            showToastRes(R.string.enter_car_id)
            return true
        }
        if (passKey.isEmpty()) {
            showToastRes(R.string.choose_channel)
            return true
        }
        return false
    }

    fun updateAction(light: Int, wiper: Int) {
        val data = actionCache[passKey]
        if (data == null) {
            actionCache[passKey] = ActionData(light, wiper)
        } else {
            data.light = light
            data.wiper = wiper
        }
        // Posts true on every call, even when the values did not change.
        lightWiperChanged.postValue(true)
    }
}
