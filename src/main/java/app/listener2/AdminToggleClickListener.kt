package app.listener2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.main.report.region.AdminChildAdapter
import com.qc31.gd_gps.ui.main.report.region.AdminRightAdapter

/**
 * An administrative area tapped in a row of AdminRightAdapter (ClickDispatcher type 5): its choice
 * flips and the right adapter's listener gets the new state.
 */
class AdminToggleClickListener(
    val childAdapter: AdminChildAdapter,
    val rightAdapter: AdminRightAdapter
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val admin = childAdapter.data[position]
        // The choice is flipped first, so the listener receives the new state.
        admin.isChoose = !admin.isChoose
        rightAdapter.listener(1, admin, admin.isChoose)

        rightAdapter.notifyDataSetChanged()
    }
}
