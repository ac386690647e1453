package fee

import com.qc31.gd_gps.ui.main.other.newaddcar.AddCarActivity
import com.qc31.gd_gps.ui.main.other.newaddcar.ModifyCarActivity
import com.qc31.gd_gps.ui.main.other.repair.SubmitRepairActivity
import com.qc31.gd_gps.ui.main.other.repairmanage.RepairInfoActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.ModifyTmnActivity

/**
 * num picks the receiver type; receiver must be that type or the cast throws. p2 must be an
 * ArrayList of picked items, p1 is ignored.
 */
class CallbackDispatcher(
    private val num: Int,
    private val receiver: Any
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (num) {
            0 -> {
                (receiver as FeeBaseFragment<*>).let {
                    val uris = p2 as ArrayList<*>
                    // Multi-select hands the list to onPhotosUpdated, single-select appends it to
                    // the existing photos.
                    if (it.isMultiSelect) {
                        it.currentViewModel.onPhotosUpdated(uris)
                    }
                    else {
                        it.currentViewModel.appendPhotos(uris)
                    }
                }
            }

            1 -> {
                (receiver as AddCarActivity).let {
                    val uris = p2 as ArrayList<*>
                    if (it.firstLoad) {
                        it.viewModel.updatePhotos(uris)
                    }
                    else {
                        it.viewModel.addPhotos(uris)
                    }
                }
            }

            2 -> {
                (receiver as ModifyCarActivity).let {
                    val uris = p2 as ArrayList<*>
                    // Results arriving after the first load are dropped here.
                    if (it.firstLoad) {
                        it.viewModel.updatePhotos(uris)
                    }
                }
            }

            3 -> {
                (receiver as SubmitRepairActivity).let {
                    val uris = p2 as ArrayList<*>
                    it.viewModel.updatePhotos(uris)
                }
            }

            4 -> {
                (receiver as RepairInfoActivity).let {
                    val uris = p2 as ArrayList<*>
                    it.viewModel.updatePhotos(uris)
                }
            }

            5 -> {
                (receiver as AddTmnActivity).let {
                    val uris = p2 as ArrayList<*>
                    it.viewModel.updatePhotos(uris)
                }
            }

            else -> {
                (receiver as ModifyTmnActivity).let {
                    // Reached by any num outside 0 to 5, so receiver must then be a
                    // ModifyTmnActivity.
                    val uris = p2 as ArrayList<*>
                    it.viewModel.updatePhotos(uris)
                }
            }
        }
        // Always returns Unit, whichever branch ran.
        return Unit
    }
}
