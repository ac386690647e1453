/*
 * Backs the query-charge screen's observers and buttons, reading and writing state on
 * QueryChargeActivity and its view model. Picking a car goes through chooseCarLauncher. The loaded
 * Charge, or null, then reaches kind 0, which shows either the charge or the empty state. Add,
 * modify and cancel all require a non-empty carIdText, and modify and cancel also refuse while the
 * view model's isError is set. Cancelling goes through a confirmation dialog kept on the activity,
 * and a successful cancel arrives at kind 1.
 */
package app.charge

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.Charge
import com.qc31.gd_gps.ui.main.other.charges.AddModifyChargeActivity
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivity
import app.dialog.ConfirmDialog
import app.locale.JsonUtils
import app.util2.AppFlags
import app.ui.loadsir.EmptyStateCallback

/* Observers and click handlers of QueryChargeActivity. [kind] selects the handler:
     0 - shows a loaded charge, or the empty state when there is none
     1 - hides the charge after a successful request
     2 - opens the car picker
     3 - adds a charge for the selected car
     4 - modifies the charge of the selected car
     else - asks for confirmation and cancels the charge of the selected car */
class QueryChargeClickHandler(
    private val activity: QueryChargeActivity,
    private val kind: Int
) : Function1<Any?, Any> {
    /**
     * Returns Unit in every branch because the Function1 contract needs a value; a p1 of the wrong
     * type throws ClassCastException at the branch's cast.
     */
    override fun invoke(p1: Any?): Any {
        val b1 = activity
        when (kind) {
            0 -> {
                val charge = p1 as Charge?
                if (charge == null) {
                    // A null charge, as posted after a failed or empty load, hides the details and
                    // description and shows the empty placeholder.
                    b1.binding().infoLayout
                        .setVisibility(View.GONE)
                    b1.binding().desEdit
                        .setVisibility(View.GONE)
                    b1.loadService?.showCallback(EmptyStateCallback::class.java)
                } else {
                    b1.loadService?.showSuccess()
                    b1.binding().desEdit
                        .setVisibility(View.VISIBLE)
                    b1.showCharge(charge)
                }
                return Unit
            }
            1 -> {
                val b2 = p1 as Boolean
                if (b2) {
                    // Setting isError after a successful cancel means the modify and cancel
                    // buttons then only show a toast.
                    b1.viewModel().isError = true
                    // Closes the confirmation dialog opened by the cancel click.
                    b1.confirmDialog?.dismiss()
                    b1.binding().infoLayout
                        .setVisibility(View.GONE)
                    b1.binding().desEdit
                        .setVisibility(View.GONE)
                    b1.loadService?.showCallback(EmptyStateCallback::class.java)
                }
                return Unit
            }
            2 -> {
                val it = p1 as View
                // Both pickers report back through chooseCarLauncher.
                if (AppFlags.useTeamCars) {
                    b1.chooseCarLauncher.launch(
                            Intent(b1, TeamsCarsActivity::class.java)
                        )
                } else {
                    b1.chooseCarLauncher.launch(
                            Intent(b1, ChooseCarActivity::class.java)
                        )
                }
                return Unit
            }
            3 -> {
                val it = p1 as View
                // An empty carIdText, such as the "" stored when the picker returns no carId,
                // counts as no car selected.
                if (!b1.viewModel().carIdText.isNullOrEmpty()) {
                    val intent = Intent(
                            b1, AddModifyChargeActivity::class.java
                        )
                    intent.putExtra(
                        "plate",
                        b1.viewModel().carNameText
                    )
                    intent.putExtra(
                        "carId",
                        b1.viewModel().carIdText
                    )
                    // Started without a launcher, so nothing comes back to this screen from the
                    // add form.
                    b1.startActivity(intent)
                } else {
                    com.bumptech.glide.AppSession.showToast(
                        R.string.tips_pls_select_car, b1
                    )
                }
                return Unit
            }
            4 -> {
                val it = p1 as View
                if (!b1.viewModel().carIdText.isNullOrEmpty()) {
                    // isError is set when the last load found no charge or after a cancel, so
                    // there is nothing to edit.
                    if (b1.viewModel().isError) {
                        com.bumptech.glide.AppSession.showToast(
                            R.string.tips_only_query_one_charge,
                            b1
                        )
                    } else {
                        val intent = Intent(
                            b1, AddModifyChargeActivity::class.java
                        )
                        intent.putExtra(
                            "plate",
                            b1.viewModel().carNameText
                        )
                        // The extras carry the plate, a true "type" flag and the current charge as
                        // JSON; no carId extra is sent on this path.
                        intent.putExtra("type", true)
                        intent.putExtra(
                            "data",
                            JsonUtils.toJsonString(
                                b1.viewModel().charge
                            )
                        )
                        // The editor's result comes back through modifyChargeLauncher.
                        b1.modifyChargeLauncher.launch(intent)
                    }
                } else {
                    com.bumptech.glide.AppSession.showToast(
                        R.string.tips_pls_select_car, b1
                    )
                }
                return Unit
            }
            else -> {
                val it = p1 as View
                if (!b1.viewModel().carIdText.isNullOrEmpty()) {
                    if (b1.viewModel().isError) {
                        com.bumptech.glide.AppSession.showToast(
                            R.string.charge_query_error,
                            b1
                        )
                    } else {
                        // The dialog is created once with the cancel action and stored on the
                        // activity, so later clicks reuse it and kind 1 can dismiss it.
                        var confirmDialog = b1.confirmDialog
                        if (confirmDialog == null) {
                            confirmDialog = ConfirmDialog(
                                b1,
                                QueryChargeLoader(b1, 1)
                            )
                        }
                        b1.confirmDialog =
                            confirmDialog
                        confirmDialog.show()
                    }
                } else {
                    com.bumptech.glide.AppSession.showToast(
                        R.string.tips_pls_select_car, b1
                    )
                }
                return Unit
            }
        }
    }
}
