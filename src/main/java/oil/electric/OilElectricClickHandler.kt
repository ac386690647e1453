/*
 * Performs one action of the oil/electric control screen per instance, chosen by index. The
 * actions set the mode and button labels, set the open flag, open a car picker, send or cancel a
 * command, and enable or disable the controls. All state lives in the activity's view model, so
 * isElectric and isOpen set by earlier clicks decide which command the send branch builds. A send
 * sets isSending, loading and the sending label before subscribing, and CmdReplyConsumer resets
 * them when the reply or error arrives.
 */
package oil.electric

import android.content.Intent
import app.api.ApiClient
import app.locale.JsonUtils
import app.locale.Logger
import app.scope.ScopeUtils
import app.single.ScopedSingle
import app.util2.AppFlags
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.ElectricDefine
import com.qc31.gd_gps.entity.OilElectric
import com.qc31.gd_gps.ui.main.other.oil.OilElectricActivity

// The index selects which action of the screen this handler performs
class OilElectricClickHandler(private val activity: OilElectricActivity, private val index: Int) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (index) {
            0 -> {
                activity.viewModel.isElectric = true
                activity.binding.button.setText(R.string.power_cut)
                activity.binding.button1.setText(R.string.power_restore)
            }
            1 -> {
                activity.viewModel.isElectric = false
                activity.binding.button.setText(R.string.oil_restore)
                activity.binding.button1.setText(R.string.oil_cut)
            }
            2 -> {
                activity.viewModel.isOpen = true
            }
            3 -> {
                activity.viewModel.isOpen = false
            }
            4 -> {
                // AppFlags.useTeamCars picks the team-and-cars picker over the plain car picker;
                // both go through chooseLauncher, so the result returns to the activity.
                if (AppFlags.useTeamCars) {
                    activity.chooseLauncher.launch(Intent(activity, TeamsCarsActivity::class.java))
                } else {
                    activity.chooseLauncher.launch(Intent(activity, ChooseCarActivity::class.java))
                }
            }
            5 -> {
                // The send button toggles: a press while isSending is true resets the UI state at
                // once and disposes the pending subscription kept in viewModel.disposable.
                if (activity.viewModel.isSending) {
                    // A command is pending: cancel it
                    val viewModel = activity.viewModel
                    viewModel.isSending = false
                    viewModel.loading.postValue(false)
                    viewModel.buttonText.onNext(R.string.command_send)
                    val disposable = viewModel.disposable
                    if (disposable != null && !disposable.isDisposed()) {
                        viewModel.disposable?.dispose()
                    }
                } else {
                    val viewModel = activity.viewModel
                    val isElectric = viewModel.isElectric
                    val sendingText = R.string.command_sending
                    val loading = viewModel.loading
                    if (isElectric) {
                        // An empty carId only shows the enter_car_id toast; nothing is sent and
                        // the idle state is kept.
                        if (viewModel.carId.length == 0) {
                            viewModel.toastRes(R.string.enter_car_id)
                        } else {
                            // With isElectric true the body is OilElectric, "64" when isOpen and
                            // "65" otherwise, sent as hloilele/CmdControl; the other branch sends
                            // ElectricDefine with "0" or "1" as cmdoilctrl/CmdOilCtrl.
                            val json = JsonUtils.toJson(OilElectric(if (viewModel.isOpen) "64" else "65"))
                            viewModel.isSending = true
                            loading.postValue(true)
                            viewModel.buttonText.onNext(sendingText)
                            Logger.log(com.bumptech.glide.AppSession.account + "   ,   " + viewModel.carId + "    ,   " + json)
                            val command = ApiClient.service().sendCommand(com.bumptech.glide.AppSession.account, viewModel.carId, "hloilele", "CmdControl", json)
                            val converter = ScopeUtils.autoDisposable(viewModel)
                            // Indexes 2 and 3 send this command's reply and error to
                            // CmdReplyConsumer's second pair of branches.
                            val onReply = CmdReplyConsumer(viewModel, 2)
                            val onError = CmdReplyConsumer(viewModel, 3)
                            // The subscription is stored so the cancel branch above can dispose
                            // it; ScopedSingle is given the view model's scope from ScopeUtils.
                            viewModel.disposable = ScopedSingle(command, converter.scope, 5).subscribe(onReply, onError)
                        }
                    } else if (viewModel.carId.length == 0) {
                        viewModel.toastRes(R.string.enter_car_id)
                    } else {
                        val json = JsonUtils.toJson(ElectricDefine(if (viewModel.isOpen) "0" else "1"))
                        Logger.log(com.bumptech.glide.AppSession.account + "   ,   " + viewModel.carId + "    ,   " + json)
                        viewModel.isSending = true
                        loading.postValue(true)
                        viewModel.buttonText.onNext(sendingText)
                        val command = ApiClient.service().sendCommand(com.bumptech.glide.AppSession.account, viewModel.carId, "cmdoilctrl", "CmdOilCtrl", json)
                        val converter = ScopeUtils.autoDisposable(viewModel)
                        // Indexes 0 and 1 are this command kind's reply and error branches.
                        val onReply = CmdReplyConsumer(viewModel, 0)
                        val onError = CmdReplyConsumer(viewModel, 1)
                        viewModel.disposable = ScopedSingle(command, converter.scope, 5).subscribe(onReply, onError)
                    }
                }
            }
            else -> {
                // Controls are disabled while a command is loading
                val enabled = !(value as Boolean)
                activity.binding.button3.isEnabled = enabled
                activity.binding.button2.isEnabled = enabled
                activity.binding.button.isEnabled = enabled
                activity.binding.button1.isEnabled = enabled
                // The car chooser text is switched together with the four buttons, so no car can
                // be picked mid-command.
                activity.mChooseVB.chooseText.isEnabled = enabled
            }
        }
    }
}
