/*
 * Real-time video view whose media bridge is a ManagedVideoPlayer entry keyed by play tag and
 * position, with switches for scale, stream and voice and a password step. init finds the controls
 * of the normal or fullscreen layout and wires their clicks to PlayerClickListener or
 * toggleStream. startWindowFullscreen copies scale, stream, voice, password and the sent flag to
 * the new instance, resolveNormalVideoShow copies them back, and the labels are then redrawn. When
 * the dialog's positive button is clicked, the password goes out on the RealPass channel and the
 * sent flag is applied to the keyed entry.
 */
package com.qc31.gd_gps.ui.videos.players

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.bus.LiveDataBus
import app.config.AppSettings
import app.di.ViewUtils
import app.locale.Logger
import app.player.ManagedVideoPlayer
import app.player.VideoPlayerView
import app.player.ui.AudioFocusListener
import listeners.RealListener as RealPlayListener
import app.alvafen.PlayerClickListener
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

class OnePlayer : StandardGSYVideoPlayer, VideoPlayerView {

    private var realListener: RealPlayListener? = null
    private var scaleMode = 0
    /**
     * Set when the password is posted in onClick or through setPassFlag, and passed to
     * ManagedVideoPlayer.applyVideoFlag.
     */
    private var passSent: Boolean = false
    var voiceOn = true
    /**
     * "0" means main stream and any other value means sub stream. It is set from AppSettings in
     * every constructor and again in init.
     */
    private var streamType: String

    lateinit var tvSwitchStream: TextView
    lateinit var loadingProgress:ProgressBar
    lateinit var ivSwitchVoice: ImageView
    lateinit var tvSwitchScale: TextView

