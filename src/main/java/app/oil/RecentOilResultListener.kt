/*
 * Receives the car chooser's result and clicks on record rows in the info list. Both paths
 * recompute the activity's time range before acting, and a row click also re-runs the query with
 * the current plate and team-name text.
 */
package app.oil

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.main.sensor.recent.RecentOilActivity

class RecentOilResultListener(private val activity: RecentOilActivity) : OnItemClickListener,
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val i = RecentOilActivity.REQUEST_CODE
        // A result without data, such as a cancelled chooser, is ignored.
        result.data?.let {
            activity.updateTimeRange()
            activity.handleCarResult(it, true)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val i = RecentOilActivity.REQUEST_CODE
        // Only rows at position 3 or later are scrolled to the top with zero offset; earlier rows
        // are left where they are.
        if (position >= 3) {
            activity.layoutManager.scrollToPositionWithOffset(position, 0)
        }
        // Selection is shifted by one because 0 stands for the time view; for example, clicking
        // record 0 sets selectedPosition to 1 and hides llSelected.
        activity.infoAdapter.selectedPosition = position + 1
        activity.binding.llSelected.visibility = View.GONE
        activity.time.isSelected = false
        activity.infoAdapter.notifyDataSetChanged()
        // The record must be selected in the view model before updateTimeRange and query, which
        // run next.
        activity.viewModel.selectRecord(position)
        activity.updateTimeRange()
        activity.viewModel.query(
            activity.binding.plateInput.text.toString(),
            activity.binding.teamNameInput.text.toString()
        )
    }
}
