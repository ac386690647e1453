/*
 * Reacts to view-model data for the add-analysis screen, chosen by mode. Mode 0 takes a list of
 * entries, toggles the empty row and fills the adapter. Any other mode ignores its data and opens
 * the info screen for the current plate.
 */
package analysis.ui

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.entity.AddAnalysis
import com.qc31.gd_gps.ui.main.sensor.analysis.AddAnalysisActivity
import com.qc31.gd_gps.ui.main.sensor.analysis.AnalysisInfoActivity

class AddAnalysisObserver(
    private val activity: AddAnalysisActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        activity.apply {
            when (mode) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    val list = data as ArrayList<AddAnalysis>?
                    // The empty view shows only when there is nothing to list
                    binding.firstRow.visibility = if (!list.isNullOrEmpty()) View.GONE else View.VISIBLE
                    analysisAdapter.setList(list)
                }
                else -> {
                    // The extras mark the info screen as opened from here and title it with the
                    // plate that the child click stored.
                    val intent = Intent(activity, AnalysisInfoActivity::class.java)
                    intent.putExtra("isAdd", true)
                    intent.putExtra("title", plate)
                    startActivity(intent)
                }
            }
        }
    }
}
