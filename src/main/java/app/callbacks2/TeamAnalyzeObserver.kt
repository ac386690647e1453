/*
 * Applies LiveData values to the team-analysis screen, with one observer per eventType: 0 sets the
 * title text, 1 fills the team list adapter, and any other value shows or hides the back row.
 */
package app.callbacks2

import android.view.View
import app.binding3.ActivityBindingTeam
import com.qc31.gd_gps.entity.TeamsAndCars
import com.qc31.gd_gps.ui.main.monitor.analyze.TeamAnalyzeActivity

class TeamAnalyzeObserver(
    private val activity: TeamAnalyzeActivity,
    private val eventType: Int
) : Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        when (eventType) {
            0 -> {
                event as String
                (activity.getBinding() as ActivityBindingTeam).tvTitle.setText(event)
            }

            1 -> {
                event as ArrayList<TeamsAndCars>?
                if (event?.isEmpty() == false) {
                    activity.getAdapter().setNewInstance(event)
                } else {
                    val adapter = activity.getAdapter()
                    val empty = activity.emptyView
                    adapter.setEmptyView(empty)
                }
            }

            else -> {
                event as Boolean
                val backButton = (activity.getBinding() as ActivityBindingTeam).llTeam
                // The flag is true at the root level, so the back row is hidden there and shown on
                // deeper levels.
                backButton.visibility = if (!event) View.VISIBLE else View.GONE
            }
        }
    }
}
