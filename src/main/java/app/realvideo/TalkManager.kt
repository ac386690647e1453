package app.realvideo

import android.content.Context
import android.media.AudioManager
import app.api.ApiClient
import app.core.VideoHostPool
import app.listener2.AppContextHolder
import app.player.ui.AudioCallBack
import audio.AudioStreamer
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.entity.VideoHost
import com.qc31.gd_gps.ui.videos.players.AudioPlayer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The intercom (talk) session with a car's terminal, one at a time for the whole app. A talk plays
 * the video host's talk stream (httpflv.talk_open) on the talk's AudioPlayer, which opens the talk
 * on the host; once that stream plays (MultiTargetListener mode 24), talkSession records the microphone
 * (AudioRunnable) and sends the PCM frames to the host (microphone.<talkId>). Stopping closes the
 * talk (httpflv.talk_close), the recording and the upload.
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
    /** The last httpflv.state request of a failed talk stream; a new one replaces it. */
    var stateDisposable: Disposable? = null

    val primaryState: BehaviorSubject<PopupState> = BehaviorSubject.create()
    val relayState: BehaviorSubject<PopupState> = BehaviorSubject.create()
    val primaryStateObserver: Observable<PopupState> = primaryState.hide()
    val secondaryStateObserver: Observable<PopupState> = relayState.hide()
    /** The running talk's time in seconds, once a second while the talk is TALKING. */
    private val talkTime: PublishSubject<Int> = PublishSubject.create()
    val clientStateObserver: Observable<Int> = talkTime.hide()
    val clientCheckObserver: PublishSubject<Any> = PublishSubject.create()

    val talkState: BehaviorSubject<TalkState> = BehaviorSubject.createDefault(TalkState.CLOSED)
    val talkClosed: PublishSubject<Any> = PublishSubject.create()
    val micImage: PublishSubject<Any> = PublishSubject.create()
    val toastMessages: PublishSubject<String> = PublishSubject.create()
    private var talkTimer: Disposable? = null
    /** The audio routing in place before the running talk, put back when it stops. */
    private var audioManager: AudioManager? = null
    private var savedMode: Int? = null
    private var savedSpeaker: Boolean = false

    init {
        talkState.subscribe {
            talkTimer?.dispose()
            if (it == TalkState.TALKING) talkTimer = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { seconds -> talkTime.onNext(seconds.toInt() + 1) }
        }
    }

    /** Marks the talk's player as this session's, so that its playback connects the microphone. */
    private val talkCallBack = object : AudioCallBack {}

    /** Starts a talk with the car's terminal on the given channel. */
    @JvmStatic
    fun startTalk(context: Context?, carId: String, channel: String, clientMode: Boolean) {
        if (carId.isEmpty()) return
        lastCarId = carId
        lastChannel = channel
        channelSuffix = channel
        // One talk at a time: a running talk is closed at the host (and its upload stopped) first.
        stopTalk()
        if (VideoHostPool.poolSize > 0) videoHost = VideoHostPool.getHostForCar(carId)
        talkId = UUID.randomUUID().toString()
        val clientTag = URLEncoder.encode(AppSession.account.replace(".", "_"), "utf-8") + "*" + AppSession.encryptedPassword
        talkState.onNext(TalkState.CONNECTING)
        // The screens' talk dialogs open with the talk.
        (if (useSecondary) relayState else primaryState).onNext(PopupState.OPEN)
        val ctx = context ?: AppContextHolder.appContext ?: return
        if (talkSession == null) {
            val session = AudioStreamer()
            // The microphone's level picks the panel's image; a lost upload closes the talk. Both
            // come from the recording threads and reach the screens on the main thread.
            session.volumeEmitter.observeOn(AndroidSchedulers.mainThread())
                .subscribe { micImage.onNext(AudioStreamer.iconIds[(it as Int).coerceIn(0, AudioStreamer.iconIds.size - 1)]) }
            session.statusEmitter.observeOn(AndroidSchedulers.mainThread()).subscribe { talkClosed.onNext(it) }
            talkSession = session
        }
        // What comes back plays on the speaker, as in a call.
        val manager = ctx.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (savedMode == null) {
            savedMode = manager.mode
            savedSpeaker = manager.isSpeakerphoneOn
        }
        manager.mode = AudioManager.MODE_IN_COMMUNICATION
        manager.isSpeakerphoneOn = true
        audioManager = manager
        val player = audioPlayer ?: AudioPlayer(ctx.applicationContext).also { audioPlayer = it }
        player.setAudioCallBack(talkCallBack)
        player.setUp(
            VideoHostPool.buildHostUrl(videoHost) + "/httpflv.talk_open." + talkId + "." + clientTag + "." + carId + "." + channel,
            false, "talk"
        )
        player.startPlayLogic()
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
        // The recording and the upload stop with the talk; the next talk records afresh.
        talkSession?.stop()
        audioPlayer?.release()
        savedMode?.let { mode ->
            audioManager?.mode = mode
            audioManager?.isSpeakerphoneOn = savedSpeaker
        }
        savedMode = null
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
        audioPlayer = null
        talkSession = null
    }
}
