/*
 * Handles three delete-screen events, chosen by kind. Kind 0 is the delete click: it gathers the
 * ids of the chosen terminals into the view model's items, then either warns that nothing is
 * selected or shows a cached confirm dialog that runs DeleteTmnTask kind 1. Kind 1 shows a loaded
 * list or the empty view. Any other kind takes a boolean result and reloads on true.
 */
package app.tmn.ui

import android.view.View
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TmnManager
import com.qc31.gd_gps.ui.main.other.tmnmanager.DeleteTmnActivity
import app.dialog.ConfirmDialog

class DeleteTmnEventHandler(private val activity: DeleteTmnActivity,
        private val kind: Int,
    ) : (Any?) -> Any? {
        override fun invoke(p: Any?) : Any? {
            return when(kind) {
                0 -> {
                    p as View
                    val viewModel = activity.viewModel
                    val managers = activity.adapter.data
                    val datas = viewModel.items
                    // Cleared first so ids from an earlier attempt are not sent again; e.g.
                    // choosing terminals A and C out of three leaves exactly their two ids.
                    datas.clear()
                    for (manager in managers as Iterable<TmnManager>) {
                        if (manager.isChoose) {
                            datas.add(manager.tmnId)
                        }
                    }
                    if (datas.isEmpty()) {
                        viewModel.showToastRes(R.string.warn_no_select_tmn)
                    } else {
                        // The dialog is built on the first click and reused afterwards; its
                        // confirm action runs the delete task, which reads the ids gathered above.
                        val dialog = activity.confirmDialog ?: ConfirmDialog(activity) { DeleteTmnTask(activity, 1)() }
                        activity.confirmDialog = dialog
                        dialog.show()
                    }
                    (Unit)
                }
                1 -> {
                    val tmns = p as ArrayList<TmnManager>?
                    if (tmns != null && tmns.isNotEmpty()) {
                        activity.binding.layout.visibility = View.VISIBLE
                        activity.binding.layout1.visibility = View.VISIBLE
                    } else {
                        activity.adapter.setEmptyView(activity.emptyView)
                        activity.binding.layout1.visibility = View.GONE
                        activity.binding.layout.visibility = View.GONE
                    }
                    activity.adapter.setList(tmns)
                    (Unit)
                }
                else -> {
                    // Only a true result reloads the list and closes the dialog; false leaves both
                    // as they are.
                    if (p as Boolean) {
                        activity.viewModel.loadData()
                        activity.confirmDialog?.dismiss()
                    }
                    (Unit)
                }
            }
        }
    }
