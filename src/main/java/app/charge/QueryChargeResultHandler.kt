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
                // A result with no data intent leaves the view model and the views unchanged.
                if (it != null) {
                    var str = it.getStringExtra("carId")
                    // A missing carId or carName extra becomes an empty string, so neither field
                    // is ever null after a pick.
                    if (str == null) str = ""
                    var str2 = it.getStringExtra("carName")
                    if (str2 == null) str2 = ""
                    activity.viewModel().carIdText = str
                    activity.viewModel().carNameText = str2
                    // The car is stored before querying, so later click handlers act on the new
                    // car. The charge section is shown now, and the query's observer hides it
                    // again if no charge comes back.
                    activity.viewModel().loadCharge(str)
                    activity.binding().filterItem.setRightText(str2)
                    activity.binding().infoLayout.setVisibility(View.VISIBLE)
                    activity.binding().desEdit.setVisibility(View.VISIBLE)
                }
            }
            else -> {
                val intent: Intent? = result.data
                if (intent != null) {
                    // Without a "data" extra the shown charge stays as it is. Malformed JSON makes
                    // Gson throw.
                    val stringExtra = intent.getStringExtra("data")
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
