/*
 * Plays alarm clips with touch gestures and double tap turned off, plus a voice switch and a scale
 * switch. init finds both switches, hands their clicks to AlarmPlayerClickListener and applies
 * voiceOn as the mute flag of the shared manager. A scale change goes through cycleScale, which
 * advances scaleMode and calls updateScaleText to set the label and show type and relayout the
 * texture.
 */
package com.qc31.gd_gps.ui.videos.players

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.shuyu.gsyvideoplayer.GSYVideoManager as VideoPlayerController
import app.player.ui.AlarmPlayerClickListener
import com.qc31.gd_gps.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

/**
 * Alarm clip player. Every instance shares the GSYVideoManager singleton, and scale and
 * voice state are copied across the switch to fullscreen and back.
 */
class AlarmPlayer : StandardGSYVideoPlayer {
    private var scaleMode = 0

    lateinit var ivSwitchVoice: ImageView
    lateinit var tvSwitchScale: TextView

    var voiceOn = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Does nothing until mHadPlay is set, so a mode copied in before the first play takes effect
     * only on a later call.
     */
    private fun updateScaleText() {
        if (!mHadPlay) return

        // The show type is set on GSYVideoType itself, not on this view. A mode outside 0 to 3
        // leaves the label and type as they were but still reaches the relayout below.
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

        // Applies the stored show type to the render view. The texture is null-checked because it
        // may not exist yet.
        changeTextureViewShowType()
        if (mTextureView != null) {
            mTextureView.requestLayout()
        }
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // Each call refreshes the singleton's context with the application context, so what it
        // stores is never an activity.
        VideoPlayerController.instance().initContext(context.applicationContext)
        return VideoPlayerController.instance()
    }

    override fun getLayoutId(): Int {

        return R.layout.layout_player_alarm
    }

    override fun init(context: Context?) {
        super.init(context)

        isRotateViewAuto = true //旋转自动横竖屏
        setLockLand(true)
        setReleaseWhenLossAudio(false)
        setShowFullAnimation(true)
        setIsTouchWiget(false)
        setIsTouchWigetFull(false)

        // Voice starts on for every new instance. Because the manager is shared, this also clears
        // mute for any other AlarmPlayer.
        voiceOn = true
        VideoPlayerController.instance().setNeedMute(!voiceOn)


        ivSwitchVoice = findViewById<ImageView>(R.id.public_player_voice)
        tvSwitchScale = findViewById<TextView>(R.id.public_player_scale)

        ivSwitchVoice.setSelected(voiceOn)
        // The second argument tells the listener which switch was tapped: 0 for voice, 1 for
        // scale.
        ivSwitchVoice.setOnClickListener(AlarmPlayerClickListener(this, 0))
        tvSwitchScale.setOnClickListener(AlarmPlayerClickListener(this, 1))
    }

    override fun isLockLandByAutoFullSize(): Boolean {
        // With auto full-size on, landscape is locked only for a non-vertical video. Otherwise
        // mLockLand, set true in init, decides.
        return if (isAutoFullWithSize) !isVerticalVideo else mLockLand
    }

    override fun resolveNormalVideoShow(view: View?, group: ViewGroup?, player: GSYVideoPlayer?) {
        super.resolveNormalVideoShow(view, group, player)
        if (player == null) return
        // The player passed in is the fullscreen instance being left. The cast throws
        // ClassCastException if it is not an AlarmPlayer.
        val originPlayer = player as AlarmPlayer

        scaleMode = originPlayer.scaleMode
        voiceOn = originPlayer.voiceOn

        ivSwitchVoice.setSelected(originPlayer.voiceOn)

        // Mute is applied again on the shared manager so the restored voiceOn takes effect.
        // updateScaleText then reapplies the show type.
        VideoPlayerController.instance().setNeedMute(!voiceOn)
        updateScaleText()
    }

    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        val player = super.startWindowFullscreen(context, actionBar, statusBar)  as AlarmPlayer

        player.scaleMode = scaleMode
        player.voiceOn = voiceOn

        player.ivSwitchVoice.setSelected(voiceOn)
        player.updateScaleText()
        VideoPlayerController.instance().setNeedMute(!voiceOn)
        return player
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        return
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // The parent decides what the drag means first. Clearing all three flags afterwards means
        // a fullscreen drag is not treated as a seek or a volume or brightness change.
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            // Only state 2 gets the pause icon. State 7 and every other state get the play icon.
            when (mCurrentState) {
                2 -> imageView.setImageResource(R.drawable.alarm_video_pause)
                7 ->  imageView.setImageResource(R.drawable.alarm_video_play)
                else -> imageView.setImageResource(R.drawable.alarm_video_play)
            }
        }
    }
    companion object {
        /**
         * Cycles 0→1→2→3→0 and is ignored before first play.
         */
        fun cycleScale(player:AlarmPlayer) {
            if (!player.mHadPlay) return

            when (player.scaleMode) {
                0 -> player.scaleMode = 1
                1 -> player.scaleMode = 2
                2 -> player.scaleMode = 3
                3 -> player.scaleMode = 0
                // Mode 4 also wraps to 0. Any other value outside 0 to 4 is left as is, and
                // updateScaleText still runs.
                4 -> player.scaleMode = 0
            }
            player.updateScaleText()
        }
    }
}
