package app.listener2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.report.region.RegionCarsActivity

/** A time slot tapped in the region cars screen's time list: it is marked and the query takes it (ClickDispatcher type 6). */
class RegionTimeClickListener(
    val timeAdapter: ChooseTimeAdapter,
    val activity: RegionCarsActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // selectedIndex is set before the refresh so the rebound rows show the new
        // selection.
        timeAdapter.selectedIndex = position
        timeAdapter.notifyDataSetChanged()

        activity.viewModel.selectTime(position)
    }
}
