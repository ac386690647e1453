/*
 * Handles taps on the fuel analysis screen, picking the behaviour from the action code fixed at
 * construction. The actions reset the date range and reload, close the screen, open team
 * selection, or call itemOilAdapter.show with the start or end date text.
 */
package analysis.ui

import android.view.View
import com.qc31.gd_gps.ui.main.sensor.analysis.FuelAnalysisActivity

class FuelAnalysisClickListener2(
    private val activity: FuelAnalysisActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any action above 4 falls to the else branch, so it behaves like the end-date case.
        when (action) {
            0 -> {
                activity.run {
                    // Shows the view model's stored range, puts the time chooser back on position
                    // 0 and reloads with that same range.
                    binding.unitText.text = viewModel.startDate
                    binding.valueText.text = viewModel.endDate
                    chooseTimeAdapter.selectedPosition = 0
                    binding.secondRow.visibility = View.VISIBLE
                    time.isSelected = true
                    chooseTimeAdapter.notifyDataSetChanged()
                    viewModel.loadRecords(viewModel.startDate, viewModel.endDate)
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
                    // The flag is set true before showing with the unitText value and false before
                    // showing with the valueText value, which tells the two cases apart.
                    viewModel.initialized = true
                    itemOilAdapter.show(binding.unitText.text.toString())
                }
            }

            else -> {
                activity.run {
                    viewModel.initialized = false
                    itemOilAdapter.show(binding.valueText.text.toString())
                }
            }

        }
    }
}
