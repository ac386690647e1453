/*
 * Handles two events of the team manager screen: the result of a launched activity and taps on
 * list items. Both act on the activity's adapter selection, which is the shared state.
 */
package app.log

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.util2.DictionaryCache
import com.qc31.gd_gps.ui.main.monitor.teammanager.TeamManagerActivity

class TeamManagerCallbacks(val activity: TeamManagerActivity) : ActivityResultCallback<ActivityResult>,
    OnItemClickListener {
    /**
     * The result code and data are ignored. Any return clears the selection and reloads the list,
     * loading video groups when DictionaryCache.loaded is set and monitor groups otherwise.
     */
    override fun onActivityResult(result: ActivityResult) {
        activity.adapter.selectedPosition = -1
        if (DictionaryCache.loaded) {
            activity.apply {
                viewModel.loadVideoGroups()
            }
        } else {
            activity.apply {
                viewModel.loadMonitorGroups()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.adapter.selectedPosition = position
        // A full redraw is used so the row that was highlighted before is cleared as well.
        activity.adapter.notifyDataSetChanged()
    }
}
