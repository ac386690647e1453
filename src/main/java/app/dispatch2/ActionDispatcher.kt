/*
 * Routes car-list clicks, toolbar right-clicks and time-picker results to the screen it was built
 * for, using kind2 to choose which concrete class target is cast to. Each entry point either acts
 * on that screen's views and view model directly or wraps target in a helper (CarPopupListener,
 * NotifyPermissionTask, a toolbar callback or TimePickDispatcher) and forwards the call. Casts are
 * unchecked, so target must have the type that kind2 implies, or the cast throws
 * ClassCastException. The two constructor values are the only state, and no call order is
 * required.
 */
package app.dispatch2

import app.alarm.ui.SubAlarmResultConsumer
import app.binding3.ActivityStopCarBinding
import app.binding.MultiLayoutBinding
import app.binding3.VelroTecBinding
import app.monitor.list.MonitorListFragment
import app.ui.widget.CarClickListener
import app.util2.AppUtils

import com.qc31.amap.ui.carmonitor.CarMonitorActivity
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.amap.ui.mode.SimpleModeActivity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.CarLick
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2
import com.qc31.gd_gps.ui.main.monitor.realalarm.RealAlarmActivity
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroInfoActivity
import com.qc31.gd_gps.ui.main.report.zentetro.RunDetailActivity
import com.qc31.gd_gps.ui.main.report.speed.VelroTecActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity
import com.qc31.gd_gps.ui.main.sensor.analysis.AddAnalysisActivity
import com.qc31.gd_gps.ui.main.sensor.analysis.FuelAnalysisActivity
import com.qc31.gd_gps.ui.main.sensor.analysis.LeakAnalysisActivity
import com.qc31.gd_gps.ui.main.sensor.demp.DampActivity
import com.qc31.gd_gps.ui.main.sensor.rennomex.RennoMexActivity

import android.content.Intent
import android.widget.TextView

