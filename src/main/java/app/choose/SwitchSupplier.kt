/*
 * A single supplier that builds a screen-specific object for many owners, with caseIndex choosing
 * both the type that target is cast to and what gets built. Depending on the case it returns
 * adapters, popups, presenters, empty views, strings or a system service, and case 10 starts an
 * activity instead. The cast has to match the index or it throws ClassCastException. Indices not
 * listed fall to the alarm empty-view factory, the same as case 28.
 */
package app.choose

import app.callbacks.GpsColumnConfig
import app.callbacks.SharePopupWindow
import app.callbacks.VersionListAdapter
import app.carinfo.CarBaseFragment2
import app.carinfo.CarInfoPhotoFragment
import app.dialog.ActivityPresenter
import app.dialog.DownloadProgress
import app.di.ViewUtils
import app.historyline.HistoryViewModel
import app.historyline.map.TrackQueryAction
import app.listener.FragmentFactory
import app.locale.JsonUtils
import picker.AnalysisAdapter2
import colorpicker.ColorPickerPopup
import app.storage.MmkvHolder
import app.ui.listeners.TwoArgAction
import app.ui.listeners.TyreAdapter
import com.qc31.amap.ui.zalleno.CarAroundActivity
import com.qc31.amap.fortify.FortifyService
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity
import com.qc31.amap.ui.historyline.MapMakerActivity
import com.qc31.amap.ui.push.MGTIntentService
import com.qc31.amap.ui.repairs.RepairsAdapter
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.LocationInfo
import com.qc31.gd_gps.ui.main.home.simple.SimpleChooseActivity
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity
import com.qc31.gd_gps.ui.main.menu.ShareActivity
import com.qc31.gd_gps.ui.main.menu.VersionActivity
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity
import com.qc31.gd_gps.ui.main.monitor.analyze.TeamAnalyzeActivity
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarPhotosFragment
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import com.qc31.gd_gps.ui.main.report.remind.RemindActivity
import com.qc31.gd_gps.ui.main.report.signdriver.DriversActivity
import com.qc31.gd_gps.ui.main.report.signdriver.SignDriverActivity
import com.qc31.gd_gps.ui.main.sensor.analysis.AddAnalysisActivity
import com.qc31.gd_gps.ui.main.sensor.analysis.AddLeakAdapter
import com.qc31.gd_gps.ui.main.sensor.analysis.AnalysisInfoActivity
import com.qc31.gd_gps.ui.main.sensor.analysis.FuelAnalysisActivity
import com.qc31.gd_gps.ui.main.sensor.analysis.LeakAnalysisActivity
import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView

