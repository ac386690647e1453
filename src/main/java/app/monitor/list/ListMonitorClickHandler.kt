package app.monitor.list

import android.content.Intent
import androidx.core.view.GravityCompat
import app.binding3.DrawerBinding
import app.storage.MmkvHolder
import app.network.callback.TaskRunnable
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
                // The view is set from the negated flag, then the flag is read back from the view,
                // so view and flag always agree. The other toggle branches follow the same steps.
                activity.mListMonitorVB.textFive.isSelected = !ApplicationData.instance.isSpeedShow

                val appData = ApplicationData.instance

                appData.isSpeedShow = activity.mListMonitorVB.textFive.isSelected

                // The value comes first and the key second. The key matches the property name, so
                // the stored flag lines up with the field it restores.
                MmkvHolder.putBoolean(appData.isSpeedShow, "isSpeedShow")

                // Reloads only after the flag is updated and stored, so the tabs read the new
                // value.
                activity.reloadTabs()
                Unit
            }

            1 -> { // textTwo
                activity.mListMonitorVB.textTwo.isSelected = !ApplicationData.instance.isDriverShow

                val appData = ApplicationData.instance

                appData.isDriverShow = activity.mListMonitorVB.textTwo.isSelected

                MmkvHolder.putBoolean(appData.isDriverShow, "isDriverShow")

                activity.reloadTabs()
                Unit
            }

            2 -> { // textThree
                activity.mListMonitorVB.textThree.isSelected = !ApplicationData.instance.isMileShow

                val appData = ApplicationData.instance


                appData.isMileShow = activity.mListMonitorVB.textThree.isSelected

                MmkvHolder.putBoolean(appData.isMileShow, "isMileShow")

                activity.reloadTabs()
                Unit
            }

            3 -> { // textFour
                activity.mListMonitorVB.textFour.isSelected = !ApplicationData.instance.isRunStopShow

                val appData = ApplicationData.instance

                appData.isRunStopShow = activity.mListMonitorVB.textFour.isSelected

                MmkvHolder.putBoolean(appData.isRunStopShow, "isRunStopShow")

                activity.reloadTabs()
                Unit
            }

            4 -> { // textNine
                activity.mListMonitorVB.textNine.isSelected = !ApplicationData.instance.isOilShow

                val appData = ApplicationData.instance

                appData.isOilShow = activity.mListMonitorVB.textNine.isSelected

                MmkvHolder.putBoolean(appData.isOilShow, "isOilShow")

                activity.reloadTabs()
                Unit
            }

            5 -> { // textEleven
                activity.mListMonitorVB.textEleven.isSelected = !ApplicationData.instance.isWaterShow

                val appData = ApplicationData.instance

                appData.isWaterShow = activity.mListMonitorVB.textEleven.isSelected

                MmkvHolder.putBoolean(appData.isWaterShow, "isWaterShow")

                activity.reloadTabs()
                Unit
            }

            6 -> { // textTen
                activity.mListMonitorVB.textTen.isSelected = !ApplicationData.instance.isTempShow

                val appData = ApplicationData.instance

                appData.isTempShow = activity.mListMonitorVB.textTen.isSelected

                MmkvHolder.putBoolean(appData.isTempShow, "isTempShow")

                activity.reloadTabs()
                Unit
            }

            7 -> { // textOne
                activity.mListMonitorVB.textOne.isSelected = !ApplicationData.instance.isDempShow

                val appData = ApplicationData.instance

                appData.isDempShow = activity.mListMonitorVB.textOne.isSelected

                MmkvHolder.putBoolean(appData.isDempShow, "isDempShow")

                activity.reloadTabs()
                Unit
            }

            8 -> { // textEight
                activity.mListMonitorVB.textEight.isSelected = !ApplicationData.instance.isLoadShow

                val appData = ApplicationData.instance

                appData.isLoadShow = activity.mListMonitorVB.textEight.isSelected

                MmkvHolder.putBoolean(appData.isLoadShow, "isLoadShow")

                activity.reloadTabs()
                Unit
            }

            9 -> {
                // The else branch shows R.string.getListFailed only while this flag is true and
                // then clears it. Setting it here allows one message after this load.
                activity.initialized = true
                activity.viewModel.loadData()
                Unit
            }

            10 -> {
                activity.mMonitorBarVB.titleView.setText(R.string.addMonitor)

                val db = (activity.binding as DrawerBinding)

                db.drawer.c(GravityCompat.END)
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
                activity.viewModel.searchKey = ""
                // `!!` throws if the pager adapter has not been created yet.
                activity.pagerAdapter!!.tabTitles = activity.tabTitles
                activity.pagerAdapter!!.notifyDataSetChanged()
                (activity.tabFragment1.value as MonitorListFragment).reload()
                (activity.tabFragment2.value as MonitorListFragment).reload()
                (activity.tabFragment3.value as MonitorListFragment).reload()
                (activity.tabFragment4.value as MonitorListFragment).reload()
                (activity.tabFragment5.value as MonitorListFragment).reload()
                (activity.tabFragment6.value as MonitorListFragment).reload()
                (activity.tabFragment7.value as MonitorListFragment).reload()
                (activity.tabFragment8.value as MonitorListFragment).reload()
                Unit
            }

            12 -> {
                val db = (activity.binding as DrawerBinding)

                db.drawer.c(GravityCompat.END)

                activity.mMonitorBarVB.titleView.text = "${activity.getString(R.string.monitorCar)}  (${com.bumptech.glide.c_2.i})"

                // Leaves add mode, clears the search and reloads the data.
                activity.viewModel.addMode = false
                activity.viewModel.searchKey = ""
                activity.viewModel.loadData()
                Unit
            }

            13 -> {
                // The radio is checked in code so it matches the chosen sort even when the tap
                // came from elsewhere.
                activity.mListMonitorVB.radioSecond.setChecked(true)
                activity.setPlateMode(true)
                activity.viewModel.sortBy("carPlate")
            }

            14 -> { // radioFirst
                activity.mListMonitorVB.radioFirst.setChecked(true)
                activity.setPlateMode(false)
                activity.viewModel.sortBy("carName")
            }

            15 -> { // textSeven
                activity.mListMonitorVB.textSeven.setSelected(!ApplicationData.instance.isTimeShow)

                val appData = ApplicationData.instance

                appData.isTimeShow = activity.mListMonitorVB.textSeven.isSelected

                MmkvHolder.putBoolean(appData.isTimeShow, "isTimeShow")

                activity.reloadTabs()
                Unit
            }

            16 -> { // textSix
                activity.mListMonitorVB.textSix.setSelected(!ApplicationData.instance.isStateShow)

                val appData = ApplicationData.instance

                appData.isStateShow = activity.mListMonitorVB.textSix.isSelected

                MmkvHolder.putBoolean(appData.isStateShow, "isStateShow")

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
                activity.runOnUiThread(TaskRunnable(activity, 5, titles, lists))
                Unit
            }
        }
    }
}