import autodispose2.AutoDispose
import autodispose2.Scopes
import io.reactivex.rxjava3.core.Observable
// kind2 selects which of the merged callbacks this instance serves; target is the object it acts on
class ActionDispatcher(
    val target: Any,
    val kind2: Int
) : CarClickListener, app.analytics.ToolbarCallback, timepicker.OnTimeSelectedListener {

  // ------------------------ Car click dispatch -------------------------
  override fun onCarClick(lick: CarLick) {
    // Kind 3 means a CarMonitorActivity; every other kind is treated as a SimpleModeActivity. Both
    // branches run the same steps: they push the car's id, videos and plate into the view model,
    // save the id under the "last_carId" key, keep the plate on the activity and hide the soft
    // keyboard.
    when (kind2) {
      3 -> {
        val activity = target as CarMonitorActivity
        activity.carPopup?.u()
        activity.viewModel.carId.setValue(lick.carId)
        activity.viewModel.videos.setValue(lick.videos)
        activity.viewModel.carPlate.setValue(lick.carPlate)
        val carId = lick.carId
        // The elvis operator keeps the stored argument non-null when the clicked car has no id.
        v6.k_2.r(carId ?: "", "last_carId")
        activity.currentPlate = lick.carPlate
        com.bumptech.glide.AppHelpers.hideSoftInput(activity)
      }
      else -> {
        val activity = target as SimpleModeActivity
        activity.carPopup?.u()
        activity.viewModel.carId.setValue(lick.carId)
        activity.viewModel.videos.setValue(lick.videos)
        activity.viewModel.carPlate.setValue(lick.carPlate)
        val carId = lick.carId
        // The same save as the kind 3 branch, under the same key, so either screen overwrites the
        // value the other wrote.
        v6.k_2.r(carId ?: "", "last_carId")
        activity.currentPlate = lick.carPlate
        com.bumptech.glide.AppHelpers.hideSoftInput(activity)
      }
    }
  }

  // ------------------------ Detail click dispatch -------------------------
  fun onDetailClick(item: GpsDetail) {
    // A new CarPopupListener is built on every call, so no popup state is kept here between
    // clicks.
    CarPopupListener(target as MonitorListFragment).showCarPopup(item)
  }

  // ------------------------ dispatch -------------------------
  fun dispatch() {
    // Builds and runs a fresh task for each call; nothing is cached on this dispatcher.
    NotifyPermissionTask(target as CarsModeActivity).run()
  }

  // ------------------------ s dispatch -------------------------
  override fun onRightClick(view: TextView) {
    val host = target
    // Kind 5 starts RunDetailActivity with the screen's plate under the "plate" extra. Kinds 26
    // and 27 forward the click to alarm toolbar callbacks, and any other kind assumes a
    // SubAlarmActivity2 and forwards to its save callback.
    when (kind2) {
      5 -> {
        val activity = host as ZenteTroInfoActivity
        val intent = Intent(activity, RunDetailActivity::class.java)
        intent.putExtra("plate", activity.plate)
        activity.startActivity(intent)
      }
      26 -> AlarmChooseToolbarCallback(host as AlarmChooseActivity2).onRightClick(view)
      27 -> SubAlarmToolbarCallback(host as RealAlarmActivity).onRightClick(view)
      else -> SubAlarmSaveCallback(host as SubAlarmActivity2).onRightClick(view)
    }
  }

  // ------------------------ u dispatch -------------------------
  // A time was picked: clear the preset choice, show the time and close the picker
  override fun onTick(millisUntilFinished: Long) = u(millisUntilFinished)

  fun u(time: Long) {
    val host = target
    // Kinds 4 and 23, and any kind not listed, are passed on to TimePickDispatcher with the same
    // target and kind. Kinds 9 and 15 only write the formatted time into the start or end row.
    // Kinds 19 to 21 also store it in the view model and report the whole range.
    when (kind2) {
      4 -> TimePickDispatcher(host, kind2).u(time)
      9 -> {
        val activity = host as VelroTecActivity
        // Setting the index to -1 drops the highlighted preset range, so the adapter shows no
        // preset as chosen once an exact time is picked. The notify call then redraws the list.
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        // Here the format flag is always true, while the analysis screens below pass the negation
        // of viewModel.isDay.
        val re = com.qc31.baselibrary.custom.timer.DateFormatUtils.long2Str(time, true)
        // isStart records which end of the range the picker was opened for, so only that row's
        // right-hand text changes.
        if (activity.viewModel.isStart) {
          (activity.binding as VelroTecBinding).startTime.setRightText(re)
        } else {
          (activity.binding as VelroTecBinding).endTime.setRightText(re)
        }
        activity.timePicker.b()
      }
      15 -> {
        val activity = host as StopCarActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        val re = com.qc31.baselibrary.custom.timer.DateFormatUtils.long2Str(time, true)
        if (activity.viewModel.isStart) {
          (activity.binding as ActivityStopCarBinding).startTime.setRightText(re)
        } else {
          (activity.binding as ActivityStopCarBinding).endTime.setRightText(re)
        }
        activity.timePicker.b()
      }
      19 -> {
        val activity = host as AddAnalysisActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        // When isDay is true, the flag passed is false.
        val re = com.qc31.baselibrary.custom.timer.DateFormatUtils.long2Str(time, !activity.viewModel.isDay)
        if (activity.viewModel.isStart) {
          (activity.binding as MultiLayoutBinding).startTime.setText(re)
          activity.viewModel.startTime = re
          // The new start is sent together with the end field's current text, so changeTime always
          // gets both bounds. For example, picking a start leaves the end string as it is.
          activity.viewModel.changeTime(re, (activity.binding as MultiLayoutBinding).endTime.text.toString())
        } else {
          (activity.binding as MultiLayoutBinding).endTime.setText(re)
          activity.viewModel.endTime = re
          // It mirrors the start case: the start field's text stays as it is and is sent with the
          // newly picked end.
          activity.viewModel.changeTime((activity.binding as MultiLayoutBinding).startTime.text.toString(), re)
        }
        activity.timePicker.b()
      }
      20 -> {
        val activity = host as FuelAnalysisActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        val re = com.qc31.baselibrary.custom.timer.DateFormatUtils.long2Str(time, !activity.viewModel.isDay)
        if (activity.viewModel.isStart) {
          (activity.binding as MultiLayoutBinding).startTime.setText(re)
          activity.viewModel.startTime = re
          activity.viewModel.changeTime(re, (activity.binding as MultiLayoutBinding).endTime.text.toString())
        } else {
          (activity.binding as MultiLayoutBinding).endTime.setText(re)
          activity.viewModel.endTime = re
          activity.viewModel.changeTime((activity.binding as MultiLayoutBinding).startTime.text.toString(), re)
        }
        activity.timePicker.b()
      }
      21 -> {
        val activity = host as LeakAnalysisActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        val re = com.qc31.baselibrary.custom.timer.DateFormatUtils.long2Str(time, !activity.viewModel.isDay)
        if (activity.viewModel.isStart) {
          (activity.binding as MultiLayoutBinding).startTime.setText(re)
          activity.viewModel.startTime = re
          activity.viewModel.changeTime(re, (activity.binding as MultiLayoutBinding).endTime.text.toString())
        } else {
          (activity.binding as MultiLayoutBinding).endTime.setText(re)
          activity.viewModel.endTime = re
          activity.viewModel.changeTime((activity.binding as MultiLayoutBinding).startTime.text.toString(), re)
        }
        activity.timePicker.b()
      }
      // This is listed apart from the default case but takes the same delegation path.
      23 -> TimePickDispatcher(host, kind2).u(time)
      else -> TimePickDispatcher(host, kind2).u(time)
    }
  }

  /** The screen or view model this dispatcher acts on. */
  val host: Any get() = target

  /** Kind 22 (a car row of the list monitor): selects the car and shows its action popup. */
  fun showCarPopup(detail: GpsDetail) {
    // The cast fixes this method to a MonitorListFragment target, whatever kind2 is.
    val fragment = target as MonitorListFragment
    // The row's detail is stored on the fragment before the popup opens. Reading headerLazy.value
    // creates the popup on the first call and reuses it after that. The popup is anchored to the
    // fragment's root view and titled with the car's plate.
    fragment.selectedCar = detail
    (fragment.headerLazy.value as app.monitor.list.TitlePopupWindow).showWithTitle(fragment.requireView(), detail.carPlate)
  }
}
