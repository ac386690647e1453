/*
 * Maps an integer action code, fixed at construction, to one response on SimpleMonitorActivity, so
 * one class can serve as many single-argument callbacks. Most codes flip a column-visibility flag
 * in MonitorSettings, mirror it on a selector view, pass it to MmkvHolder and redraw the adapter.
 * Other codes reload data, reset or retitle the list, switch between plate and name display, or
 * open a team picker for a result. Every code except 6 expects a View argument, and 6 expects the
 * search text; an argument of the wrong type fails the cast.
 */
package app.monitor.simple

import android.content.Intent
import android.view.Gravity
import android.view.View
import app.ui.loadsir.EmptyStateCallback
import app.util2.AppFlags
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorActivity
import app.storage.MmkvHolder

class MonitorActionHandler(
    private val activity: SimpleMonitorActivity,
    private val action: Int
) : Function1<Any, Unit> {

    /**
     * Codes 0 to 4 and 12 to 15 each name one flag; any code outside 0 to 15 falls to the else
     * branch and toggles the run/stop flag rather than doing nothing.
     */
    override fun invoke(p1: Any) {
        when (action) {
            0 -> {
                val view = p1 as View
                // The view is set to the negation of the stored flag, and the flag is then read
                // back from the view, so both end equal; swapping these two lines would copy the
                // view's old state. Example: with oilShow true, oilView ends unselected, oilShow
                // becomes false, and putBoolean(false, "isOilShowS") is called.
                activity.mListMonitorVB.oilView.isSelected = !MonitorSettings.get().oilShow
                MonitorSettings.get().oilShow = activity.mListMonitorVB.oilView.isSelected
                // MmkvHolder.putBoolean takes the value first and the key second, and each toggle
                // case passes its own key.
                MmkvHolder.putBoolean(MonitorSettings.get().oilShow, "isOilShowS")
                // notifyDataSetChanged rebinds every row so the changed flag shows; the other
                // toggle cases end the same way.
                activity.adapter.notifyDataSetChanged()
            }
            1 -> {
                val view2 = p1 as View
                activity.mListMonitorVB.waterView.isSelected = !MonitorSettings.get().waterShow
                MonitorSettings.get().waterShow = activity.mListMonitorVB.waterView.isSelected
                MmkvHolder.putBoolean(MonitorSettings.get().waterShow, "isWaterShowS")
                activity.adapter.notifyDataSetChanged()
            }
            2 -> {
                val view3 = p1 as View
                activity.mListMonitorVB.tempView.isSelected = !MonitorSettings.get().tempShow
                MonitorSettings.get().tempShow = activity.mListMonitorVB.tempView.isSelected
                MmkvHolder.putBoolean(MonitorSettings.get().tempShow, "isTempShowS")
                activity.adapter.notifyDataSetChanged()
            }
            3 -> {
                val view4 = p1 as View
                activity.mListMonitorVB.dempView.isSelected = !MonitorSettings.get().dempShow
                MonitorSettings.get().dempShow = activity.mListMonitorVB.dempView.isSelected
                MmkvHolder.putBoolean(MonitorSettings.get().dempShow, "isDempShowS")
                activity.adapter.notifyDataSetChanged()
            }
            4 -> {
                val view5 = p1 as View
                activity.mListMonitorVB.loadView.isSelected = !MonitorSettings.get().loadShow
                MonitorSettings.get().loadShow = activity.mListMonitorVB.loadView.isSelected
                MmkvHolder.putBoolean(MonitorSettings.get().loadShow, "isLoadShowS")
                activity.adapter.notifyDataSetChanged()
            }
            5 -> {
                val view6 = p1 as View
                activity.viewModel.loadData()
                // hasAutoStarted is set only after loadData has been called.
                activity.hasAutoStarted = true
            }
            6 -> {
                // Despite the variable's name, this argument is the search text; empty text
                // restores the list and hides the back icon, and any other text leaves the list
                // alone and shows the icon.
                val isListCollapsed = p1 as String
                if (isListCollapsed.isEmpty()) {
                    // An emptied search restores the full list
                    val viewModel = activity.viewModel
                    viewModel.listData.value.onNext(viewModel.gpsDetails)
                }
                activity.binding.ivBack.visibility = if (isListCollapsed.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
            7 -> {
                val view7 = p1 as View
                activity.binding.lyDrawer.closeDrawer(Gravity.END)
                // Which picker opens depends on AppFlags.isTeamCarMode at click time; both get
                // isMap=true and are started through the activity's result launcher, so their
                // answer returns through whatever callback that launcher was registered with.
                val launcher = activity.startForResultLauncher
                if (AppFlags.isTeamCarMode) {
                    val intent = Intent(activity, TeamsActivity::class.java)
                    intent.putExtra("isMap", true)
                    launcher.launch(intent)
                } else {
                    val intent2 = Intent(activity, ChooseTeamActivity::class.java)
                    intent2.putExtra("isMap", true)
                    launcher.launch(intent2)
                }
            }
            8 -> {
                val view8 = p1 as View
                activity.mMonitorBarVB.titleView.setText(R.string.all_monitor)
                activity.viewModel.keyword = ""
                // Clearing the adapter and showing EmptyStateCallback leaves the list empty;
                // unlike code 9, this code sets loading to true and does not call loadData.
                activity.adapter.setList(null)
                activity.viewModel.loading = true
                activity.loadService.showCallback(EmptyStateCallback::class.java)
            }
            9 -> {
                val view9 = p1 as View
                activity.binding.lyDrawer.closeDrawer(Gravity.END)
                val str = activity.getString(R.string.online)
                // Title format is the online label, two spaces, then com.bumptech.glide.AppSession.carCount in
                // parentheses.
                val title = "$str  (" + com.bumptech.glide.AppSession.carCount + ")"
                activity.mMonitorBarVB.titleView.text = title
                // TeamSelectResultHandler.onActivityResult stores a team id in this same keyword
                // field; this code clears it and sets loading to false before calling loadData.
                activity.viewModel.keyword = ""
                activity.viewModel.loading = false
                activity.viewModel.loadData()
            }
            10 -> {
                val view10 = p1 as View
                activity.mListMonitorVB.plateRadio.isChecked = true
                // showPlate is also passed to filterList by MonitorClickListener code 1, so this
                // choice reaches later searches as well as row display.
                activity.viewModel.saveSortType("carPlate")
                activity.adapter.showPlate = true
                activity.adapter.notifyDataSetChanged()
            }
            11 -> {
                val view11 = p1 as View
                activity.mListMonitorVB.nameRadio.isChecked = true
                activity.viewModel.saveSortType("carName")
                // Same steps as code 10, with the name radio, the "carName" sort key and showPlate
                // false.
                activity.adapter.showPlate = false
                activity.adapter.notifyDataSetChanged()
            }
            12 -> {
                val view12 = p1 as View
                activity.mListMonitorVB.stateView.isSelected = !MonitorSettings.get().stateShow
                MonitorSettings.get().stateShow = activity.mListMonitorVB.stateView.isSelected
                MmkvHolder.putBoolean(MonitorSettings.get().stateShow, "isStateShowS")
                activity.adapter.notifyDataSetChanged()
            }
            13 -> {
                val view13 = p1 as View
                activity.mListMonitorVB.speedView.isSelected = !MonitorSettings.get().speedShow
                MonitorSettings.get().speedShow = activity.mListMonitorVB.speedView.isSelected
                MmkvHolder.putBoolean(MonitorSettings.get().speedShow, "isSpeedShowS")
                activity.adapter.notifyDataSetChanged()
            }
            14 -> {
                val view14 = p1 as View
                activity.mListMonitorVB.driverView.isSelected = !MonitorSettings.get().driverShow
                MonitorSettings.get().driverShow = activity.mListMonitorVB.driverView.isSelected
                MmkvHolder.putBoolean(MonitorSettings.get().driverShow, "isDriverShowS")
                activity.adapter.notifyDataSetChanged()
            }
            15 -> {
                val view15 = p1 as View
                activity.mListMonitorVB.mileView.isSelected = !MonitorSettings.get().mileShow
                MonitorSettings.get().mileShow = activity.mListMonitorVB.mileView.isSelected
                MmkvHolder.putBoolean(MonitorSettings.get().mileShow, "isMileShowS")
                activity.adapter.notifyDataSetChanged()
            }
            else -> {
                val view16 = p1 as View
                activity.mListMonitorVB.runStopView.isSelected = !MonitorSettings.get().runStopShow
                MonitorSettings.get().runStopShow = activity.mListMonitorVB.runStopView.isSelected
                MmkvHolder.putBoolean(MonitorSettings.get().runStopShow, "isRunStopShowS")
                activity.adapter.notifyDataSetChanged()
            }
        }
    }
}
