/*
 * Extends a video player base class into a recording-playback screen whose playback speed, muting,
 * back navigation and start requests are routed through an optional listener and a shared playback
 * manager. init binds the layout's views once and wires every button, after which callers feed it
 * the recording length with setSeekBarState, a title, speed and play-state labels. Touch gestures
 * for seeking, volume and brightness are switched off, so the seek bar and popups are the only
 * controls. Error, reset, pause and completion dispose the pending task held in timer. Companion
 * helpers take the player explicitly and reach its private popups and scale index.
 */
package com.qc31.gd_gps.ui.videos.players

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.qc31.gd_gps.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import listeners.PlaybackProgressListener as OnTmnPlayStateListener
import playback.PlaybackHolder as TmnVideoManager
import app.player.ui.ActionPopupWindow
import app.player.ui.SpeedPopupWindow
import app.player.ui.TapeTmnPopupFactory
import io.reactivex.rxjava3.disposables.Disposable as PendingTask
import app.util2.DateTimeUtil

class TapeTmnPlayer : StandardGSYVideoPlayer {

    lateinit var tvTitle: TextView
    lateinit var ivSwitchVoice: ImageView
    lateinit var videoProgress: AppCompatSeekBar
    lateinit var tvTmnTime: TextView

    lateinit var startPlay: ImageView
    lateinit var tvBack: ImageView
    lateinit var loadingProgress: ProgressBar

    lateinit var tvSwitchScale: TextView
    lateinit var tvTmnPlayOperate: TextView

    lateinit var tvTmnMultiple: TextView

    /**
     * Reset to 0 by setSeekBarState along with the seek bar.
     */
    var currentPosition: Long = 0
    /**
     * Recording length in milliseconds, 0 until setSeekBarState is called.
     */
    var mDuration: Long = 0
    /**
     * True means muted; the icon's selected state and the manager's mute flag are kept equal to
     * it.
     */
    var mIsVoiceOff = true
    /**
     * Formatted total length cached by setSeekBarState so the drag label does not reformat it on
     * each move.
     */
    var durationText = "00:00:00"
    @JvmField var tmnListener: OnTmnPlayStateListener? = null

    /**
     * Pending task disposed and cleared by cancelPending.
     */
    var timer: PendingTask? = null

    /**
     * Pixels subtracted from the speed button's screen y when placing its popup; 0 puts the
     * popup's top-left corner on the button's top-left corner.
     */
    var multiplePopupOffset = 0
    var statePopupOffset = 0

    /**
     * Built on first show from factory index 0 and cast, so a factory result of another type fails
     * with a cast exception at that first use.
     */
    private val mPopup: SpeedPopupWindow by lazy { TapeTmnPopupFactory(this, 0).invoke() as SpeedPopupWindow }

    private val mStatePopup: ActionPopupWindow by lazy { TapeTmnPopupFactory(this, 1).invoke() as ActionPopupWindow }
    /**
     * Scale mode index, 0 to 3, advanced only by switchScale.
     */
    private var mScaleIndex = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun touchDoubleUp(event: MotionEvent?) {
        //不需要双击暂停
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // The parent logic runs first so the three flag resets below override whatever it decided
        // for this move.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // The application context is attached on every call, so the shared manager never holds
        // this view's activity context.
        TmnVideoManager.instance.attachContext(context.applicationContext)
        return TmnVideoManager.instance
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_tmn
    }

