package analysis.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.AddAnalysis
import com.qc31.gd_gps.ui.main.sensor.analysis.LeakAnalysisActivity
import android.view.View

/**
 * Handles taps on leak list rows and time chooser rows on the leak analysis screen, and the result
 * of a launched activity.
 */
class LeakAnalysisListener(private val activity: LeakAnalysisActivity) : OnItemClickListener, OnItemChildClickListener, ActivityResultCallback<Any> {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.run {
            // The tapped row's plate is stored before the car lookup because it is read later when
            // the detail activity is started.
            val entity = leakAdapter.data[position] as AddAnalysis
            plate = entity.plate
            // Chooser position 0 is the reset-to-default state, so the default dates are used. Any
            // other selection uses the range last stored by loadLeakRecords.
            if (chooseTimeAdapter.selectedPosition == 0) {
                viewModel.loadCarRecords(entity.id, viewModel.defaultStartDate, viewModel.defaultEndDate)
            } else {
                viewModel.loadCarRecords(entity.id, viewModel.startDate, viewModel.endDate)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.run {
            // Rows from index 3 on are scrolled to the top edge with offset 0.
            if (position >= 3) {
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
            // Chooser position 0 is reserved for the default state set in the click listener, so
            // each tapped row is shifted by one. For example, tapping row 2 selects position 3.
            chooseTimeAdapter.selectedPosition = position + 1
            binding.secondRow.visibility = View.GONE
            time.isSelected = false
            chooseTimeAdapter.notifyDataSetChanged()
            viewModel.selectTimeRange(position)
            // The reload reads its dates from unitText and valueText rather than from the view
            // model.
            viewModel.loadLeakRecords(binding.unitText.text.toString(), binding.valueText.text.toString())
        }
    }

    override fun onActivityResult(result: Any) {
        activity.run {
            result as ActivityResult
            // The list is cleared before any returned intent is passed to handleIntent, so a
            // result with no data leaves the list empty.
            leakAdapter.setList(ArrayList())
            result.data?.also { intent -> activity.handleIntent(intent) }
        }
    }
}
