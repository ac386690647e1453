/*
 * A set of custom GSY video player views for live viewing (RealPlayer). Each RealPlayer gets its
 * own video manager from ManagedVideoPlayer, looked up by a key made from mPlayTag and
 * mPlayPosition. Four settings travel with the view: the scale index, the password state, the
 * voice flag and the stream type. When the player opens full screen, these are copied into the new
 * full-screen player, and they are copied back when it returns to the normal view. The scale index
 * comes from MMKV and the stream type from AppSettings. Buttons for scale, stream and voice act
 * only after playback has started.
 */
package com.qc31.gd_gps.ui.videos.players

import ext.onClick
import app.realvideo.RealPlayerClickListener2
import app.locale.Logger
import app.player.VideoPlayerView
import app.player.ManagedVideoPlayer
import app.config.AppSettings
import app.bus.LiveDataBus
import app.player.ui.AudioFocusListener
import app.storage.MmkvHolder
import listeners.RealListener
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

class RealPlayer : StandardGSYVideoPlayer, VideoPlayerView {

    companion object {
        /**
         * Used when MMKV holds no value under the "GSYVideoType" key.
         */
        const val DEFAULT_SHOW_TYPE = GSYVideoType.SCREEN_TYPE_DEFAULT

        /** The stream switch's click. */
        @JvmStatic
        fun onActionClick(player: RealPlayer, view: View) = player.toggleStream(view)
    }

    /**
     * These views are bound in init(), so any method that touches them before init() has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tvSwitchScale: TextView
    private lateinit var tvSwitchStream: TextView
    private lateinit var ivSwitchVoice: ImageView
    private lateinit var rlVideo: RelativeLayout
    private lateinit var loadingProgress: ProgressBar

    /** 当前是否已验证密码（供全屏等子 Player 继承） */
    private var passVerified: Boolean = false

    /** 声音开关状态 */
    private var voiceEnabled: Boolean = true

    /** 当前码流类型 */
    var streamState: String = "0"

    /** 缩放序号（0..3 循环） */
    private var showType: Int = DEFAULT_SHOW_TYPE

    /** 密码 */
    private var passCode: String = ""

    /** 码流切换回调 */
    private var realListener: RealListener? = null

