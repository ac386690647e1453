/*
 * Applies results returned to the query-charge screen. A picked car is recorded on the view model,
 * its charge load is started, and the car name and detail views are shown. An edited charge is
 * decoded from JSON and displayed. Results without data are ignored.
 */
package app.charge

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qc31.gd_gps.entity.Charge
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivity
import app.locale.JsonUtils

/* Activity results of QueryChargeActivity. [kind] selects the contract:
     0 - car picker: stores the picked carId/carName in the view model and shows the car
     1 - charge editor: shows the charge returned as JSON in the "data" extra */
class QueryChargeResultHandler(
    private val activity: QueryChargeActivity,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val it: Intent? = result.data
                if (it != null) {
                    var carId = it.getStringExtra("carId")
                    // Missing extras become empty strings, so only non-null values are stored; a
                    // missing carId still triggers loadCharge("") and later clicks treat the car
                    // as unselected.
                    if (carId == null) carId = ""
                    var carName = it.getStringExtra("carName")
                    if (carName == null) carName = ""
                    activity.viewModel().carIdText = carId
                    activity.viewModel().carNameText = carName
                    activity.viewModel().loadCharge(carId)
                    // The detail views are made visible before the load finishes; kind 0 of
                    // QueryChargeClickHandler hides them again if no charge is found.
                    activity.binding().filterItem.setRightText(carName)
                    activity.binding().infoLayout.setVisibility(View.VISIBLE)
                    activity.binding().desEdit.setVisibility(View.VISIBLE)
                }
            }
            else -> {
                val intent: Intent? = result.data
                if (intent != null) {
                    val stringExtra = intent.getStringExtra("data")
                    // A missing "data" extra leaves the screen unchanged; malformed JSON makes
                    // Gson throw.
                    if (stringExtra != null) {
                        activity.showCharge(
                            JsonUtils.gson.fromJson(
                                stringExtra,
                                Charge::class.java
                            )
                        )
                    }
                }
            }
        }
    }
}
