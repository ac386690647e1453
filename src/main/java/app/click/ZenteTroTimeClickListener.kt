package app.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity

/**
 * Time-range chip of the overspeed-run report (SwitchCallback kind 1): highlights the picked chip
 * and lets the view model apply that range.
 */
class ZenteTroTimeClickListener(val timeAdapter: ChooseTimeAdapter, val activity: ZenteTroActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        timeAdapter.selectedPosition = position
        timeAdapter.notifyDataSetChanged()
        activity.viewModel.chooseTime(position)
    }
}
