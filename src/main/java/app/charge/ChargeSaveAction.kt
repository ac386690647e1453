/*
 * Builds objects for the add/edit charge screen on demand, chosen by the mode fixed at
 * construction. Mode 0 gives a confirmation dialog, mode 1 gives a date picker, and any other mode
 * sends the charge update and returns Unit.
 */
package app.charge

import app.api.ApiConfig
import app.util2.AppUtils
import app.locale.JsonUtils
import app.util3.combineSources
import com.qc31.gd_gps.entity.Charge
import com.qc31.gd_gps.ui.main.other.charges.AddModifyChargeActivity
import picker.AnalysisAdapter2

class ChargeSaveAction(private val activity: AddModifyChargeActivity, private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            // The dialog is handed a mode-2 instance, so invoking that action runs the update
            // branch below.
            0 -> return ChargeDialog(activity, ChargeSaveAction(activity, 2))
            1 -> return AnalysisAdapter2(
                activity,
                activity.onTimePicked,
                "2000-01-01",
                "2100-11-30",
                false
            ).apply {
                // Dates only, from 2000-01-01 to 2100-11-30.
                setTimeSelectable(false)
            }

            else -> {
                val vm = activity.viewModel
                // Rebuilt from view-model fields with atime and auser null; pendingCharge is not
                // read here.
                val initCharge = Charge(
                    null,
                    null,
                    vm.carIdText,
                    vm.sessionId,
                    vm.nextSessionId,
                    vm.carColorText,
                    vm.plateNo,
                    if (vm.isLoading) "owner" else vm.carModelText,
                    vm.carStatusText,
                    vm.carTimeText,
                    vm.carPriceText
                )
                vm.setLoading(true)
                val jsonStr = JsonUtils.toJsonString(initCharge)
                val observable = ApiConfig.instance.api.updateCharges(jsonStr, vm.plateNo)
                combineSources(observable, observable)
                    .to(AppUtils.bindLifecycle(vm))
                    .subscribe(QueryChargeCallback(vm, 6), QueryChargeCallback(vm, 7))
                return Unit
            }
        }
    }

}
