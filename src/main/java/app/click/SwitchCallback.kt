package app.click

import actions.DelayedAction
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.holder.AppHolder
import choose.ChooseDialog
import choose.ErrorConsumer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.amap.ui.carmonitor.CarMonitorActivity
import com.qc31.amap.ui.caruser.CarUserActivity
import com.qc31.amap.ui.mode.OnlyLocationActivity
import com.qc31.amap.ui.mode.SimpleModeActivity
import com.qc31.gd_gps.choose.car.ChooseCarFragment
import com.qc31.gd_gps.choose.car.SearchFragment
import com.qc31.gd_gps.entity.CarLick
import com.qc31.gd_gps.entity.ChooseTeamCar
import com.qc31.gd_gps.entity.ChooseTime
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.adapter.RefreshTimeAdapter
import com.qc31.gd_gps.ui.main.menu.set.AlarmSetActivity
import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import com.qc31.gd_gps.ui.main.monitor.nordemex.NordemexActivity
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity
import com.qc31.gd_gps.ui.main.report.speed.VelroTecActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity
import com.qc31.gd_gps.ui.main.sensor.demp.DampActivity
import com.qc31.gd_gps.ui.main.sensor.rennomex.RennoMexActivity
import com.qc31.gd_gps.ui.main.sensor.temp.TempActivity
import common.Helpers
import databinding.AlarmSetBinding
import app.binding3.CarMonitorBinding
import databinding.SimpleModeBinding
import app.binding3.SystemSetBinding
import java.util.ArrayList
import app.locale.Logger
import monitor.IndexedConsumer
import monitor.MonitorViewModel
import app.permission.PermissionCallback
import prefs.Prefs
import refresh.RefreshDialog
import runnables.IndexedRunnable
import rx.ValueSubject
import rxutil.RxHelpers
import scope.ScopeOwner
import screens.PickerActivity
import stream.Stream
import time.TimeUtils

