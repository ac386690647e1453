/*
 * Plays a stream that can switch between main and sub stream, cycle four display ratios and mute.
 * Its manager, fullscreen handling and mute sharing are all keyed by getKey(), which joins TAG,
 * mPlayPosition and mPlayTag. Setting the play tag registers this view with NeedMutesUtil under
 * that key and applies isNeedMute to the key's RealVideoManager manager. The mute button writes
 * its new state to NeedMutesUtil, and changeNeedMutes is the observer callback that applies a
 * state to this view and its manager. Stream flips go out to an OnStreamChangeListener, and
 * fullscreen entry and exit copy stream, scale and mute state between the two instances.
 */
package com.qc31.gd_gps.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.qc31.gd_gps.R
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

/**
 * 1.支持切换分辨率
 * 2.支持正常比例全屏切换
 * 3.支持静音
 *
 */
class RealVideo : StandardGSYVideoPlayer, NeedMutesObserver {
    /**
     * Prefix of getKey(); views with the same prefix, position and tag resolve to the same manager
     * and mute entry.
     */
    private val TAG: String = "MultiSampleVideo"
    /**
     * false means sub stream; flipped by the stream button and set from outside by setStream.
     */
    private var isMainStream = false
    private var isNeedMute = true
    private lateinit var ivSwitchVoice: ImageView
    private lateinit var tvSwitchStream: TextView
    private lateinit var tvSwitchScale: TextView
    private lateinit var loadingProgress: ProgressBar
    /**
     * Told of each stream flip; cloneParams copies it to the fullscreen instance so clicks there
     * reach the same listener.
     */
    private var streamChangeListener: OnStreamChangeListener? = null
    private var mScaleType = 0


    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag) {}
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun getLayoutId(): Int {
        return R.layout.real_video
    }

    override fun init(context: Context?) {
        super.init(context)
        tvSwitchScale =  findViewById(R.id.tvSwitchScale)
        tvSwitchStream = findViewById(R.id.tvSwitchStream)
        loadingProgress = findViewById(R.id.loadingProgress)
        ivSwitchVoice =  findViewById(R.id.ivSwitchVoice)

        setRotateViewAuto(true) //设置自动旋转
        setIsTouchWigetFull(false)
        //显示场景里，因为一般都比较横，所以配置横屏逻辑更加适合
        setLockLand(true)

        //忽略音频焦点变化
        onAudioFocusChangeListener =
            AudioManager.OnAudioFocusChangeListener { }
        // Mute icon starts selected, matching isNeedMute = true.
        ivSwitchVoice.isSelected = true
        setListener()
        // Set directly because resolveTypeUI returns early before first play; the show type is
        // static, so this resets whatever ratio was set before.
        tvSwitchScale.setText(mContext.getString(R.string.desc_video_default_ratio))
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
    }


    /**
     * With auto full by size, landscape lock follows the video shape (locked unless vertical);
     * otherwise the mLockLand set true in init decides.
     */
    override fun isLockLandByAutoFullSize(): Boolean {
        //显示场景里，因为一般都比较横，所以配置横屏逻辑更加适合
        return if (isAutoFullWithSize)
            !isVerticalVideo
        else mLockLand
    }

    override fun setPlayTag(playTag: String) {
        super.setPlayTag(playTag)
        // The key includes the tag, so mute registration happens here; the play position needs
        // setting first, or observer and manager are filed under a key with the earlier position.
        setNeedMute()

    }

    @SuppressLint("SetTextI18n")
    private fun setListener() {
        //切换清晰度
        tvSwitchStream.setOnClickListener {
            // Flip ignored until playback has started.
            if (!mHadPlay)
                return@setOnClickListener
            isMainStream = !isMainStream
            // Only the flag and label change here; the listener does the actual stream switch and
            // gets the new value, true for main.
            streamChangeListener?.onChange(isMainStream)
            resolveStreamUI()
        }
        //切换屏幕比例
        tvSwitchScale.setOnClickListener {
            if (!mHadPlay)
                return@setOnClickListener
            //切换屏幕比例
            if (mScaleType == 0)
                mScaleType = 1
            else if (mScaleType == 1)
                mScaleType = 2
            else if (mScaleType == 2)
                mScaleType = 3
            else if (mScaleType == 3)
                mScaleType = 0
            //根据缩放类型改变UI表示
            resolveTypeUI()
        }

        //是否静音设置
        ivSwitchVoice.setOnClickListener {
            // Unlike the other buttons this one also works before first play; the state goes to
            // NeedMutesUtil under this view's key, and the manager itself is set in
            // changeNeedMutes, which returns early if nothing has played yet.
            isNeedMute = !isNeedMute
            ivSwitchVoice.isSelected  = isNeedMute
            NeedMutesUtil.instance.setAudioState(getKey(), isNeedMute)
        }
    }



    /**
     * Pause icon while playing, play icon for every other state.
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
     * Maps mScaleType to label and static show type, then has the texture view re-read it and
     * relayout; does nothing before first play.
     */
    @SuppressLint("SetTextI18n")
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
        changeTextureViewShowType()
        if (mTextureView != null)
            mTextureView!!.requestLayout()
    }

    /**
     * 处理显示分辨率UI
     */
    private fun resolveStreamUI() {
        // Labels come from string resources: main-stream text when true, sub-stream text
        // otherwise.
        if (isMainStream) {
            tvSwitchStream.setText(mContext.getString(R.string.desc_video_main_stream))
        } else {
            tvSwitchStream.setText(mContext.getString(R.string.desc_video_sub_stream))
        }
    }

    /**
     * 处理显示静音UI
     */
    private fun resolveVoice() {
        ivSwitchVoice.isSelected = isNeedMute
    }

    /**
     * Sets the current stream and label without calling the listener, unlike the stream button.
     */
    fun setStream(isMain: Boolean) {
        isMainStream = isMain
        resolveStreamUI()
    }

    /**
     * Showing the spinner hides the start button, but hiding the spinner leaves the start button
     * as it is.
     */
    fun showProgress(isShow: Boolean) {
        if (isShow) {
            loadingProgress.visibility = VISIBLE
            mStartButton.visibility = GONE
        }else  {
            loadingProgress.visibility = GONE
        }
    }

    /**
     * Key is TAG + position + tag, e.g. position 2 and tag "car" give "MultiSampleVideo2car"; a
     * missing part only logs an error and a key is still returned, so views left unset can share
     * one.
     */
    fun getKey(): String {
        //-22 表示播放位置未设置
        if (mPlayPosition == -22)
            Debuger.printfError(this.javaClass.simpleName + " used getKey() ******* PlayPosition never set. ********")
        if (TextUtils.isEmpty(mPlayTag))
            Debuger.printfError(this.javaClass.simpleName + " used getKey() ******* PlayTag never set. ********")
        return TAG + mPlayPosition + mPlayTag
    }

    /**
     * 全屏，main
     */
    @SuppressLint("SetTextI18n")
    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {

        // Stream, scale and mute are copied onto the fresh fullscreen instance before the three
        // refresh calls, which read those fields.
        val videoPlayer = super.startWindowFullscreen(context, actionBar, statusBar) as RealVideo
        videoPlayer.mScaleType = mScaleType
        videoPlayer.isMainStream = isMainStream
        videoPlayer.isNeedMute = isNeedMute

        //根据分辨率的ui改变
        videoPlayer.resolveStreamUI()
        //根据缩放类型改变UI表示
        videoPlayer.resolveTypeUI()
        //根据音频状态改变UI表示
        videoPlayer.resolveVoice()
        return videoPlayer
    }

    /**
     * 复制播放器参数时同步码流切换监听
     */
    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        // After the base copies its own fields, the stream listener is copied too, so the
        // fullscreen view reports stream changes to the same owner.
        super.cloneParams(from, to)
        val sf = from as RealVideo
        val st = to as RealVideo
        st.streamChangeListener = sf.streamChangeListener
    }

    /**
     * 退出全屏时，把全屏播放器中的参数同步回来
     */
    @SuppressLint("SetTextI18n")
    override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        // gsyVideoPlayer is the fullscreen instance being left; copying its state back keeps
        // changes made in fullscreen.
        if (gsyVideoPlayer != null) {
            val videoPlayer = gsyVideoPlayer as RealVideo
            isNeedMute = videoPlayer.isNeedMute
            isMainStream = videoPlayer.isMainStream
            mScaleType = videoPlayer.mScaleType

            //根据静音
            resolveVoice()
            //根据缩放类型改变UI表示
            resolveTypeUI()
            //根据分辨率的ui改变
            resolveStreamUI()
        }
    }

    /**
     * 重要：创建唯一的VideoManager
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // The manager for this key is looked up twice, first to hand it the application context
        // rather than the view's.
        RealVideoManager.getCustomManager(getKey()).initContext(context.applicationContext)
        return RealVideoManager.getCustomManager(getKey())
    }

    override fun backFromFull(context: Context): Boolean {
        // Leaving fullscreen is resolved per key, matching the per-key manager.
        return RealVideoManager.backFromWindowFull(context, getKey())
    }

    public override fun releaseVideos() {
        // Detaches from mute updates first, then releases the managers stored under this key.
        NeedMutesUtil.instance.detachObserver(getKey())
        RealVideoManager.releaseAllVideos(getKey())
    }

    /**
     * Constant ids from RealVideoManager, so the id used on entering fullscreen matches the one
     * used when leaving.
     */
    override fun getFullId(): Int {
        //播放中全屏和退出全屏ID需要一样
        return RealVideoManager.FULLSCREEN_ID
    }

    override fun getSmallId(): Int {
        //播放中全屏和退出全屏ID需要一样
        return RealVideoManager.SMALL_ID
    }

    override fun changeNeedMutes(isNeedMutes: Boolean) {
        // Observer callback: ignored before first play; otherwise field, icon and the keyed
        // manager's mute are set together.
        if (!mHadPlay)
            return
        isNeedMute = isNeedMutes
        ivSwitchVoice.isSelected = isNeedMutes
        //静音
        RealVideoManager.getCustomManager(getKey()).setNeedMute(isNeedMutes)
    }

    /**
     * 开启静音管理
     */
    private fun setNeedMute() {
        // Registers this view under its key and pushes the current mute state to that key's
        // manager.
        NeedMutesUtil.instance.attachObserver(getKey(), this)
        RealVideoManager.getCustomManager(getKey()).setNeedMute(isNeedMute)
    }

    /**
     * Implemented by the owner to switch streams; receives true for main and false for sub.
     */
    interface OnStreamChangeListener {
        fun onChange(isMainStream: Boolean)
    }



    fun setOnStreamChangeListener(streamChangeListener: OnStreamChangeListener) {
        this.streamChangeListener = streamChangeListener
    }
}
