package app.dispatch

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity

/**
 * Car picked for the trip report (ListenerDispatcher kind 5): shows its name on the car row and
 * stores the car on the view model.
 */
class ZenteTroCarResultCallback(val target: ZenteTroActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val intent = result.data ?: return
        val stringExtra = intent.getStringExtra("carId").let { if (it != null) it else "" }
        val stringExtra1 = intent.getStringExtra("carName").let { if (it != null) it else "" }
        (target.mChooseVB.lrtCar as LeftRightTextView).setRightText(stringExtra1)
        // The label and view model both get the car name. A missing extra becomes an empty
        // string rather than null.
        target.viewModel.carName = stringExtra1
        target.viewModel.carId = stringExtra
    }
}
