/*
 * A video player view built on StandardGSYVideoPlayer that uses its own layout, turns off touch
 * gestures and sends playback through CustomVideoManager. Its seek bar and time label are moved by
 * a local one-second ticker, not by the player's position. setSeekBarState sets the length, and
 * setStateAndUi starts the ticker on playing and stops it on normal, pause, completion or error.
 * Dragging the bar halts the ticker and then publishes the chosen position on progressSub. The
 * scale, mute, rate and operate buttons do nothing until playback has begun (mHadPlay).
 */
package com.qc31.gd_gps.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar

import com.qc31.gd_gps.R
import com.qc31.gd_gps.utils.TimeUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * @Description: 历史视频播放器
 */
class HistoryTmnVideo : StandardGSYVideoPlayer {

    /**
     * Total length given to setSeekBarState, in the same millisecond units that the ticker adds
     * per second.
     */
    private var maxProgress = 0L
    /**
     * Emits the seek-bar position in milliseconds when the user releases the thumb; this view
     * never seeks the player itself, so a subscriber must do it.
     */
    val progressSub: PublishSubject<Long> by lazy { PublishSubject.create<Long>() }
    private lateinit var ivSwitchVoice: ImageView
    private lateinit var tvSwitchScale: TextView
    lateinit var tvTmnMultiple: TextView //倍率
    private lateinit var loadingProgress: ProgressBar
    lateinit var tvBack: ImageView
    lateinit var startPlay: ImageView   //开始播放
    private lateinit var tvTitle: TextView         //标题
    private lateinit var videoProgress: AppCompatSeekBar
    private lateinit var tvTmnTime: TextView       //播放时间戳
    lateinit var tvTmnPlayOperate: TextView       //操作
    private var mDismissState: DismissState? = null
    private var tmnVideoListener: TmnVideoListener? = null
    /**
     * Cycles 0 to 3; resolveTypeUI maps these to default, 16:9, 4:3 and full-screen display.
     */
    private var mScaleType = 0     //缩放类型
    private var isNeedMute = true
    /**
     * Current position in milliseconds, shared by the seek-bar listener (which overwrites it on
     * drag) and the ticker (which adds to it).
     */
    private var mProgress = 0L
    private var maxStrTime = "00:00:00"
    /**
     * Non-null only while the ticker runs; stopTime disposes it and sets it back to null.
     */
    private var disposable: Disposable? = null

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?) : super(context)


    override fun getLayoutId(): Int {
        return R.layout.layout_tmn_video
    }

    /**
     * Views must be looked up before setListener and initSeekBar attach handlers to them.
     */
    override fun init(context: Context?) {
        super.init(context)
        ivSwitchVoice = findViewById(R.id.ivSwitchVoice)
        tvSwitchScale = findViewById(R.id.tvSwitchScale)
        tvTmnMultiple = findViewById(R.id.tvTmnMultiple)
        loadingProgress = findViewById(R.id.loadingProgress)
        tvBack = findViewById(R.id.tvBack)
        startPlay = findViewById(R.id.startPlay)
        tvTitle = findViewById(R.id.tvTitle)
        videoProgress = findViewById(R.id.videoProgress)
        tvTmnTime = findViewById(R.id.tvTmnTime)
        tvTmnPlayOperate = findViewById(R.id.tvTmnPlayOperate)
        setIsTouchWiget(false)
        setIsTouchWigetFull(false)
        isRotateViewAuto = true
        isLockLand = false
        setReleaseWhenLossAudio(false)
        setNeedLockFull(false)
        isThumbPlay = false
        setListener()
        initSeekBar()
        // A selected icon means muted; the icon and the manager are both set to muted so they
        // agree with isNeedMute starting as true.
        ivSwitchVoice.isSelected = true
        CustomVideoManager.instance.setNeedMute(true)

    }

    private fun setListener() {
        //缩放类型
        tvSwitchScale.setOnClickListener {
            if (!mHadPlay) return@setOnClickListener
            // Wraps around, so a click at 3 returns to the default ratio at 0.
            when (mScaleType) {
                0 -> mScaleType = 1
                1 -> mScaleType = 2
                2 -> mScaleType = 3
                3 -> mScaleType = 0
            }
            resolveTypeUI()
        }
        //声音
        ivSwitchVoice.setOnClickListener {
            if (!mHadPlay) return@setOnClickListener
            isNeedMute = !isNeedMute
            ivSwitchVoice.isSelected = isNeedMute
            // The icon, the field and the manager's mute state are flipped together so they stay
            // in step.
            CustomVideoManager.instance.setNeedMute(isNeedMute)
        }

        tvTmnMultiple.setOnClickListener {
            if (!mHadPlay) return@setOnClickListener
            tmnVideoListener?.onMultipleClickListener()
        }

        tvTmnPlayOperate.setOnClickListener {
            if (!mHadPlay) return@setOnClickListener
            tmnVideoListener?.onPlayOperateClickListener()
        }


    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        mDismissState?.onDismiss()
    }

    /**
     * Showing the spinner also hides the start button, but hiding the spinner does not bring the
     * button back.
     */
    fun showProgress(isShow: Boolean) {
        if (isShow) {
            loadingProgress.visibility = View.VISIBLE
            startPlay.visibility = GONE
        } else {
            loadingProgress.visibility = View.GONE
        }
    }

    fun setMultipleTitle(title: String) {
        tvTmnMultiple.text = title
    }

    fun setMultipleVisibility(isShow: Boolean) {
        tvTmnMultiple.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setVideoTitle(title: String) {
        tvTitle.text = title
    }

    @SuppressLint("SetTextI18n")
    private fun initSeekBar() {
        videoProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for user drags and also for the ticker's own progress updates, so the label
            // follows both and the ticker resumes from a dragged position.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!mHadPlay) return
                mProgress = progress.toLong()
                tvTmnTime.text = "${TimeUtil.instance.formatLongTime(mProgress)}/$maxStrTime"
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                stopTime()
            }

            // The position is published before the ticker restarts, and the ticker then counts on
            // from mProgress.
            override fun onStopTrackingTouch(p0: SeekBar?) {
                progressSub.onNext(mProgress)
                startTime()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun setSeekBarState(time: Long) {
        // Resets the position to zero; the length is truncated to Int for the SeekBar, e.g. 90000
        // gives a max of 90000 that 90 ticks of 1000 reach.
        maxProgress = time
        maxStrTime = TimeUtil.instance.formatLongTime(time)
        videoProgress.max = time.toInt()
        videoProgress.progress = 0
        mProgress = 0
        tvTmnTime.text = "00:00:00/$maxStrTime"
    }


    override fun isTouchWiget(): Boolean {
        return false
    }

    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {

    }

    @SuppressLint("SetTextI18n")
    private fun resolveTypeUI() {
        if (!mHadPlay) return
        when (mScaleType) {
            0 -> {
                tvSwitchScale.setText(R.string.desc_video_default_ratio)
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
                tvSwitchScale.setText(R.string.desc_video_full_screen)
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
            }
        }
        changeTextureViewShowType()
        if (mTextureView != null)
            mTextureView.requestLayout()
    }


    /**
     * Playing shows the pause image; every other state, error included, shows the play image.
     */
    override fun updateStartImage() {
        if (startPlay == null) {
            return
        }
        if (startPlay is ImageView) {
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    startPlay.setImageResource(R.mipmap.video_pause_pressed)
                }
                CURRENT_STATE_ERROR -> {
                    startPlay.setImageResource(R.mipmap.video_play_normal)
                }
                else -> {
                    startPlay.setImageResource(R.mipmap.video_play_normal)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun startTime() {
        // Stopping first keeps two intervals from ever running at once. The interval has no
        // initial delay, so starting from 0 the label shows 1000 ms at once.
        stopTime()
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mProgress += 1000
                videoProgress.progress = mProgress.toInt()
                tvTmnTime.text = "${TimeUtil.instance.formatLongTime(mProgress)}/$maxStrTime"
            }
    }

    fun stopTime() {
        disposable.let {
            if (it != null && !it.isDisposed) {
                it.dispose()
                disposable = null
            }
        }
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        super.touchDoubleUp(e)
    }


    /**
     * Every playback call the base class makes goes to the CustomVideoManager singleton instead of
     * the default manager.
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        return CustomVideoManager.instance
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        // The ticker runs only while playing. Pause, completion, error and reset stop it.
        when (state) {
            CURRENT_STATE_PLAYING -> {
                startTime()
                startPlay.visibility = GONE
            }
            CURRENT_STATE_NORMAL, CURRENT_STATE_PAUSE, CURRENT_STATE_AUTO_COMPLETE, CURRENT_STATE_ERROR -> {
                stopTime()
            }
        }
    }

    /**
     * This overload takes a string resource id, while the one above takes literal text.
     */
    fun setMultipleTitle(multipleId: Int) {
        tvTmnMultiple.setText(multipleId)
    }

    fun setPlayState(stateId: Int) {
        tvTmnPlayOperate.setText(stateId)
    }

    /**
     * Invoked from hideAllWidget after the base class hides its controls, so the owner can hide
     * its own overlays at the same moment.
     */
    interface DismissState {
        fun onDismiss()
    }

    /**
     * set the listener for hide all
     */
    fun setDismissState(dismissState: DismissState) {
        mDismissState = dismissState
    }

}
