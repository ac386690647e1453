/*
 * Routes callbacks from many interfaces (video player events, time picker, playback controls,
 * picture picker results, tab and key-value selection, video switching and text clicks) to one
 * screen held in target. Callbacks that branch on mode use it to pick the cast, for example 16 for
 * VideoPlayFragment, 17 for RealPlayerActivity, and 1, 4, 9 or 2, 5, 23, 26 for text clicks and
 * time picks. Any other mode falls to that callback's default type. Stop-video callbacks write the
 * view model's mode and then call sendControlCommand. Intercom callbacks share state through
 * IntercomManager: a successful prepare starts microphone streaming, and a play error polls the
 * stream state and restarts the talk. The target must have the type the firing callback expects,
 * or the cast throws.
 */
package app.video.callback

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di.ViewUtils
import app.realvideo.PlayerSetupCallback
import com.qc31.gd_gps.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.qc31.amap.ui.player.RealPlayerActivity
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2
import com.qc31.gd_gps.ui.main.monitor.region.RegionStatiActivity
import com.qc31.gd_gps.ui.main.monitor.region.RegionSubActivity
import com.qc31.gd_gps.ui.main.monitor.teamlocal.TeamLocalActivity
import com.qc31.gd_gps.ui.main.monitor.teammanager.TeamManagerActivity
import com.qc31.gd_gps.ui.main.monitor.teamvideos.OneVideoActivity
import com.qc31.gd_gps.ui.main.monitor.teamvideos.AlvaFenActivity
import com.qc31.gd_gps.ui.main.other.alarm.AlarmsHandleActivity
import com.qc31.gd_gps.ui.main.other.cost.FeeAddActivity
import com.qc31.gd_gps.ui.main.other.charges.AddModifyChargeActivity
import com.qc31.gd_gps.ui.main.sensor.recent.RecentOilActivity
import com.qc31.gd_gps.ui.main.sensor.temp.TempActivity
import com.qc31.gd_gps.custom.LeftRightTextView
import fee.FeeBaseFragment
import fee.FeeDriverFragment
import com.qc31.gd_gps.ui.videos.StopVideoActivity
import com.qc31.gd_gps.ui.videos.players.AudioPlayer
import app.util2.AppUtils as ClickChecker
import app.util2.AppFlags as GlobalState
import app.util2.DateTimeUtil
import media.OnSwitchListener
import app.dialog.PhotoPickerPopup as PictureSelectHelper
import app.core.VideoHostPool
import com.qc31.baselibrary.custom.timer.CustomDatePicker.Callback as OnTimeSelectListener
import listeners.PlaybackProgressListener
import app.playback.PlaybackAction as PlayState
import fee.CarFeeFragment as TabFilterFragment
import app.core.ActivityRegistry as PageRouter
import tab.OnTabSelectListener
import com.qc31.netlibrary.GsonUtil
import app.dialog.KeyValueSelectListener as OnKeyValueSelectListener
import app.locale.Logger
import app.realvideo.RealPlayFragment as CarVideoFragment
import app.realvideo.TalkManager as IntercomManager
import app.realvideo.RealVideoAction as PlayType
import app.realvideo.PopupState
import app.realvideo.AlarmPlayerFragment as VideoPlayFragment
import app.api.ApiClient
import audio.AudioRunnable
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import widget.OnTextClickListener

import autodispose2.AutoDispose
import io.reactivex.rxjava3.core.Observable
/**
 * 多个界面共用的回调实现，[mode] 决定回调作用于哪个 [target]。
 */
