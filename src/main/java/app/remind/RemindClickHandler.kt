/*
 * Handles clicks on RemindActivity, and kind chooses the action. Kind 0 opens a team picker
 * through the activity's teamLauncher: TeamsActivity when AppFlags.showTeamCars is set, otherwise
 * ChooseTeamActivity, both with isChoose set to false. Any other kind queries remind data for the
 * view model's team id and type and checks each response with ResponseMapper.CHECK_RESULT. It ties
 * the stream to the view model's scope, sends results to ResultCallback and sends failures to the
 * view model's error consumer.
 */
package app.remind

import android.content.Intent
import android.view.View
import app.api.ResponseMapper
import app.task.ResultCallback
import app.util2.AppFlags
import app.di.ApiProvider
import app.lifecycle.ScopeProviders
import app.rx.RxSchedulers
import app.stream.DataStream
import app.stream.function.StreamFunction
import app.stream.operator.StreamOperator
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.ui.main.report.remind.RemindActivity

// Kind 0 opens the team picker; any other kind loads the remind data for the chosen team.
class RemindClickHandler(activity: RemindActivity, kind: Int) : (View) -> Unit {
    @JvmField
    val kind: Int = kind

    @JvmField
    val activity: RemindActivity = activity

    override fun invoke(view: View) {
        val activity = this.activity
        when (this.kind) {
            0 -> {
                if (AppFlags.showTeamCars) {
                    val launcher = activity.teamLauncher
                    val intent = Intent(activity, TeamsActivity::class.java)
                    intent.putExtra("isChoose", false)
                    launcher.launch(intent)
                } else {
                    val launcher = activity.teamLauncher
                    val intent = Intent(activity, ChooseTeamActivity::class.java)
                    intent.putExtra("isChoose", false)
                    launcher.launch(intent)
                }
            }
            else -> {
                val viewModel = activity.viewModel
                // When no team has been chosen, a toast is shown and no request is sent.
                if (viewModel.teamId.length == 0) {
                    viewModel.showToast(R.string.enter_device_type)
                } else {
                    // Loading is switched on before the request is built and subscribed.
                    viewModel.setLoading(true)
                    val client = ApiProvider.api()
                    val teamId = viewModel.teamId
                    val type = viewModel.type
                    val request: DataStream<HBaseBean> = client.service.queryRemind(teamId, type)
                    val mapped = RxSchedulers.schedule(request, request).map(ResponseMapper.CHECK_RESULT)
                    val scope = ScopeProviders.from(viewModel)
                    val callback = ResultCallback(viewModel, 4)
                    val errorConsumer = viewModel.errorConsumer()
                    StreamOperator(mapped, scope.function as StreamFunction, 5).subscribe(callback, errorConsumer)
                }
            }
        }
    }
}
