/*
 * A recorded-playback GSY player (StopPlayer) with its own seek bar, start button and start/end
 * time labels. Like TapePlatPlayer, it uses the shared PlaybackHolder instance as its video
 * manager, so both drive that one object. Clicks go to StopPlayerClickListener and seek-bar
 * changes go to SeekBarListener, each built with this view and an action number. setSeekBarState
 * must be called once the total duration is known, so the bar and labels can be sized. A progress
 * timer is kept in disposable, and it is disposed whenever the player reaches the normal, pause,
 * complete or error state.
 */
package com.qc31.gd_gps.ui.videos.players

import fortify.SeekBarListener
import listeners.PlaybackProgressListener
import app.player.ui.StopPlayerClickListener
import app.util2.DateTimeUtil
import playback.PlaybackHolder
import io.reactivex.rxjava3.disposables.Disposable as TaskHandle
import androidx.appcompat.widget.AppCompatSeekBar
import com.qc31.gd_gps.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

class StopPlayer : StandardGSYVideoPlayer {

    companion object {
        private const val INIT_SHOW_TYPE = GSYVideoType.SCREEN_TYPE_DEFAULT

        /** Whether the player has started playing once (the seek bar acts only then). */
        @JvmStatic
        fun hasPlayed(player: StopPlayer): Boolean = player.mHadPlay
    }

    lateinit var ivSwitchVoice: ImageView
    private lateinit var tvSwitchScale: TextView
    private lateinit var loadingProgress: ProgressBar
    lateinit var startPlay: ImageView
    lateinit var videoProgress: AppCompatSeekBar
    lateinit var tvTmnStart: TextView
    lateinit var tvTmnEnd: TextView

    /** 缩放序号（0..3 循环） */
    private var showType: Int = INIT_SHOW_TYPE

    /** 声音开关状态 */
    var voiceEnabled: Boolean = true

    /**
     * Reset to 0 by setSeekBarState.
     */
    var seekPosition: Long = 0

    /**
     * The total duration as passed to setSeekBarState; it also sets the seek bar maximum.
     */
    var totalDuration: Long = 0

    private var durationStr: String = "00:00:00"

    /** 时间轴回调 */
    @set:JvmName("setTmnListenerProperty") var tmnListener: PlaybackProgressListener? = null

    /**
     * Disposed and cleared by disposeTimer, which setStateAndUi calls for any stop state.
     */
    var disposable: TaskHandle? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Resets the voice state on the shared holder, binds the views, wires the click and seek
     * listeners and turns off touch gestures.
     */
    override fun init(context: Context?) {
        super.init(context)

        setRotateViewAuto(true)
        setLockLand(true)
        setReleaseWhenLossAudio(false)
        setShowFullAnimation(true)
        setIsTouchWiget(false)
        setIsTouchWigetFull(false)

        voiceEnabled = true
        // The voice flag is pushed to the shared holder, so every player using PlaybackHolder
        // starts with sound on after this player's init().
        PlaybackHolder.instance().applyVoice(voiceEnabled)

        ivSwitchVoice = findViewById(R.id.iv_switch_voice)
        tvSwitchScale = findViewById(R.id.tv_switch_scale)
        loadingProgress = findViewById(R.id.loading_progress)
        startPlay = findViewById(R.id.start_play)
        videoProgress = findViewById(R.id.video_progress)
        tvTmnStart = findViewById(R.id.tv_tmn_start)
        tvTmnEnd = findViewById(R.id.tv_tmn_end)

        ivSwitchVoice.isSelected = voiceEnabled
        // Action numbers: 0 for voice, 1 for scale and 2 for start. The seek bar uses
        // SeekBarListener with 2.
        ivSwitchVoice.setOnClickListener(StopPlayerClickListener(this, 0))

        tvSwitchScale.setOnClickListener(StopPlayerClickListener(this, 1))

        startPlay.setOnClickListener(StopPlayerClickListener(this, 2))

        videoProgress.setOnSeekBarChangeListener(SeekBarListener(this, 2))
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        // 不要双击暂停
    }

    /**
     * Once the superclass has run, all three gesture flags are cleared, so drags have no effect.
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
     * Reset, pause, completion and error all stop the timer. Playing only hides the start button
     * and leaves the timer alone.
     */
    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        when (state) {
            CURRENT_STATE_PLAYING -> {
                startPlay.visibility = View.GONE
            }

            CURRENT_STATE_NORMAL, CURRENT_STATE_PAUSE, CURRENT_STATE_AUTO_COMPLETE, CURRENT_STATE_ERROR -> {
                disposeTimer()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_playback
    }

    /**
     * Every StopPlayer and TapePlatPlayer returns this same instance, and the application context
     * is attached again on each call.
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        PlaybackHolder.instance().attachContext(context.applicationContext)
        return PlaybackHolder.instance()
    }

    /**
     * 循环切换缩放序号（0 -> 1 -> 2 -> 3 -> 0）并应用。
     */
    fun cycleShowType() {
        if (!mHadPlay) {
            return
        }
        // Steps through 0 → 1 → 2 → 3 → 0, and 4 also wraps to 0. Other values stay unchanged and
        // leave the label and type as they were.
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
     * Does nothing before the first play. Otherwise it sets the label and the process-wide
     * GSYVideoType, then re-measures the texture view.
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

    /** 隐藏加载进度 */
    fun hideLoading() {
        loadingProgress.visibility = View.GONE
    }

    /** 释放尚未结束的计时任务 */
    fun disposeTimer() {
        // A timer that is already disposed or null leaves this a no-op. After disposal the field
        // is nulled, so repeated calls are harmless.
        if (disposable != null && !disposable!!.isDisposed()) {
            disposable?.let {
                it.dispose()
            }

            disposable = null
        }
    }

    /**
     * Resets the seek bar and time labels for a new duration: the thumb goes to 0 and the end
     * label shows the formatted total.
     */
    fun setSeekBarState(gotTotalDuration: Long) {
        totalDuration = gotTotalDuration
        durationStr = DateTimeUtil.formatMillisHms(gotTotalDuration)
        // The seek bar's max is an Int, so the Long duration is narrowed with toInt().
        videoProgress.max = gotTotalDuration.toInt()
        videoProgress.progress = 0
        seekPosition = 0
        tvTmnStart.text = "00:00:00 "
        tvTmnEnd.text = durationStr
    }

    fun setTmnListener(listener: PlaybackProgressListener) {
        tmnListener = listener
    }
}
