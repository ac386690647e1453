package app.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.ChooseTime
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.sensor.temp.TempActivity
import subjects.ValueSubject
import app.util2.DateTimeUtil

/**
 * Time-range chip of the temperature sensor report (SwitchCallback kind 14): highlights the picked chip
 * and sets the view model's time count and days from it.
 */
class TempTimeClickListener(val timeAdapter: ChooseTimeAdapter, val activity: TempActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        timeAdapter.selectedPosition = position
        timeAdapter.notifyDataSetChanged()

        val vm = activity.viewModel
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
                val value = vm.currentTime.value as ValueSubject<String>
                value.emit(DateTimeUtil.instance.formatDateMillis(System.currentTimeMillis()))
            }
        }
    }
}
