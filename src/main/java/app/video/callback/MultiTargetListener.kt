package app.video.callback

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di.ApiProvider
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.qc31.amap.ui.player.RealPlayerActivity
import com.qc31.gd_gps.custom.LeftRightTextView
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
import com.qc31.gd_gps.ui.main.other.charges.AddModifyChargeActivity
import com.qc31.gd_gps.ui.main.other.cost.FeeAddActivity
import com.qc31.gd_gps.ui.main.sensor.recent.RecentOilActivity
import com.qc31.gd_gps.ui.main.sensor.temp.TempActivity
import com.qc31.gd_gps.ui.videos.StopVideoActivity
import com.qc31.gd_gps.ui.videos.players.AudioPlayer
import common.ClickChecker
import common.GlobalState
import core.Instances
import media.OnSwitchListener
import media.PictureSelectHelper
import net.UrlBuilder
import picker.OnTimeSelectListener
import playback.OnPlayActionListener
import playback.OnPlayStateListener
import playback.PlayState
import report.TabFilterFragment
import report.TimeFilterFragment
import report.TimeRangeFragment
import router.PageRouter
import tab.OnTabSelectListener
import com.qc31.netlibrary.GsonUtil
import util.OnKeyValueSelectListener
import util.Tools
import video.CarVideoFragment
import video.IntercomManager
import video.PlayType
import video.TalkState
import video.VideoPlayFragment
import widget.OnTextClickListener

import autodispose2.AutoDispose
import autodispose2.Scopes
import io.reactivex.rxjava3.core.Observable
/**
 * 多个界面共用的回调实现，[mode] 决定回调作用于哪个 [target]。
 */
