/*
 * Handles activity results and time-option clicks for the fuel analysis screen. A result clears
 * the fuel list and hands its intent to the activity. An item click marks the option in the time
 * adapter, hides the custom date row and loads the car data for the texts in the two range fields.
 */
package analysis.ui

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.main.sensor.analysis.FuelAnalysisActivity

class FuelAnalysisClickListener(
    private val activity: FuelAnalysisActivity
) : OnItemClickListener, ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        activity.apply {
            analysisAdapterFuel.setList(ArrayList())
            activityResult.data?.let { handleIntent(it) }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.apply {
            // 设置滑动到对应位置
            if (position >= 3) {
                fuelLinearLayoutManager.scrollToPositionWithOffset(position, 0)
            }
            // The index is the position plus one, so the first option becomes index 1.
            timeRangeAdapter.selectedIndex = position + 1
            binding.dateRangeLayout.setVisibility(View.GONE)
            time.setSelected(false)
            timeRangeAdapter.notifyDataSetChanged()
            viewModel.onTimeOptionSelected(position)
            viewModel.loadCar(
                binding.unitText.getText().toString(), 
                binding.valueText.getText().toString()
            )
        }
    }
}