    /**
     * Empty until setPass is called. It is the value posted on the RealPass channel.
     */
    private var pass: String

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag) {
        val settings = AppSettings
        streamType = settings.streamType

        pass = ""
    }

    constructor(context: Context?) : super(context) {
        val settings = AppSettings
        streamType = settings.streamType

        pass = ""
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val settings = AppSettings
        streamType = settings.streamType

        pass = ""
    }

    override fun setVoiceEnabled(enabled: Boolean) {
        // Records only the flag and the icon. Unlike AlarmPlayer, no mute is set here.
        voiceOn = enabled
        ivSwitchVoice.setSelected(enabled)
    }

    override fun setPassFlag(flag: Boolean) {
        passSent = flag;
    }

    override fun backFromFull(context: Context?): Boolean {
        return ManagedVideoPlayer.utils.handleBackPressed(context, getKey())
    }

    private fun updateStreamText(streamType: String) {
        // Only "0" shows the main label. Any other value shows the sub label.
        if (streamType == "0") {
            tvSwitchStream.setText(R.string.video_stream_main)
        } else {
            tvSwitchStream.setText(R.string.video_stream_sub)
        }
    }

    private fun updateScaleText() {
        // Same mapping as AlarmPlayer. Nothing happens before the first play, modes 0 to 3 set the
        // label and show type, and any other mode only relays out.
        if (!mHadPlay) return

        when (scaleMode) {
            0 -> {
                tvSwitchScale.setText(R.string.video_scale_default)
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
            }
            1 -> {
                tvSwitchScale.setText("16:9")
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9)
            }
            2 -> {
                tvSwitchScale.setText("4:3")
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3)
            }
            3 -> {
                tvSwitchScale.setText(R.string.video_scale_full)
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
            }
        }

        changeTextureViewShowType()
        if (mTextureView != null) {
            mTextureView.requestLayout()
        }
    }

    fun showLoading(show: Boolean) {
        loadingProgress.setVisibility(if (show) View.VISIBLE else View.GONE)
        // Hiding the progress bar does not bring the start button back.
        if (show) {
            startButton.setVisibility(View.GONE)
        }
    }

    override fun getFullId(): Int {
        return R.id.public_player_fullscreen
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        val key = getKey()
        val player = ManagedVideoPlayer.utils.getOrCreatePlayer(key)
        player.initContext(context.applicationContext)
        player.player = this
        return player;
    }

    fun getKey(): String {
        // Tag "cam" and position 2 give "RealPlayer.cam.2". backFromFull, getGSYVideoManager,
        // onClick and releaseVideos must all build the same key to reach one entry.
        return "RealPlayer." + mPlayTag + "." + mPlayPosition
    }

    override fun getLayoutId(): Int {
        // The fullscreen instance inflates its own layout, so both layouts need every id looked up
        // in init.
        if (mIfCurrentIsFullscreen) {
            return R.layout.layout_player_full
        } else {
            return R.layout.layout_player
        }
    }

    override fun getSmallId(): Int {
        return R.id.public_player_tiny
    }

    override fun init(context: Context?) {
        super.init(context)
        this.setRotateViewAuto(true)
        setLockLand(true)
        setReleaseWhenLossAudio(false)
        setShowFullAnimation(true)
        setIsTouchWiget(false)
        setIsTouchWigetFull(false)

        tvSwitchScale = findViewById<TextView>(R.id.public_player_scale)
        tvSwitchStream = findViewById<TextView>(R.id.public_player_stream)
        loadingProgress = findViewById<ProgressBar>(R.id.public_player_progress_bar)
        ivSwitchVoice = findViewById<ImageView>(R.id.public_player_voice)
        val startButtonLayout = findViewById<RelativeLayout>(R.id.public_player_fullscreen_play_group)

        tvSwitchScale.setText(R.string.video_scale_default)
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)

        voiceOn = true
        // The voice switch shows only when AppSession.hasVideoListen is true, but voiceOn starts
        // true either way.
        ivSwitchVoice.setVisibility(if (AppSession.hasVideoListen) View.VISIBLE else View.GONE)
        ivSwitchVoice.setSelected(voiceOn)

        streamType = AppSettings.streamType
        updateStreamText(streamType)

        onAudioFocusChangeListener = AudioFocusListener(1)

        // Codes 1 and 2 tell PlayerClickListener which switch was tapped: scale or voice.
        tvSwitchScale.setOnClickListener(PlayerClickListener(this, 1))
        ViewUtils.onClick(tvSwitchStream) { toggleStream(this, it) }

        ivSwitchVoice.setOnClickListener(PlayerClickListener(this, 2))
    }

    override fun isLockLandByAutoFullSize(): Boolean {
        return if (isAutoFullWithSize) !isVerticalVideo else mLockLand
    }

    override fun onClick(v: View) {
        // The parent handles the click first. For the positive dialog button, the code then marks
        // the password sent, posts it, makes sure the keyed entry exists and applies the flag to
        // it.
        super.onClick(v)
        if (v.id == R.id.alertDialogPositiveButton) {
            val key = getKey()
            this.passSent = true
            val channel = LiveDataBus.LOCK.getChannel("RealPass", Any::class.java)
            channel.postValue(this.pass)
            ManagedVideoPlayer.utils.getOrCreatePlayer(key)
            ManagedVideoPlayer.applyVideoFlag(key, this.passSent)
        }
    }

    override fun releaseVideos() {
        ManagedVideoPlayer.utils.releasePlayer(getKey())
    }

    override fun resolveNormalVideoShow(view: View?, group: ViewGroup?, player: GSYVideoPlayer?) {
        super.resolveNormalVideoShow(view, group, player)
        if (player == null) return
        // The player is the fullscreen instance being left. realListener is not copied back, so
        // this view keeps its own.
        val originPlayer = player as OnePlayer

        scaleMode = originPlayer.scaleMode
        passSent = originPlayer.passSent
        voiceOn = originPlayer.voiceOn
        streamType = originPlayer.streamType
        pass = originPlayer.pass

        ivSwitchVoice.setSelected(originPlayer.voiceOn)
        // The labels are redrawn after all fields are copied, so they show the restored values.
        updateScaleText()
        updateStreamText(streamType)
    }

    fun setPass(pass: String) {
        this.pass = pass
    }

    fun setRealListener(listener: RealPlayListener) {
        realListener = listener
    }

    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        val player = super.startWindowFullscreen(context, actionBar, statusBar) as OnePlayer

        player.passSent = passSent
        player.scaleMode = scaleMode
        player.voiceOn = voiceOn
        player.streamType = streamType
        player.pass = pass
        // The listener is passed forward too, so a stream toggle in fullscreen still reaches it.
        player.realListener = realListener

        player.ivSwitchVoice.setSelected(voiceOn)
        player.updateScaleText()
        player.updateStreamText(streamType)
        return player
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        // Double tap does nothing on this player.
        return
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // Cleared after the parent's logic, so a fullscreen drag is not treated as a seek or a
        // volume or brightness change.
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }

    companion object {
        const val TYPE_ONE=0

        /** The stream switch's click. */
        @JvmStatic
        fun onActionClick(player: OnePlayer, view: View) = toggleStream(player, view)

        fun cycleScale(player: OnePlayer) {
            if (!player.mHadPlay) return

            when (player.scaleMode) {
                0 -> player.scaleMode = 1
                1 -> player.scaleMode = 2
                2 -> player.scaleMode = 3
                3 -> player.scaleMode = 0
                // Mode 4 wraps to 0 as well. Other values outside 0 to 4 stay unchanged.
                4 -> player.scaleMode = 0
            }
            player.updateScaleText()
        }

        fun toggleStream(player: OnePlayer, stream: View) {
            // Ignored before the first play. The listener hears of the toggle before streamType
            // flips.
            if (!player.mHadPlay) return

            Logger.log("")
            if (player.realListener != null) {
                player.realListener!!.onStreamToggle()
            }

            //如果主码流触发切换为子码流，如果当前为子码流触发切换为主码流
            player.streamType  = if (player.streamType  == "0") "1" else "0"
            if (player.streamType  == "0") player.tvSwitchStream.setText(R.string.video_stream_main) else  player.tvSwitchStream.setText(R.string.video_stream_sub)
        }
    }
}