class MultiTargetListener(
    @JvmField var target: Any?,
    @JvmField val mode: Int
) :
    S2.e_2,
    OnTimeSelectListener,
    OnPlayStateListener,
    OnResultCallbackListener<LocalMedia>,
    OnTabSelectListener,
    OnKeyValueSelectListener,
    OnPlayActionListener,
    OnSwitchListener,
    OnTextClickListener {
    /**
     * With this constructor the target is null and the mode is 21. Only callbacks that never cast
     * target can run on such an instance without throwing.
     */
    constructor() : this(null, 21)

    override fun A(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> {
                Tools.log("video call back ------ - 加载成功")
                (target as VideoPlayFragment).binding.replayView.visibility = View.GONE
            }

            else -> {
                Tools.log("video call back ------ - 加载成功")
                // Everything below runs only while the AudioPlayer has a host.
                if ((target as AudioPlayer).host != null) {
                    val videoPlayer = IntercomManager.streamer
                    if (videoPlayer != null) {
                        val mic =
                            UrlBuilder.baseUrl(IntercomManager.videoHost) + "/microphone." + IntercomManager.streamId
                        Tools.log("---------".plus(mic))
                        // The error count is reset before the connect and M3.a_2 tasks are queued
                        // on the streamer's executor. Example: streamId 7 gives
                        // "<baseUrl>/microphone.7".
                        videoPlayer.errorCount = 0
                        videoPlayer.executor()
                            .execute(G.c_2(videoPlayer, mic, 11))
                        videoPlayer.executor().execute(M3.a_2(videoPlayer, 0))
                        videoPlayer.executor().execute(M3.a_2(videoPlayer, 1))
                        videoPlayer.executor().execute(M3.a_2(videoPlayer, 2))
                    }
                    // Video talk and plain talk keep separate states, and only the active one is
                    // marked SUCCESS.
                    if (IntercomManager.isVideoTalk) {
                        IntercomManager.videoTalkState.e(TalkState.SUCCESS)
                    } else {
                        IntercomManager.talkState.e(TalkState.SUCCESS)
                    }
                }
            }
        }
    }

    override fun B(s: String?, vararg os: Any?) {
    }

    /**
     * 用户选择了某个筛选条件时调用
     * @param entity   选中的值
     * @param position 选中的位置
     */
    override fun onItemSelected(entity: KeyValue, position: Int) {
        val self = (target as TabFilterFragment)
        // The index is stored and the pager and label are updated before refresh is signalled.
        self.viewModel.selectedIndex = position
        self._binding!!.viewPager.currentItem = position
        self._binding!!.typeView.setRightText(entity.value)
        self.viewModel.refresh.postValue(true)
    }

    /**
     * 选择第一个标签页时调用
     */
    override fun onSelectFirstTab() {
        val self = (target as FeeAddActivity)
        self.binding.viewPager.currentItem = 0
    }

    override fun E(s: String?, vararg os: Any?) {
    }

    override fun F(s: String?, vararg os: Any?) {
    }

    override fun G(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> {
                Tools.log("video call back -------非正常播放完了")
                val self = (target as VideoPlayFragment)
                // The replay button is shown only when manual retry is enabled.
                if (self.manualRetry) {
                    self._binding!!.replayView.visibility = View.VISIBLE
                }
            }

            else -> Tools.log("video call back -------非正常播放完了")
        }
    }

    override fun H(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> Tools.log("video call back -------点击了开始按键播放")
            else -> Tools.log("video call back -------点击了开始按键播放")
        }
    }

    override fun I(s: String?, vararg os: Any?) {
    }

    override fun J(s: String?, vararg os: Any?) {
    }

    override fun onPlaybackStateChanged(state: PlayState) {
        val self = (target as StopVideoActivity)
        val step = mapping(state)
        val viewModel = self.viewModel
        viewModel.playState = step
        viewModel.update()
    }

    override fun L(s: String?, vararg os: Any?) {
    }

    override fun M(s: String?, vararg os: Any?) {
    }

    override fun N(s: String?, vararg os: Any?) {
    }

    override fun O(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> Tools.log("video call back -------点击了播放状态下的开始按键")
            else -> Tools.log("video call back -------点击了播放状态下的开始按键")
        }
    }

    override fun d(s: String?, vararg os: Any?) {
    }

    override fun e(s: String?, vararg os: Any?) {
    }

    override fun onPlayToggle(play: Boolean) {
        val self = (target as StopVideoActivity)
        // Playing sets state 1. Pausing from state 0 starts a fresh stream from buildUrl(null).
        // Pausing from any other state sets state 5.
        if (play) {
            self.binding.player.resetView()
            val viewModel = self.viewModel
            viewModel.playState = 1
            viewModel.update()
            return
        }
        if (self.viewModel.playState == 0) {
            self.binding.player.setUp(self.viewModel.buildUrl(null), false, "")
            self.binding.coverView.visibility = View.GONE
            self.binding.player.resetView()
            self.binding.player.startPlayLogic()
            return
        }
        val viewModel = self.viewModel
        viewModel.playState = 5
        viewModel.update()
    }

    override fun g(s: String?, vararg os: Any?) {
    }

    override fun h(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> {
                Tools.log("video call back -------播放完了")
                val self = (target as VideoPlayFragment)
                if (self.manualRetry) {
                    self._binding!!.replayView.visibility = View.VISIBLE
                }
            }

            else -> Tools.log("video call back -------播放完了")
        }
    }

    override fun onOpenDetail() {
        when (mode) {
            17 -> {
                val self = (target as RealPlayerActivity)
                val index = self.currentIndex
                self.showMenu(self.binding.moreView, index)
            }

            else -> {
                val clazz = PageRouter.getInstance().find("PopupActivity")
                val self = (target as CarVideoFragment)
                val context = self.requireContext()
                val intent = Intent(context, clazz)
                intent.putExtra("carId", self.viewModel.carId)
                context.startActivity(intent)
            }
        }
    }

    override fun j(s: String?, vararg os: Any?) {
    }

    override fun k(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> Tools.log("video call back -------  开始加载")
            else -> Tools.log("video call back -------  开始加载")
        }
    }

    override fun l(s: String?, vararg os: Any?) {
        when (mode) {
            16 -> {
                Tools.log("video call back -------播放错误")
                val self = (target as VideoPlayFragment)
                if (self.manualRetry) {
                    self._binding!!.replayView.visibility = View.VISIBLE
                } else {
                    val repository = ApiProvider.repository()
                    val refPath = self.refPath
                    val observable: Observable<HBaseBean> = repository.api.refreshPath(refPath)
                    val source = j1.h_2.f(observable, observable)
                    val provider = Scopes.completableOf(self.lifecycleProvider())
                    val onSuccess = U4.d_2(self, 0)
                    val onError = U4.d_2(self, 1)
                    source.to(AutoDispose.autoDisposable(provider)).subscribe(onSuccess, onError)
                }
            }

            else -> {
                Tools.log("video call back -------播放错误")
                if ((target as AudioPlayer).host != null) {
                    val streamId = IntercomManager.streamId
                    val url =
                        UrlBuilder.baseUrl(IntercomManager.videoHost) + "/httpflv.state." + streamId
                    // Any earlier state subscription is disposed before a new one is stored, so
                    // only one httpflv.state request is tracked at a time.
                    val disposable = IntercomManager.stateDisposable
                    if (disposable != null) {
                        u5.a_2.a(disposable)
                    }
                    IntercomManager.stateDisposable =
                        ApiProvider.repository().httpFlvState(url).n(U4.u_2.g, U4.u_2.h)
                    IntercomManager.connect(IntercomManager.streamId)
                }
            }
        }
    }

    /**
     * 选择第二个标签页时调用
     */
    override fun onSelectSecondTab() {
        val self = (target as FeeAddActivity)
        self.binding.viewPager.currentItem = 1
    }

    override fun onSeekTo(time: Int) {
        val viewModel = (target as StopVideoActivity).viewModel
        viewModel.seekPosition = time
        viewModel.update()
    }

    override fun o(s: String?, vararg os: Any?) {
    }

    override fun onCancel() {
        (target as PictureSelectHelper).callback.invoke(3, null)
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        (target as PictureSelectHelper).callback.invoke(1, result)
    }

    override fun q(s: String?, vararg os: Any?) {
    }

    override fun r(s: String?, vararg os: Any?) {
    }

    override fun onViewClick(view: TextView) {
        when (mode) {
            1 -> {
                val self = (target as RegionStatiActivity)
                val empty = self.regionViewModel.selected.isEmpty()
                // When both selections are empty, a message is shown instead of opening
                // RegionSubActivity. Otherwise both selections are passed as JSON.
                if (empty && self.otherViewModel.selected.isEmpty()) {
                    com.bumptech.glide.c_2.C(self, 2131887932)
                } else {
                    Intent(self, RegionSubActivity::class.java).apply {
                        putExtra("data", GsonUtil.toJson(self.regionViewModel.selected))
                        putExtra("other", GsonUtil.toJson(self.otherViewModel.selected))
                        self.launcher.launch(this)
                    }
                }
            }

            4 -> {
                // Fast repeated clicks are ignored. isVideoTeam is set before TeamManagerActivity
                // is started: false from team location, true from team video.
                if (!ClickChecker.isFastClick()) {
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
                            putParcelableArrayListExtra(
                                "data",
                                self.viewModel.uiState.value.alarms
                            )
                        })
                }
            }
        }
    }

    override fun onNothing() {
    }

    override fun onTimeSelected(time: Long) {
        when (mode) {
            2 -> {
                val self = (target as RecentOilActivity)
                // Choosing a custom time clears the preset selection in the time list.
                self.timeAdapter.selectedPosition = -1
                self.timeAdapter.notifyDataSetChanged()
                // Mode 2 includes the time of day unless the view model is date-only.
                val s = Tools.formatTime(time, !self.viewModel.dateOnly)
                if (self.viewModel.isStart) {
                    self.binding.tvStartTime.text = s
                    self.viewModel.startTime = s
                    self.updateTimeRange()
                    // The other bound is read back from its text view, so the query always uses
                    // both displayed times.
                    self.viewModel.query(s, self.binding.tvEndTime.text.toString())
                } else {
                    self.binding.tvEndTime.text = s
                    self.viewModel.endTime = s
                    self.updateTimeRange()
                    self.viewModel.query(self.binding.tvStartTime.text.toString(), s)
                }
                self.timePicker.dismiss()
            }

            5 -> {
                val self = (target as TempActivity)
                self.timeAdapter.selectedPosition = -1
                self.timeAdapter.notifyDataSetChanged()
                val s = Tools.formatTime(time, false)
                if (self.viewModel.isStart) {
                    (self.timeBar.startTimeView as LeftRightTextView).setRightText(s)
                } else {
                    (self.timeBar.endTimeView as LeftRightTextView).setRightText(s)
                }
                self.timePicker.dismiss()
            }

            23 -> {
                val s = Tools.formatTime(time, false)
                val self = (target as AddModifyChargeActivity)
                if (self.viewModel.isStart) {
                    self.binding.startTimeView.setRightText(s)
                    self.viewModel.startTime = s
                } else {
                    self.binding.endTimeView.setRightText(s)
                    self.viewModel.endTime = s
                }
                self.timePicker.dismiss()
            }

            26 -> {
                val s = Tools.formatTime(time, false)
                val self = (target as TimeRangeFragment)
                self.setTime(self.viewModel.isStart, s)
                self.timePicker.dismiss()
            }

            else -> {
                val s = Tools.formatTime(time, false)
                val self = (target as TimeFilterFragment)
                self.setTime(self.viewModel.isStart, s)
                self.timePicker.dismiss()
            }
        }
    }

    override fun v(s: String?, vararg os: Any?) {
    }

    override fun onTimeReached(ms: Long) {
        val self = (target as StopVideoActivity)
        // Playback stops once the reported time reaches the duration.
        if (ms >= self.viewModel.duration) {
            self.stopPlay()
        }
    }

    override fun onSeekProgress(time: Long) {
        val self = (target as StopVideoActivity)
        // A seek at or past the duration only stops playback.
        if (time >= self.viewModel.duration) {
            self.stopPlay()
            return
        }
        // Playback is stopped first, then restarted from startTime offset by time. The progress
        // bar takes duration and time cast to Int, so values beyond Int range would wrap.
        self.stopPlay()
        val viewModel = self.viewModel
        viewModel.resumeTime = Instances.timeUtils().offsetTime(viewModel.startTime, time)
        val binding = self.binding
        val duration = self.viewModel.duration
        val player = binding.player
        player.totalTime = duration
        player.currentTime = time
        player.endText = Instances.timeUtils().formatDuration(duration)
        player.videoProgress.max = duration.toInt()
        player.videoProgress.progress = time.toInt()
        player.tvTmnStart.text = Instances.timeUtils().formatDuration(player.currentTime)
        player.tvTmnEnd.text = player.endText
        self.binding.player.setUp(self.viewModel.buildUrl(self.viewModel.resumeTime), false, "")
        self.binding.player.startPlayLogic()
    }

    override fun onBackPressed() {
        val self = (target as StopVideoActivity)
        self.release()
        self.finish()
    }

    override fun onSwitchVideo() {
        val self = (target as OneVideoActivity)
        self.play(self.playInfo, PlayType.SWITCH)
    }

    /**
     * PlayState ordinals 0..3 map to play states 1..4. Any other ordinal throws.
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
