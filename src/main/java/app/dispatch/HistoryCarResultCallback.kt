package app.dispatch

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity

/**
 * Car picked for the history track query (ListenerDispatcher kind 23): shows it, stores it on the
 * view model and resets the date range.
 */
class HistoryCarResultCallback(val target: HistoryLineActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val intent = result.data ?: return
        val extra = intent.getStringExtra("carId").let { if (it != null) it else "" }
        val extra1 = intent.getStringExtra("carName").let { if (it != null) it else "" }
        val extra2 = intent.getStringExtra("teamName").let { if (it != null) it else "" }
        // Unlike the other extras, "videos" has no empty-string default and may be null.
        val extra3 = intent.getStringExtra("videos")
        (target.chooseVB.chooseText as LeftRightTextView).setRightText(extra1)
        target.binding.carText.setRightText(extra1)
        target.viewModel.carId = extra
        target.viewModel.carName = extra1
        target.viewModel.teamName = extra2
        target.viewModel.videos = extra3
        target.binding.infoLayout.setVisibility(0)
        // The date range is reset only after the car fields are stored on the view model.
        target.resetDateRange()
    }
}
