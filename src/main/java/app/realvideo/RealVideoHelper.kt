/*
 * Runs a two-way audio talk session with a video host. startTalk resolves the host for a car and
 * checks whether it accepts talk. openTalk then builds the recorder and AudioPlayer and plays the
 * talk_open stream for a fresh talkId, and stopTalk asks the host to close that id. All state
 * lives in this object's fields, so only one session exists at a time, and videoHost must be set
 * by startTalk before stopTalk or release do anything. Open and close are announced on clientState
 * or primaryState, chosen by isClientMode, and host problems go out on messageState.
 */
package app.realvideo

import android.content.Context
import android.media.AudioManager
import android.media.AudioRecord
import app.api.ApiConfig
import app.audio.TalkRecorder
import app.core.VideoHosts
import app.disposal.Disposer
import app.functions.ErrorHandlers
import app.listener2.AppContextHolder
import app.helpers.StreamHelper
import app.log.DebugLog
import app.mainthread.UiThread
import app.dalnobex.MapFunction
import app.observable.Subscription
import app.observers.CallbackObserver
import app.subject.EmptyPlaceholder
import app.tasks.BackgroundTask
import app.threading.LambdaThread
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.VideoHost
import com.qc31.gd_gps.ui.videos.players.AudioPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

object RealVideoHelper {

    @JvmField
    var recorder: TalkRecorder? = null
    @JvmField
    var player: AudioPlayer? = null
    /**
     * Id of the open session. Empty means no talk is open, which makes stopTalk do nothing.
     */
    @JvmField
    var talkId: String = ""
    /**
     * Pending talk_close request. closeTalk disposes it before sending a new one, so only one
     * close is in flight.
     */
    @JvmField
    var closeRequest: Subscription? = null
    @JvmField
    var openRequest: Subscription? = null
    lateinit var videoHost: VideoHost
    /**
     * Chooses where OPEN and CLOSE are emitted: clientState when true, primaryState when false.
     * openTalk sets it on each call.
     */
    @JvmField
    var isClientMode = true
    @JvmField
    val primaryState = EmptyPlaceholder<RealVideoState>()
    @JvmField
    val primaryStateObserver = MapFunction(primaryState, 0)
    @JvmField
    var channelSuffix = ""
    @JvmField
    val ackState = EmptyPlaceholder<Any>()
    @JvmField
    val ackStateObserver = MapFunction(ackState, 0)
    @JvmField
    val talkEvents = EmptyPlaceholder<Any>()
    @JvmField
    val talkEventsObserver = MapFunction(talkEvents, 0)
    @JvmField
    val clientState = EmptyPlaceholder<RealVideoState>()
    @JvmField
    val clientStateObserver = MapFunction(clientState, 0)
    @JvmField
    val listenEvents = EmptyPlaceholder<Any>()
    @JvmField
    val listenEventsObserver = MapFunction(listenEvents, 0)
    @JvmField
    val recordEvents = EmptyPlaceholder<Any>()
    @JvmField
    val recordEventsObserver = MapFunction(recordEvents, 0)
    @JvmField
    val messageState = EmptyPlaceholder<String>()
    @JvmField
    val messageStateObserver = MapFunction(messageState, 0)
    @JvmField
    val audioCallback = TalkAudioCallback()
    /**
     * The account with dots turned into underscores and URL-encoded as UTF-8, then "*" and the
     * encrypted password. For example, account "a.b" gives "a_b*" followed by the password.
     * openTalk recomputes it, so a later account change is used.
     */
    @JvmField
    var clientTag: String = URLEncoder.encode(com.bumptech.glide.AppSession.account.replace(".", "_"), "utf-8") + "*" + com.bumptech.glide.AppSession.encryptedPassword

    @JvmStatic
    fun releaseAudio() {
        val a = recorder
        if (a != null) {
            val f1: AudioRecord? = a.audioRecord
            if (f1 != null) {
                // stop is called only on an initialized AudioRecord, because AudioRecord.stop
                // throws IllegalStateException otherwise. The record is released in both cases.
                if (f1.state == AudioRecord.STATE_INITIALIZED) {
                    val f2 = a.audioRecord
                    f2!!.stop()
                }
                a.releaseRecord()
            }
        }
        val b1 = player
        if (b1 != null) {
            b1.releaseVideos()
        }
        // The same AudioPlayer is also released through its GSYVideoView base after releaseVideos.
        // The field is then cleared, so the next openTalk builds a new player.
        val b2: GSYVideoView? = player
        if (b2 != null) {
            b2.release()
        }
        player = null
    }

    @JvmStatic
    fun closeTalk(uuid: String) {
        val s = VideoHosts.urlOf(videoHost) + "/httpflv.talk_close." + uuid
        val d1 = closeRequest
        if (d1 != null) {
            Disposer.dispose(d1)
        }
        closeRequest = ApiConfig.client().fetchUrl(s).subscribe(TalkCallback.closeSuccess, TalkCallback.closeError)
    }

    @JvmStatic
    fun stopTalk() {
        // There is nothing to close before startTalk has set the host, or when no session id is
        // held. Clearing talkId after the close keeps a second call from sending it again.
        if (!::videoHost.isInitialized || talkId.isEmpty()) {
            return
        }
        closeTalk(talkId)
        talkId = ""
        val g = isClientMode
        val s_ = RealVideoState.CLOSE
        if (g) {
            clientState.emit(s_)
            return
        }
        primaryState.emit(s_)
    }

