package app.dispatch2

import android.view.View
import app.alarm.ui.ErrorConsumer
import app.api.ApiTransformers
import app.callbacks2.ResultDispatcher
import app.callbacks.ActivityConsumer
import app.callbacks.CallbackDispatcher
import app.callbacks.RecorderRetry
import app.capture.CaptureTask
import app.util2.AppUtils
import app.common.CallbackStore
import app.concurrent.ResultCompleter
import app.config.AnalysisConfig
import app.config.ConfigUpdater
import app.config.OutputConfig
import app.dialog.OnceAction
import app.historyline.map.SlowSmoothScroller
import app.historyline.map.TrackPlaybackFragment
import app.ui.loadsir.EmptyStateCallback
import app.log.Logs
import app.media.CameraFilterSelector
import app.media.UseCaseTask
import app.media.VideoManagerHolder
import app.monitor.MonitorFragment
import app.monitor.video.MonitorVideoFragment
import app.net.SelectorWaker
import app.queue.QueueDrainer
import app.realvideo.RealPlayFragment
import app.recorder.RecordingSession
import app.recorder.UseCaseConfigBuilder
import app.recorder.VideoSetup
import app.registry.TaskRegistry
import app.resolution.ResolutionRule
import app.resolution.SizeStrategy
import app.rx.autodispose.AutoDisposeUtils
import app.rx.ScopedObservable
import app.scan.CameraHolder
import app.scan.FrameAnalyzer
import app.scan.config.SizeFilter
import app.session.FutureState
import app.session.PendingRequest
import app.session.PendingTask
import app.session.SessionCloser
import app.session.TaskMap
import app.storage.KvStore
import app.tasks.DeferredRunnable
import app.util.SchedulerUtils
import app.vehicle.ErrorCallback
import app.vehicle.OnlyLocationResultConsumer
import com.king.logx.LogX
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity
import com.qc31.amap.ui.historyline.RunLineRunFragment
import com.qc31.amap.ui.mode.OnlyLocationActivity
import com.qc31.amap.ui.singlemap.SingleMapActivity
import com.qc31.gd_gps.entity.AlarmMedia
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorActivity
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorPopup
import com.qc31.gd_gps.ui.videos.PlatPlayerActivity
import com.qc31.gd_gps.ui.videos.TmnPlayerActivity
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * One Runnable type whose behaviour depends on kind. The target must have the type that kind casts
 * to, or run throws ClassCastException. Any kind outside 0..28 treats the target as an OnceAction.
 */
class ActionRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val t = target
        when (kind) {
            // With true, a running task is interrupted as well as cancelled.
            0 -> (t as ScheduledFuture<*>).cancel(true)
            1 -> (t as ResultCompleter).complete(null)
            2 -> {
                val activity = t as AboutUsActivity
                val aboutInfo = AppUtils.repository().api.getAboutInfo()
                val request = SchedulerUtils.switchThread(aboutInfo, aboutInfo).map(ApiTransformers.BASE_RESPONSE)
                val converter = AutoDisposeUtils.scopeOf(activity.scopeProvider)
                // The subscription is tied to the activity's scope, so results stop arriving once
                // that scope ends.
                ScopedObservable(request, converter.scope, 5).subscribe(
                    ActivityConsumer(activity, 1),
                    ActivityConsumer(activity, 2)
                )
            }
            3 -> (t as SessionCloser).close()
            4 -> {
                val request = t as PendingRequest
                // The flag is set before update() so that update() sees the cancelled state.
                request.cancelled = true
                request.update()
            }
            5 -> (t as UseCaseTask).execute()
            6 -> (t as ConfigUpdater).invalidate()
            7 -> {
                // A null map is skipped. Every value must be a PendingTask.
                val d = (t as CallbackStore).callbacks as TaskMap<*, *>?
                if (d != null) {
                    val it = d.values.iterator()
                    while (it.hasNext()) {
                        (it.next() as PendingTask).cancel()
                    }
                }
            }
            8 -> {
                val activity = t as HistoryLineInfoActivity
                val adapter = activity.binding.recyclerView.adapter!!
                // With an empty adapter this becomes -1. The adapter and layout manager must
                // already be set, or the !! throws.
                activity.lastPosition = adapter.itemCount - 1
                val position = activity.lastPosition
                val scroller = SlowSmoothScroller(activity)
                scroller.targetPosition = position
                val layoutManager = activity.binding.recyclerView.layoutManager!!
                layoutManager.startSmoothScroll(scroller)
            }
            9 -> (t as TrackPlaybackFragment).binding.playButton.setImageResource(2131689711)
            10 -> (t as RunLineRunFragment).binding.playButton.setImageResource(2131689711)
            11 -> {
                val task = t as CaptureTask
                // The flag is set before update() so that update() sees the cancelled state.
                task.cancelled = true
                task.update()
            }
            12 -> {
                // A null map is skipped. Every value must be a PendingTask.
                val d = (t as TaskRegistry).tasks as TaskMap<*, *>?
                if (d != null) {
                    val it = d.values.iterator()
                    while (it.hasNext()) {
                        (it.next() as PendingTask).cancel()
                    }
                }
            }
            13 -> {
                val locationInfo = AppUtils.repository().getLocationInfo()
                val activity = t as OnlyLocationActivity
                val converter = AutoDisposeUtils.scopeOf(activity.scopeProvider)
                // The subscription is tied to the activity's scope, so results stop arriving once
                // that scope ends.
                ScopedObservable(locationInfo, converter.scope, 5).subscribe(
                    OnlyLocationResultConsumer(activity, 0),
                    ErrorCallback.DEFAULT
                )
            }
            14 -> {
                val setup = (t as RecorderRetry).setupTask as VideoSetup
                // Once the setup is cancelled, further retries stop. The follow-up listener runs
                // on the recorder's executor.
                if (!setup.cancelled) {
                    Logs.debug("Recorder", "Retry setupVideo #" + setup.retryCount)
                    val recorder = setup.recorder
                    val future = recorder.setupVideo()
                    val request = setup.request
                    val timebase = setup.timebase
                    future.addListener(DeferredRunnable(setup, 7, request, timebase), recorder.executor)
                }
            }
            15 -> (t as RecordingSession).finish()
            16 -> ((t as FutureState).completer as ResultCompleter).complete(null)
            17 -> {
                val act = t as MediaInfoActivity
                val list = act.intent.getParcelableArrayListExtra<AlarmMedia>("data") ?: arrayListOf()
                val dataVideo = mutableListOf<AlarmMedia.MediaInfo>()
                val dataImage = mutableListOf<AlarmMedia.MediaInfo>()
                list.forEach {
                    // Only media types "2" and "0" are collected; entries of any other type are
                    // dropped.
                    when (it.mediaType) {
                        "2" -> dataVideo.addAll(it.mediaList)
                        "0" -> dataImage.addAll(it.mediaList)
                    }
                }
                // Video entries take precedence over image entries. If neither list has an entry,
                // this index throws.
                val mediaInfo = if (dataVideo.isNotEmpty()) dataVideo[0] else dataImage[0]
                // teamName falls back to an empty string when the extra is missing.
                mediaInfo.teamName = act.intent.getStringExtra("teamName") ?: ""
                val refVideo = act.alarmVideoFragment
                // With no video, the video fragment shows the empty state, but the photo fragment
                // below is still filled from mediaInfo.
                if (dataVideo.isEmpty()) {
                    refVideo.loadService.showCallback(EmptyStateCallback::class.java)
                } else {
                    refVideo.loadService.showSuccess()
                    refVideo.isPlaying = false
                    refVideo.viewBinding!!.videoName.setRightText(mediaInfo.teamName)
                    refVideo.viewBinding!!.mPlayer.visibility = View.VISIBLE
                    // The player is released before setUp so no earlier playback stays attached.
                    refVideo.viewBinding!!.mPlayer.release()
                    refVideo.videoTime = mediaInfo.time
                    refVideo.videoLink = mediaInfo.link
                    refVideo.viewBinding!!.mPlayer.setUp(mediaInfo.fullLink, false, refVideo.videoTime)
                    refVideo.viewBinding!!.aCreatetime.setRightText(mediaInfo.time)
                    refVideo.viewBinding!!.aSpeed.setRightText("${mediaInfo.speed} ${refVideo.getString(2131888063)}")
                    refVideo.viewBinding!!.aReason.setRightText(mediaInfo.reason)
                    refVideo.viewBinding!!.aAddress.text = mediaInfo.addr
                    AppUtils.loadVideoCover(refVideo.viewBinding!!.imgVideo, refVideo.requireContext(), mediaInfo.fullLink, 2131689649)
                    refVideo.mediaAdapter.selectedPosition = 0
                    refVideo.mediaAdapter.setList(dataVideo)
                    refVideo.lat = mediaInfo.glat.toDouble()
                    refVideo.lng = mediaInfo.glng.toDouble()
                }
                val refImage = act.alarmPhotoFragment
                refImage.viewBinding!!.aCreatetime.setRightText(mediaInfo.time)
                refImage.viewBinding!!.aSpeed.setRightText("${mediaInfo.speed} ${refImage.getString(2131888063)}")
                refImage.viewBinding!!.aReason.setRightText(mediaInfo.reason)
                refImage.viewBinding!!.aAddress.text = mediaInfo.addr
                AppUtils.loadImage(refImage.viewBinding!!.imgVideo, refImage.requireContext(), mediaInfo.fullLink, 2131689649)
                refImage.mediaAdapter.selectedPosition = 0
                refImage.mediaAdapter.setList(dataImage)
                refImage.lat = mediaInfo.glat.toDouble()
                refImage.lng = mediaInfo.glng.toDouble()
                // mediaInfo may be a video entry, so when images exist the first image replaces
                // the picture loaded above.
                if (dataImage.size > 0) {
                    AppUtils.loadImage(refImage.viewBinding!!.imgVideo, refImage.requireContext(), dataImage[0].fullLink, 2131689649)
                }
                // Car details are requested only when the intent carries a carId.
                val carId = act.intent.getStringExtra("carId")
                if (carId != null) {
                    val carInfo = AppUtils.repository().getCarInfo(carId)
                    val converter = AutoDisposeUtils.scopeOf(act.scopeProvider)
                    // The subscription is tied to the activity's scope, so results stop arriving
                    // once that scope ends.
                    ScopedObservable(carInfo, converter.scope, 5).subscribe(
                        ResultDispatcher(act, 13),
                        ErrorConsumer.DEFAULT
                    )
                }
            }
            18 -> SingleMapActivity.getPopup(t as SingleMapActivity).dismiss()
            19 -> {
                val holder = t as CameraHolder
                // Any failure while building or binding the use cases is logged and not rethrown.
                try {
                    val selector = CameraFilterSelector(LinkedHashSet())

                    val previewConfig = holder.config
                    val previewBuilder = UseCaseConfigBuilder(3)
                    val previewRule = ResolutionRule(
                        previewConfig.aspectRatio,
                        SizeStrategy(previewConfig.previewSize),
                        SizeFilter(previewConfig, 1)
                    )
                    previewBuilder.options.put(OutputConfig.RESOLUTION_RULE, previewRule)
                    val preview = previewBuilder.buildPreview()
                    preview.setSurfaceProvider(holder.previewView.surfaceProvider)

                    val analysisConfig = holder.config
                    val analysisBuilder = UseCaseConfigBuilder(1)
                    val analysisOptions = analysisBuilder.options
                    analysisOptions.put(AnalysisConfig.OPTION_STRATEGY, 1)
                    analysisOptions.put(AnalysisConfig.OPTION_FORMAT, 0)
                    analysisOptions.put(
                        OutputConfig.RESOLUTION_RULE,
                        ResolutionRule(
                            analysisConfig.aspectRatio,
                            SizeStrategy(analysisConfig.analysisSize),
                            SizeFilter(analysisConfig, 0)
                        )
                    )
                    val analysis = analysisBuilder.buildAnalysis()
                    analysis.setAnalyzer(holder.executor, FrameAnalyzer(holder))

                    // Unbind the previous camera before binding the new use cases
                    if (holder.camera != null) {
                        holder.cameraProviderFuture.get().g()
                    }
                    // get() blocks until the camera provider future has completed.
                    holder.camera = holder.cameraProviderFuture.get().c(holder.lifecycleOwner, selector, preview, analysis)
                    // Resolutions are logged only when stream info is present.
                    preview.streamInfo?.let { info ->
                        LogX.d("Preview resolution: " + info.spec.resolution)
                    }
                    analysis.streamInfo?.let { info ->
                        LogX.d("ImageAnalysis resolution: " + info.spec.resolution)
                    }
                } catch (ex: Exception) {
                    LogX.e(ex)
                }
            }
            20 -> {
                // The flag defaults to true when unset, so the popup shows only on the first run.
                // It is cleared before showing, so a failed show is not retried.
                if (KvStore.saveMMKV.decodeBool("isSimpleMonitor", true)) {
                    KvStore.put(false, "isSimpleMonitor")
                    val activity = t as SimpleMonitorActivity
                    val popup = SimpleMonitorPopup(activity)
                    activity.popup = popup
                    popup.showAtLocation(activity.binding.rootLayout, 0, 0, 0)
                }
            }
            21 -> (t as QueueDrainer).drain()
            22 -> {
                // This uses the same key as kind 20, so whichever of the activity or the fragment
                // runs first consumes the one-time popup.
                if (KvStore.saveMMKV.decodeBool("isSimpleMonitor", true)) {
                    KvStore.put(false, "isSimpleMonitor")
                    val fragment = t as MonitorFragment
                    val context = fragment.requireContext()
                    val popup = SimpleMonitorPopup(context)
                    fragment.popup = popup
                    popup.showAtLocation(fragment.viewBinding!!.rootLayout, 0, 0, 0)
                }
            }
            23 -> (t as CallbackDispatcher).dispatch()
            24 -> (t as PlatPlayerActivity).binding.player.release()
            25 -> RealPlayFragment.releasePlayer(t as RealPlayFragment)
            26 -> {
                (t as TmnPlayerActivity).binding.player.release()
                VideoManagerHolder.instance().releaseMediaPlayer()
            }
            27 -> {
                // Nothing here blocks on the first try: the permit is polled without waiting and
                // the selector is woken at once. Any exception in this branch is swallowed.
                val waker = t as SelectorWaker
                try {
                    val semaphore = waker.semaphore
                    val acquired = semaphore.tryAcquire()
                    val selector = waker.selector
                    selector.wakeup()
                    if (acquired) {
                        val waking = waker.waking
                        // If waking was already true, another run is inside the wait loop below,
                        // so this run only wakes the selector again and returns.
                        if (waking.getAndSet(true)) {
                            selector.wakeup()
                        } else {
                            var attempts = 0
                            try {
                                // Wait on the semaphore up to 100 times before waking the selector again
                                while (attempts < 100) {
                                    try {
                                        // Each poll counts as an attempt whether or not a permit
                                        // was taken, so the loop ends after at most 100 × 10 ms,
                                        // about one second. An interrupt breaks out early, but the
                                        // selector is still woken below.
                                        semaphore.tryAcquire(10L, TimeUnit.MILLISECONDS)
                                        attempts++
                                        continue
                                    } catch (e: InterruptedException) {
                                    }
                                    break
                                }
                                selector.wakeup()
                            } finally {
                                // The flag is reset in finally so a later run can enter the wait
                                // loop even if waking throws.
                                waking.set(false)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            28 -> (t as MonitorVideoFragment).viewModel.reload()
            else -> {
                // The action runs at most once per OnceAction. If action() throws, invoked stays
                // false and a later run calls it again.
                val action = t as OnceAction
                if (!action.invoked) {
                    action.action()
                }
                action.invoked = true
            }
        }
    }
}
