/*
 * Handles the clicks and the list-result callback of the list-monitor screen through one function
 * type, with the constructor index picking the action. The column-toggle indices flip a display
 * flag in MonitorSettings, save it through MmkvHolder under the flag's own name, and then reload
 * the tabs. Other indices do one of these: reload the list, switch between add mode and normal
 * monitoring, open a team picker, or change the sort field. Any index not listed treats its
 * argument as a list of per-tab lists, adds counts to the tab titles and passes the result to the
 * UI thread.
 */
package app.monitor.list

import android.content.Intent
import androidx.core.view.GravityCompat
import app.storage.MmkvHolder
import app.network.callback.TaskRunnable
import app.monitor.simple.MonitorSettings
import app.util2.AppFlags
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.ui.main.monitor.list.ListMonitorActivity
import java.util.ArrayList

/**
 * index fixes the action once, at construction. The argument v is read only by the else branch, so
 * the other indices accept anything, including null.
 */
class ListMonitorClickHandler(activity: ListMonitorActivity, val index: Int) : (Any?) -> Unit {
    private val activity : ListMonitorActivity = activity
    override fun invoke(v: Any?) {
        when(index) {
            0 -> { // textFive
                // The new state is the negation of the stored setting, not of the view's current
                // state, so the view and the setting come back into step even if they had drifted
                // apart. For example, a stored isSpeedShow of true leaves the text unselected and
                // stores false.
                activity.mListMonitorVB.textFive.isSelected = !MonitorSettings.instance.isSpeedShow

                val appData = MonitorSettings.instance

                appData.isSpeedShow = activity.mListMonitorVB.textFive.isSelected

                // The key is the property name. Each toggle branch below follows the same pattern
                // of view, flag and key.
                MmkvHolder.putBoolean(appData.isSpeedShow, "isSpeedShow")

                // Each toggle branch calls reloadTabs only after the flag is stored, so the tabs
                // are rebuilt after the new value is in MonitorSettings.
                activity.reloadTabs()
                // The trailing Unit only makes each branch an expression. invoke returns Unit
                // either way.
                Unit
            }

            1 -> { // textTwo
                activity.mListMonitorVB.textTwo.isSelected = !MonitorSettings.instance.isDriverShow

                val appData = MonitorSettings.instance

                appData.isDriverShow = activity.mListMonitorVB.textTwo.isSelected

                MmkvHolder.putBoolean(appData.isDriverShow, "isDriverShow")

                activity.reloadTabs()
                Unit
            }

            2 -> { // textThree
                activity.mListMonitorVB.textThree.isSelected = !MonitorSettings.instance.isMileShow

                val appData = MonitorSettings.instance


                appData.isMileShow = activity.mListMonitorVB.textThree.isSelected

                MmkvHolder.putBoolean(appData.isMileShow, "isMileShow")

                activity.reloadTabs()
                Unit
            }

            3 -> { // textFour
                activity.mListMonitorVB.textFour.isSelected = !MonitorSettings.instance.isRunStopShow

                val appData = MonitorSettings.instance

                appData.isRunStopShow = activity.mListMonitorVB.textFour.isSelected

                MmkvHolder.putBoolean(appData.isRunStopShow, "isRunStopShow")

                activity.reloadTabs()
                Unit
            }

            4 -> { // textNine
                activity.mListMonitorVB.textNine.isSelected = !MonitorSettings.instance.isOilShow

                val appData = MonitorSettings.instance

                appData.isOilShow = activity.mListMonitorVB.textNine.isSelected

                MmkvHolder.putBoolean(appData.isOilShow, "isOilShow")

                activity.reloadTabs()
                Unit
            }

            5 -> { // textEleven
                activity.mListMonitorVB.textEleven.isSelected = !MonitorSettings.instance.isWaterShow

                val appData = MonitorSettings.instance

                appData.isWaterShow = activity.mListMonitorVB.textEleven.isSelected

                MmkvHolder.putBoolean(appData.isWaterShow, "isWaterShow")

                activity.reloadTabs()
                Unit
            }

            6 -> { // textTen
                activity.mListMonitorVB.textTen.isSelected = !MonitorSettings.instance.isTempShow

                val appData = MonitorSettings.instance

                appData.isTempShow = activity.mListMonitorVB.textTen.isSelected

                MmkvHolder.putBoolean(appData.isTempShow, "isTempShow")

                activity.reloadTabs()
                Unit
            }

            7 -> { // textOne
                // textOne is paired with isDempShow. The view and flag pairs are not in label
                // order, so keep each pair together when editing.
                activity.mListMonitorVB.textOne.isSelected = !MonitorSettings.instance.isDempShow

                val appData = MonitorSettings.instance

                appData.isDempShow = activity.mListMonitorVB.textOne.isSelected

                MmkvHolder.putBoolean(appData.isDempShow, "isDempShow")

                activity.reloadTabs()
                Unit
            }

            8 -> { // textEight
                activity.mListMonitorVB.textEight.isSelected = !MonitorSettings.instance.isLoadShow

                val appData = MonitorSettings.instance

                appData.isLoadShow = activity.mListMonitorVB.textEight.isSelected

                MmkvHolder.putBoolean(appData.isLoadShow, "isLoadShow")

                activity.reloadTabs()
                Unit
            }

            9 -> {
                // The else branch shows R.string.baidu_send_success only while this flag is true and
                // then clears it. Setting it here allows one message after this load.
                activity.initialized = true
                activity.viewModel.requestList()
                Unit
            }

            // Closes the end drawer and then launches a team picker through the activity's
            // teamPickerLauncher, so the result goes back to the activity. AppFlags.useTeamCars
            // chooses TeamsActivity over ChooseTeamActivity, and both get the isMap extra set to
            // true.
            10 -> {
                activity.mMonitorBarVB.titleView.setText(R.string.addMonitor)

                val db = activity.binding

                db.drawer.closeDrawer(GravityCompat.END)
                val activity1 = activity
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

            // Enters add mode without issuing a request. The keyword is cleared, the pager titles
            // are reset to the bare tabTitles, and all eight tab fragments refresh their adapters.
            11 -> {
                activity.mMonitorBarVB.titleView.setText(R.string.addMonitor)
                activity.viewModel.addMode = true
                activity.viewModel.keyword = ""
                // pagerAdapter must already be set. The !! throws NullPointerException if it is
                // null.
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

            // Leaves add mode. The title shows monitorCar, two spaces and AppSession.carCount in
            // brackets, so a count of 12 ends in "(12)".
            12 -> {
                val db = activity.binding

                db.drawer.closeDrawer(GravityCompat.END)

                activity.mMonitorBarVB.titleView.text = "${activity.getString(R.string.monitorCar)}  (${com.bumptech.glide.AppSession.carCount})"

                // addMode and keyword are reset before requestList, so the request sees the normal
                // mode and an empty keyword.
                activity.viewModel.addMode = false
                activity.viewModel.keyword = ""
                activity.viewModel.requestList()
                Unit
            }

            // Checks the plate radio button, puts the activity into plate mode and sorts by
            // carPlate. Branch 14 mirrors this for carName with plate mode off.
            13 -> {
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
                activity.mListMonitorVB.textSeven.setSelected(!MonitorSettings.instance.isTimeShow)

                val appData = MonitorSettings.instance

                appData.isTimeShow = activity.mListMonitorVB.textSeven.isSelected

                MmkvHolder.putBoolean(appData.isTimeShow, "isTimeShow")

                activity.reloadTabs()
                Unit
            }

            16 -> { // textSix
                activity.mListMonitorVB.textSix.setSelected(!MonitorSettings.instance.isStateShow)

                val appData = MonitorSettings.instance

                appData.isStateShow = activity.mListMonitorVB.textSix.isSelected

                MmkvHolder.putBoolean(appData.isStateShow, "isStateShow")

                activity.reloadTabs()
                Unit
            }

            else -> {
                // v must be a List whose items are ArrayLists, one per tab. Any other argument
                // throws ClassCastException here or in the loop.
                val lists = v as List<*>
                if (activity.initialized) {
                    com.bumptech.glide.AppSession.showToast(activity, R.string.baidu_send_success)
                }
                // The flag is cleared on every result, so later results stay silent until branch 9
                // sets it again.
                activity.initialized = false

                // Each tab title gets the size of its list appended
                val titles = ArrayList<String>()
                // i walks tabTitles alongside lists, so lists must not be longer than tabTitles or
                // tabTitles[i] throws. For example, a first title "Online" with 3 items becomes
                // "Online(3)".
                var i = 0
                for (data in lists) {
                    val title = activity.tabTitles[i]
                    val dataSize = (data as ArrayList<*>).size
                    titles.add("$title($dataSize)")
                    i++
                }
                // Passes the titles and the lists to TaskRunnable with selector 5. runOnUiThread
                // runs it at once if already on the main thread and posts it otherwise.
                activity.runOnUiThread(TaskRunnable(activity, 5, titles, lists))
                Unit
            }
        }
    }
}
