package rennomex

import android.view.View
import com.qc31.gd_gps.ui.main.sensor.rennomex.RennoMexActivity

/**
 * The three state boxes of the tilt report: kind N adds or drops state code "0N" in the next
 * query, as its box is checked or not.
 */
class RennoMexClickListener(private val activity: RennoMexActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val checked = (v as android.widget.CheckBox).isChecked
        when (kind) {
            0 -> activity.viewModel.includeCode00 = checked
            1 -> activity.viewModel.includeCode01 = checked
            else -> activity.viewModel.includeCode02 = checked
        }
    }
}