// 多用途回调：由 kind 决定 target / payload 的含义及执行的分支
class SwitchCallback(
    val target: Any?,
    val payload: Any?,
    val kind: Int
) : OnItemClickListener, PermissionCallback {

    override fun onResult(allGranted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        when (kind) {
            3 -> {
                val activity = target as AlarmSetActivity
                if (allGranted) {
                    val holder = AppHolder.instance
                    if (holder != null) {
                        // 打开推送
                        val app = holder.application as AmapApp
                        // The push flag is set and applied before PushManager turns push on.
                        app.timerEnabled = true
                        app.applyPushSettings()
                        PushManager.getInstance().turnOnPush(app)
                        Logger.print("=====================开启")
                    }
                    val mBinding = activity.binding() as AlarmSetBinding
                    val l = DelayedAction(payload as () -> Unit, 1)
                    // The payload runs 300 ms later whether or not AppHolder.instance was null.
                    mBinding.root.postDelayed(l, 300L)
                } else {
                    com.bumptech.glide.c_2.B(2131887870, activity)
                }
            }
            4 -> {
                val activity = target as SystemSetActivity
                if (allGranted) {
                    val holder = AppHolder.instance
                    if (holder != null) {
                        // 打开推送
                        val app = holder.application as AmapApp
                        app.timerEnabled = true
                        app.applyPushSettings()
                        PushManager.getInstance().turnOnPush(app)
                        Logger.print("=====================开启")
                    }
                    val mBangding = activity.binding() as SystemSetBinding
                    // Same flow as kind 3, but for the system settings screen.
                    val l = DelayedAction(payload as () -> Unit, 3)
                    mBangding.root.postDelayed(l, 300L)
                } else {
                    com.bumptech.glide.c_2.B(2131887870, activity)
                }
            }
            else -> {
                val activity = target as PickerActivity
                if (allGranted) {
                    val index = activity.currentIndex
                    activity.showSelection(payload as TextView, index)
                } else {
                    // If any permission is denied, no selection is shown. Only the formatted
                    // message appears.
                    val string = activity.getString(2131887997, activity.getString(2131887628))
                    com.bumptech.glide.c_2.E(string, activity)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val activity = target as CarMonitorActivity
                val vm = activity.monitorViewModel.value as MonitorViewModel
                // This is true only when the first tab is picked.
                vm.firstTabSelected = position == 0
                // position must index `fragments`, or the lookup throws.
                val f = activity.fragments[position]
                activity.showFragment(f as Fragment)
                val bind = activity.binding() as CarMonitorBinding
                bind.titleText.text = activity.titleName
                val adapt = payload as CarMonitorActivity.SingleTabAdapter
                // The whole list is redrawn so the old tab loses its highlight.
                adapt.selectedPosition = position
                adapt.notifyDataSetChanged()
            }
            1 -> {
                val timeAdapter = target as ChooseTimeAdapter
                timeAdapter.selectedPosition = position
                timeAdapter.notifyDataSetChanged()
                (payload as ZenteTroActivity).viewModel.chooseTime(position)
            }
            2 -> CarUserTabListener(target as CarUserActivity, payload as CarUserActivity.SingleTabAdapter)
                .onItemClick(adapter, view, position)
            5 -> {
                val timeAdapter = target as ChooseTimeAdapter
                timeAdapter.selectedPosition = position
                timeAdapter.notifyDataSetChanged()
                (payload as VelroTecActivity).viewModel.chooseTime(position)
            }
            7 -> {
                val timeAdapter = target as ChooseTimeAdapter
                timeAdapter.selectedPosition = position
                timeAdapter.notifyDataSetChanged()
                (payload as StopCarActivity).viewModel.chooseTime(position)
            }
            8 -> {
                val activity = target as OnlyLocationActivity
                // Unlike kinds 0, 2 and 9, this screen has no firstTabSelected flag to update.
                val f = activity.fragments[position]
                activity.showFragment(f as Fragment)
                val adapt = payload as OnlyLocationActivity.SingleTabAdapter
                adapt.selectedPosition = position
                adapt.notifyDataSetChanged()
            }
            9 -> {
                val activity = target as SimpleModeActivity
                val vm = activity.monitorViewModel.value as MonitorViewModel
                vm.firstTabSelected = position == 0
                val f = activity.fragments[position]
                activity.showFragment(f as Fragment)
                val bind = activity.binding() as SimpleModeBinding
                bind.titleText.text = activity.titleName
                val adapt = payload as SimpleModeActivity.SingleTabAdapter
                adapt.selectedPosition = position
                adapt.notifyDataSetChanged()
            }
            10 -> {
                val timeAdapter = target as ChooseTimeAdapter
                timeAdapter.selectedPosition = position
                timeAdapter.notifyDataSetChanged()
                (payload as HistoryLineActivity).viewModel.chooseTime(position)
            }
            11 -> {
                val timeAdapter = target as ChooseTimeAdapter
                timeAdapter.selectedPosition = position
                timeAdapter.notifyDataSetChanged()

                val vm = (payload as DampActivity).viewModel
                // position must index both the adapter and vm.timeList. Both are assumed to hold
                // the same items in the same order.
                val time = (vm.timeList.value as List<*>)[position] as ChooseTime

                // Type 2 uses timeNum as the day count. Type 4 fixes days at 1. Any other type
                // keeps days as they are and emits the current time.
                when (time.timeType) {
                    2 -> {
                        vm.setTimeNum(time.timeNum)
                        vm.setDays(time.timeNum)
                    }
                    4 -> {
                        vm.setTimeNum(time.timeNum)
                        vm.setDays(1)
                    }
                    else -> {
                        vm.setTimeNum(time.timeNum)
                        val value = vm.currentTime.value as ValueSubject
                        value.emit(TimeUtils.getInstance().format(System.currentTimeMillis()))
                    }
                }
            }
            13 -> {
                val timeAdapter = target as ChooseTimeAdapter
                timeAdapter.selectedPosition = position
                timeAdapter.notifyDataSetChanged()
                (payload as RennoMexActivity).viewModel.chooseTime(position)
            }
            14 -> {
                val timeAdapter = target as ChooseTimeAdapter
                timeAdapter.selectedPosition = position
                timeAdapter.notifyDataSetChanged()

                val vm = (payload as TempActivity).viewModel
                // Same time handling as kind 11, for the temperature screen.
                val time = (vm.timeList.value as List<*>)[position] as ChooseTime

                when (time.timeType) {
                    2 -> {
                        vm.setTimeNum(time.timeNum)
                        vm.setDays(time.timeNum)
                    }
                    4 -> {
                        vm.setTimeNum(time.timeNum)
                        vm.setDays(1)
                    }
                    else -> {
                        vm.setTimeNum(time.timeNum)
                        val value = vm.currentTime.value as ValueSubject
                        value.emit(TimeUtils.getInstance().format(System.currentTimeMillis()))
                    }
                }
            }
            15 -> {
                val timeAdapter = target as ChooseTimeAdapter
                timeAdapter.selectedPosition = position
                timeAdapter.notifyDataSetChanged()
                (payload as NordemexActivity).viewModel.chooseTime(position)
            }
            17 -> {
                val refreshAdapter = target as RefreshTimeAdapter
                refreshAdapter.selectedPosition = position
                refreshAdapter.notifyDataSetChanged()
                val binding = (payload as RefreshDialog).binding
                val visiable = (binding.intervalInput as EditText)
                // Picking a preset interval disables the custom input and clears the custom
                // toggle.
                visiable.isEnabled = false
                (binding.customCheck as ImageView).isSelected = false
            }
            23 -> {
                val chooseAdapter = payload as ChooseCarFragment.ChooseCarAdapter
                // The car is read from payload's data, not from the adapter argument.
                val car = chooseAdapter.data[position] as ChooseTeamCar
                val fragment = target as ChooseCarFragment
                fragment.selectedCar = car
                // A row with a non-empty carId is picked. A row without one opens its team
                // instead.
                if (car.carId.isNotEmpty()) {
                    // A single, non-video choice confirms at once. Multi or video choice first
                    // loads car info bound to the fragment's lifecycle.
                    if (!fragment.multiChoose && !fragment.videoChoose) {
                        fragment.confirmChoose()
                    } else {
                        val carId = fragment.selectedCar!!.carId
                        val request = Helpers.api().carInfo(carId)
                        val scheduled = RxHelpers.transformer().compose(request)
                        val lifecycle = RxHelpers.bindLifecycle(fragment.lifecycleOwner())
                        val onSuccess = IndexedConsumer(7, fragment, carId)
                        val onError = ErrorConsumer(fragment, 0)
                        Stream(scheduled, lifecycle.provider as ScopeOwner, 5).subscribe(onSuccess, onError)
                    }
                    val select = fragment.chooseViewModel()
                    // Names are joined with a leading comma that substring(1) drops, e.g. ["7",
                    // "9"] gives ",7,9" and then "7,9". teamIds must be non-empty here, or
                    // substring(1) throws.
                    var stringId = ""
                    var stringName = ""
                    select.teamIds.forEach { stringId += ",${it}" }
                    select.teamNames.forEach { stringName += ",${it}" }
                    // Prefs.putString takes the value first and the key second. The key depends on
                    // isVideo, so video and normal choices are stored separately.
                    Prefs.putString(
                        stringId.substring(1), if (select.isVideo) {
                            "ChooseVideoCarIds"
                        } else {
                            "ChooseCarIds"
                        }
                    )
                    Prefs.putString(
                        stringName.substring(1),
                        if (select.isVideo) {
                            "ChooseVideoCarNames"
                        } else {
                            "ChooseCarNames"
                        }
                    )
                } else {
                    // A team with carNum 0 is not opened. Only the message is shown.
                    if (fragment.selectedCar!!.carNum == 0) {
                        com.bumptech.glide.c_2.B(2131887891, fragment.requireContext())
                    } else {
                        val select = fragment.chooseViewModel()
                        val teamId = fragment.selectedCar!!.teamId
                        val teamName = fragment.selectedCar!!.teamName
                        // teamIds and teamNames grow together, so their lists stay index-aligned.
                        select.teamIds.add(teamId)
                        val names = select.teamNames
                        names.add(teamName)
                        select.refresh()
                        // The title is the team just added.
                        select.titleSubject().emit(names[names.lastIndex])
                        // The new team's list starts from the top.
                        chooseAdapter.recyclerView.scrollToPosition(0) // 列表滚到顶部
                    }
                }
            }
            24 -> SearchCarClickListener(target as SearchFragment, payload as SearchFragment.SearchAdapter)
                .onItemClick(adapter, view, position)
            else -> {
                // The callback receives the position before the dialog is dismissed.
                val index1 = position
                (target as (Int) -> Unit).invoke(index1)
                (payload as ChooseDialog).dismiss()
            }
        }
    }
}
