/*
 * Routes the result of a launched picker back into the owning alarm activity, and requestType says
 * what kind of result it is. Type 0 copies a car id and name into the view model. Type 1 copies a
 * team id. Any other value stores the chosen alarm ids and refreshes the alarm count shown in the
 * first row. Every branch writes straight into owner.binding and owner.viewModel, and an extra
 * that is absent becomes an empty string.
 */
package app.alarm3

import android.text.Html
import android.text.Spanned
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util2.AlarmSelector
import com.qc31.gd_gps.R

/**
 * Handles the results of the car, team and alarm type pickers.
 */
class ActivityResultHandler(private val requestType: Int, private val owner: AlarmBaseActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (requestType) {
            0 -> {
                val intent = result.data
                // A result without a data intent leaves the previous car selection and the tips
                // text unchanged.
                if (intent == null) return
                val carId = intent.getStringExtra("carId") ?: ""
                val carName = intent.getStringExtra("carName") ?: ""
                // The car name goes both to the tips text and to the view model. The query branch
                // later checks carId for emptiness.
                owner.binding.tips.text = carName
                owner.viewModel.carName = carName
                owner.viewModel.carId = carId
            }
            1 -> {
                val intent = result.data
                if (intent == null) return
                val teamId = intent.getStringExtra("teamId") ?: ""
                val teamName = intent.getStringExtra("teamName") ?: ""
                // Only the team id reaches the view model. Unlike the car branch, the team name is
                // shown but not stored.
                owner.binding.tips.text = teamName
                owner.viewModel.teamId = teamId
            }
            else -> { // ALARM
                val intent = result.data
                if (intent != null) {
                    owner.viewModel.alarmIds = intent.getStringExtra("alarmIds") ?: ""
                    val binding = owner.binding
                    val title = owner.getString(R.string.alarm)
                    // isAddMode picks which AlarmSelector counters apply: the active counts in
                    // that mode, the plain counts otherwise.
                    val adas = owner.isAddMode()
                    // Shows "<title> selected/total" for the current alarm kind
                    val selected = if (adas) AlarmSelector.instance.activeCheckedCount else AlarmSelector.instance.checkedCount
                    val total = if (adas) AlarmSelector.instance.activeChildCount else AlarmSelector.instance.childCount
                    // With 3 of 12 alarms checked, the row shows the title, then 3 in blue, then
                    // /12.
                    val spanned: Spanned = Html.fromHtml(
                        "<font color='#FF333333' >$title </font><font color='#2461f7'> $selected</font><font color='#FF333333'>/$total</font>"
                    )
                    binding.firstRow.setRightText(spanned)
                }
            }
        }
    }
}
