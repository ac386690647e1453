package app.callbacks

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Size
import android.view.Surface
import android.view.View
import android.widget.EditText
import androidx.camera.core.ProcessingException
import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk
import androidx.camera.video.internal.encoder.EncodeException
import androidx.camera.video.internal.encoder.InvalidConfigException
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.qc31.gd_gps.entity.PoiStati
import com.qc31.gd_gps.entity.RealVideoInfo
import com.qc31.gd_gps.entity.RegionStats
import com.qc31.gd_gps.ui.main.monitor.region.PoiCarsFragment
import com.qc31.gd_gps.ui.main.monitor.region.RegionCarsFragment
import com.qc31.gd_gps.ui.videos.RealPlayerAdapter
import com.qc31.gd_gps.ui.videos.TmnPlayerActivity
import com.qc31.gd_gps.ui.videos.players.RealPlayer
import app.media.FileDownloadListener
import app.media.MediaFiles
import listener.PlayerCallback
import listener.PlayerCommand
import listener.PlayerEventListener
import app.privira.DownloadState
import utils.TimeUtils
import video.PlayerAction
import app.welcome.S_2
import app.welcome.T_2
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.disposables.Disposable
import androidx.concurrent.futures.CallbackToFutureAdapter
/**
 * Shared callback implementation; [kind] selects which behaviour the
 * overloaded callbacks perform and what [target] and [payload] hold.
 */