    @JvmStatic
    fun release() {
        if (::videoHost.isInitialized) {
            // Captured before stopTalk. If stopTalk sent a new close, closeRequest no longer
            // matches this value and that newer request is left to finish. Only an unchanged older
            // request is disposed below.
            val earlierClose = closeRequest
            stopTalk()
            val a = recorder
            if (a != null) {
                a.releaseRecord()
                val d1: ConcurrentLinkedDeque<*>? = a.frameDeque
                d1!!.clear()
                a.frameDeque = null
                val e: ConcurrentLinkedQueue<*>? = a.frameQueue
                e!!.clear()
                a.frameQueue = null
                // The recorder's executor gets 800 ms to finish queued work before it is forced
                // down. It is also forced down when the wait is interrupted.
                a.executor().shutdown()
                try {
                    if (!a.executor().awaitTermination(800L, TimeUnit.MILLISECONDS)) {
                        a.executor().shutdownNow()
                    }
                } catch (e1: InterruptedException) {
                    a.executor().shutdownNow()
                }
            }
            recorder = null
            val d1 = closeRequest
            if (d1 != null && d1 === earlierClose) {
                Disposer.dispose(d1)
            }
            val e = openRequest
            if (e != null) {
                Disposer.dispose(e)
            }
        }
    }

    @JvmStatic
    fun openTalk(context: Context, carId: String, channel: String, clientMode: Boolean) {
        isClientMode = clientMode
        clientTag = URLEncoder.encode(com.bumptech.glide.AppSession.account.replace(".", "_"), "utf-8") + "*" + com.bumptech.glide.AppSession.encryptedPassword
        talkId = UUID.randomUUID().toString()
        var a = recorder
        // The recorder, the audio mode and its two UI-thread subscriptions to TalkCallback are set
        // up only once. Later sessions reuse them until release clears the field.
        if (a == null) {
            a = TalkRecorder()
            val systemService = context.getSystemService("audio")
            val manager = systemService as AudioManager
            manager.mode = 3
            manager.isSpeakerphoneOn = true
            val h = a.stateEvents
            val stateStream = StreamHelper.asStream(h, h).observeOn(UiThread.scheduler())
            val d1 = ErrorHandlers.missing
            stateStream.subscribe(CallbackObserver(TalkCallback.recorderState, d1))
            val i1 = a.dataEvents
            val dataStream = StreamHelper.asStream(i1, i1).observeOn(UiThread.scheduler())
            dataStream.subscribe(CallbackObserver(TalkCallback.recorderData, d1))
        }
        recorder = a
        var b1 = player
        if (b1 == null) {
            b1 = AudioPlayer(context)
        }
        player = b1
        // Example: talkId "u", clientTag "a_b*p", carId "12" and channel "1" play
        // HOST/httpflv.talk_open.u.a_b*p.12.1, where HOST comes from VideoHosts.urlOf.
        b1.setUp(VideoHosts.urlOf(videoHost) + "/httpflv.talk_open." + talkId + "." + clientTag + "." + carId + "." + channel, false, "video")
        b1.setAudioCallBack(audioCallback)
        b1.startPlayLogic()
        val g1 = isClientMode
        val s_ = RealVideoState.OPEN
        if (g1) {
            clientState.emit(s_)
            return
        }
        DebugLog.print("**************************" + s_)
        val h = primaryState
        h.emit(s_)
        DebugLog.print("**************************" + h)
    }

    @JvmStatic
    fun startTalk(context: Context, carId: String, channel: String, clientMode: Boolean) {
        // An empty carId does nothing, so videoHost and talkId keep their earlier values.
        if (carId.length == 0) {
            return
        }
        // The host's isClient has three states. true opens the talk, false posts the host URL and
        // a message line on messageState, and null triggers the check below.
        videoHost = VideoHosts.hostFor(carId)
        val client = videoHost.isClient
        val u1 = messageState
        if (client == null) {
            // client state not known yet: check it on a background thread and wait briefly
            val task = BackgroundTask(26)
            LambdaThread(task).start()
            // The calling thread waits one second and then reads isClient again. If it is still
            // not true, the message path is taken.
            Thread.sleep(1000L)
            if (videoHost.isClient == true) {
                openTalk(context, carId, channel, clientMode)
                return
            }
            val s = VideoHosts.urlOf(videoHost)
            val a = AppContextHolder.appContext
            if (a == null) {
                // Throws when no app context is held, since the message text cannot be read
                // without it.
                throw Exception("appContext  not initialized")
            }
            val string = a.getString(R.string.talk_host_message)
            u1.emit(s + "\n" + string)
            return
        }
        if (client == false) {
            val s = VideoHosts.urlOf(videoHost)
            val a = AppContextHolder.appContext
            if (a == null) {
                throw Exception("appContext  not initialized")
            }
            val string = a.getString(R.string.talk_host_message)
            u1.emit(s + "\n" + string)
            return
        }
        openTalk(context, carId, channel, clientMode)
    }
}
