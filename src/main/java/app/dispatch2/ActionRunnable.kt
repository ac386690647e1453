package app.dispatch2

import android.view.View
import app.alarm.ui.ErrorConsumer
import app.api.ApiTransformers
import app.callbacks2.ResultDispatcher
import app.callbacks.ActivityConsumer
import app.util2.AppUtils
import app.historyline.map.SlowSmoothScroller
import app.historyline.map.TrackPlaybackFragment
import app.ui.loadsir.EmptyStateCallback
import app.media.VideoManagerHolder
import app.monitor.MonitorFragment
import app.monitor.video.MonitorVideoFragment
import app.realvideo.RealPlayFragment
import app.rx.autodispose.AutoDisposeUtils
import app.rx.ScopedObservable
import app.storage.KvStore
import app.util.SchedulerUtils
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

/**
 * One Runnable type whose behaviour depends on kind. The target must have the type that kind casts
 * to, or run throws ClassCastException.
 */
class ActionRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val t = target
        when (kind) {
            2 -> SelfInfoLoadTask(t as AboutUsActivity).run()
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
            13 -> ArrearsNoticeTask(t as OnlyLocationActivity).run()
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
            24 -> (t as PlatPlayerActivity).binding.player.release()
            25 -> RealPlayFragment.releasePlayer(t as RealPlayFragment)
            26 -> {
                (t as TmnPlayerActivity).binding.player.release()
                VideoManagerHolder.instance().releaseMediaPlayer()
            }
            28 -> (t as MonitorVideoFragment).viewModel.reload()
        }
    }
}
