/*
 * Single callback type whose item code chooses among five activity reactions: a check toggle that
 * enables or disables inputs, clamping of duration and time text, launching car selection, and
 * starting or stopping a track command. Clamped text is written back to the inputs and stored on
 * the activity's view model, which the send branch later reads. Sending checks those values,
 * builds a GpsTrack JSON body, switches the tracking flags and button text, and subscribes to the
 * request. Two TemporaryReplyConsumer instances then reset that state on reply or error.
 */
package temporary

import android.content.Intent
import android.view.View
import app.util2.AppFlags
import app.api.ApiConfig
import app.locale.JsonUtils
import app.locale.Logger
import app.rx.OperatorObservable
import app.scope.ViewModelScopes
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.GpsTrack
import com.qc31.gd_gps.ui.main.other.track.TemporaryActivity

import io.reactivex.rxjava3.core.CompletableSource
class TemporaryHandler(private val state: TemporaryActivity, private val item: Int) : (Any?) -> Unit {
    override fun invoke(it : Any?) {
        when (item ){
            0 -> {
                // A checked value disables all four inputs and the choose layout; an unchecked
                // value enables them again.
                val check = it  as Boolean
                val enabled = !check
                state.binding.secondRadio.isEnabled = enabled
                state.binding.firstRadio.isEnabled = enabled
                state.binding.durationInput.isEnabled = enabled
                state.binding.timeInput.isEnabled = enabled
                state.mChooseVB.chooseLayout.isEnabled = enabled
            }
            1 -> {
                var duration =  it as  String
                // Empty text is kept as it is. Otherwise the value is held to 1..300, so 0 becomes
                // 1 and 450 becomes 300, with the input rewritten and the cursor moved to its end.
                if (duration.isNotEmpty()){
                    val l = duration.toInt()
                    if (l<1){
                        duration = "1"
                        state.binding.durationInput.setText("1")
                        state.binding.durationInput.setSelection(state.binding.durationInput.text.length)
                    }else if (l>300){
                        duration = "300"
                        state.binding.durationInput.setText("300")
                        state.binding.durationInput.setSelection(state.binding.durationInput.text.length)
                    }
                }
                // Stores the string after the clamp above.
                state.viewModel.duration = duration
            }
            2 -> {
                var time =  it as String
                // Only the upper limit of 3600 applies while typing; the minimum of 60 is checked
                // when sending.
                if (time.isNotEmpty()){
                    val l = time.toInt()
                    if (l>3600){
                        time = "3600"
                        state.binding.timeInput.setText("3600")
                        state.binding.timeInput.setSelection(state.binding.timeInput.text.length)
                    }
                }
                state.viewModel.time = time
            }
            3 -> {
                val blockContent =  it as View
                // Team accounts choose from team cars and others use the plain car chooser; both
                // results come back through the activity's launcher.
                if (AppFlags.isTeamAccount){
                    state.activityLauncher.launch(Intent(state, TeamsCarsActivity::class.java))
                }else {
                    state.activityLauncher.launch(Intent(state, ChooseCarActivity::class.java))
                }
            }
            else ->{
                val view =  it as View
                // The same view toggles between stopping and sending, based on the view model's
                // isTracking flag.
                if (state.viewModel.isTracking) {
                    // Stop the running track request
                    val viewModel = state.viewModel
                    viewModel.isTracking = false
                    viewModel.trackingState.update(false)
                    viewModel.buttonTextRes().emit(R.string.command_send)
                    val disposable = viewModel.disposable
                    // The subscription is disposed only if it exists and is still live.
                    if (disposable != null && !disposable.isDisposed()) {
                        viewModel.disposable?.dispose()
                    }
                } else {
                    val viewModel = state.viewModel
                    // Without a car ID nothing is sent.
                    if (viewModel.carId.isEmpty()) {
                        viewModel.showToastRes(R.string.enter_car_id)
                    } else {
                        // Only custom mode uses the entered values: duration and time must both be
                        // present and time must be at least 60. For example, a time of 30 shows
                        // the choose_time toast and returns.
                        if (viewModel.isCustom) {
                            if (viewModel.duration.isEmpty()) {
                                viewModel.showToastRes(R.string.enter_duration)
                                return
                            }
                            if (viewModel.time.isEmpty()) {
                                viewModel.showToastRes(R.string.choose_time)
                                return
                            }
                            if (viewModel.time.toInt() < 60) {
                                viewModel.showToastRes(R.string.choose_time)
                                return
                            }
                        }
                        // Non-custom mode sends fixed values, 0 for duration and 60 for time.
                        val json = if (viewModel.isCustom) {
                            JsonUtils.toJson(GpsTrack(viewModel.duration, viewModel.time))
                        } else {
                            JsonUtils.toJson(GpsTrack("0", "60"))
                        }
                        // The state switches to sending before the request starts, so a second
                        // press takes the stop branch.
                        viewModel.isTracking = true
                        viewModel.trackingState.update(true)
                        viewModel.buttonTextRes().emit(R.string.command_sending)
                        Logger.log(com.bumptech.glide.AppSession.account + "   ,   " + viewModel.carId + "    ,   " + json)
                        // Passes the account, car ID, "402", an empty string and the JSON body.
                        val request = ApiConfig.service().sendCommand(com.bumptech.glide.AppSession.account, viewModel.carId, "402", "", json)
                        val scope = ViewModelScopes.scopeOf(viewModel)
                        val onReply = TemporaryReplyConsumer(viewModel, 0)
                        val onError = TemporaryReplyConsumer(viewModel, 1)
                        // The subscription is kept on the view model so the stop branch can
                        // dispose it; replies go to consumer 0 and errors to consumer 1.
                        viewModel.disposable = OperatorObservable(request, scope.target as CompletableSource, 5).subscribe(onReply, onError)
                    }
                }
            }
        }
    }
}
