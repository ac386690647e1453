package app.monitor.list

import android.content.Intent
import androidx.core.view.GravityCompat
import app.binding3.DrawerBinding
import com.qc31.gd_gps.entity.GpsDetail
import app.util2.AppFlags
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.ui.main.monitor.list.ListMonitorActivity
import java.util.ArrayList

/**
 * One handler for many controls, chosen by index. Indices 0-8, 15 and 16 toggle a column flag,
 * 9-12 switch loading or add mode, and 13-14 pick the sort key. Any other index treats the
 * argument as the per-tab result lists.
 */
class ListMonitorClickHandler(activity: ListMonitorActivity, val index: Int) : (Any?) -> Unit {
    private val activity : ListMonitorActivity = activity
    override fun invoke(v: Any?) {
        when(index) {
            0 -> { // textFive
                // The flag is toggled and saved under its key, then the view is set from it, so view
                // and flag always agree. The other toggle branches follow the same steps.
                activity.viewModel.toggleShowFlag(ShowFlag.FLAG_FIVE)
                activity.mListMonitorVB.textFive.isSelected = activity.viewModel.isShowFlagOpen(ShowFlag.FLAG_FIVE)

                // Reloads only after the flag is updated and stored, so the tabs read the new
                // value.
                activity.reloadTabs()
                Unit
            }

            1 -> { // textTwo
                activity.viewModel.toggleShowFlag(ShowFlag.FLAG_TWO)
                activity.mListMonitorVB.textTwo.isSelected = activity.viewModel.isShowFlagOpen(ShowFlag.FLAG_TWO)

                activity.reloadTabs()
                Unit
            }

            2 -> { // textThree
                activity.viewModel.toggleShowFlag(ShowFlag.FLAG_THREE)
                activity.mListMonitorVB.textThree.isSelected = activity.viewModel.isShowFlagOpen(ShowFlag.FLAG_THREE)

                activity.reloadTabs()
                Unit
            }

            3 -> { // textFour
                activity.viewModel.toggleShowFlag(ShowFlag.FLAG_FOUR)
                activity.mListMonitorVB.textFour.isSelected = activity.viewModel.isShowFlagOpen(ShowFlag.FLAG_FOUR)

                activity.reloadTabs()
                Unit
            }

            4 -> { // textNine
                activity.viewModel.toggleShowFlag(ShowFlag.FLAG_NINE)
                activity.mListMonitorVB.textNine.isSelected = activity.viewModel.isShowFlagOpen(ShowFlag.FLAG_NINE)

                activity.reloadTabs()
                Unit
            }

            5 -> { // textEleven
                activity.viewModel.toggleShowFlag(ShowFlag.FLAG_ELEVEN)
                activity.mListMonitorVB.textEleven.isSelected = activity.viewModel.isShowFlagOpen(ShowFlag.FLAG_ELEVEN)

                activity.reloadTabs()
                Unit
            }

            6 -> { // textTen
                activity.viewModel.toggleShowFlag(ShowFlag.FLAG_TEN)
                activity.mListMonitorVB.textTen.isSelected = activity.viewModel.isShowFlagOpen(ShowFlag.FLAG_TEN)

                activity.reloadTabs()
                Unit
            }

            7 -> { // textOne
                activity.viewModel.toggleShowFlag(ShowFlag.FLAG_ONE)
                activity.mListMonitorVB.textOne.isSelected = activity.viewModel.isShowFlagOpen(ShowFlag.FLAG_ONE)

                activity.reloadTabs()
                Unit
            }

            8 -> { // textEight
                activity.viewModel.toggleShowFlag(ShowFlag.FLAG_EIGHT)
                activity.mListMonitorVB.textEight.isSelected = activity.viewModel.isShowFlagOpen(ShowFlag.FLAG_EIGHT)

                activity.reloadTabs()
                Unit
            }

            9 -> {
                // The else branch shows R.string.getListFailed only while this flag is true and
                // then clears it. Setting it here allows one message after this load.
                activity.initialized = true
                activity.viewModel.requestList()
                Unit
            }

            10 -> {
                activity.mMonitorBarVB.titleView.setText(R.string.addMonitor)

                val db = (activity.binding as DrawerBinding)

                db.drawer.closeDrawer(GravityCompat.END)
                val activity1 = activity
                // Both pickers get "isMap" = true and report back through the same
                // teamPickerLauncher. Only the target activity differs.
                if (AppFlags.useTeamCars) {
                    val ac = activity1.teamPickerLauncher
                    val intent = Intent(activity1, TeamsActivity::class.java)
                    intent.putExtra("isMap", true)
                    ac.launch(intent)
                } else {
                    val ac1 = activity1.teamPickerLauncher
                    val intent = Intent(activity1, ChooseTeamActivity::class.java)
                    intent.putExtra("isMap", true)
                    ac1.launch(intent)
                }
                Unit

            }

            11 -> {
                activity.mMonitorBarVB.titleView.setText(R.string.addMonitor)
                // Switches to add mode and clears the search before the tab titles are reset and
                // all eight tab fragments reload.
                activity.viewModel.addMode = true
                activity.viewModel.keyword = ""
                // `!!` throws if the pager adapter has not been created yet.
                activity.pagerAdapter!!.setPageTitle(activity.tabTitles)
                activity.pagerAdapter!!.notifyDataSetChanged()
                activity.tabFragment1.refreshAdapter()
                activity.tabFragment2.refreshAdapter()
                activity.tabFragment3.refreshAdapter()
                activity.tabFragment4.refreshAdapter()
                activity.tabFragment5.refreshAdapter()
                activity.tabFragment6.refreshAdapter()
                activity.tabFragment7.refreshAdapter()
                activity.tabFragment8.refreshAdapter()
                Unit
            }

            12 -> {
                val db = (activity.binding as DrawerBinding)

                db.drawer.closeDrawer(GravityCompat.END)

                activity.mMonitorBarVB.titleView.text = "${activity.getString(R.string.monitorCar)}  (${com.bumptech.glide.c_2.i})"

                // Leaves add mode, clears the search and reloads the data.
                activity.viewModel.addMode = false
                activity.viewModel.keyword = ""
                activity.viewModel.requestList()
                Unit
            }

            13 -> {
                // The radio is checked in code so it matches the chosen sort even when the tap
                // came from elsewhere.
                activity.mListMonitorVB.radioSecond.setChecked(true)
                activity.setPlateMode(true)
                activity.viewModel.setSortType("carPlate")
            }

            14 -> { // radioFirst
                activity.mListMonitorVB.radioFirst.setChecked(true)
                activity.setPlateMode(false)
                activity.viewModel.setSortType("carName")
            }

            15 -> { // textSeven
                activity.viewModel.toggleShowFlag(ShowFlag.FLAG_SEVEN)
                activity.mListMonitorVB.textSeven.isSelected = activity.viewModel.isShowFlagOpen(ShowFlag.FLAG_SEVEN)

                activity.reloadTabs()
                Unit
            }

            16 -> { // textSix
                activity.viewModel.toggleShowFlag(ShowFlag.FLAG_SIX)
                activity.mListMonitorVB.textSix.isSelected = activity.viewModel.isShowFlagOpen(ShowFlag.FLAG_SIX)

                activity.reloadTabs()
                Unit
            }

            else -> {
                // v must be a List of ArrayLists, or the casts throw ClassCastException. The lists
                // are matched to tabTitles by position, so more lists than titles throws
                // IndexOutOfBoundsException.
                val lists = v as List<*>
                if (activity.initialized) {
                    com.bumptech.glide.c_2.C(activity, R.string.getListFailed)
                }
                activity.initialized = false

                // Each tab title gets the size of its list appended
                val titles = ArrayList<String>()
                // Example: title "Moving" with a list of 3 items becomes "Moving(3)".
                var i = 0
                for (data in lists) {
                    val title = activity.tabTitles[i]
                    val dataSize = (data as ArrayList<*>).size
                    titles.add("$title($dataSize)")
                    i++
                }
                // runOnUiThread runs the update at once on the UI thread and posts it from any
                // other thread.
                activity.runOnUiThread {
                    activity.pagerAdapter?.setPageTitle(titles)
                    activity.pagerAdapter?.notifyDataSetChanged()
                    lists.forEachIndexed { index, list ->
                        @Suppress("UNCHECKED_CAST")
                        activity.fragments.getOrNull(index)?.setData(list as List<GpsDetail>)
                    }
                }
                Unit
            }
        }
    }
}
