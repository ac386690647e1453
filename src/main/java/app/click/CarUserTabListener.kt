package app.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.ui.caruser.CarUserActivity

/**
 * Switches the car-account home to the tab that was tapped and moves the highlight to it
 * (SwitchCallback kind 2).
 */
class CarUserTabListener(
    val activity: CarUserActivity,
    val tabAdapter: CarUserActivity.SingleTabAdapter
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The map page is the first tab, so it is the current one only when position is 0.
        activity.mapFragment.isCurrentTab = position == 0
        activity.switchFragment(activity.fragments[position])
        tabAdapter.selectedPosition = position
        tabAdapter.notifyDataSetChanged()
    }
}
