package app.monitor.list

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import app.util2.AppFlags
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.ui.main.monitor.list.ListMonitorActivity

/**
 * The list monitor bar's buttons: kind 0 (search) opens or closes the filter panel at the end,
 * any other kind (car) opens the team picker, whose result reloads the list.
 */
class MonitorBarClickListener(private val activity: ListMonitorActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            val drawer = activity.binding.drawer
            if (drawer.isDrawerOpen(GravityCompat.END)) drawer.closeDrawer(GravityCompat.END) else drawer.openDrawer(GravityCompat.END)
            return
        }
        val target = if (AppFlags.useTeamsActivity) TeamsActivity::class.java else ChooseTeamActivity::class.java
        activity.teamPickerLauncher.launch(Intent(activity, target).putExtra("isMap", true))
    }
}
