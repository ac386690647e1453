/*
 * Handles taps in the two car lists by the index fixed at construction. Index 0 is the full list,
 * where a tap toggles the car in or out of the selection. Any other index is the selected list,
 * where a tap always removes the car. selectedGroups and selectedIds are changed together so they
 * stay in step, and the updated selectedGroups is then published through saveResult.
 */
package app.log

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.CarDetail
import com.qc31.gd_gps.ui.main.monitor.teammanager.SelectCarsActivity

class SelectCarsItemClickListener(activity: SelectCarsActivity, type: Int) : OnItemClickListener {
    private val activity: SelectCarsActivity = activity
    private val index: Int = type
    override fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        n: Int
    ) {
        when (index) {
            0 -> {
                with(activity) {
                    val data = carsAdapter.value.let {
                        // n is the tapped position in that adapter's data; the cast assumes the
                        // adapter holds CarDetail.
                        it.data.get(n) as CarDetail
                    }
                    with(viewModel) {
                        // Membership is decided by the id in selectedIds, not by searching the
                        // list.
                        if (selectedIds.contains(data.id)) {
                            with(selectedGroups) {

                                viewModel.selectedGroups.remove(data)
                                selectedIds.remove(data.id)
                                saveResult.setValue(this)
                            }
                        } else {
                            with(selectedGroups) {

                                viewModel.selectedGroups.add(data)
                                selectedIds.add(data.id)
                                saveResult.setValue(this)
                            }
                        }
                    }
                }
            }

            else -> {
                with(activity) {
                    val data = selectedCarsAdapter.value.let {
                        it.data.get(n) as CarDetail
                    }
                    with(viewModel) {

                        viewModel.selectedGroups.remove(data)
                        selectedIds.remove(data.id)
                        // Removal only, since a car reached from the selected list is already
                        // selected.
                        saveResult.setValue(selectedGroups)
                    }
                }
            }
        }
    }
}
