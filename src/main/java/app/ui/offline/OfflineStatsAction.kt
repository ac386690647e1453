/*
 * Handles the offline-statistics screen's actions, chosen by mode: opening the team picker,
 * validating the filter and querying the statistics, or taking edited text for the min and max
 * fields. The query reads view model fields that the edit handlers and the filter listener keep
 * current, so timeNumber must already mirror the active field when it runs. Results go to a
 * ResultConsumer built with the view model and 12, and failures go to the view model's
 * errorConsumer. The subscription is bound to the view model's scope.
 */
package app.ui.offline

import android.content.Intent
import android.view.View
import app.api.ResponseMapper
import app.di.ViewUtils
import app.ui.report.ResultConsumer
import app.util2.AppFlags
import app.util3.combineSources
import autodispose2.AutoDispose
import autodispose2.Scopes
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.ui.main.report.offline.OfflineStatsActivity

class OfflineStatsAction(private val activity: OfflineStatsActivity, private val mode:Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(mode){
            0 -> {
                p1 as View
                // Both pickers get isChoose = false, and only the target activity depends on
                // AppFlags.isTeamsMode.
                if (AppFlags.isTeamsMode) {
                    activity.pickerLauncher.launch(Intent(activity, TeamsActivity::class.java).apply {
                        putExtra("isChoose", false) })
                } else {
                    activity.pickerLauncher.launch(Intent(activity, ChooseTeamActivity::class.java).apply {
                        putExtra("isChoose", false) })
                }
            }
            1 -> {
                p1 as View
                activity.viewModel.apply {
                    if (carList.isEmpty()) { toast(R.string.select_license_plate) } else {
                        // Each return below leaves invoke itself, since apply is inline. A "never"
                        // query skips the bound checks. For example, min "0" or "400" shows
                        // invalidateday, while "30" passes.
                        if (timeType == "days") {
                            if (compareType =="above"){
                                if (min.isEmpty()) { toast(R.string.tip_rule12); return }
                                val day = min.toInt()
                                if (day < 1 || day > 365) { toast(R.string.invalidateday); return }
                            }else {
                                if (max.isEmpty()) { toast(R.string.tip_rule12); return }
                                val day = max.toInt()
                                if (day < 1 || day > 365) { toast(R.string.invalidateday); return }
                            }
                        }
                        showLoading(true)
                        val observable = ViewUtils.apiClient().api
                            .getOfflineStat(objType, carList, timeType, compareType, timeNumber)
                        val source = combineSources(observable, observable).map(ResponseMapper.offlineInfo)
                        // AutoDispose disposes the request when this scope completes.
                        val scope = Scopes.completableOf(this)
                        val onResult = ResultConsumer(this, 12)
                        val onError = errorConsumer()
                        source.to(AutoDispose.autoDisposable(scope)).subscribe(onResult, onError)
                    }
                }
            }
            2 ->{
                (p1 as String).apply {
                    activity.viewModel.min = this
                    // timeNumber follows min only while the above filter is active, so typing in
                    // the inactive field does not change the value that is sent.
                    if (activity.viewModel.compareType == "above"){
                        activity.viewModel.timeNumber = activity.viewModel.min
                    }
                }
            }
            else ->{
                (p1 as String).apply {
                    activity.viewModel.max = this
                    if (activity.viewModel.compareType == "within"){
                        activity.viewModel.timeNumber = activity.viewModel.max
                    }
                }
            }
        }
    }
}
