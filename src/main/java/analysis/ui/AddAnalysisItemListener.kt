/*
 * Handles item clicks, child clicks and activity results for the add-analysis screen. A returned
 * result clears the list and hands its intent back to the activity. A child click loads one car's
 * stats for the current range. An item click picks a preset time option and reloads the range.
 */
package analysis.ui

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.AddAnalysis
import com.qc31.gd_gps.ui.main.sensor.analysis.AddAnalysisActivity

class AddAnalysisItemListener(
    private val activity: AddAnalysisActivity
) : OnItemClickListener, OnItemChildClickListener, ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        // A result of any other type throws a ClassCastException here, and a null data intent only
        // clears the list.
        val activityResult = result as ActivityResult
        activity.apply {
            analysisAdapter.setList(ArrayList())
            activityResult.data?.let { handleIntent(it) }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        activity.apply {
            val item = analysisAdapter.data[position] as AddAnalysis
            plate = item.plate
            // Index 0 is the custom range, which uses the initial times. Any preset uses the dates
            // that loadRange last stored.
            if (timeRangeAdapter.selectedIndex == 0) {
                viewModel.loadCar(item.id, viewModel.initialStartTime, viewModel.initialEndTime)
            } else {
                viewModel.loadCar(item.id, viewModel.selectedStartDate, viewModel.selectedEndDate)
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        activity.apply {
            // From the fourth option on, the list scrolls so the tapped option sits at the start.
            if (position >= 3) linearLayoutManager.scrollToPositionWithOffset(position, 0)
            // The adapter index is the position plus one because index 0 is the custom range. For
            // example, position 2 marks index 3.
            timeRangeAdapter.selectedIndex = position + 1
            binding.dateRangeLayout.setVisibility(View.GONE)
            time.setSelected(false)
            timeRangeAdapter.notifyDataSetChanged()
            viewModel.onTimeOptionSelected(position)
            // The range comes from the two fields as they read after the option is applied.
            viewModel.loadRange(
                binding.unitText.getText().toString(),
                binding.valueText.getText().toString()
            )
        }
    }
}
