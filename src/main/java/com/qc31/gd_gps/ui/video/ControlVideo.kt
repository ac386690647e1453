/*
 * Video player with its own layout that adds a mute toggle button and shows custom play and pause
 * icons. The mute flag is kept in each player instance, and every change is pushed to the shared
 * GSYVideoManager instance. Entering fullscreen copies the flag into the new fullscreen player.
 * Returning from fullscreen copies it back, so the button and the manager stay in step across the
 * switch.
 */
package com.qc31.gd_gps.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.qc31.gd_gps.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class ControlVideo : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    private lateinit var ivSwitchVoice: ImageView
    /**
     * true means muted and shows the button as selected. Each click flips the value, so the first
     * click unmutes.
     */
    private var isNeedMute = true
    override fun getLayoutId(): Int {
        return R.layout.control_video
    }

    override fun init(context: Context?) {
        super.init(context)
        ivSwitchVoice = findViewById(R.id.ivSwitchVoice)
        initView()
        ivSwitchVoice.setSelected(isNeedMute)
        GSYVideoManager.instance().setNeedMute(isNeedMute)
    }

    /**
     * Hides only the top bar container. The rest of the controls are left as they are.
     */
    fun hiedView() {
        setViewShowState(mTopContainer,View.INVISIBLE)
    }

    private fun initView() {
        ivSwitchVoice.setOnClickListener {
            isNeedMute = !isNeedMute
            ivSwitchVoice.setSelected(isNeedMute)
            GSYVideoManager.instance().setNeedMute(isNeedMute)
        }
    }

    /**
     * Only an ImageView start button is updated. The pause icon shows while playing, and error and
     * every other state show the play icon.
     */
    override fun updateStartImage() {
        if (mStartButton == null) {
            return
        }
        if (mStartButton is ImageView) {
            when (mCurrentState) {
                GSYVideoView.CURRENT_STATE_PLAYING -> {
                    (mStartButton as ImageView).setImageResource(R.mipmap.video_pause_pressed)
                }
                GSYVideoView.CURRENT_STATE_ERROR -> {
                    (mStartButton as ImageView).setImageResource(R.mipmap.video_play_normal)
                }
                else-> {
                    (mStartButton as ImageView).setImageResource(R.mipmap.video_play_normal)
                }
            }
        }
    }

    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        // The cast assumes the base class builds the fullscreen player as a ControlVideo. If it
        // does not, this throws.
        val player =super.startWindowFullscreen(context, actionBar, statusBar)as ControlVideo
        player.isNeedMute = isNeedMute
        // Updates the copy's button and the shared manager so the fullscreen view keeps the
        // current mute state.
        player.resolveVoiceUI()
        return player
    }

    /**
     * gsyVideoPlayer is the fullscreen player being left, so its flag, which may have been toggled
     * in fullscreen, is copied back here. When it is null, the local flag is kept.
     */
    override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        gsyVideoPlayer?.let {
            isNeedMute=(it as ControlVideo).isNeedMute
            resolveVoiceUI();
        }
    }

    override fun backFromFull(context: Context?): Boolean {
        // Checks the shared default manager, not a keyed one.
        return GSYVideoManager.backFromWindowFull(context);
    }
    /**
     * Keeps the button's selected state and the manager's mute in step with the flag.
     */
    private fun resolveVoiceUI() {
        ivSwitchVoice.setSelected(isNeedMute)
        GSYVideoManager.instance().setNeedMute(isNeedMute)
    }
}