    override fun init(context: Context?) {
        // View lookups below must come after this call so the layout from getLayoutId is already
        // in place.
        super.init(context)

        setRotateViewAuto(true)
        // 全屏后锁定横屏
        setLockLand(true)
        // 失去音频焦点时不释放播放器
        setReleaseWhenLossAudio(false)
        // 全屏动画
        setShowFullAnimation(true)
        // 触摸控制
        setIsTouchWiget(false)
        // 全屏下触摸控制
        setIsTouchWigetFull(false)
        // 播放器默认声音状态
        mIsVoiceOff = true
        // Applies the default muted state to the shared manager before any button is pressed.
        TmnVideoManager.instance.setMute(mIsVoiceOff)

        ivSwitchVoice = findViewById(R.id.ivSwitchVoice)
        tvSwitchScale = findViewById(R.id.tvSwitchScale)
        tvTmnMultiple = findViewById(R.id.tvTmnMultiple)
        loadingProgress = findViewById(R.id.loading)
        tvBack = findViewById(R.id.ivTmnBack)
        startPlay = findViewById(R.id.ivStartPlay)
        tvTitle = findViewById(R.id.tvTmnTitle)
        videoProgress = findViewById(R.id.seekbar)
        tvTmnTime = findViewById(R.id.tvTmnTime)
        tvTmnPlayOperate = findViewById(R.id.tvTmnPlayOperate)

        ivSwitchVoice.isSelected = mIsVoiceOff

        // Each tap flips the flag, then pushes it to both the icon and the manager so they cannot
        // drift apart.
        ivSwitchVoice.setOnClickListener {
            mIsVoiceOff = !mIsVoiceOff
            ivSwitchVoice.isSelected = mIsVoiceOff
            TmnVideoManager.instance.setMute(mIsVoiceOff)
        }

        tvSwitchScale.setOnClickListener {
            switchScale(this)
        }

        tvTmnMultiple.setOnClickListener {
            // 显示多倍速弹框
            showMultiplePopup(this)
        }

        tvTmnPlayOperate.setOnClickListener {
            // 显示播放状态弹框
            showStatePopup(this)
        }

        tvBack.setOnClickListener {
            // Ignored when no listener is set or playback has not yet started.
            if (tmnListener == null || !hasStarted(this)) return@setOnClickListener
            tmnListener!!.onExitListener()
        }

        startPlay.setOnClickListener {
            // The spinner is shown at once; the start itself is requested through the listener,
            // and hideLoading is the call that removes the spinner.
            loadingProgress.visibility = VISIBLE

            tmnListener?.onVideoStartApi()
        }

        videoProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only a drag by the user after playback has begun updates the label, showing the
                // dragged position against the cached total; programmatic progress changes leave
                // the label alone.
                if (fromUser && mHadPlay) {
                    tvTmnTime.text =
                        "${DateTimeUtil.formatMillisHms(progress.toLong())}/$durationText"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * The parameter is the total length in milliseconds: for 90000 it sets the bar max to 90000,
     * moves the thumb to 0 and shows the zero time against the formatted total.
     */
    fun setSeekBarState(progress: Long) {
        mDuration = progress
        durationText = DateTimeUtil.formatMillisHms(progress)
        videoProgress.max = progress.toInt()
        videoProgress.progress = 0
        currentPosition = 0
        tvTmnTime.text = String.format("00:00:00/%s", durationText)
    }

    /** The recording's length (from setSeekBarState), in milliseconds. */
    override fun getDuration(): Long = mDuration

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setTmnListener(listener: OnTmnPlayStateListener) {
        tmnListener = listener
    }

    /**
     * 设置多倍速
     */
    fun setMultipleSpeed(speed: Int, isPopupApi: Boolean = false) {
        // With isPopupApi true only the label changes; otherwise the listener is told the new
        // speed first.
        if (!isPopupApi) tmnListener?.setSpeed(speed)
        // Speeds 1 to 4 each pick their own label; any other value, such as 0 or 5, shows the
        // normal-speed label.
        if (speed == 1) tvTmnMultiple.setText(R.string.tvTmnMultipleHigh)
        else if (speed == 2) tvTmnMultiple.setText(R.string.tvTmnMultipleSuperFast)
        else if (speed == 3) tvTmnMultiple.setText(R.string.tvTmnMultipleLow)
        else if (speed == 4) tvTmnMultiple.setText(R.string.tvTmnMultipleSuperSlow)
        else tvTmnMultiple.setText(R.string.tvTmnMultipleNormal)
    }

    /**
     * 设置播放状态按钮文字
     */
    fun setPlayState(play: Boolean) {
        if (play) tvTmnPlayOperate.setText(R.string.tvTmnPause)
        else tvTmnPlayOperate.setText(R.string.tvTmnPlay)
    }

    /**
     * 隐藏加载
     */
    fun hideLoading() {
        loadingProgress.visibility = GONE
    }

    // 取消任务
    fun cancelPending() {
        // An already disposed task is left referenced; only a live one is disposed and then
        // cleared.
        if (timer != null && !timer!!.isDisposed) {
            //取消前一次任务
            timer?.let { it1 ->
                it1.dispose()
                timer = null
            }
        }
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)

        when (state) {
            CURRENT_STATE_PLAYING -> {
                // The start button is hidden once playing; nothing in this method shows it again.
                startPlay.visibility = GONE
            }
            CURRENT_STATE_PREPAREING -> {
            }
            // Error, reset, pause and completion all cancel any pending task.
            CURRENT_STATE_ERROR -> {
                cancelPending()
            }
            CURRENT_STATE_NORMAL -> {
                cancelPending()
            }
            CURRENT_STATE_PAUSE -> {
                cancelPending()
            }
            CURRENT_STATE_AUTO_COMPLETE -> {
                // 播放结束
                cancelPending()
            }
            else -> {}
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * 支持的全屏播放比例模式
         */
        fun switchScale(player: TapeTmnPlayer) {
            // Taps before playback has started are ignored. The index cycles 0, 1, 2, 3, then
            // back to 0.
            if (player.mHadPlay) {
                when (player.mScaleIndex) {
                    0 -> player.mScaleIndex = 1
                    1 -> player.mScaleIndex = 2
                    2 -> player.mScaleIndex = 3
                    3 -> player.mScaleIndex = 0
                    4 -> player.mScaleIndex = 0
                }

                // 触发修改播放比例模式的代码Start>>>>>>>>>>>>>>>>>>>>>>>>>>>>
                if (player.mHadPlay) {
                    when (player.mScaleIndex) {
                        0 -> {
                            //默认比例
                            player.tvSwitchScale.setText(R.string.fullScreenDefault)
                            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
                        }
                        1 -> {
                            //16:9
                            player.tvSwitchScale.text = "16:9"
                            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9)
                        }
                        2 -> {
                            //4:3
                            player.tvSwitchScale.text = "4:3"
                            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3)
                        }
                        3 -> {
                            //填充
                            player.tvSwitchScale.setText(R.string.fullScreenMatchFull)
                            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
                        }
                    }
                    // The show type set above is a shared setting, so the texture view is told to
                    // re-apply it and re-measure to take effect here.
                    player.changeTextureViewShowType()
                    player.mTextureView?.requestLayout()
                }
                // 触发修改比例模式的代码End<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
            }
        }

        // 是否已播放
        fun hasStarted(player: TapeTmnPlayer): Boolean {
            return player.mHadPlay
        }

        /**
         * 显示多倍速菜单
         */
        fun showMultiplePopup(player: TapeTmnPlayer) {
            val location: IntArray = IntArray(2)
            // Screen coordinates are used because the popup is shown at absolute screen position.
            player.tvTmnMultiple.getLocationOnScreen(location)
            player.mPopup.showAtLocation(
                player.tvTmnMultiple,
                Gravity.NO_GRAVITY,
                location[0],
                location[1] - player.multiplePopupOffset
            )
        }

        /**
         * 显示播放状态菜单
         */
        fun showStatePopup(player: TapeTmnPlayer) {
            val location: IntArray = IntArray(2)
            // Same placement as the speed popup, using the play-state button and its own offset.
            player.tvTmnPlayOperate.getLocationOnScreen(location)
            player.mStatePopup.showAtLocation(
                player.tvTmnPlayOperate,
                Gravity.NO_GRAVITY,
                location[0],
                location[1] - player.statePopupOffset
            )
        }
    }
}
