/*
 * Routes clicks on the add-analysis screen by the mode fixed at construction. Modes 0 and 1 open
 * the time picker for the start or end field, and mode 2 resets the range to the initial times and
 * reloads it. Mode 3 closes the screen, going to the launcher first when isHome is set, and every
 * other mode runs a search.
 */
package analysis.ui

import android.view.View
import com.qc31.gd_gps.ui.main.sensor.analysis.AddAnalysisActivity

class AddAnalysisClickListener(
    private val activity: AddAnalysisActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // The flag is set before the picker opens, and the picker starts from the text now in
            // the start field.
            0 -> activity.apply {
                viewModel.isStartTime = true
                timePicker.showPicker(binding.unitText.text.toString())
            }

            1 -> activity.apply {
                viewModel.isStartTime = false
                timePicker.showPicker(binding.valueText.text.toString())
            }

            // Index 0 in the time adapter is this custom range. The date row is shown and the time
            // view selected before the list redraws and loadRange runs with the initial times.
            2 -> activity.apply {
                binding.unitText.setText(viewModel.initialStartTime)
                binding.valueText.setText(viewModel.initialEndTime)
                timeRangeAdapter.selectedIndex = 0
                binding.dateRangeLayout.setVisibility(View.VISIBLE)
                time.setSelected(true)
                timeRangeAdapter.notifyDataSetChanged()
                viewModel.loadRange(viewModel.initialStartTime, viewModel.initialEndTime)
            }

            3 -> activity.apply {
                if (isHome) navigateToLauncher()
                finish()
            }

            4 -> activity.apply {
                search()
            }

            else -> activity.apply {
                search()
            }
        }
    }
}
