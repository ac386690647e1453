package androidx.media3.exoplayer.analytics

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.main.report.operation.OperationActivity

/**
 * Item clicks of the report screens' time-option grids, by kind (the app's own merged listener;
 * only the kinds the built screens construct are here). Kind 29: OperationActivity's range options,
 * the tapped option is highlighted and sets the range.
 */
class j_2(private val adapter: Any, private val target: Any, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            29 -> {
                val timeAdapter = this.adapter as OperationActivity.ChooseTimeAdapter
                timeAdapter.checkedPosition = position
                (target as OperationActivity).viewModel.itemClick(position)
            }
        }
    }
}
