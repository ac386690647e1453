/*
 * One Function1 that does TeamFragment's UI work, chosen by mode. Modes 0 and 2 open team
 * selection (2 only when no team is set), 1 shows the main list or an empty state, 3 to 5 switch
 * the menu title and menuType before republishing alarms, 6 shows a count, and any other mode
 * fills itemAdapter. Every branch except 0 and 2 dereferences binding with !!, so these actions
 * assume the fragment's views exist.
 */
package app.care

import android.view.View
import app.di.ViewUtils
import app.util2.UnitStrings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmBean

internal class UiUpdateAction(private val fragment: TeamFragment, private val mode: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                fragment.navigateToTeam()
            }
            1 -> {
                // The empty state appears only when a team is selected; with no team and no data
                // nothing changes. In both list branches listAdapter is a Lazy, so its first use
                // creates the adapter.
                val list = p1 as List<AlarmBean>?

                if (list.isNullOrEmpty()) {
                    if (fragment.viewModel.teamId.isNotEmpty()) {
                        fragment.binding!!.emptyView.visibility = View.VISIBLE
                        fragment.binding!!.listView.visibility = View.GONE
                        ViewUtils.loadResourceImage(fragment.binding!!.emptyImage, fragment.requireContext(), R.drawable.log_blank)
                        fragment.binding!!.emptyText.setText(R.string.na_1)
                        fragment.listAdapter.value.setList(list)
                    }
                } else {
                    fragment.binding!!.emptyView.visibility = View.GONE
                    fragment.binding!!.listView.visibility = View.VISIBLE
                    fragment.listAdapter.value.setList(list)
                }
            }
            2 -> {
                // Asks for a team only when none has been chosen yet.
                if (fragment.viewModel.teamId.isEmpty()) {
                    fragment.navigateToTeam()
                }
            }
            3 -> {
                fragment.binding!!.menuTitle.setText(fragment.getString(R.string.car_run_status))
                fragment.viewModel.apply {
                    // menuType is set before publishAlarmList runs, so the republish sees the new
                    // type: 0 is run status, 1 alarm data, and 5 uses type 2.
                    menuType = 0
                    publishAlarmList()
                }
            }
            4 -> {
                fragment.binding!!.menuTitle.setText(fragment.getString(R.string.alarm_data))
                fragment.viewModel.apply {
                    menuType = 1
                    publishAlarmList()
                }
            }
            5 -> {
                fragment.binding!!.menuTitle.setText(fragment.getString(R.string.mi_ke_fu_warning))
                fragment.viewModel.apply {
                    menuType = 2
                    publishAlarmList()
                }
            }
            6 -> {
                // The value may be null, which appears as the text "null" before the unit; for
                // example 5 gives "5" followed by countUnit.
                val size = p1 as Int?
                val distance = "${size}${UnitStrings.countUnit}"
                fragment.binding!!.countText.text = distance
            }
            else -> {
                // Here the cast is to a non-null list, so a null value throws; this list feeds
                // itemAdapter, which is separate from listAdapter.
                val result = p1 as List<AlarmBean>
                fragment.itemAdapter.value.setList(result)
            }
        }
    }
}
