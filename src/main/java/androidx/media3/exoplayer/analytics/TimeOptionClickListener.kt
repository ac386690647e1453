package androidx.media3.exoplayer.analytics

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.report.ReportActivityBase
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.report.operation.OperationActivity

/**
 * Item clicks of the report screens' time-option grids, by kind (the app's own merged listener;
 * only the kinds the built screens construct are here). Kind 13: a report screen's quick ranges
 * (ReportActivityBase), the tapped option is highlighted and sets the range. Kind 29: OperationActivity's range options,
 * the tapped option is highlighted and sets the range.
 */
class TimeOptionClickListener(private val adapter: Any, private val target: Any, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            13 -> {
                val timeAdapter = this.adapter as ChooseTimeAdapter
                timeAdapter.selectedIndex = position
                timeAdapter.notifyDataSetChanged()
                (target as ReportActivityBase).provideViewModel().onTimeOptionSelected(position)
            }
            29 -> {
                val timeAdapter = this.adapter as OperationActivity.ChooseTimeAdapter
                timeAdapter.checkedPosition = position
                (target as OperationActivity).viewModel.itemClick(position)
            }
        }
    }
}
