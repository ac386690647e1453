/*
 * Routes one of five screen events, chosen by kind, to its handler on the speeding report screen.
 * Kinds 0 to 3 open the detail screen, store the speed, store the duration minutes, or open team
 * selection, and any other kind runs the statistics query. Speed and duration live on the view
 * model, so the values set through kinds 1 and 2 are what openInfoCallback and statisCallback pass
 * on. statisCallback builds its request from the time views and the view model, and subscribes
 * with AutoDispose tied to the view model.
 */
package app.velrotec

import android.content.Intent
import android.view.View
import app.api.ResponseMapper
import app.di.ApiProvider
import app.dispatch.CallbackDispatcher
import app.locale.Logger
import app.api.ApiSchedulers
import app.util2.AppFlags
import app.util2.DateTimeUtil
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import app.binding3.VelroTecBinding as ActivityVelroTecBinding
import com.qc31.gd_gps.ui.main.report.speed.VelroTecActivity
import com.qc31.gd_gps.ui.main.report.speed.VelroTecInfoActivity

import autodispose2.AutoDispose
import autodispose2.Scopes
class VelroTecCallback(
    private val activity: VelroTecActivity,
    private val kind: Int
) : Function1<Any, Unit> {
    /**
     * Each branch casts p1 to the type its handler needs, so a value of another type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any): Unit = when (kind) {
        0 -> openInfoCallback(p1 as Boolean, activity)
        1 -> speedChangedCallback(p1 as String, activity)
        2 -> durationChangedCallback(p1 as String, activity)
        3 -> teamSelectCallback(p1 as View, activity)
        else -> statisCallback(p1 as View, activity)
    }

    fun openInfoCallback(p1: Boolean, activity: VelroTecActivity) {
        // Nothing happens when p1 is false; the extras carry the time views' texts and the view
        // model's speed and duration as they currently stand.
        if (p1) {
            val viewBinding = activity.getBinding()
            val viewBinding2 = activity.getBinding()
            val intent = Intent(activity, VelroTecInfoActivity::class.java)
            intent.putExtra("start_time", (viewBinding as ActivityVelroTecBinding).startView.rightText)
            intent.putExtra("end_time", (viewBinding2 as ActivityVelroTecBinding).endView.rightText)
            intent.putExtra("speed", activity.viewModel.speed)
            intent.putExtra("duration", activity.viewModel.durationMinutes)
            activity.startActivity(intent)
        }
    }

    fun speedChangedCallback(p1: String, activity: VelroTecActivity) {
        activity.viewModel.speed = p1
    }

    fun durationChangedCallback(p1: String, activity: VelroTecActivity) {
        activity.viewModel.durationMinutes = p1
    }

    fun teamSelectCallback(p1: View, activity: VelroTecActivity) {
        // Both branches launch through chooseCarLauncher with isChoose false; the flag only picks
        // which selection screen opens.
        if (AppFlags.isTeamCarsMode) {
            val intent = Intent(activity, TeamsActivity::class.java)
            intent.putExtra("isChoose", false)
            activity.chooseCarLauncher.launch(intent)
        } else {
            val intent = Intent(activity, ChooseTeamActivity::class.java)
            intent.putExtra("isChoose", false)
            activity.chooseCarLauncher.launch(intent)
        }
    }

    fun statisCallback(p1: View, activity: VelroTecActivity) {
        val viewModel = activity.viewModel
        val viewBinding = activity.getBinding()
        val viewBinding2 = activity.getBinding()
        val startTimeStr = (viewBinding as ActivityVelroTecBinding).startView.rightText
        val endTimeStr = (viewBinding2 as ActivityVelroTecBinding).endView.rightText
        val teamId = viewModel.teamId
        // With no team chosen, a toast is shown and no request is made.
        if (teamId.isEmpty()) {
            viewModel.showToastRes(R.string.enter_device_type)
        } else {
            // An empty duration means no minimum duration
            if (viewModel.durationMinutes.isEmpty()) {
                viewModel.durationMinutes = "0"
            }
            // The request is sent only when validateRange returns false.
            if (!viewModel.validateRange(startTimeStr, endTimeStr)) {
                viewModel.setLoading(true)
                val apiClient = ApiProvider.apiClient()
                // Seconds are appended, ":00" to the start and ":59" to the end, so an end text
                // ending "10:15" becomes "10:15:59".
                val startTime = startTimeStr + ":00"
                val endTime = endTimeStr + ":59"
                val speed = viewModel.speed
                // Minutes become seconds before formatting, e.g. "5" gives 300; an empty value was
                // replaced by "0" above, but other non-numeric text makes parseInt throw
                // NumberFormatException.
                val duration = DateTimeUtil.formatSecondsHms(java.lang.Integer.parseInt(viewModel.durationMinutes) * 60L)
                Logger.d("fsdhfksdfhsdfjsdfh     " + duration)
                val a = apiClient.timedApi.getVelroTec(teamId, startTime, endTime, speed, duration)
                val mapped = ApiSchedulers.applySchedulers(a, a).map(ResponseMapper.velroTec)
                val autoDispose = Scopes.completableOf(viewModel)
                // Mapped results go to CallbackDispatcher with kind 23 and errors go to the view
                // model's errorConsumer; the subscription is disposed when the view model's scope
                // ends.
                val resultConsumer = CallbackDispatcher(viewModel, 23)
                val errorConsumer = viewModel.errorConsumer
                mapped.to(AutoDispose.autoDisposable(autoDispose)).subscribe(resultConsumer, errorConsumer)
            }
        }
    }
}
