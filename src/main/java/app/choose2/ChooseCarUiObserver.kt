/*
 * Observes view-model data for the chooser fragment. Mode 0 treats the value as the current team
 * name and shows it in the title text. Any other mode treats it as the row list and loads it into
 * the team adapter.
 */
package app.choose2

import android.view.View
import android.widget.TextView
import com.qc31.gd_gps.entity.TeamsAndCars

class ChooseCarUiObserver(
    private val fragment: ChooseTeamFragment2,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (mode != 0) {
            val teams = value as ArrayList<TeamsAndCars>?
            if (!teams.isNullOrEmpty()) {
                fragment.teamsAdapter.setNewInstance(teams)
            } else {
                // A null or empty list clears the adapter data and shows emptyView.
                fragment.teamsAdapter.setNewInstance(teams)
                fragment.teamsAdapter.setEmptyView(fragment.emptyView as View)
            }
            return
        }
        (fragment.mChooseTeamVB.tvTeamName as TextView).text = value as String
    }
}
