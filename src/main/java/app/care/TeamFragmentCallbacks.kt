package app.care

import android.view.View

/** The ranking choices of the team data tab: kind 4 the alarm ranking, any other kind the mileage one. */
class TeamFragmentCallbacks(private val fragment: TeamFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.menuType = if (kind == 4) 1 else 0
        fragment.viewModel.publishAlarmList()
    }
}
