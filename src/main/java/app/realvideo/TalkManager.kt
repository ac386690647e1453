package app.realvideo

import android.content.Context
import app.api.ApiClient
import app.core.VideoHostPool
import audio.AudioStreamer
import com.bumptech.glide.c_2
import com.qc31.gd_gps.entity.VideoHost
import com.qc31.gd_gps.ui.videos.players.AudioPlayer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.net.URLEncoder
import java.util.UUID

/**
 * Stand-in for the intercom (talk) session with a car's terminal. A talk is a device-side audio
 * stream (microphone up, speaker down), and no microphone or audio device exists here, so no audio
 * is recorded or played: it asks the video host to open and close the talk
 * (httpflv.talk_open / talk_close) and keeps the state and texts the screens show.
 */
object TalkManager {

    var videoHost: VideoHost = VideoHost("", 0)
    var talkId: String = ""
    var channelSuffix: String = ""
    var useSecondary: Boolean = false
    var errorMessage: String = ""
    var tipText: String = ""
    var audioPlayer: AudioPlayer? = null
    @JvmField
    var talkSession: AudioStreamer? = null

    /** Car and channel of the last talk, reused when the talk panel starts one again. */
    private var lastCarId: String = ""
    private var lastChannel: String = ""
    private var request: Disposable? = null
    /** The last httpflv.state request of a failed talk stream; a new one replaces it. */
    var stateDisposable: Disposable? = null

    val primaryState: BehaviorSubject<PopupState> = BehaviorSubject.create()
    val relayState: BehaviorSubject<PopupState> = BehaviorSubject.create()
    val primaryStateObserver: Observable<PopupState> = primaryState.hide()
    val secondaryStateObserver: Observable<PopupState> = relayState.hide()
    val clientStateObserver: Observable<PopupState> = primaryState.hide()
    val clientCheckObserver: PublishSubject<Any> = PublishSubject.create()

    val talkState: BehaviorSubject<TalkState> = BehaviorSubject.createDefault(TalkState.CLOSED)
    val talkClosed: PublishSubject<Any> = PublishSubject.create()
    val micImage: PublishSubject<Any> = PublishSubject.create()
    val toastMessages: PublishSubject<String> = PublishSubject.create()

    /** Starts a talk with the car's terminal on the given channel. */
    @JvmStatic
    fun startTalk(context: Context?, carId: String, channel: String, clientMode: Boolean) {
        if (carId.isEmpty()) return
        lastCarId = carId
        lastChannel = channel
        if (VideoHostPool.poolSize > 0) videoHost = VideoHostPool.getHostForCar(carId)
        talkId = UUID.randomUUID().toString()
        val clientTag = URLEncoder.encode(c_2.c.replace(".", "_"), "utf-8") + "*" + c_2.e
        talkState.onNext(TalkState.CONNECTING)
        request?.dispose()
        request = ApiClient.fetchUrl(
            VideoHostPool.buildHostUrl(videoHost) + "/httpflv.talk_open." + talkId + "." + clientTag + "." + carId + "." + channel
        ).subscribe({
            (if (useSecondary) relayState else primaryState).onNext(PopupState.OPEN)
            talkState.onNext(TalkState.TALKING)
        }, {
            errorMessage = it.message ?: ""
            talkState.onNext(TalkState.ERROR)
        })
    }

    /** The talk panel's button: stops a running talk, else starts one with the last car. */
    @JvmStatic
    fun startTalk(playing: Boolean) {
        if (playing) stopTalk() else startTalk(null, lastCarId, lastChannel, false)
    }

    @JvmStatic
    fun closeTalk(id: String) {
        if (id.isEmpty() || videoHost.ip.isEmpty()) return
        ApiClient.fetchUrl(VideoHostPool.buildHostUrl(videoHost) + "/httpflv.talk_close." + id)
            .subscribe({ }, { })
    }

    @JvmStatic
    fun stopTalk() {
        if (talkId.isEmpty()) return
        closeTalk(talkId)
        talkId = ""
        (if (useSecondary) relayState else primaryState).onNext(PopupState.CLOSE)
        talkState.onNext(TalkState.CLOSED)
    }

    @JvmStatic
    fun sendClose() = stopTalk()

    @JvmStatic
    fun stop() = stopTalk()

    @JvmStatic
    fun release() {
        stopTalk()
        request?.dispose()
        request = null
        audioPlayer = null
        talkSession = null
    }
}
