/*
 * Handles two clicks on LogCmdActivity by kind. Kind 0 is the search: it reads the start time from
 * secondView and the end time from firstView, checks the ids the current mode needs and validates
 * the range. It then turns loading on and subscribes to the log/command query through AutoDispose,
 * scoped by a provider built from the view model. Any other kind takes a String id and stores it
 * as the view model's operaValue.
 */
package app.logcmd

import android.view.View
import app.api.ApiRepository
import app.api.ResponseMapper
import app.di.ViewUtils
import app.util2.AppUtils
import app.ui.report.LoadingEndConsumer
import app.util2.DateTimeUtil
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.logcmd.LogCmdActivity

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
/**
 * Click handlers of the log/command screen: the search button validates the form and
 * queries the log list; the other kind stores the chosen operation type.
 */
internal class LogCmdClickHandler(private val activity: LogCmdActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = this.activity
                val view = p1 as View
                val startText = (activity.mChooseVB.secondView as LeftRightTextView).rightText
                val endText = (activity.mChooseVB.firstView as LeftRightTextView).rightText
                val vm = activity.viewModel
                // Mode "3" needs both a car id and a command id; the other modes need only a type
                // id. Each failed check shows its message and returns before loading starts.
                if (vm.mode == "3") {
                    if (vm.carId.isEmpty()) { vm.showMessage(R.string.enter_car_id); return }
                    if (vm.cmdId.isEmpty()) { vm.showMessage(R.string.card_number_hint); return }
                } else {
                    if (vm.typeId.isEmpty()) { vm.showMessage(R.string.card_type_hint); return }
                }
                // The range is checked twice before searching
                if (vm.isInvalidRange(startText, endText) || vm.isInvalidRange(startText, endText)) return
                // Loading turns on only after every check passes; LoadingEndConsumer then receives
                // the result.
                vm.setLoading(true)
                val mode = vm.mode
                // The car id is sent only in mode "3"; in every other mode it goes as an empty
                // string.
                val carIdForReq = if (mode == "3") vm.carId else ""
                val cmdId = vm.cmdId
                val typeId = vm.typeId
                // Both range texts go through DateTimeUtil into the compact start and end forms
                // that the query takes.
                val startTime = DateTimeUtil.instance.toCompactStartTime(startText)
                val endTime = DateTimeUtil.instance.toCompactEndTime(endText)
                // The operation type is sent only in mode "2", so a value chosen earlier is
                // ignored in the other modes.
                val operaType = if (vm.mode == "2") vm.operaValue else ""
                val request = ApiRepository.instance.timedApi.queryLogCmd(
                    mode, startTime, endTime,
                    typeId, operaType, cmdId, carIdForReq,
                )
                val mapped = ViewUtils.combineSources(request, request).map(ResponseMapper)
                val scope = AppUtils.wrapProvider(vm)
                val onResult = LoadingEndConsumer(vm)
                val onError = vm.createConsumer()
                // Results go to LoadingEndConsumer and errors to the view model's consumer. The
                // subscription is disposed when scope.target, cast to CompletableSource,
                // completes.
                mapped.to(AutoDispose.autoDisposable(scope.target as CompletableSource)).subscribe(onResult, onError)
            }
            else -> {
                val activity = this.activity
                // The argument must be a String, or this cast throws.
                val id = p1 as String
                activity.viewModel.operaValue = id
            }
        }
    }
}