class MultiTargetListener(
    @JvmField var target: Any?,
    @JvmField val mode: Int
) :
    VideoAllCallBack,
    OnTimeSelectListener,
    PlaybackProgressListener,
    OnResultCallbackListener<LocalMedia>,
    OnTabSelectListener,
    OnKeyValueSelectListener,
    OnSwitchListener,
    OnTextClickListener {
    /**
     * With this constructor the target is null and the mode is 21. Only callbacks that never cast
     * target can run on such an instance without throwing.
     */
    constructor() : this(null, 21)

    /** A listener of the [target] screen alone (its car chooser, loadData). */
    constructor(target: Any?) : this(target, 21)

    /** Opens the car chooser (the teams-and-cars one in team mode) from the target screen; the pick comes back to [launcher]. */
    fun loadData(launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>) {
        // A null target, as set by the no-argument constructor, or a target that is not an
        // Activity makes this cast throw before anything launches.
        val activity = target as android.app.Activity
        // AppFlags.isTeamMode is read on every call, so the chooser follows the flag's value at
        // launch time rather than at construction.
        launcher.launch(android.content.Intent(activity, if (app.util2.AppFlags.isTeamMode) com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity::class.java else com.qc31.gd_gps.choose.car.ChooseCarActivity::class.java))
    }

    /**
     * Mode 16 treats the target as VideoPlayFragment and only hides its start button. Every other
     * mode treats it as AudioPlayer and may start intercom streaming.
     */
    override fun onPrepared(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> {
                Logger.d("video call back ------ - 加载成功")
                (target as VideoPlayFragment).binding.player.startButton.visibility = View.GONE
            }

            else -> {
                Logger.d("video call back ------ - 加载成功")
                // When the player has no host, this callback does nothing beyond the log line.
                if ((target as AudioPlayer).host != null) {
                    // If there is no talk session, streaming is skipped, but the talk or relay
                    // state below is still updated.
                    val videoPlayer = IntercomManager.talkSession
                    if (videoPlayer != null) {
                        val mic =
                            VideoHostPool.buildHostUrl(IntercomManager.videoHost) + "/microphone." + IntercomManager.talkId
                        Logger.d("---------".plus(mic))
                        // The error count is reset before the connect and AudioRunnable tasks are
                        // queued on the streamer's executor. Example: streamId 7 gives
                        // "<baseUrl>/microphone.7".
                        videoPlayer.retryCount = 0
                        // The connect task is queued before the three AudioRunnable tasks with
                        // indices 0, 1 and 2. An executor that runs tasks in order therefore
                        // connects before the audio work starts.
                        videoPlayer.getExecutor()
                            .execute { videoPlayer.connect(mic) }
                        videoPlayer.getExecutor().execute(AudioRunnable(videoPlayer, 0))
                        videoPlayer.getExecutor().execute(AudioRunnable(videoPlayer, 1))
                        videoPlayer.getExecutor().execute(AudioRunnable(videoPlayer, 2))
                    }
                    // Video talk and plain talk keep separate states, and only the active one is
                    // marked talking.
                    if (IntercomManager.useSecondary) {
                        IntercomManager.relayState.onNext(PopupState.SUCCESS)
                    } else {
                        IntercomManager.talkState.onNext(app.realvideo.TalkState.TALKING)
                    }
                }
            }
        }
    }

    /**
     * This callback and the other empty overrides below ignore the event in every mode.
     */
    override fun onClickStartError(s: String?, vararg os: Any?) {
    }

    /**
     * 用户选择了某个筛选条件时调用
     * @param entity   选中的值
     * @param position 选中的位置
     */
    override fun onItemSelected(entity: KeyValue, position: Int) {
        // The selected position drives both the view model index and the pager page, so filter
        // entries must line up one-to-one with pager pages. Example: position 2 shows page 2.
        val self = (target as TabFilterFragment)
        self.carViewModel.selectedIndex = position
        self.binding.pager.currentItem = position
        self.binding.monthSelect.setRightText(entity.value)
        // postValue is used, so the refresh is delivered on the main thread even if this callback
        // fires elsewhere.
        self.carViewModel.refresh.postValue(true)
    }

    /**
     * 选择第一个标签页时调用
     */
    override fun onSelectFirstTab() {
        // Page 0 is the first tab. onSelectSecondTab uses page 1 on the same FeeAddActivity pager.
        val self = (target as FeeAddActivity)
        self.binding.pager.currentItem = 0
    }

    override fun onClickStopFullscreen(s: String?, vararg os: Any?) {
    }

    override fun onClickResume(s: String?, vararg os: Any?) {
    }

    /**
     * An abnormal completion is handled the same way as onAutoComplete: in mode 16 the replay
     * button is shown only once prepared is true.
     */
    override fun onComplete(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> {
                Logger.d("video call back -------非正常播放完了")
                val self = (target as VideoPlayFragment)
                // The replay button is shown only once the address has been refreshed.
                if (self.prepared) {
                    self.binding.player.startButton.visibility = View.VISIBLE
                }
            }

            else -> Logger.d("video call back -------非正常播放完了")
        }
    }

    /**
     * Both branches only log, so a start-button click has no other effect here.
     */
    override fun onClickStartIcon(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> Logger.d("video call back -------点击了开始按键播放")
            else -> Logger.d("video call back -------点击了开始按键播放")
        }
    }

    override fun onClickResumeFullscreen(s: String?, vararg os: Any?) {
    }

    override fun onClickSeekbar(s: String?, vararg os: Any?) {
    }

    /**
     * The PlayState is turned into a control mode by mapping, and the command is sent after the
     * mode is stored. Example: ordinal 2 gives mode 3.
     */
    override fun perform(state: PlayState) {
        val self = (target as StopVideoActivity)
        val step = mapping(state)
        val viewModel = self.viewModel
        viewModel.mode = step
        viewModel.sendControlCommand()
    }

    override fun onClickSeekbarFullscreen(s: String?, vararg os: Any?) {
    }

    override fun onEnterFullscreen(s: String?, vararg os: Any?) {
    }

    override fun onQuitFullscreen(s: String?, vararg os: Any?) {
    }

    override fun onClickStop(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> Logger.d("video call back -------点击了播放状态下的开始按键")
            else -> Logger.d("video call back -------点击了播放状态下的开始按键")
        }
    }

    override fun onQuitSmallWidget(s: String?, vararg os: Any?) {
    }

    override fun onEnterSmallWidget(s: String?, vararg os: Any?) {
    }

    /**
     * This has three paths. When play is true, mode 1 is sent. When play is false and the mode is
     * 0, the stream is set up again locally. Otherwise, mode 5 is sent.
     */
    override fun onTalkPress(play: Boolean) {
        val self = (target as StopVideoActivity)
        if (play) {
            self.binding.player.startPlay.visibility = View.GONE
            val viewModel = self.viewModel
            viewModel.mode = 1
            viewModel.sendControlCommand()
            return
        }
        // With mode 0, no control command is sent. The player is reloaded from buildUrl(null), and
        // the error text is hidden.
        if (self.viewModel.mode == 0) {
            // Passing null means no seek time, unlike seekTo, which passes viewModel.seekTime.
            self.binding.player.setUp(self.viewModel.buildUrl(null), false, "")
            self.binding.tvStopError.visibility = View.GONE
            self.binding.player.startPlay.visibility = View.GONE
            self.binding.player.startPlayLogic()
            return
        }
        val viewModel = self.viewModel
        viewModel.mode = 5
        viewModel.sendControlCommand()
    }

    override fun onTouchScreenSeekVolume(s: String?, vararg os: Any?) {
    }

    /**
     * A normal end of playback in mode 16 shows the replay button only if the fragment has
     * prepared. Other modes just log.
     */
    override fun onAutoComplete(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> {
                Logger.d("video call back -------播放完了")
                val self = (target as VideoPlayFragment)
                if (self.prepared) {
                    self.binding.player.startButton.visibility = View.VISIBLE
                }
            }

            else -> Logger.d("video call back -------播放完了")
        }
    }

    /**
     * Mode 17 reselects the pending tab index on the track view of RealPlayerActivity. Other modes
     * open the page registered as "PopupActivity" for the fragment's car.
     */
    override fun onOpenDetail() {
        when (mode) {
            17 -> {
                val self = (target as RealPlayerActivity)
                val index = self.pendingIndex
                self.onTabSelected(self.binding.tvTrack, index)
            }

            else -> {
                val clazz = PageRouter.getInstance().find("PopupActivity")
                val self = (target as CarVideoFragment)
                val context = self.requireContext()
                val intent = Intent(context, clazz)
                // If the adapter or its carId is null, an empty string is sent as carId.
                intent.putExtra("carId", self.adapter?.carId ?: "")
                context.startActivity(intent)
            }
        }
    }

    override fun onTouchScreenSeekPosition(s: String?, vararg os: Any?) {
    }

    override fun onStartPrepared(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> Logger.d("video call back -------  开始加载")
            else -> Logger.d("video call back -------  开始加载")
        }
    }

    /**
     * In mode 16, an unprepared fragment requests a converted media address instead of showing the
     * replay button.
     */
    override fun onPlayError(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> {
                Logger.d("video call back -------播放错误")
                val self = (target as VideoPlayFragment)
                if (self.prepared) {
                    self.binding.player.startButton.visibility = View.VISIBLE
                } else {
                    val refPath = self.mediaUrl
                    // The request runs on the io scheduler, and its result is delivered on the
                    // main thread. PlayerSetupCallback receives 0 on success and 1 on error.
                    val observable: Observable<HBaseBean> = ViewUtils.apiClient().api.convertAlarmMedia(refPath)
                    val source = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    val provider = self.scopeProvider
                    val onSuccess = PlayerSetupCallback(self, 0)
                    val onError = PlayerSetupCallback(self, 1)
                    // AutoDispose ties the subscription to the fragment's scopeProvider, so it is
                    // disposed when that scope ends.
                    source.to(AutoDispose.autoDisposable(provider)).subscribe(onSuccess, onError)
                }
            }

            else -> {
                Logger.d("video call back -------播放错误")
                // A play error on an AudioPlayer that has a host polls the stream state and then
                // restarts the talk with startTalk(false).
                if ((target as AudioPlayer).host != null) {
                    val streamId = IntercomManager.talkId
                    val url =
                        VideoHostPool.buildHostUrl(IntercomManager.videoHost) + "/httpflv.state." + streamId
                    val disposable = IntercomManager.stateDisposable
                    // The previous state request is disposed before a new one is stored, so at
                    // most one request per IntercomManager is tracked.
                    if (disposable != null) {
                        disposable.dispose()
                    }
                    IntercomManager.stateDisposable =
                        ApiClient.fetchUrl(url).subscribe({ IntercomManager.tipText = it }, { IntercomManager.errorMessage = it.message ?: "" })
                    IntercomManager.startTalk(false)
                }
            }
        }
    }

    /**
     * 选择第二个标签页时调用
     */
    override fun onSelectSecondTab() {
        // Selects page 1, the second tab.
        val self = (target as FeeAddActivity)
        self.binding.pager.currentItem = 1
    }

    /**
     * The offset in milliseconds is added to defaultSeek to form seekTime, and mode 6 is then
     * sent. Example: time 5000 moves the seek time 5 seconds past defaultSeek.
     */
    fun onSeekTo(time: Int) {
        val viewModel = (target as StopVideoActivity).viewModel
        viewModel.seekTime = DateTimeUtil.instance.addMillisToShortTime(viewModel.defaultSeek, time.toLong())
        viewModel.mode = 6
        viewModel.sendControlCommand()
    }

    override fun onTouchScreenSeekLight(s: String?, vararg os: Any?) {
    }

    override fun onCancel() {
        // The picker callback is invoked with code 3 and no data on cancel. onResult uses code 1
        // with the picked list, which may be null.
        @Suppress("UNCHECKED_CAST")
        ((target as PictureSelectHelper).callback as (Int, Any?) -> Any?).invoke(3, null)
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        @Suppress("UNCHECKED_CAST")
        ((target as PictureSelectHelper).callback as (Int, Any?) -> Any?).invoke(1, result)
    }

    override fun onClickStartThumb(s: String?, vararg os: Any?) {
    }

    override fun onClickBlank(s: String?, vararg os: Any?) {
    }

    /**
     * Mode 1 opens region sub-selection, mode 4 opens team management from TeamLocalActivity, and
     * mode 9 opens it from AlvaFenActivity. Any other mode forwards alarm items from
     * AlarmsHandleActivity.
     */
    override fun onViewClick(view: TextView) {
        when (mode) {
            1 -> {
                val self = (target as RegionStatiActivity)
                val empty = self.regionViewModel.regions.isEmpty()
                // The toast appears only when both the region list and the POI list are empty. If
                // either one has entries, the screen opens.
                if (empty && self.poiViewModel.pois.isEmpty()) {
                    com.bumptech.glide.AppSession.showToast(self, R.string.choose_region_or_car)
                } else {
                    Intent(self, RegionSubActivity::class.java).apply {
                        // Both lists travel as JSON strings under the extras "data" and "other".
                        putExtra("data", GsonUtil.toJson(self.regionViewModel.regions))
                        putExtra("other", GsonUtil.toJson(self.poiViewModel.pois))
                        // The screen is launched through resultLauncher, so its result returns to
                        // RegionStatiActivity.
                        self.resultLauncher.launch(this)
                    }
                }
            }

            4 -> {
                // isFastClick drops rapid repeat clicks, so a double tap starts only one activity.
                if (!ClickChecker.isFastClick()) {
                    // isVideoTeam is set before the activity starts: false from mode 4 and true
                    // from mode 9.
                    GlobalState.isVideoTeam = false
                    val self = (target as TeamLocalActivity)
                    self.startActivity(Intent(self, TeamManagerActivity::class.java))
                }
            }

            9 -> {
                if (!ClickChecker.isFastClick()) {
                    GlobalState.isVideoTeam = true
                    val self = (target as AlvaFenActivity)
                    self.startActivity(Intent(self, TeamManagerActivity::class.java))
                }
            }

            else -> {
                if (!ClickChecker.isFastClick()) {
                    val self = (target as AlarmsHandleActivity)
                    self.startActivity(
                        Intent(
                            self,
                            SubAlarmActivity2::class.java
                        ).apply {
                            // All items of the list fragment's view model are passed as a
                            // parcelable list under "data".
                            putParcelableArrayListExtra(
                                "data",
                                self.listFragment.viewModel.allItems
                            )
                        })
                }
            }
        }
    }

    override fun onNothing() {
    }

    /**
     * Each branch formats the picked time, writes it to the start or end field, and dismisses its
     * picker. Mode 2 also runs a query with the new range.
     */
    override fun onTimeSelected(time: Long) {
        when (mode) {
            2 -> {
                val self = (target as RecentOilActivity)
                // Index -1 clears the adapter's highlighted row, and all rows are redrawn.
                self.adapter.selectIndex = -1
                self.adapter.notifyDataSetChanged()
                // The format's second argument is the negation of dayMode, so day mode and other
                // modes format the same time differently.
                val s = Logger.formatTime(time, !self.viewModel.dayMode)
                // isStart chooses which end the pick sets. The query pairs the new value with the
                // other end read back from its text view.
                if (self.viewModel.isStart) {
                    self.binding.tvTimeStart.text = s
                    self.viewModel.startTime = s
                    self.updateTimeRange()
                    self.viewModel.queryByTime(s, self.binding.tvTimeEnd.text.toString())
                } else {
                    self.binding.tvTimeEnd.text = s
                    self.viewModel.endTime = s
                    self.updateTimeRange()
                    self.viewModel.queryByTime(self.binding.tvTimeStart.text.toString(), s)
                }
                self.timePicker.dismiss()
            }

            5 -> {
                val self = (target as TempActivity)
                self.timeAdapter.selectedPosition = -1
                self.timeAdapter.notifyDataSetChanged()
                val s = Logger.formatTime(time, false)
                if (self.viewModel.isStart) {
                    (self.chooseBinding.startTimeView as LeftRightTextView).setRightText(s)
                    // Emitting through startDate or endDate pushes the new value to its
                    // subscribers.
                    self.viewModel.startDate.onNext(s)
                } else {
                    (self.chooseBinding.endTimeView as LeftRightTextView).setRightText(s)
                    self.viewModel.endDate.onNext(s)
                }
                self.timePicker.dismiss()
            }

            23 -> {
                val s = Logger.formatTime(time, false)
                val self = (target as AddModifyChargeActivity)
                // isStartPicking sends the value to sessionId and the start row, or else to
                // nextSessionId and the end row.
                if (self.viewModel.isStartPicking) {
                    self.binding.startDateItem.setRightText(s)
                    self.viewModel.sessionId = s
                } else {
                    self.binding.endDateItem.setRightText(s)
                    self.viewModel.nextSessionId = s
                }
                self.timePicker.dismiss()
            }

            26 -> {
                val s = Logger.formatTime(time, false)
                val self = (target as FeeDriverFragment)
                // The time is written into the entry at the view model's current position, and the
                // picker held by lazyHolder is dismissed.
                self.onValueChanged(self.viewModel.position, s)
                self.lazyHolder.value.dismiss()
            }

            else -> {
                val s = Logger.formatTime(time, false)
                // Default mode: the same write as mode 26, using currentViewModel.position and
                // datePicker on FeeBaseFragment.
                val self = (target as FeeBaseFragment<*>)
                self.onValueChanged(self.currentViewModel.position, s)
                self.datePicker.dismiss()
            }
        }
    }

    override fun onClickBlankFullscreen(s: String?, vararg os: Any?) {
    }

    override fun onPlayEnd(ms: Long) {
        val self = (target as StopVideoActivity)
        // The player is released only once the reported time reaches or passes the view model's
        // timestamp.
        if (ms >= self.viewModel.timestamp) {
            self.releasePlayer()
        }
    }

    /**
     * Seeking at or beyond the end only releases the player. An earlier time rebuilds the progress
     * UI and replays from the new seek time.
     */
    override fun seekTo(time: Long) {
        val self = (target as StopVideoActivity)
        if (time >= self.viewModel.timestamp) {
            self.releasePlayer()
            return
        }
        self.releasePlayer()
        val viewModel = self.viewModel
        // Example: with timestamp 60000 and time 15000, the bar max becomes 60000 and progress
        // 15000. The labels show the formatted 15000 ms and 60000 ms.
        viewModel.seekTime = DateTimeUtil.instance.addMillisToShortTime(viewModel.defaultSeek, time)
        val binding = self.binding
        val duration = self.viewModel.timestamp
        val player = binding.player
        player.totalDuration = duration
        // seekPosition must be set before the start label, because that label is formatted from
        // player.seekPosition.
        player.seekPosition = time
        val endText = DateTimeUtil.formatMillisHms(duration)
        // toInt keeps only the low 32 bits, so durations longer than Int.MAX_VALUE milliseconds
        // would show a wrong bar.
        player.videoProgress.max = duration.toInt()
        player.videoProgress.progress = time.toInt()
        player.tvTmnStart.text = DateTimeUtil.formatMillisHms(player.seekPosition)
        player.tvTmnEnd.text = endText
        // The URL carries the new seekTime, so playback resumes at the chosen point and not at the
        // start.
        self.binding.player.setUp(self.viewModel.buildUrl(self.viewModel.seekTime), false, "")
        self.binding.player.startPlayLogic()
    }

    override fun onExitListener() {
        val self = (target as StopVideoActivity)
        // The player is released before the activity finishes.
        self.releasePlayer()
        self.finish()
    }

    override fun onSwitchVideo() {
        val self = (target as OneVideoActivity)
        // Restarts playback with the current playInfo, marked as a SWITCH.
        self.startPlayback(self.playInfo, PlayType.SWITCH)
    }

    /**
     * PlayState ordinals 0 to 3 map to control modes 1 to 4. Example: ordinal 0 gives 1. Any later
     * ordinal throws NoWhenBranchMatchedException.
     */
    private fun mapping(state: PlayState): Int {
        return when (state.ordinal) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
