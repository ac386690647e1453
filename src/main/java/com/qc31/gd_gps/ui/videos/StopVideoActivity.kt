/*
 * Plays back recorded video for the car given by the carId extra, between the startTime and
 * endTime extras. initViews turns both times into compact seek strings and a length in
 * milliseconds, and fills the view model's channel list from the videos extra. It then starts the
 * first channel, or closes the screen when no channel results. After that the view model drives
 * the player: its event stream supplies new URLs to play, and any playState emission triggers
 * releasePlayer. onDestroy sends a stop command and releases the shared media player after a short
 * delay.
 */
package com.qc31.gd_gps.ui.videos

import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import autodispose2.AutoDispose.autoDisposable
import app.base.BaseActivity
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.VideosPass
import app.core.VideoHostPool
import app.binding3.StopVideoBinding
import app.di.ViewUtils.onClick
import app.locale.JsonUtils
import playback.PlaybackHolder as VideoPlayManager
import app.realvideo.PlaybackViewModel
import app.realvideo.PassPopupWindow
import app.alarm.ui.StopVideoPassPopupProvider
import app.realvideo.PlayerTaskHandler
import app.util2.DateTimeUtil

class StopVideoActivity :
    BaseActivity<StopVideoBinding>(StopVideoBinding::inflate) {
    val viewModel: PlaybackViewModel by viewModels()
    private val binding15: StopVideoBinding by lazy { binding }
    /**
     * Built on first access; the cast throws ClassCastException if the provider returns some other
     * type.
     */
    internal val popup: PassPopupWindow by lazy { StopVideoPassPopupProvider(this).invoke() as PassPopupWindow }

    override fun initViews() {

        // A missing carId becomes an empty channel, and then host is left as the view model
        // already had it.
        viewModel.channel = intent.getStringExtra("carId") ?: ""
        if (viewModel.channel.isNotEmpty()) {
            viewModel.host = VideoHostPool.buildHostUrl(VideoHostPool.getHostForCar(viewModel.channel))
        }

        // These three extras are required; a missing one throws NullPointerException here.
        val videoData = intent.getStringExtra("videos")!!
        val startTime = intent.getStringExtra("startTime")!!
        val endTime = intent.getStringExtra("endTime")!!
        val deviceName = intent.getStringExtra("plate") ?: ""
        binding.tvPlate.text = deviceName

        // 去掉空格、冒号和横线后去掉年份前两位
        val s = endTime.replace(" ", "").replace(":", "").replace("-", "")
        // For an input laid out as yyyy-MM-dd HH:mm:ss the result is yyMMddHHmmss; substring(2)
        // throws on input shorter than two characters once stripped.
        val startSeek = startTime.replace(" ", "").replace(":", "").replace("-", "").substring(2)
        val endSeek = s.replace(" ", "").replace(":", "").replace("-", "").substring(2)
        val duration: Long =
            DateTimeUtil.instance.durationMillis(startSeek, endSeek)
        // The same millisecond length later resets the seek bar in both the event handler and
        // releasePlayer.
        viewModel.timestamp = duration
        viewModel.defaultSeek = startSeek
        viewModel.tail = endSeek

        // A car with no channels sends no videos ("" reads as null), and then has no channel list.
        val bean: VideosPass? = JsonUtils.gson.fromJson(videoData, VideosPass::class.java)
        // This is the view model's own list, so parsed entries are appended to whatever it already
        // holds.
        val channels = viewModel.videoList
        // 格式：通道:名称,通道:名称
        if (bean?.vs != null) {
            val split1 = bean.vs.split(",")
            for (s1 in split1) {
                // Each entry must contain a colon, or split2[1] throws; for "1:Front,2:" the
                // result is (1, Front) and (2, lazyValue.value + "2").
                val split2 = s1.split(":")
                val key = split2[0]
                val value22 = split2[1]
                if (value22.isNotEmpty()) {
                    channels.add(KeyValue(key, value22))
                } else {
                    channels.add(KeyValue(key, viewModel.lazyValue.value + key))
                }

            }
        }
        // The first channel plays first. If videoList is still empty, as happens when there is no
        // vs, the screen closes.
        if (channels.isEmpty()) {
            finish()
            return
        }
        // Stream type and seek time are set from the first channel and the start time before the
        // first buildUrl call at the end of this method.
        viewModel.streamType = channels[0].key
        viewModel.seekTime = startSeek

        binding.tvChannel.text = channels.get(0).value

        binding.player.setSeekBarState(viewModel.timestamp)

        binding.player.setVideoAllCallBack(PlayerTaskHandler(this, 0))
        // This callback rebuilds the URL with buildUrl(null) and restarts playback from scratch.
        binding.player.setTmnListener {
            binding.player.setUp(viewModel.buildUrl(null), false, "")
            binding.player.startPlayLogic()
        }

        // Each emitted string is played as a new URL with the seek bar reset; AutoDispose ends the
        // subscription with the activity's scope.
        viewModel.observeEvents().to(autoDisposable(scopeProvider)).subscribe {
            binding.player.setUp(it, false, "")
            binding.player.setSeekBarState(viewModel.timestamp)
            binding.player.startPlayLogic()
        }

        // The emitted value is ignored; any emission stops playback and returns the player to its
        // idle state.
        viewModel.playState.observe(this) { releasePlayer() }
        viewModel.messageState.observe(this) {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }
        binding.player.setUp(
            viewModel.buildUrl(null),
            false, ""
        )
        binding.player.startPlayLogic()
        // Focus is requested 200 ms later, after the queued layout work has run.
        binding.root.postDelayed({ binding.player.requestFocus() }, 200)

    }

    override fun initData() {
        onClick(binding.tvChannel) {
            binding.player.startWindowFullscreen(this, false, false)
        }

        onClick(binding.ivBack) {
            finish()
        }
    }

    /**
     * Sends the stop command and stops the player's timer, then releases 100 ms later;
     * releasePlayer sends the mode 0 command a second time.
     */
    fun stopAndReset() {
        viewModel.mode = 0
        viewModel.sendControlCommand()
        binding.player.disposeTimer()
        binding.root.postDelayed({ releasePlayer() }, 100)
    }

    /**
     * Leaves the view showing the start button with the full-length seek bar, and frees the media
     * player held by the shared VideoPlayManager instance.
     */
    fun releasePlayer() {
        viewModel.mode = 0
        viewModel.sendControlCommand()
        binding.player.let {
            it.release()
            it.onVideoReset()
            it.setSeekBarState(viewModel.timestamp)
            it.startPlay.visibility = View.VISIBLE
        }
        VideoPlayManager.instance.releaseMediaPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAndReset()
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
     * The immersive flags are set again on every focus change whatever hasFocus is, so system bars
     * hidden by the user stay hidden.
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