class CallbackDispatcher : FileDownloadListener, q5.k_2<Any?>, D6.f<Any?, Any?>, D6.g_2<Any?>, n6.e_2,
    D6.m_2<Any?, Any?>, B.c_2<Any?>, Q.j_2, Y2.n_2, S_2, PlayerCallback, PlayerEventListener, X1.c_2, W1.y {
    /**
     * Selects the behaviour of every overloaded callback. Each kind expects specific types in
     * target and payload, and a mismatch fails with a cast exception.
     */
    val kind: Int
    var target: Any? = null
    var payload: Any? = null

    /**
     * Argument order differs from the three-argument constructor: here the first argument goes to
     * payload and the third to target. The kind 18 callback below relies on this, with the
     * recorder in payload and the setup request in target.
     */
    constructor(hostData: Any?, taskStrategy: Int, callbackHost: Any?, locked: Boolean) {
        this.kind = taskStrategy
        this.payload = hostData
        this.target = callbackHost
    }

    /**
     * The first argument becomes target and the second becomes payload.
     */
    constructor(primaryData: Any?, secondaryData: Any?, commandId: Int) {
        this.kind = commandId
        this.target = primaryData
        this.payload = secondaryData
    }

    /**
     * Starts with an empty accumulator for s(), which replaces it after each completed line.
     */
    constructor() {
        kind = 28
        target = W1.s_2()
    }

    /**
     * For kind 24, the quality overrides are built only on the Motorola "moto c". They apply only
     * for camera "1" and only when the provider lacks quality 4. Other devices that report the
     * quirk get an empty override map.
     */
    constructor(quirks: androidx.mediarouter.media.o_2, cameraInfo: app.welcome.B_2, provider: S_2) {
        kind = 24
        target = provider
        val list = quirks.i(ExtraSupportedQualityQuirk::class.java)
        if (!list.isEmpty()) {
            val single = list.size == 1
            var encoderInfo: Q.v_2? = null
            var map: Map<Int, Any?>? = null
            // Checks that exactly one ExtraSupportedQualityQuirk entry is present.
            v6.k_2.j(null, single)
            if ("motorola".equals(Build.BRAND, ignoreCase = true) && "moto c".equals(Build.MODEL, ignoreCase = true)) {
                if ("1" == cameraInfo.d() && !provider.j(4)) {
                    val profiles = provider.r(1)
                    val videoProfile: x.f? = if (profiles != null && !profiles.d().isEmpty()) {
                        profiles.d()[0] as x.f
                    } else {
                        null
                    }
                    if (videoProfile != null) {
                        val config = P.b_2.d(videoProfile)
                        try {
                            encoderInfo = S.b_2.k(Q.x_2.m(config), null)
                        } catch (e: InvalidConfigException) {
                            Y2.m_2.I("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e)
                        }
                        // An encoder lookup failure is only logged, so the bitrate is still
                        // computed, using the L.j_2.f range instead.
                        val range = if (encoderInfo != null) encoderInfo.c() else L.j_2.f
                        val size = F.b_2.d
                        val bitrate = P.b_2.c(
                            videoProfile.c, videoProfile.h, videoProfile.h, videoProfile.d, videoProfile.d,
                            size.width, videoProfile.e, size.height, videoProfile.f, range
                        )
                        // The replacement profile keeps every field of the first profile except
                        // bitrate, width and height.
                        val newProfile = x.f(
                            videoProfile.a, videoProfile.b, bitrate, videoProfile.d, size.width, size.height,
                            videoProfile.g, videoProfile.h, videoProfile.i, videoProfile.j
                        )
                        val newProfiles = x.e_2.e(
                            profiles!!.a(), profiles.b(), profiles.c(),
                            Collections.singletonList(newProfile)
                        )
                        val result = HashMap<Int, Any?>()
                        map = result
                        result[4] = newProfiles
                        val profileSize = Size(videoProfile.e, videoProfile.f)
                        // Quality 1 is overridden too, but only when the new size has more pixels
                        // than the original profile. For example, 1280x720 (921600) against
                        // 640x480 (307200) qualifies.
                        if (size.height * size.width > profileSize.height * profileSize.width) {
                            result[1] = newProfiles
                        }
                    }
                }
            } else {
                map = Collections.emptyMap()
            }
            if (map != null) {
                // Copied into a HashMap because findTrack casts payload to HashMap, and
                // Collections.emptyMap() is not one. If the quirk list is empty, or the moto c
                // conditions fail, payload stays null and every lookup goes to the provider.
                payload = HashMap(map)
            }
        }
    }

    constructor(adapter: RealPlayerAdapter, info: RealVideoInfo, player: RealPlayer) {
        kind = 26
        target = adapter
        payload = info
    }

    /**
     * For kind 29, m() reads the request from target and uses payload to hold the status line.
     */
    constructor(request: Z1.n_2) {
        kind = 29
        target = request
    }

    constructor(list: List<*>, fallback: L.d_2) {
        kind = 17
        // At least one preferred quality is required unless the fallback strategy differs from
        // L.d_2.c.
        v6.k_2.f(!list.isEmpty() || fallback != L.d_2.c, "No preferred quality and fallback strategy.")
        // A copy is taken, so later changes to the caller's list do not affect this selector.
        target = Collections.unmodifiableList(ArrayList(list))
        payload = fallback
    }

    constructor(editText: EditText) {
        kind = 9
        target = editText
        val watcher = G0.i_2(editText)
        payload = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking creates the factory once per process, under the lock on G0.a_2.a.
        // The class lookup skips initialisation, and a lookup failure is ignored, so the factory
        // is still installed.
        if (G0.a_2.b == null) {
            synchronized(G0.a_2.a) {
                if (G0.a_2.b == null) {
                    val factory = G0.a_2()
                    try {
                        G0.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            G0.a_2::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    G0.a_2.b = factory
                }
            }
        }
        editText.setEditableFactory(G0.a_2.b)
    }

    override fun onStart() {
        val model = target as BaseViewModel
        model.downState.postValue(DownloadState.DownStart)
    }

    override fun onSuccess(file: String) {
        val model = target as BaseViewModel
        // The saved file is the download directory joined with the name held in payload.
        val filePath = (model.downloadDir.value as File).path + "/" + (payload as String)
        // Throws before the gallery save or any state change if the app context is not set.
        val context = v.c_2.a ?: throw Exception("appContext  not initialized")
        MediaFiles.saveVideoToGallery(context, filePath)
        model.downState.postValue(DownloadState.DownSuccess)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> {
                val mapped = try {
                    // A null result from the mapper counts as a failure. requireNonNull throws,
                    // the throw is caught below, and it reaches target through a(e). The return
                    // ensures that onSuccess is never called after an error.
                    val value = (payload as Function<Any?, Any?>).apply(result)
                    Objects.requireNonNull(value, "The mapper function returned a null value.")
                } catch (e: Throwable) {
                    com.bumptech.glide.c_2.A(e)
                    a(e)
                    return
                }
                (target as q5.k_2<Any?>).onSuccess(mapped)
            }
            8 -> {
                val output = result as G.o_2
                try {
                    ((payload as A.e_2).b as G.f).a(output)
                } catch (e: ProcessingException) {
                    Y2.m_2.o("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e)
                }
            }
            10 -> {
                val output = result as G.o_2
                try {
                    ((payload as F1.b_2).c as G.p_2).a(output)
                } catch (e: ProcessingException) {
                    Y2.m_2.o("DualSurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e)
                }
            }
            18 -> {
                val encoder = result as Q.i_2?
                Y2.m_2.k("Recorder", "VideoEncoder can be released: $encoder")
                if (encoder != null) {
                    val recorder = payload as L.r_2
                    val releaseTask = recorder.w
                    // cancel(false) returns false if the release task already ran or completed. In
                    // that case the current encoder is not handled here.
                    if (releaseTask != null && releaseTask.cancel(false)) {
                        val current = recorder.s
                        if (current != null && current === encoder) {
                            L.r_2.k(current)
                        }
                    }
                    recorder.y = target as G.h_2
                    recorder.o(null)
                    recorder.m()
                }
            }
            20 -> {
                val encoder = result as Q.i_2?
                Y2.m_2.k("Recorder", "VideoEncoder is created. $encoder")
                if (encoder != null) {
                    val setup = payload as L.p_2
                    val currentRequest = setup.g.x_3
                    val request = target as G.h_2
                    var startPending = false
                    var surface: Surface? = null
                    // The request must still be the recorder's current one, and no encoder may be
                    // assigned yet.
                    v6.k_2.j(null, currentRequest === request)
                    v6.k_2.j(null, setup.g.s == null)
                    val recorder = setup.g
                    val setupRequest = target as G.h_2
                    val videoEncoder = setupRequest.g as Q.q_2
                    recorder.s = videoEncoder
                    (videoEncoder.g as Q.v_2).c()
                    val format = recorder.s.d
                    if (format.containsKey("bitrate")) {
                        format.getInteger("bitrate")
                    }
                    // The surface is taken only when setupRequest.c is 4. Otherwise recorder.q is
                    // cleared to null.
                    if (setupRequest.c == 4) {
                        surface = setupRequest.b
                    }
                    recorder.q = surface
                    recorder.o(surface)
                    val executor = recorder.d
                    val listener = L.n_2(recorder)
                    setupRequest.i = executor
                    setupRequest.j = listener
                    val releaseFuture = B.m_2.e(setupRequest.m as ListenableFuture<*>)
                    // Built with recorder as payload and setupRequest as target, matching what the
                    // kind 18 branch of onSuccess reads.
                    val releaseCallback = CallbackDispatcher(recorder, 18, setupRequest, false)
                    releaseFuture.addListener(B.l_2(releaseFuture, releaseCallback, 0), executor)
                    val configured = setup.g
                    var resumeEncoder = false
                    // The recorder's state is read and changed only while holding its lock f.
                    synchronized(configured.f) {
                        val ordinal = configured.h.ordinal
                        when (ordinal) {
                            0 -> configured.p(L.q_2.IDLING)
                            1, 2 -> {
                                resumeEncoder = ordinal == 2
                                // Outside the B_3 == 3 case this branch always throws. The
                                // restored state i must belong to L.r_2.C.
                                if (configured.B_3 == 3) {
                                    if (!L.r_2.C.contains(configured.h)) {
                                        throw AssertionError(
                                            "Cannot restore non-pending state when in state " + configured.h
                                        )
                                    }
                                    configured.p(configured.i)
                                } else {
                                    val state = configured.h
                                    if (state != L.q_2.PENDING_PAUSED && state != L.q_2.PENDING_RECORDING) {
                                        throw AssertionError(
                                            "makePendingRecordingActiveLocked() can only be called from a pending state."
                                        )
                                    }
                                    throw AssertionError("Pending recording should exist when in a PENDING state.")
                                }
                            }
                            3, 7 -> throw AssertionError(
                                "Incorrectly invoke onConfigured() in state " + configured.h
                            )
                            4 -> {
                                resumeEncoder = false
                                v6.k_2.j(
                                    "Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording",
                                    false
                                )
                                startPending = true
                            }
                            5 -> {
                                resumeEncoder = true
                                v6.k_2.j(
                                    "Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording",
                                    false
                                )
                                startPending = true
                            }
                            6 -> {
                                if (!configured.g) {
                                    throw AssertionError(
                                        "Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface."
                                    )
                                }
                            }
                            8 -> Y2.m_2.n(
                                "Recorder",
                                "onConfigured() was invoked when the Recorder had encountered error"
                            )
                            else -> {}
                        }
                    }
                    // Any outstanding combined future is cancelled before the list is cleared, so
                    // work from an earlier attempt cannot complete after the new one starts.
                    if (startPending) {
                        val futures = configured.m
                        if (!futures.isEmpty()) {
                            val pending = B.m_2.a(futures)
                            if (!pending.isDone) {
                                pending.cancel(true)
                            }
                            futures.clear()
                        }
                        futures.add(v.c_2.j(L.n_2(configured)))
                        val all = B.m_2.a(futures)
                        val onDone = B.d_2(configured, 24)
                        val mainExecutor = A.l_2.g()
                        all.addListener(B.l_2(all, onDone, 0), mainExecutor)
                        val startedEncoder = configured.s
                        val startTime = E6.d_2.l()
                        startedEncoder.h.execute(Q.k_2(startedEncoder, startTime, 2))
                        // Ordinal 5 resumes the encoder only after it has been started.
                        if (resumeEncoder) {
                            configured.s.d()
                        }
                    }
                }
            }
            // The entry is removed from the encoder's set once the task succeeds.
            23 -> {
                (payload as Q.o_2).k.n.remove(target as Q.g_2)
            }
            else -> {
                // Any other kind is the texture surface release, and a result code of 3 here means
                // the surface was provided twice.
                v6.k_2.j(
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (result as v.j_2).a != 3
                )
                Y2.m_2.k("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (target as SurfaceTexture).release()
                val textureView = (payload as T.w_2).a
                if (textureView.j != null) {
                    textureView.j = null
                }
            }
        }
    }

    override fun onFail(e: IOException?) {
        (target as BaseViewModel).downState.postValue(DownloadState.DownFail)
    }

    override fun onLoading(total: Long, current: Long) {
        Y2.m_2.m("========onLoading===========" + total + "   " + current)
        val model = target as BaseViewModel
        // Percentage complete: current 512 of total 2048 gives 25. With total 0 the float division
        // gives NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
        model.progress = (current.toFloat() / total * 100.0).toInt()
        model.downState.postValue(DownloadState.DownProgress)
    }

    override fun onCommand(command: PlayerCommand) {
        val activity = target as TmnPlayerActivity
        // Command ordinals 0 to 3 map to control types 1 to 4. controlType must be set before
        // sendControl runs.
        when (command.ordinal) {
            0 -> {
                val viewModel = activity.viewModel
                viewModel.controlType = 1
                viewModel.sendControl()
            }
            1 -> {
                val viewModel = activity.viewModel
                viewModel.controlType = 2
                viewModel.sendControl()
            }
            2 -> {
                val viewModel = activity.viewModel
                viewModel.controlType = 3
                viewModel.sendControl()
            }
            3 -> {
                val viewModel = activity.viewModel
                viewModel.controlType = 4
                viewModel.sendControl()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Three paths: while playing, send control 1; with control type 0 nothing has started yet, so
     * set up a fresh stream; otherwise send control 5.
     */
    override fun onPlayClick(playing: Boolean) {
        val activity = target as TmnPlayerActivity
        if (playing) {
            activity.binding.tmnPlayer.resetState()
            val viewModel = activity.viewModel
            viewModel.controlType = 1
            viewModel.sendControl()
            return
        }
        if (activity.viewModel.controlType == 0) {
            val binding = activity.binding
            val url = activity.viewModel.buildPlayUrl(null)
            binding.tmnPlayer.setUp(url, false, payload as String)
            activity.binding.coverView.visibility = View.GONE
            activity.binding.tmnPlayer.resetState()
            activity.binding.tmnPlayer.startPlayLogic()
            return
        }
        val viewModel = activity.viewModel
        viewModel.controlType = 5
        viewModel.sendControl()
    }

    override fun onSpeedChange(speed: Int) {
        val viewModel = (target as TmnPlayerActivity).viewModel
        viewModel.speed = speed
        viewModel.sendControl()
    }

    override fun onProgress(position: Long) {
        val activity = target as TmnPlayerActivity
        val duration = activity.viewModel.duration
        Y2.m_2.m("++++++++++++++++++" + position + "   " + duration)
        // Playback stops once the reported position reaches the known duration.
        if (position >= activity.viewModel.duration) {
            activity.stopPlayback()
        }
    }

    override fun onSeek(position: Long) {
        val activity = target as TmnPlayerActivity
        // Seeking to or past the end only stops playback. Any other target restarts the stream at
        // the start time plus the offset.
        if (position >= activity.viewModel.duration) {
            activity.stopPlayback()
            return
        }
        activity.stopPlayback()
        val viewModel = activity.viewModel
        val timeUtils = TimeUtils.instance
        // playTime must be set before buildPlayUrl reads it below.
        viewModel.playTime = timeUtils.offsetTime(viewModel.entity.startTime, position)
        val binding = activity.binding
        val duration = activity.viewModel.duration
        val player = binding.tmnPlayer
        player.duration = duration
        player.currentTime = position
        player.totalTimeText = TimeUtils.instance.formatDuration(duration)
        player.videoProgress.max = duration.toInt()
        player.videoProgress.progress = position.toInt()
        player.tvTmnTime.text = TimeUtils.instance.formatDuration(player.currentTime) + "/" + player.totalTimeText
        val url = activity.viewModel.buildPlayUrl(activity.viewModel.playTime)
        activity.binding.tmnPlayer.setUp(url, false, payload as String)
        activity.binding.tmnPlayer.startPlayLogic()
    }

    override fun onBack() {
        val activity = target as TmnPlayerActivity
        activity.releasePlayer()
        activity.finish()
    }

    override fun onSwitch() {
        (target as RealPlayerAdapter).handleAction(payload as RealVideoInfo, PlayerAction.SWITCH)
    }

    override fun onCancel() {}

    override fun onFailure(e: Throwable) {
        when (kind) {
            8 -> {
                val targets = (target as G.n_2).f
                // Downstream node of this SurfaceProcessorNode is VideoCapture but
                // complete this SurfaceProcessorNodeFuture with
                // CancellationException before a Surface is sent to VideoCapture.
                if (targets == 2 && e is CancellationException) {
                    Y2.m_2.k("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    Y2.m_2.I(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + Z0.a_2.m(targets), e
                    )
                }
            }
            10 -> {
                val targets = (target as G.n_2).f
                if (targets == 2 && e is CancellationException) {
                    Y2.m_2.k("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    Y2.m_2.I(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + Z0.a_2.m(targets), e
                    )
                }
            }
            18 -> Y2.m_2.k("Recorder", "Error in ReadyToReleaseFuture: $e")
            20 -> {
                Y2.m_2.I("Recorder", "VideoEncoder Setup error: $e", e)
                val setup = payload as L.p_2
                // Retries up to setup.c times, each scheduled after L.r_2.J ms onto the recorder's
                // executor. Once retries run out, the recorder moves to ERROR only from ordinals 0
                // to 2; ordinals 3 to 7 throw.
                var retries = setup.e
                if (retries < setup.c) {
                    retries++
                    setup.e = retries
                    val retryCallback = B.g_2(this, 14)
                    val retryExecutor = setup.g.d
                    val retryDelayMs = L.r_2.J
                    setup.f = A.l_2.K().schedule(
                        G.c_2(retryExecutor, retryCallback, 7),
                        retryDelayMs,
                        TimeUnit.MILLISECONDS
                    )
                } else {
                    val recorder = setup.g
                    synchronized(recorder.f) {
                        when (recorder.h.ordinal) {
                            0, 1, 2 -> {
                                recorder.q(-1)
                                recorder.p(L.q_2.ERROR)
                            }
                            3, 4, 5, 6, 7 -> throw AssertionError(
                                "Encountered encoder setup error while in unexpected state " + recorder.h + ": " + e
                            )
                            else -> {}
                        }
                    }
                }
            }
            23 -> {
                val encoderHost = payload as Q.o_2
                // The entry is removed from the encoder's set before the error is reported, as on
                // the success path.
                encoderHost.k.n.remove(target as Q.g_2)
                // Codec exceptions are reported with code 1 and anything else with code 0.
                val codecError = e is MediaCodec.CodecException
                val encoder = encoderHost.k
                if (codecError) {
                    val codecException = e as MediaCodec.CodecException
                    encoder.a(1, codecException, codecException.message)
                } else {
                    // Unknown exception is regarded as runtime error.
                    encoder.a(0, e, e.message)
                }
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", e)
        }
    }

    override fun a(e: Throwable) {
        (target as q5.k_2<Any?>).a(e)
    }

    /**
     * Without an executor the call is returned unchanged. With one, it is wrapped so callbacks run
     * on that executor.
     */
    override fun b(call: D6.A_2<Any?>): Any? {
        val executor = payload as Executor?
        if (executor == null) {
            return call
        }
        return D6.o_2(executor, call)
    }

    /**
     * Failures are handed to the wrapper's executor instead of running on the caller's thread.
     */
    override fun c(call: D6.d_2<Any?>, e: Throwable) {
        (payload as D6.o_2<*>).a.execute(D6.n_2(this, 1, target as D6.g_2<*>, e))
    }

    override fun d(disposable: Disposable) {
        (target as q5.k_2<Any?>).d(disposable)
    }

    override fun e(output: B3.o_2?) {
        payload as L.r_2
    }

    override fun g(e: EncodeException) {
        (target as CallbackToFutureAdapter.Completer<Any?>).setException(e)
    }

    /**
     * The decoding reader is cached on the body, so later reads reuse it. Its charset falls back
     * to g6.a_2.a when no content type or charset is given.
     */
    override fun h(value: Any?): Any? {
        val body = value as n6.D_2
        var reader = body.a_4
        if (reader == null) {
            val source = body.h()
            val contentType = body.g()
            val charset = contentType?.a(g6.a_2.a) ?: g6.a_2.a
            reader = n6.B_2(source, charset)
            body.a_4 = reader
        }
        val jsonReader = (target as Gson).newJsonReader(reader)
        val result: Any?
        try {
            result = (payload as TypeAdapter<*>).read(jsonReader)
            // Trailing content after the first JSON value is an error, not silently ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            // The body is closed whether reading succeeds or throws.
            body.close()
        }
        return result
    }

    override fun i() {
        // Every id gets a leading comma: ids [7, 9] give ",7,9".
        var ids = ""
        when (kind) {
            21 -> {
                val activityClass = v.c_2.g().a("RegionMapActivity")
                val context = (target as PoiCarsFragment).requireContext()
                val intent = Intent(context, activityClass)
                val stats = payload as PoiStati
                // The title is the name, "--", then the number of cars.
                intent.putExtra("title", stats.poiName + "--" + stats.carIds.size)
                for (carId in stats.carIds) {
                    ids = "$ids,$carId"
                }
                intent.putExtra("id", ids)
                intent.putExtra("data", Y2.j_2.c(stats))
                context.startActivity(intent)
            }
            else -> {
                val activityClass = v.c_2.g().a("RegionMapActivity")
                val context = (target as RegionCarsFragment).requireContext()
                val intent = Intent(context, activityClass)
                val stats = payload as RegionStats
                intent.putExtra("title", stats.regionName + "--" + stats.carList.size)
                for (carId in stats.carList) {
                    ids = "$ids,$carId"
                }
                intent.putExtra("id", ids)
                intent.putExtra("other", stats.regionId)
                context.startActivity(intent)
            }
        }
    }

    override fun j(quality: Int): Boolean {
        return findTrack(quality) != null
    }

    override fun k(): Type {
        return target as Type
    }

    override fun l() {
        (target as CallbackToFutureAdapter.Completer<Any?>).set(null)
    }

    override fun m(line: String) {
        // Response status parsing
        val request = target as Z1.n_2
        val statusLine = payload as String?
        val connectCallback = request.c as Z1.o_2
        val response = request.b as W1.p_2
        if (statusLine == null) {
            // The first line received is the status line. Storing it in payload makes every later
            // line count as a header. The trim drops spaces and control characters at both ends.
            val trimmed = line.trim { it <= ' ' }
            payload = trimmed
            // Only HTTP/1.x with a 2xx code passes: "HTTP/1.1 200 Connection established" matches,
            // "HTTP/1.1 407 Proxy Authentication Required" does not. The dot after "1" matches any
            // character.
            if (!trimmed.matches("HTTP/1.\\d 2\\d\\d .*".toRegex())) {
                response.b(null)
                response.h(null)
                (connectCallback.c as Z1.b_2).a(IOException("non 2xx status line: " + (payload as String)), response)
                return
            }
        } else if (TextUtils.isEmpty(line.trim { it <= ' ' })) {
            response.b(null)
            response.h(null)
            val handler = connectCallback.f as Z1.p_2
            val options = connectCallback.d as Z1.g_2
            val redirectCount = connectCallback.a
            val callback = connectCallback.c as Z1.b_2
            handler.p(request.b as W1.p_2, options, connectCallback.e as Uri, redirectCount, callback)
        }
    }

    override fun o(call: r6.i_2, e: IOException) {
        // Exceptions thrown by the failure callback are caught here and never reach the calling
        // thread.
        try {
            (target as D6.g_2<Any?>).c(payload as D6.A_2<Any?>, e)
        } catch (t: Throwable) {
            D6.b0_2.s(t)
            t.printStackTrace()
        }
    }

    /**
     * Responses are delivered on the wrapper's executor, like failures.
     */
    override fun q(call: D6.d_2<Any?>, response: D6.S_2<Any?>) {
        (payload as D6.o_2<*>).a.execute(D6.n_2(this, 0, target as D6.g_2<*>, response))
    }

    override fun r(quality: Int): T_2? {
        return findTrack(quality)
    }

    // Collects incoming bytes until a line feed, then hands the buffered line on as a string.
    override fun s(emitter: W1.t_2, data: W1.s_2) {
        // Reads one byte at a time and stops at the first line feed (10). The line feed itself is
        // never buffered, and any bytes after it stay in data for the next call. Without a line
        // feed, every available byte is appended to the accumulator in target.
        val buffer = ByteBuffer.allocate(data.c)
        while (data.c > 0) {
            val value = data.i(1).get()
            data.c--
            if (value.toInt() == 10) {
                buffer.flip()
                (target as W1.s_2).a(buffer)
                val callback = payload as W1.y
                val pending = target as W1.s_2
                val charset = e2.d_2.b
                val builder = StringBuilder()
                val deque = pending.a
                var head = deque.b
                val tail = deque.c
                while (head != tail) {
                    if (head == tail) {
                        throw NoSuchElementException()
                    }
                    val elements = deque.a
                    val element = elements[head]
                    // Fails fast if the deque's tail moves or a slot is empty while this loop
                    // walks it.
                    if (deque.c != tail || element == null) {
                        throw ConcurrentModificationException()
                    }
                    // The head index wraps by masking, so the deque's array length must be a power
                    // of two: with 16 slots, head 15 advances to 0.
                    head = (head + 1) and (elements.size - 1)
                    val chunk = element as ByteBuffer
                    val bytes: ByteArray
                    var offset = 0
                    val remaining: Int
                    // Direct buffers have no backing array, so their bytes are copied out first.
                    // Heap buffers are decoded in place, starting at arrayOffset plus position.
                    if (chunk.isDirect) {
                        bytes = ByteArray(chunk.remaining())
                        remaining = chunk.remaining()
                        chunk.get(bytes)
                    } else {
                        bytes = chunk.array()
                        offset = chunk.arrayOffset() + chunk.position()
                        remaining = chunk.remaining()
                    }
                    builder.append(String(bytes, offset, remaining, charset))
                }
                val text = builder.toString()
                pending.k()
                callback.m(text)
                // A fresh accumulator makes the next line start empty instead of repeating the
                // text already emitted.
                target = W1.s_2()
                return
            }
            buffer.put(value)
        }
        buffer.flip()
        (target as W1.s_2).a(buffer)
    }

    override fun t(call: r6.i_2, rawResponse: n6.A_2) {
        val callback = target as D6.g_2<Any?>
        val retrofitCall = payload as D6.A_2<Any?>
        // A response that fails to convert goes to the failure callback. Exceptions thrown by
        // either callback are caught and printed, so a throwing success handler is never also
        // reported as a failure.
        val response = try {
            retrofitCall.c(rawResponse)
        } catch (e: Throwable) {
            D6.b0_2.s(e)
            try {
                callback.c(retrofitCall, e)
            } catch (t: Throwable) {
                D6.b0_2.s(t)
                t.printStackTrace()
            }
            return
        }
        try {
            callback.q(retrofitCall, response)
        } catch (e: Throwable) {
            D6.b0_2.s(e)
            e.printStackTrace()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 17 has a custom description. Every other kind uses the default.
            17 -> "QualitySelector{preferredQualities=" + (target as List<*>) +
                    ", fallbackStrategy=" + (payload as L.d_2) + "}"
            else -> super.toString()
        }
    }

    // Video data is only written once the muxer has started; until then keyframes are cached
    // and other frames are dropped.
    override fun u(data: Q.g_2) {
        val recorder = payload as L.r_2
        // While k is set, all video data is closed and dropped.
        if (!recorder.k) {
            val cached = recorder.u
            val replaced: Boolean
            if (cached != null) {
                cached.close()
                recorder.u = null
                replaced = true
            } else {
                replaced = false
            }
            // Flag bit 1 is MediaCodec.BUFFER_FLAG_KEY_FRAME. Only a keyframe can be cached or
            // start the muxer.
            if ((data.b.flags and 1) != 0) {
                recorder.u = data
                val audioState = recorder.A_3
                val audioQueue = recorder.v
                // With audio state 4 and no audio sample queued yet, the keyframe is held until
                // audio arrives. A newer keyframe replaces an older cached one.
                if (audioState == 4 && audioQueue.b()) {
                    if (replaced) {
                        Y2.m_2.k("Recorder", "Replaced cached video keyframe with newer keyframe.")
                        return
                    }
                    Y2.m_2.k(
                        "Recorder",
                        "Cached video keyframe while we wait for first audio sample before starting muxer."
                    )
                    return
                }
                Y2.m_2.k("Recorder", "Received video keyframe. Starting muxer...")
                if (recorder.A_3 == 4 && audioQueue.b()) {
                    throw AssertionError("Audio is enabled but no audio sample is ready. Cannot start media muxer.")
                }
                val keyFrame = recorder.u
                    ?: throw AssertionError("Media muxer cannot be started without an encoded video frame.")
                var muxerSetupFailed = false
                try {
                    recorder.u = null
                    val startTimeUs = keyFrame.b.presentationTimeUs
                    val audioData = ArrayList<Q.g_2>()
                    // Drains the whole audio queue but keeps only samples at or after the keyframe
                    // time. With a keyframe at 1000000 µs, audio at 990000 is discarded and audio
                    // at 1010000 is kept.
                    while (!audioQueue.b()) {
                        val audio = audioQueue.a() as Q.g_2
                        if (audio.b.presentationTimeUs >= startTimeUs) {
                            audioData.add(audio)
                        }
                    }
                    keyFrame.a()
                    for (audio in audioData) {
                        audio.a()
                    }
                    try {
                        if ((L.r_2.i(recorder.r) as L.e_2).c == -1) {
                            val muxerInfo = recorder.l
                            val outputFormat = L.r_2.G.c
                            if (muxerInfo != null) {
                                val muxerState = muxerInfo.b
                            }
                        }
                    } catch (e: IOException) {
                        recorder.l(e)
                        muxerSetupFailed = true
                    }
                    if (!muxerSetupFailed) {
                        throw NullPointerException()
                    }
                } catch (e: Throwable) {
                    // The keyframe is closed on every failure, and errors from closing are
                    // attached to the original as suppressed.
                    try {
                        keyFrame.close()
                    } catch (t: Throwable) {
                        e.addSuppressed(t)
                    }
                    throw e
                }
                keyFrame.close()
                return
            }
            if (replaced) {
                Y2.m_2.k(
                    "Recorder",
                    "Dropped cached keyframe since we have new video data and have not yet received audio data."
                )
            }
            Y2.m_2.k("Recorder", "Dropped video data since muxer has not yet started and data is not a keyframe.")
            val encoder = recorder.s
            encoder.h.execute(L.o_2(encoder, 4))
            data.close()
            return
        }
        Y2.m_2.k("Recorder", "Drop video data since recording is stopping.")
        data.close()
    }

    /**
     * Overrides from payload win over the provider. A null payload or a missing key defers to
     * target.
     */
    fun findTrack(quality: Int): T_2? {
        val profiles = payload as HashMap<*, *>?
        if (profiles != null && profiles.containsKey(quality)) {
            return profiles[quality] as T_2?
        }
        return (target as S_2).r(quality)
    }

    companion object {
        @JvmStatic
        fun fromQualities(list: List<*>, fallback: L.d_2): CallbackDispatcher {
            v6.k_2.i(list, "qualities cannot be null")
            // Stricter than the constructor: the list must be non-empty, and every entry must be
            // in L.g_2.k, whatever the fallback.
            v6.k_2.f(!list.isEmpty(), "qualities cannot be empty")
            for (quality in list) {
                v6.k_2.f(L.g_2.k.contains(quality as L.g_2), "qualities contain invalid quality: $quality")
            }
            return CallbackDispatcher(list, fallback)
        }
    }
}
