/*
 * Plays video through the single shared CustomVideoManager.instance rather than a manager per
 * view. It adds a mute toggle and a scale button that cycles through four display ratios. It also
 * takes seeking away from drags, double taps and the progress bar. Mute and scale state live in
 * isNeedMute and mScaleType. On entering fullscreen a second PlatFormVideo is built, so
 * startWindowFullscreen copies both values forward and resolveNormalVideoShow copies them back,
 * each followed by a UI refresh. Both buttons do nothing until mHadPlay is true.
 */
package com.qc31.gd_gps.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.qc31.gd_gps.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

/**
 * Player that routes every playback call to CustomVideoManager.instance, with its own mute
 * toggle, a cycling scale button and a progress bar that cannot be used to seek.
 */
class PlatFormVideo : StandardGSYVideoPlayer {
    /**
     * getDuration returns this in place of the media's own length; callers set it, and it starts
     * at 10.
     */
    var durationT: Long =10
    /**
     * Starts true to match the mute state pushed to the manager and the selected icon in init.
     */
    private var isNeedMute = true
    private lateinit var ivSwitchVoice: ImageView
    private lateinit var tvSwitchScale: TextView
    /**
     * Position in the ratio cycle: 0 default, 1 16:9, 2 4:3, 3 full; resolveTypeUI maps it to
     * label text and show type.
     */
    private var mScaleType = 0




    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag) {}
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun getLayoutId(): Int {
        return R.layout.layout_platform_video
    }

    override fun init(context: Context?) {
        super.init(context)

        setRotateViewAuto(true) //设置自动旋转
        setShowFullAnimation(true)//全屏动画
        setReleaseWhenLossAudio(false) //失去音频焦点是否应该是放视频
        setThumbPlay(false) //设置点击封面可播放，关闭这个按钮才能拖动
        setIsTouchWiget(false)
        setIsTouchWigetFull(false)
        setLockLand(true)
        // Mute is applied to the shared manager when the view is created, so each new
        // PlatFormVideo starts muted whatever a previous view chose.
        CustomVideoManager.instance.setNeedMute(true)
        ivSwitchVoice=findViewById(R.id.ivSwitchVoice)
        tvSwitchScale=findViewById(R.id.tvSwitchScale)

        ivSwitchVoice.isSelected = true
        setListener()
        // Takes the progress bar out of use for seeking; the empty touch overrides below remove
        // drag and double tap as well.
        setBarEnable()
    }

    @SuppressLint("SetTextI18n")
    private fun setListener() {
        tvSwitchScale.setOnClickListener {
            // Clicks are ignored until playback has started, matching resolveTypeUI, which also
            // returns early before then.
            if (!mHadPlay) {
                return@setOnClickListener
            }
            //切换屏幕比例
            if (mScaleType == 0) {
                mScaleType = 1
            } else if (mScaleType == 1) {
                mScaleType = 2
            } else if (mScaleType == 2) {
                mScaleType = 3
            } else if (mScaleType == 3) {
                // Wraps around: a click while on 3 (full) gives 0, the default ratio, again.
                mScaleType = 0
            }
            //根据缩放类型改变UI表示
            resolveTypeUI()
        }

        //是否静音设置
        ivSwitchVoice.setOnClickListener {
            if (!mHadPlay) {
                return@setOnClickListener
            }
            // Local flag, icon and manager are flipped together to stay in step; the manager is
            // the one shared instance, so this mutes or unmutes whatever it is playing.
            isNeedMute = !isNeedMute
            ivSwitchVoice.isSelected  = isNeedMute
            CustomVideoManager.instance.setNeedMute(isNeedMute)
        }



    }



    /**
     * Only two icons are used: pause while playing, and play for every other state including error
     * and completion.
     */
    override fun updateStartImage() {
        if (mStartButton == null) {
            return
        }
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> imageView.setImageResource(R.mipmap.video_pause_pressed)
                CURRENT_STATE_ERROR, CURRENT_STATE_NORMAL -> imageView.setImageResource(R.mipmap.video_play_normal)
                CURRENT_STATE_AUTO_COMPLETE -> imageView.setImageResource(R.mipmap.video_play_normal)
                else -> imageView.setImageResource(R.mipmap.video_play_normal)
            }
        }
    }

    /**
     * 全屏，main
     */
    @SuppressLint("SetTextI18n")
    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        // The cast relies on the base creating the fullscreen player as this same class; its own
        // fields start at defaults, so they are copied before the refresh calls that read them.
        val videoPlayer = super.startWindowFullscreen(context, actionBar, statusBar) as PlatFormVideo
        videoPlayer.mScaleType = mScaleType
        videoPlayer.isNeedMute = isNeedMute
        // Reapplied on the shared manager so the sound matches the icon the fullscreen copy will
        // show.
        CustomVideoManager.instance.setNeedMute(isNeedMute)

        //根据缩放类型改变UI表示
        videoPlayer.resolveTypeUI()
        //根据音频状态改变UI表示
        videoPlayer.resolveVoice()
        return videoPlayer
    }

    /**
     * 推出全屏，配置正常显示的存储
     */
    @SuppressLint("SetTextI18n")
    override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        // gsyVideoPlayer is the fullscreen copy being closed; copying its mute and scale back
        // keeps changes made while fullscreen.
        if (gsyVideoPlayer != null) {
            val videoPlayer = gsyVideoPlayer as PlatFormVideo
            isNeedMute = videoPlayer.isNeedMute
            mScaleType = videoPlayer.mScaleType

            //根据静音
            resolveVoice()
            //根据缩放类型改变UI表示
            resolveTypeUI()
        }
    }

    /**
     * 重要：创建唯一的VideoManager
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // Every PlatFormVideo returns the same instance, so playback, mute and release all act on
        // one shared manager.
        return  CustomVideoManager.instance
    }

    /**
     * Release goes to the shared manager's media player instead of the base release path.
     */
    override fun releaseVideos() {
        CustomVideoManager.instance.releaseMediaPlayer()
    }

    /**
     * Empty bodies mean drags and double taps on the video surface do nothing in this player.
     */
    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {}
    override fun touchDoubleUp(e: MotionEvent?) {}

    /**
     * Does nothing before first play, so a changed mScaleType only shows on a later call.
     */
    private fun resolveTypeUI() {
        if (!mHadPlay) {
            return
        }
        if (mScaleType == 0) {
            tvSwitchScale.setText(mContext.getString(R.string.desc_video_default_ratio))
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        } else if (mScaleType == 1) {
            tvSwitchScale.text = "16:9"
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9)
        } else if (mScaleType == 2) {
            tvSwitchScale.text = "4:3"
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3)
        } else if (mScaleType == 3) {
            tvSwitchScale.setText(mContext.getString(R.string.desc_video_full_screen))
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
        }
        // GSYVideoType.setShowType is a static setting, so the texture view is told to re-read it
        // and relayout before the new ratio appears.
        changeTextureViewShowType()
        if (mTextureView != null)
            mTextureView!!.requestLayout()
    }

    /**
     * 处理显示静音UI
     */
    private fun resolveVoice() {
        // Before first play the icon keeps whatever selection it already has.
        if (!mHadPlay) {
            return
        }
        ivSwitchVoice.isSelected = isNeedMute
    }


    override fun getDuration(): Long {
        return durationT
    }

    /**
     * 把时间条禁用
     */
    fun setBarEnable(){
        // All three flags are cleared so the bar can be neither tapped, dragged nor focused; it
        // still shows progress.
        mProgressBar.isClickable=false
        mProgressBar.isEnabled=false
        mProgressBar.isFocusable=false
    }


}
