package app.dispatch

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.report.ReportRequestBase
import app.ui.factory.HistoryTrackViewModel
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.signdriver.SignDriverActivity

/**
 * Driver picked in DriversActivity for the driver sign-in report (ListenerDispatcher kind 12):
 * stores the driver's id and name on the report request and shows the name.
 */
class SignDriverResultCallback(val target: SignDriverActivity) : ActivityResultCallback<ActivityResult> {

    // Unlike the other result callbacks, this one does not return early when data is null. A
    // cancelled pick stores empty strings and clears the shown selection.
    override fun onActivityResult(result: ActivityResult) {
        val value: ReportRequestBase = target.viewModel.value as HistoryTrackViewModel
        val intent: Intent? = result.data
        // "id" and "other" are the extras that DriverPickListener sets before finishing
        // DriversActivity.
        val stringExtra: String = intent?.getStringExtra("id") ?: ""
        value.carId = stringExtra
        val value1: ReportRequestBase = target.viewModel.value as HistoryTrackViewModel
        var s = ""
        if (intent != null) {
            val stringExtra1 = intent.getStringExtra("other")
            if (stringExtra1 != null) s = stringExtra1
        }
        // lastStartTime receives the "other" extra, which holds the driver's name. The label
        // below then shows that same value.
        value1.lastStartTime = s

        val chooseBinding = target.chooseVB
        val selected = (target.viewModel.value as HistoryTrackViewModel).lastStartTime
        (chooseBinding.innerBinding as LeftRightTextView).setRightText(selected)
    }
}
