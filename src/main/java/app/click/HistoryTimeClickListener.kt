package app.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity

/**
 * Time-range chip of the history track query (SwitchCallback kind 10): highlights the picked chip
 * and lets the view model apply that range.
 */
class HistoryTimeClickListener(val timeAdapter: ChooseTimeAdapter, val activity: HistoryLineActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        timeAdapter.selectedPosition = position
        timeAdapter.notifyDataSetChanged()
        activity.viewModel.chooseTime(position)
    }
}
