/*
 * Runs one of six screen tasks on the player activity, chosen by index, each reading the current
 * device from the activity's view model. Kinds 0 to 3 hand that device to the talk, car map, alarm
 * and fragment3 views. Kind 4 resets the screen to having no device, and any other kind opens the
 * operations popup.
 */
package app.realvideo

import android.view.View
import app.alarm2.AlarmViewModel
import app.alarm2.ControllerFragment
import app.alarm2.TalkFragment
import app.alarm2.VideoAlarmFragment
import app.config.AppSettings
import app.core.VideoHostPool
import app.gps.detail.ActionConsumer
import app.util2.AppUtils
import app.monitor.CarMapFragment
import app.player.ManagedVideoPlayer
import app.scheduler.Scheduler
import app.rx.ScopedObservable
import app.subject.EmptyPlaceholder
import app.timer.RxTimer
import app.ui.loadsir.EmptyStateCallback
import com.bumptech.glide.AppSession
import com.qc31.amap.ui.player.RealPlayerActivity
import com.qc31.gd_gps.ui.videos.OperaMenuPopup
import java.util.concurrent.TimeUnit

class RealVideoRunnable(
    val owner: RealPlayerBaseActivity,
    val index: Int
) : Runnable {

    override fun run() {
        when (index) {
            0 -> {
                val frag = owner.fragment0.value
                val talkId = owner.viewModel.deviceId
                val conn = owner.viewModel.passKey

                val streamer = TalkManager.talkSession
                // The talk starts with the device id, the passKey and false as the last flag;
                // playing is set to false only after the call returns.
                TalkManager.startTalk(frag.requireContext(), talkId, conn, false)
                frag.playing = false
            }

            1 -> {
                val deviceId = owner.viewModel.deviceId
                // Valid only on a RealPlayerActivity whose lazyHolder holds a CarMapFragment;
                // otherwise one of the casts throws.
                val childFrag = (owner as RealPlayerActivity).lazyHolder.value as CarMapFragment
                val currentId = childFrag.carViewModel.currentCarId
                // The same car only refreshes its list. A new car restarts polling unless a
                // refresh is running, and currentCarId is set to the new device either way.
                if (currentId == deviceId) {
                    childFrag.refreshList()
                } else {
                    val poller = childFrag.carViewModel
                    if (!poller.refreshing) {
                        poller.stopPolling()
                        poller.startPolling(deviceId)
                    }
                    poller.currentCarId = deviceId
                }
            }

            2 -> {
                val frag = owner.fragment2.value
                val deviceId = owner.viewModel.deviceId
                val alarmVm = frag.viewModel as AlarmViewModel

                // The earlier one-second subscription is disposed before a new one is stored, so
                // repeated runs do not leave several timers polling.
                if (alarmVm.pendingRequest != null) alarmVm.pendingRequest!!.dispose()
                if (alarmVm.pendingRequest != null) alarmVm.pendingRequest!!.dispose()

                // The cap is 5 when AppSession.loginType equals "car", otherwise the app page size; the helper
                // gets the same cap before the first load.
                alarmVm.maxVideoAlarms = if (AppSession.loginType == "car") 5 else AppSettings.pageSize

                (alarmVm.lazyHelper.value as EmptyPlaceholder<Any>).emit(alarmVm.maxVideoAlarms)
                // One load runs at once. After that, every second the timer feeds ActionConsumer
                // kind 4 with the view model and device, and the subscription goes into
                // pendingRequest for the next run to dispose.
                alarmVm.loadVideo(deviceId)
                val timer = RxTimer.interval(1L, TimeUnit.SECONDS)
                val scope = AppUtils.scopeOf(alarmVm)
                val consumer = ActionConsumer(alarmVm, deviceId, 4)
                alarmVm.pendingRequest = ScopedObservable(timer, scope.target as Scheduler).subscribe(consumer)
            }

            3 -> {
                val frag = owner.fragment3.value
                val deviceId = owner.viewModel.deviceId
                val isGbMode = owner.viewModel.isGbStream
                val channelType = owner.viewModel.streamType

                val vm = frag.getViewModel()
                vm.deviceId = deviceId
                // With an empty device id the host is not looked up, and videoHost keeps its
                // earlier value.
                if (deviceId.isNotEmpty()) {
                    vm.videoHost = VideoHostPool.getHostForCar(deviceId)
                }
                frag.getViewModel().isLocked = (isGbMode)
                frag.getViewModel().channel = channelType
                frag.refreshState()
            }

            4 -> {
                // Clears the device and cached actions first, then empties the grid before
                // releasing its players, shows the empty state, stops any talk, and closes the tab
                // and panel.
                owner.viewModel.deviceId = ""
                owner.viewModel.actionCache.clear()

                owner.binding.carBar.setRightText("")

                owner.adapter.setList(null)
                owner.adapter.releaseAll()
                ManagedVideoPlayer.utils.releaseAll()

                owner.loadService?.showCallback(EmptyStateCallback::class.java)

                val session = TalkManager.talkSession
                TalkManager.stopTalk()

                owner.currentFragment?.refresh()
                owner.previousTab?.isSelected = false
                owner.binding.panelLayout.visibility = View.GONE
                owner.binding.ivPanelClose.visibility = View.GONE
            }

            else -> {
                // Gravity 0 with offsets 0, 0 places the popup at the top-left of the window that
                // holds the root view.
                val popup = PlayerViewFactory(owner as RealPlayerActivity, 4).invoke() as OperaMenuPopup
                popup.showAtLocation(owner.binding.root, 0, 0, 0)
            }
        }
    }
}
