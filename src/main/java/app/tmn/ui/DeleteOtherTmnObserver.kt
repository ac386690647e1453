/*
 * Reacts to two events of the delete-other-terminals screen, chosen by mode. Mode 0 handles the
 * delete click: it rebuilds the selected-ID set from the adapter's checked items. When any are
 * checked, it shows a confirm dialog whose confirm runs DeleteOtherTmnAction in mode 1. Any other
 * mode receives a reloaded terminal list, shows it or the empty view, and dismisses the dialog if
 * one exists.
 */
package app.tmn.ui

import android.view.View
import app.dialog.ConfirmDialog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TmnManager
import com.qc31.gd_gps.ui.main.other.tmnmanager.DeleteOtherTmnActivity

class DeleteOtherTmnObserver(private val activity: DeleteOtherTmnActivity, private val mode: Int) :
    Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val view = p1 as View
                val viewModel = activity.viewModel
                // The set is cleared first so that IDs from an earlier click, whose items were
                // since unchecked, are not sent again.
                viewModel.selectedIds.clear()
                activity.getDeleteAdapter()
                    .data.forEach { item ->
                        val manager = item as TmnManager
                        val id = manager.tmnId
                        val select = manager.isChoose
                        if (select) {
                            viewModel.selectedIds.add(id)
                        }
                    }
                if (viewModel.selectedIds.isEmpty()) {
                    viewModel.showToastRes(R.string.tip_choose_one)
                } else {
                    // The dialog is created once and cached on the activity, and later clicks
                    // reuse that same instance.
                    val dialog = activity.confirmDialog ?: ConfirmDialog(
                        activity
                    ) { DeleteOtherTmnAction(activity, 1).invoke(); Unit }.also { activity.confirmDialog = it }
                    dialog.show()
                }
            }

            else -> {
                val p1 = p1 as ArrayList<TmnManager>?
                val tmnAdapter = activity.getDeleteAdapter()
                // tvTip is shown together with the list, and both are hidden when the list is null
                // or empty.
                if (!p1.isNullOrEmpty()) {
                    activity.binding.rvTmn.setVisibility(0)
                    activity.binding.tvTip.setVisibility(0)
                } else {
                    tmnAdapter.setEmptyView(activity.lazyHolder.value as View)
                    activity.binding.tvTip.setVisibility(8)
                    activity.binding.rvTmn.setVisibility(8)
                }
                tmnAdapter.setList(p1)
                val dialog = activity.confirmDialog
                dialog?.dismiss()
            }
        }
        return Unit
    }
}
