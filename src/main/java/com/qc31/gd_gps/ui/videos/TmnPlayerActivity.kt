/*
 * Plays one recorded video whose details arrive as a serialized HistoryVideo.Result under the data
 * extra. initViews sets the view model's stream prefix from the car id and computes the recording
 * length for the seek bar. It builds the title from the title extra and the channel name, then
 * starts playback from the view model's URL. Later URLs come from the view model's play event
 * stream, and any stateData emission releases the player. onDestroy sends a stop command and
 * releases the shared media player 100 ms later.
 */
package com.qc31.gd_gps.ui.videos

import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.listener2.AppContextHolder as ContextHolder
import autodispose2.AutoDispose.autoDisposable
import app.base.BaseActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryVideo
import app.core.VideoHostPool
import app.binding3.TmnPlayerBinding
import playback.PlaybackHolder as VideoPlayManager
import app.realvideo.PlaybackViewModel2
import app.realvideo.PlayerTaskHandler
import app.util2.DateTimeUtil

class TmnPlayerActivity : BaseActivity<TmnPlayerBinding>(
    TmnPlayerBinding::inflate) {
    val viewModel: PlaybackViewModel2 by viewModels()

    override fun initViews() {
        // A missing or differently typed data extra makes this cast throw.
        val video: HistoryVideo.Result =
            intent.getSerializableExtra("data") as HistoryVideo.Result

        viewModel.deviceCode = intent.getStringExtra("carId") ?: ""
        if (viewModel.deviceCode.isNotEmpty()) {
            // Without a carId the view model's streamPrefix is not set here.
            viewModel.streamPrefix = VideoHostPool.buildHostUrl(VideoHostPool.getHostForCar(viewModel.deviceCode))
        }

        viewModel.video = video
        // Milliseconds between the recording's own start and end times; the seek bar length uses
        // it here and again in releasePlayer.
        viewModel.lastTime =
            DateTimeUtil.instance.durationMillis(
                viewModel.video.startTime,
                viewModel.video.endTime
            )
        // Nullable; a missing title extra shows up in the title as the text null.
        val channel = intent.getStringExtra("title")
        // 没有通道名称时用通道号拼接
        val channelName: String = viewModel.video.channelName
            ?: ((ContextHolder.context ?: throw Exception("appContext  not initialized"))
                .getString(R.string.historical_video_report) +
                    viewModel.video.channel)

        // Title A with channel name B gives "A--B ".
        val titleText: String = channel + "--" + channelName + " "
        binding.player.setTitle(titleText)

        binding.player.setSeekBarState(viewModel.lastTime)
        binding.player.setVideoAllCallBack(PlayerTaskHandler(this, 1))
        // Here the callback only re-applies the title; it does not restart playback.
        binding.player.setTmnListener { binding.player.setTitle(titleText) }

        // Each emitted string is played as a new URL; unlike the stop-video screen, the seek bar
        // is not reset here.
        viewModel.observePlayEvents().to(autoDisposable(scopeProvider)).subscribe {
            binding.player.setUp(it, false, "")
            binding.player.startPlayLogic()
        }

        // Any emission, whatever its value, stops and resets the player.
        viewModel.stateData.observe(this) { releasePlayer() }
        viewModel.seekResultData.observe(this) {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }
        // The recording starts at its own start time, as the stop-video screen does.
        binding.player.setUp(viewModel.buildUrl(null), false, "")
        binding.player.startPlayLogic()
    }

    override fun initData() {

    }

    /**
     * Besides the stop command and view reset, this also restores the play state flag and sets the
     * speed back to 1.
     */
    fun releasePlayer() {
        viewModel.playMode = 0
        viewModel.requestControl()
        binding.player.let {
            it.release()
            it.onVideoReset()
            it.setSeekBarState(viewModel.lastTime)
            it.setPlayState(true)
            it.setMultipleSpeed(1, true)
            it.startPlay.visibility = View.VISIBLE
        }
        VideoPlayManager.instance.releaseMediaPlayer()
    }

    /**
     * The stop command goes out at once and pending player work is cancelled; releasePlayer, which
     * sends the mode 0 command again, runs 100 ms later.
     */
    fun stopPlayback() {
        viewModel.playMode = 0
        viewModel.requestControl()
        binding.player.cancelPending()
        binding.root.postDelayed(Runnable {
            releasePlayer()
        }, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        binding.player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.player.onVideoResume()
    }

    /**
     * Re-applies the immersive full-screen flags on every focus change, gained or lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val decorView = getWindow().getDecorView()
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