    /**
     * Kotlin runs the property initializers only after the superclass constructor returns, so
     * anything init() set during that constructor is reset to the declared defaults; this body
     * reads the stored scale index and stream type again for that reason.
     */
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag) {
        showType = MmkvHolder.saveMMKV.decodeInt("GSYVideoType", DEFAULT_SHOW_TYPE)
        voiceEnabled = true
        streamState = AppSettings.streamType
        passCode = ""
    }

    constructor(context: Context?) : super(context) {
        showType = MmkvHolder.saveMMKV.decodeInt("GSYVideoType", DEFAULT_SHOW_TYPE)
        voiceEnabled = true
        streamState = AppSettings.streamType
        passCode = ""
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        showType = MmkvHolder.saveMMKV.decodeInt("GSYVideoType", DEFAULT_SHOW_TYPE)
        voiceEnabled = true
        streamState = AppSettings.streamType
        passCode = ""
    }

    /**
     * Reads the stored scale index, turns off touch gestures, binds the views, shows the matching
     * scale and stream labels and wires the buttons.
     */
    override fun init(context: Context?) {
        super.init(context)
        showType = MmkvHolder.saveMMKV.decodeInt("GSYVideoType", DEFAULT_SHOW_TYPE)

        setRotateViewAuto(true)
        setLockLand(true)
        setReleaseWhenLossAudio(false)
        setShowFullAnimation(true)
        setIsTouchWiget(false)
        setIsTouchWigetFull(false)

        // These views must be bound before the when block, the voice icon and setStreamText below
        // use them.
        tvSwitchScale = findViewById(R.id.tv_switch_scale)
        tvSwitchStream = findViewById(R.id.tv_switch_stream)
        loadingProgress = findViewById(R.id.loading_progress)
        ivSwitchVoice = findViewById(R.id.iv_switch_voice)
        rlVideo = findViewById(R.id.rl_video)

        Logger.log("=========mType======$showType")
        // Index 0 is the original size, 1 is 16:9, 2 is 4:3 and 3 is fill. Any other stored value
        // leaves both the label and the global type as they were. Unlike applyShowType, this runs
        // even before the first play.
        when (showType) {
            0 -> {
                tvSwitchScale.setText(R.string.video_original)
                // GSYVideoType.setShowType is a static setting, so it affects every GSY player in
                // the process, not just this one.
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
            }

            1 -> {
                tvSwitchScale.text = "16:9"
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9)
            }

            2 -> {
                tvSwitchScale.text = "4:3"
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3)
            }

            3 -> {
                tvSwitchScale.setText(R.string.video_fill)
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
            }
        }

        voiceEnabled = true
        // The voice toggle is shown only when AppSession.hasVideoListen is true.
        ivSwitchVoice.visibility = if (AppSession.hasVideoListen) View.VISIBLE else View.GONE
        ivSwitchVoice.isSelected = voiceEnabled
        streamState = AppSettings.streamType
        setStreamText(streamState)

        onAudioFocusChangeListener = AudioFocusListener(2)
        // The number passed to RealPlayerClickListener2 picks the action: 1 for the scale label
        // and 2 for the voice icon.
        tvSwitchScale.setOnClickListener(RealPlayerClickListener2(this, 1))
        tvSwitchStream.onClick { toggleStream(it) }
        ivSwitchVoice.setOnClickListener(RealPlayerClickListener2(this, 2))
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        // 不要双击暂停
    }

    /**
     * The superclass works out the gesture flags first, and then all three are cleared, so a drag
     * on the surface changes neither position, volume nor brightness.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // 不要滑动调整播放进度
        mChangePosition = false
        // 不要滑动调整声音
        mChangeVolume = false
        // 不要滑动调整亮度
        mBrightness = false
    }

    /**
     * The full-screen player made by the superclass is cast to RealPlayer and receives this
     * player's state, including the stream listener. It then refreshes its own voice icon, scale,
     * background and stream label to match.
     */
    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        val player = super.startWindowFullscreen(context, actionBar, statusBar)
        val realPlayer = player as RealPlayer
        realPlayer.passVerified = this.passVerified
        realPlayer.showType = this.showType
        realPlayer.voiceEnabled = this.voiceEnabled
        realPlayer.streamState = this.streamState
        realPlayer.passCode = this.passCode
        realPlayer.realListener = this.realListener
        // 同步状态
        realPlayer.ivSwitchVoice.isSelected = this.voiceEnabled
        realPlayer.applyShowType()
        realPlayer.setVideoBackground(this.passVerified)
        realPlayer.setStreamText(this.streamState)
        return realPlayer
    }

    /** 按尺寸自动全屏时，竖屏视频不锁定横屏，否则沿用 mLockLand。*/
    override fun isLockLandByAutoFullSize(): Boolean {
        return if (isAutoFullWithSize) {
            !isVerticalVideo
        } else {
            mLockLand
        }
    }

    /**
     * The base click handling runs first. A click on btn_pass then marks the password as verified,
     * posts the current passCode on the "RealPass" bus channel and stores the verified flag
     * against this player's key.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.btn_pass) {
            val key = key
            passVerified = true
            // 通知密码已提交，并更新管理器中该 key 的标记
            LiveDataBus.get()
                .with("RealPass", Any::class.java)
                .post(passCode)
            ManagedVideoPlayer.utils.getOrCreatePlayer(key)
            ManagedVideoPlayer.applyVideoFlag(key, passVerified)
        }
    }

    /**
     * Releases only the manager stored under this player's key, leaving players under other keys
     * untouched.
     */
    override fun releaseVideos() {
        ManagedVideoPlayer.utils.releasePlayer(key)
    }

    /**
     * Returns the manager stored for this key, creating it on first use. It is given the
     * application context and bound to this view, so a view that later asks with the same key
     * takes over the manager.
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        val suppor = ManagedVideoPlayer.utils
        val key = key
        val manager = suppor.getOrCreatePlayer(key)
        Logger.log("===key=====$key")
        manager.initContext(context.applicationContext)
        manager.player = this
        return manager
    }

    override fun getLayoutId(): Int = R.layout.layout_real_play

    override fun getFullId(): Int = com.shuyu.gsyvideoplayer.R.id.full_id

    override fun getSmallId(): Int = com.shuyu.gsyvideoplayer.R.id.small_id

    /**
     * The superclass restores the normal view first. State is then copied back from the given
     * player, so changes made in full screen, such as a new scale or stream, carry over to this
     * view.
     */
    override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        if (gsyVideoPlayer != null) {
            val realPlayer = gsyVideoPlayer as RealPlayer
            showType = realPlayer.showType
            passVerified = realPlayer.passVerified
            voiceEnabled = realPlayer.voiceEnabled
            streamState = realPlayer.streamState
            passCode = realPlayer.passCode
            ivSwitchVoice.isSelected = realPlayer.voiceEnabled
            applyShowType()
            setVideoBackground(passVerified)
            setStreamText(streamState)
        }
    }

    /**
     * Before the first play this does nothing at all. Afterwards it sets the label and the global
     * show type, then has the texture view re-measure with the new ratio.
     */
    private fun applyShowType() {
        if (!mHadPlay) {
            return
        }
        when (showType) {
            0 -> {
                tvSwitchScale.setText(R.string.video_original)
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
            }

            1 -> {
                tvSwitchScale.text = "16:9"
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9)
            }

            2 -> {
                tvSwitchScale.text = "4:3"
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3)
            }

            3 -> {
                tvSwitchScale.setText(R.string.video_fill)
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
            }
        }
        changeTextureViewShowType()
        mTextureView?.requestLayout()
    }

    /**
     * Does nothing until playback has started. The listener is told before streamState flips.
     */
    private fun toggleStream(view: View) {
        if (!mHadPlay) {
            return
        }
        Logger.log("")
        realListener?.onStreamToggle()
        // "0" becomes "1"; "1" or any other value, for example "2", becomes "0".
        streamState = if (streamState == "0") "1" else "0"
        setStreamText(streamState)
    }

    /**
     * 循环切换缩放序号（0 -> 1 -> 2 -> 3 -> 0）并应用。
     */
    fun cycleShowType() {
        if (!mHadPlay) {
            return
        }
        // Steps through 0 → 1 → 2 → 3 → 0, and 4 also wraps to 0. Any other value is left
        // unchanged, so applyShowType then updates neither the label nor the type.
        when (showType) {
            0 -> showType = 1
            1 -> showType = 2
            2 -> showType = 3
            3 -> showType = 0
            4 -> showType = 0
        }

        applyShowType()
    }

    /**
     * 设置声音开关状态。
     */
    override fun setVoiceEnabled(enabled: Boolean) {
        this.voiceEnabled = enabled
        ivSwitchVoice.isSelected = enabled
    }

    /**
     * 更新密码验证状态并切换背景。
     *
     * [passed] 是否已通过密码验证
     */
    override fun setPlayerBackground(passed: Boolean) {
        this.passVerified = passed
        setVideoBackground(passed)
    }

    /**
     * 返回键处理，交由管理器按 [key] 处理。
     */
    override fun backFromFull(context: Context?): Boolean {
        // Whether leaving full screen is handled is decided by the manager for this key.
        val suppor = ManagedVideoPlayer.utils
        return suppor.handleBackPressed(context, key)
    }

    /**
     * 设置缩放序号并应用。
     */
    fun setShowType(type: Int) {
        // Before the first play the type is dropped, not stored, so calling this early has no
        // lasting effect.
        if (!mHadPlay) {
            return
        }

        this.showType = type
        applyShowType()
    }

    /**
     * 切换视频区域背景。
     */
    fun setVideoBackground(hasVideo: Boolean) {
        // Callers pass the password-verified flag: bg_video_main is shown once the password is
        // verified, and bg_video_empty before that.
        rlVideo.setBackgroundResource(
            if (hasVideo) {
                R.mipmap.bg_video_main
            } else {
                R.mipmap.bg_video_empty
            }
        )
    }

    /**
     * 设置密码
     */
    fun setPass(pass: String) {
        this.passCode = pass
    }

    /**
     * The listener is carried into the full-screen copy and is called on each stream toggle.
     */
    fun setRealListener(listener: RealListener) {
        this.realListener = listener
    }

    /**
     * 设置码流按钮文字。
     *
     * @param streamState "0" 显示 stream_high，其他显示 stream_low
     */
    fun setStreamText(streamState: String) {
        if (streamState == "0") {
            tvSwitchStream.setText(R.string.stream_high)
        } else {
            tvSwitchStream.setText(R.string.stream_low)
        }
    }

    /**
     * 管理器中使用的唯一 key。
     * 格式："RealPlayer.<mPlayTag>.<mPlayPosition>"
     */
    val key: String
        get() {
            // For example, tag "cam" at position 2 gives "RealPlayer.cam.2". Two views with the
            // same tag and position share one manager.
            return "RealPlayer." + mPlayTag + "." + mPlayPosition
        }

    /** 视频加载中状态 */
    fun setLoadingVisible(visible: Boolean) {
        // Showing the spinner also hides the start button. Hiding the spinner does not bring the
        // start button back.
        loadingProgress.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) startButton.visibility = View.GONE
    }
}
