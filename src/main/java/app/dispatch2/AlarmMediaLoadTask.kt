package app.dispatch2

import android.view.View
import app.alarm.ui.ErrorConsumer
import app.di.ViewUtils
import app.callbacks2.ResultDispatcher
import app.rx.ScopedObservable
import app.ui.loadsir.EmptyStateCallback
import app.util2.AppUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmMedia
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity

/**
 * Fills MediaInfoActivity's video and photo pages from the alarm media of its intent, then asks
 * for the car's team name (ActionRunnable kind 17).
 */
class AlarmMediaLoadTask(val activity: MediaInfoActivity) : Runnable {
    override fun run() {
        val act = activity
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
        // the pages are left empty.
        if (dataVideo.isEmpty() && dataImage.isEmpty()) {
            act.alarmVideoFragment.loadService.showCallback(EmptyStateCallback::class.java)
            act.alarmPhotoFragment.adapter.setList(dataImage)
            return
        }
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
            refVideo.prepared = false
            refVideo.binding.thirdRow.setRightText(mediaInfo.teamName)
            refVideo.binding.player.visibility = View.VISIBLE
            // The player is released before setUp so no earlier playback stays attached.
            refVideo.binding.player.release()
            val videoTime = mediaInfo.time
            refVideo.mediaUrl = mediaInfo.link
            refVideo.binding.player.setUp(mediaInfo.fullLink, false, videoTime)
            refVideo.binding.firstRow.setRightText(mediaInfo.time)
            refVideo.binding.secondRow.setRightText("${mediaInfo.speed} ${refVideo.getString(R.string.unit_speed)}")
            refVideo.binding.fourthRow.setRightText(mediaInfo.reason)
            refVideo.binding.caption.text = mediaInfo.addr
            ViewUtils.loadUrlWithPlaceholder(refVideo.binding.image, refVideo.requireContext(), mediaInfo.fullLink, R.mipmap.ic_image_error)
            refVideo.mediaAdapter.selectedPosition = 0
            refVideo.mediaAdapter.setList(dataVideo)
            refVideo.latitude = mediaInfo.glat.toDouble()
            refVideo.longitude = mediaInfo.glng.toDouble()
        }
        val refImage = act.alarmPhotoFragment
        val imageBinding = refImage.binding
        imageBinding.firstRow.setRightText(mediaInfo.time)
        imageBinding.secondRow.setRightText("${mediaInfo.speed} ${refImage.getString(R.string.unit_speed)}")
        imageBinding.fourthRow.setRightText(mediaInfo.reason)
        imageBinding.caption.text = mediaInfo.addr
        ViewUtils.loadUrlWithPlaceholder(imageBinding.image, refImage.requireContext(), mediaInfo.fullLink, R.mipmap.ic_image_error)
        refImage.adapter.selectedPosition = 0
        refImage.adapter.setList(dataImage)
        refImage.latitude = mediaInfo.glat.toDouble()
        refImage.longitude = mediaInfo.glng.toDouble()
        // mediaInfo may be a video entry, so when images exist the first image replaces
        // the picture loaded above.
        if (dataImage.size > 0) {
            ViewUtils.loadUrlWithPlaceholder(imageBinding.image, refImage.requireContext(), dataImage[0].fullLink, R.mipmap.ic_image_error)
        }
        // Car details are requested only when the intent carries a carId.
        val carId = act.intent.getStringExtra("carId")
        if (carId != null) {
            @Suppress("UNCHECKED_CAST")
            val carInfo = AppUtils.repository().queryCarDetail(carId) as io.reactivex.rxjava3.core.Observable<Any>
            val converter = AppUtils.scopeOf(act.scopeProvider)
            // The subscription is tied to the activity's scope, so results stop arriving
            // once that scope ends.
            ScopedObservable(carInfo, converter.scope, 5).subscribe(
                ResultDispatcher(act, 13),
                ErrorConsumer
            )
        }
    }
}
