/*
 * Handles taps on the leak analysis screen, picking the behaviour from the action code. The
 * actions reset to the default range and reload, close the screen, open team selection, or call
 * headerAdapter.show with the start or end date text.
 */
package analysis.ui

import android.view.View
import com.qc31.gd_gps.ui.main.sensor.analysis.LeakAnalysisActivity

class LeakAnalysisClickListener(
    private val activity: LeakAnalysisActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any action above 4 falls to the else branch and acts like the end-date case.
        when (action) {
            0 -> {
                activity.run {
                    // This uses the default dates rather than startDate and endDate.
                    // loadLeakRecords then stores the defaults as the current range.
                    binding.unitText.text = viewModel.defaultStartDate
                    binding.valueText.text = viewModel.defaultEndDate
                    chooseTimeAdapter.selectedPosition = 0
                    binding.secondRow.visibility = View.VISIBLE
                    time.isSelected = true
                    chooseTimeAdapter.notifyDataSetChanged()
                    viewModel.loadLeakRecords(viewModel.defaultStartDate, viewModel.defaultEndDate)
                }
            }

            1 -> {
                activity.run {
                    if (isHome) {
                        navigateToLauncher()
                    }
                    finish()//退出当前页面
                }
            }

            2 -> {
                activity.launchTeamSelection()
            }

            3 -> {
                activity.launchTeamSelection()
            }

            4 -> {
                activity.run {
                    // The flag is set true before showing the unitText value and false before
                    // showing the valueText value.
                    viewModel.initialized = true
                    headerAdapter.show(binding.unitText.text.toString())
                }
            }

            else -> {
                activity.run {
                    viewModel.initialized = false
                    headerAdapter.show(binding.valueText.text.toString())
                }
            }

        }
    }
}
