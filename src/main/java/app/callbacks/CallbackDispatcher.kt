/*
 * Routes callbacks from file downloads, a time-based player screen, a live-video adapter and a
 * cars popup through one object holding two untyped references, casting them to whatever each
 * callback needs. Download events forward to a VideoDownloadListener built from target and
 * payload. Player events on a TmnPlayerActivity target mostly set the view model's controlType or
 * speed and then call sendControl, so the field must be set before that call. Seeking rebuilds the
 * play URL from a shifted start time, while dispatch and onCarClick hand the stored state and kind
 * to RegionCarsOpener and CarPickCallback.
 */
package app.callbacks

import android.content.Intent
import android.view.View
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
import java.io.File
import java.io.IOException
import callback.CarsPopupCallback
import com.qc31.gd_gps.ui.popup.CarsPopup
import com.qc31.gd_gps.entity.GpsDetail

/**
 * Shared callback implementation; [kind] selects which behaviour the
 * overloaded callbacks perform and what [target] and [payload] hold.
 */
class CallbackDispatcher : FileDownloadListener, PlayerCallback, PlayerEventListener, CarsPopupCallback {
    val kind: Int
    var target: Any? = null
    var payload: Any? = null

    /**
     * Each callback casts target and payload, so a ClassCastException follows if primaryData or
     * secondaryData does not match the type that callback expects.
     */
    constructor(primaryData: Any?, secondaryData: Any?, commandId: Int) {
        this.kind = commandId
        this.target = primaryData
        this.payload = secondaryData
    }

    /**
     * Only adapter and info are kept, for onSwitch to cast back.
     */
    constructor(adapter: RealPlayerAdapter, info: RealVideoInfo, player: RealPlayer) {
        kind = 26
        target = adapter
        payload = info
    }

    /**
     * Each download event builds a new VideoDownloadListener from the same target view model and
     * payload string, rather than reusing one instance.
     */
    override fun onStart() {
        VideoDownloadListener(target as BaseViewModel, payload as String).onStart()
    }

    override fun onSuccess(file: String) {
        VideoDownloadListener(target as BaseViewModel, payload as String).onSuccess(file)
    }

    override fun onFailure(e: IOException) {
        VideoDownloadListener(target as BaseViewModel, payload as String).onFailure(e)
    }

    override fun onProgress(total: Long, progress: Long) {
        VideoDownloadListener(target as BaseViewModel, payload as String).onProgress(total, progress)
    }

    override fun onCommand(command: PlayerCommand) {
        val activity = target as TmnPlayerActivity
        // Command ordinals 0 to 3 become controlType 1 to 4; for example, ordinal 2 sends
        // controlType 3, and any other ordinal throws.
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

    override fun onPlayClick(playing: Boolean) {
        val activity = target as TmnPlayerActivity
        // While playing, a click resets the player view and sends controlType 1, the same request
        // as command ordinal 0.
        if (playing) {
            activity.binding.tmnPlayer.resetState()
            val viewModel = activity.viewModel
            viewModel.controlType = 1
            viewModel.sendControl()
            return
        }
        // With controlType still 0, playback starts locally from buildPlayUrl(null), using payload
        // as the title and hiding the cover, with no control request; any other value sends
        // controlType 5.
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

    /**
     * The speed is stored first so the sendControl call that follows uses it.
     */
    override fun onSpeedChange(speed: Int) {
        val viewModel = (target as TmnPlayerActivity).viewModel
        viewModel.speed = speed
        viewModel.sendControl()
    }

    override fun onProgress(position: Long) {
        val activity = target as TmnPlayerActivity
        val duration = activity.viewModel.duration
        Y2.m_2.m("++++++++++++++++++" + position + "   " + duration)
        // Playback stops once the reported position reaches or passes the view model's duration.
        if (position >= activity.viewModel.duration) {
            activity.stopPlayback()
        }
    }

    override fun onSeek(position: Long) {
        val activity = target as TmnPlayerActivity
        // A seek to the end or beyond only stops playback and does not restart.
        if (position >= activity.viewModel.duration) {
            activity.stopPlayback()
            return
        }
        activity.stopPlayback()
        val viewModel = activity.viewModel
        val timeUtils = TimeUtils.instance
        // The new play time is the entity's start time shifted by the seek position; buildPlayUrl
        // below uses it to resume from that point.
        viewModel.playTime = timeUtils.offsetTime(viewModel.entity.startTime, position)
        val binding = activity.binding
        val duration = activity.viewModel.duration
        val player = binding.tmnPlayer
        player.duration = duration
        player.currentTime = position
        player.totalTimeText = TimeUtils.instance.formatDuration(duration)
        // The progress bar takes Int conversions of the Long duration and position.
        player.videoProgress.max = duration.toInt()
        player.videoProgress.progress = position.toInt()
        // The time label reads as the formatted current time, a slash, then the formatted total.
        player.tvTmnTime.text = TimeUtils.instance.formatDuration(player.currentTime) + "/" + player.totalTimeText
        val url = activity.viewModel.buildPlayUrl(activity.viewModel.playTime)
        activity.binding.tmnPlayer.setUp(url, false, payload as String)
        activity.binding.tmnPlayer.startPlayLogic()
    }

    override fun onBack() {
        val activity = target as TmnPlayerActivity
        // The player is released before the activity finishes.
        activity.releasePlayer()
        activity.finish()
    }

    override fun onSwitch() {
        (target as RealPlayerAdapter).handleAction(payload as RealVideoInfo, PlayerAction.SWITCH)
    }

    override fun onCancel() {}

    /**
     * The !! operators throw a NullPointerException if target or payload is still null.
     */
    fun dispatch() {
        RegionCarsOpener(target!!, payload!!, kind).dispatch()
    }

    /**
     * The car picked in a cars popup (payload) goes to ActionDispatcher kind 26, which follows it
     * on the map screen in target (kind 3, 12, 14 or the region map).
     */
    override fun onCarClick(detail: GpsDetail) {
        CarPickCallback(target!!, payload as CarsPopup, kind).onCarClick(detail)
    }
}
