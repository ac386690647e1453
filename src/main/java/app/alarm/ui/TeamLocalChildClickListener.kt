package app.alarm.ui

import android.content.Intent
import android.view.View
import app.core.ActivityRegistry
import app.listener2.AppContextHolder
import app.util2.AppUtils
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GroupMonitor
import com.qc31.gd_gps.ui.main.monitor.teamlocal.TeamLocalActivity
import com.qc31.gd_gps.ui.main.monitor.teamlocal.TeamLocalAdapter

/** Opens the monitor for the tapped team's cars, up to 500 (ActionDispatcher kind 12). */
class TeamLocalChildClickListener(val target: Any) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!AppUtils.isThrottled()) {
            val targetActivity = target as TeamLocalActivity
            val localAdapter = targetActivity.adapter.value as TeamLocalAdapter
            val item = localAdapter.data[position] as GroupMonitor
            val carIds = item.carIds
            // A null or empty carIds shows the nonCars message instead of opening the
            // monitor.
            if (carIds != null && !carIds.isEmpty()) {
                val count = item.total.toInt()
                // Groups with more than 500 cars are rejected with a message. A group of
                // exactly 500 is still opened.
                if (count > 500) {
                    AppSession.showToast(R.string.maxTeamLoc, targetActivity)
                } else {
                    val registryLock = ActivityRegistry.lock
                    // The monitor screen class is looked up by name at runtime, not
                    // referenced directly.
                    val monitorClass = AppContextHolder.getInstance().findClass("ZalleNoActivity")
                    targetActivity.startActivity(
                        Intent(targetActivity, monitorClass)
                            .putExtra("carNum", item.total)
                            .putExtra("group_monitor", item.groupName),
                    )
                }
            } else {
                val message = targetActivity.getString(R.string.nonCars)
                AppSession.showToast(message, targetActivity)
            }
        }
    }
}
