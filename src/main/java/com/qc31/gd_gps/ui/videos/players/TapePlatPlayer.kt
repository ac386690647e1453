/*
 * A GSY player for the talk-back layout (TapePlatPlayer) that shares PlaybackHolder as its video
 * manager. Its built-in progress bar is made inert, and the duration it reports is whatever value
 * setDuration last stored, not the media's length. Voice and scale clicks go to
 * TapePlatPlayerClickListener with action numbers 0 and 1.
 */
package com.qc31.gd_gps.ui.videos.players

import app.player.ui.TapePlatPlayerClickListener
import playback.PlaybackHolder
import com.qc31.gd_gps.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView

class TapePlatPlayer : StandardGSYVideoPlayer {

    lateinit var ivSwitchVoice: ImageView
    private lateinit var tvSwitchScale: TextView

    /** 缩放序号（0..3 循环） */
    private var showType: Int = GSYVideoType.SCREEN_TYPE_DEFAULT

    /** 声音开关状态 */
    var voiceEnabled: Boolean = true

    /**
     * Returned by getDuration in place of the media's own length; it stays 10 until setDuration
     * changes it.
     */
    private var duration: Long = 10

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun init(context: Context?) {
        super.init(context)

        setRotateViewAuto(true)
        setLockLand(true)
        setReleaseWhenLossAudio(false)
        setShowFullAnimation(true)
        setIsTouchWiget(false)
        setIsTouchWigetFull(false)

        voiceEnabled = true
        // The holder is shared with StopPlayer, so this resets sound to on for both.
        PlaybackHolder.instance().applyVoice(voiceEnabled)

        ivSwitchVoice = findViewById(R.id.iv_switch_voice)
        tvSwitchScale = findViewById(R.id.tv_switch_scale)

        ivSwitchVoice.isSelected = voiceEnabled
        ivSwitchVoice.setOnClickListener(TapePlatPlayerClickListener(this, 0))

        tvSwitchScale.setOnClickListener(TapePlatPlayerClickListener(this, 1))

        // The progress bar is disabled, not clickable and not focusable, so it cannot be used to
        // seek.
        mProgressBar.setClickable(false)
        mProgressBar.setEnabled(false)
        mProgressBar.setFocusable(false)
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        // 不要双击暂停
    }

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
     * The pause icon appears only while playing. Every other state, including error, shows the
     * play icon.
     */
    override fun updateStartImage() {
        val imageView = mStartButton
        if (imageView is ImageView) {
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageView.setImageResource(R.mipmap.ic_pause)
                }

                CURRENT_STATE_ERROR -> {
                    imageView.setImageResource(R.mipmap.ic_play)
                }

                else -> {
                    imageView.setImageResource(R.mipmap.ic_play)
                }
            }
        }
    }

    /**
     * 循环切换缩放序号（0 -> 1 -> 2 -> 3 -> 0）并应用。
     */
    fun cycleShowType() {
        if (!mHadPlay) {
            return
        }
        // Steps through 0 → 1 → 2 → 3 → 0, and 4 also wraps to 0. Other values stay unchanged.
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

    override fun getLayoutId(): Int {
        return R.layout.layout_talk_back
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        PlaybackHolder.instance().attachContext(context.applicationContext)
        return PlaybackHolder.instance()
    }

    /**
     * Code in the base player that reads the duration gets this stored value instead of the
     * media's length.
     */
    override fun getDuration(): Long {
        return duration
    }

    fun setDuration(d: Long) {
        duration = d
    }
}