class SwitchSupplier(
    val target: Any,
    val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseIndex) {

            2 -> ActivityPresenter(target as AboutUsActivity, null)

            23 -> (target as AddAnalysisActivity).let {
                // The result of currentTime() is passed as the adapter's teamId, next to a fixed
                // earliest time string.
                val teamId = it.viewModel.currentTime()

                // magic ends up as the negation of timeLocked, so it is true only while the time
                // is editable.
                var magic = false
                if (!it.viewModel.timeLocked) {
                    magic = true
                }

                AnalysisAdapter2(
                    it, it.teamPicker, "2000-01-01 00:00",
                    teamId, magic
                ).apply {
                    // setEditable receives the same value as magic.
                    setEditable(!it.viewModel.timeLocked)
                }
            }

            // isAdd defaults to true when the intent carries no such extra.
            24 -> (target as AnalysisInfoActivity)
                .intent.getBooleanExtra("isAdd", true)
                .let {
                AddLeakAdapter(it)
            }

            28 -> AlarmEmptyViewFactory(target, caseIndex)()

            15 -> (target as CarBaseFragment2)
                .requireContext()
                .let {
                    DriversPopup(it)
                }

            // requireActivity throws if the fragment is not attached. Case 16 builds the same
            // factory from another fragment type.
            17 -> (target as CarInfoPhotoFragment).let {
                FragmentFactory(it.requireActivity())
            }

            16 -> (target as CarPhotosFragment).let {
                FragmentFactory(it.requireActivity())
            }

            7 -> AroundEmptyViewFactory(target as CarAroundActivity)()

            // Cases 23, 25 and 26 build the same adapter, except that 23 passes teamPicker and
            // these two pass backClickHandler.
            25 -> (target as FuelAnalysisActivity).let {
                val teamId = it.viewModel.currentTime()

                var magic = false
                if (!it.viewModel.timeLocked) {
                    magic = true
                }

                AnalysisAdapter2(
                    it, it.backClickHandler, "2000-01-01 00:00",
                    teamId, magic
                ).apply {
                    setEditable(!it.viewModel.timeLocked)
                }
            }

            12 -> (target as HistoryLineInfoActivity).let {
                // A missing extra throws through !!. The extra needs at least eight
                // comma-separated fields, or the indexing throws IndexOutOfBoundsException. For
                // example, "D,S,E,120,60,70,80,90" gives date D, speedMax 120 and alarm speeds 60
                // to 90, and any fields past the eighth are ignored.
                val input = it.intent.getStringExtra("data")!!
                val splits = input.split(",")
                val date = splits[0]
                val startTime = splits[1]
                val endTime = splits[2]
                val speedMax = splits[3]
                val alarmSpeed1 = splits[4]
                val alarmSpeed2 = splits[5]
                val alarmSpeed3 = splits[6]
                val alarmSpeed4 = splits[7]

                (it.lineViewModel.value as HistoryViewModel).selectedDate = date

                // The selected date is already stored on the view model when the track query is
                // wrapped in a DownloadProgress built from the same fields.
                DownloadProgress(
                    it, TrackQueryAction(
                        it, date, startTime, endTime,
                        speedMax, alarmSpeed1, alarmSpeed2,
                        alarmSpeed3, alarmSpeed4
                    )
                )
            }

            26 -> (target as LeakAnalysisActivity).let {
                val teamId = it.viewModel.currentTime()

                var magic = false
                if (!it.viewModel.timeLocked) {
                    magic = true
                }

                AnalysisAdapter2(
                    it, it.backClickHandler, "2000-01-01 00:00",
                    teamId, magic
                ).apply {
                    setEditable(!it.viewModel.timeLocked)
                }
            }

            1 -> (target as RemindActivity).let {
                // Builds the activity's inner adapter class, bound to that activity.
                it.RemindAdapter(it)
            }

            // This case returns a String, not a view or adapter.
            27 ->
                (target as RepairsAdapter).let { adapter ->
                    adapter.context.getString(R.string.monitor_repair_notification_28)
                }

            // The activity is passed as both arguments of SharePopupWindow.
            4 -> (target as ShareActivity)
                .let { activity ->
                    SharePopupWindow(
                        activity, activity
                    )
                }

            10 -> (target as SignDriverActivity).let {
                // This case returns Unit from launch. The chosen driver comes back through
                // resultLauncher2's callback.
                it.resultLauncher2.launch(
                    Intent(
                        it,
                        DriversActivity::class.java
                    )
                )
            }

            9 -> (target as DriversActivity)
                .let {
                    it.DriversAdapter(it)
                }

            5 -> ActivityPresenter(target as VersionActivity, null)

            11 -> (target as TyreInfoActivity).let {
                // The tyre adapter gets a TwoArgAction for the same activity, using index 0.
                TyreAdapter(
                    it, TwoArgAction(
                        it, 0
                    )
                )
            }

            14 -> TeamEmptyViewFactory(target as TeamAnalyzeActivity)()

            8 -> (target as FortifyService)
                .getString(R.string.fortify_1)

            13 -> (target as MapMakerActivity).let {
                ColorPickerPopup(
                    it,
                    R.string.choose_marker_color,
                    it.clickDispatcher
                )
            }

            // The class-based getSystemService returns null if the service is unavailable.
            18 -> (target as MGTIntentService)
                .getSystemService(NotificationManager::class.java)

            // These four indices share one supplier, which receives caseIndex to tell them apart.
            19, 20, 21, 22 -> HistoryEmptyViewSupplier(target, caseIndex)()

            0 -> (target as SimpleChooseActivity).let {
                // The parent is given only so the layout params resolve, and attachToRoot false
                // keeps the view detached from the list.
                it.layoutInflater.inflate(
                    R.layout.layout_empty,
                    it.mRecyclerVB.listView, false
                ).apply {
                    // Fills the empty view's image and hint text before it is returned.
                    ViewUtils.loadResourceImage(
                        findViewById(R.id.iv_empty),
                        it,
                        R.mipmap.ic_list_header
                    )
                    findViewById<TextView>(R.id.tv_hint).setText(R.string.common_1)
                }
            }

            // Keeps the saved column order, refreshed from the current columns,
            // then appends the current columns that were not saved yet
            3 -> LocationColumnMerger(target)()

            // Like cases 8 and 27, this returns only a resource string.
            6 -> (target as VersionListAdapter)
                .context.getString(R.string.update_tip_2)

            else -> AlarmEmptyViewFactory(target, caseIndex)()
        }
    }
}
