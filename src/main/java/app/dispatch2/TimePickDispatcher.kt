package app.dispatch2

import com.qc31.baselibrary.custom.timer.DateFormatUtils
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity
import com.qc31.gd_gps.ui.main.sensor.demp.DampActivity
import com.qc31.gd_gps.ui.main.sensor.rennomex.RennoMexActivity
import timepicker.OnTimeSelectedListener

/**
 * The time picked in a report's date/time picker (ActionDispatcher kinds 4, 23 and 29): clears
 * the preset choice, shows the time in the start or end row and closes the picker.
 */
class TimePickDispatcher(
    val target: Any,
    val kind2: Int
) : OnTimeSelectedListener {

  override fun onTick(millisUntilFinished: Long) = u(millisUntilFinished)

  fun u(time: Long) {
    val host = target
    when (kind2) {
      4 -> {
        val activity = host as ZenteTroActivity
        activity.chooseTimeAdapter.selectedIndex = -1
        activity.chooseTimeAdapter.notifyDataSetChanged()
        // The flag passed with the time depends on the screen: most pass !isDay, VelroTec and
        // StopCar always pass true, Damp always false.
        val re = DateFormatUtils.long2Str(time, !activity.viewModel.isDay)
        // isStart decides whether the picked time goes to the start field or the end field.
        // The view model keeps it for the query; its start/end flow writes the row.
        if (activity.viewModel.isStart) {
          activity.viewModel.startHolder.value.onNext(re)
        } else {
          activity.viewModel.endHolder.value.onNext(re)
        }
        activity.dateDialog.hide()
      }
      23 -> {
        val activity = host as DampActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        val re = DateFormatUtils.long2Str(time, false)
        if (activity.viewModel.isStart) {
          (activity.chooseBinding.startTime as LeftRightTextView).setRightText(re)
        } else {
          (activity.chooseBinding.endTime as LeftRightTextView).setRightText(re)
        }
        activity.timePicker.value.hide()
      }
      else -> {
        val activity = host as RennoMexActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        val re = DateFormatUtils.long2Str(time, !activity.viewModel.isDay)
        if (activity.viewModel.isStart) {
          (activity.chooseBinding.startTime as LeftRightTextView).setRightText(re)
        } else {
          (activity.chooseBinding.endTime as LeftRightTextView).setRightText(re)
        }
        activity.timePicker.value.hide()
      }
    }
  }
}
