/*
 * Routes a two-argument media-picker result to one screen, chosen by the num fixed at
 * construction, and always returns Unit. The receiver is cast to the screen type that num selects,
 * so a mismatched pair throws ClassCastException. Case 0 hands both arguments to FeePhotoCallback.
 * Every other case ignores p1 and treats p2 as the list of picked LocalMedia, then passes it to
 * that screen's view model.
 */
package fee

import com.luck.picture.lib.entity.LocalMedia
import com.qc31.gd_gps.ui.main.other.newaddcar.AddCarActivity
import com.qc31.gd_gps.ui.main.other.newaddcar.ModifyCarActivity
import com.qc31.gd_gps.ui.main.other.repair.SubmitRepairActivity
import com.qc31.gd_gps.ui.main.other.repairmanage.RepairInfoActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.ModifyTmnActivity

class CallbackDispatcher(
    private val num: Int,
    private val receiver: Any
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (num) {
            0 -> FeePhotoCallback(receiver as FeeBaseFragment<*>).invoke(p1, p2)

            1 -> {
                (receiver as AddCarActivity).let {
                    // The cast to ArrayList throws ClassCastException if p2 is null or is not a
                    // list.
                    val uris = p2 as ArrayList<*>
                    // Both the first load and later picks fill the next free slots.
                    it.viewModel.addPhotos(uris as ArrayList<LocalMedia>)
                }
            }

            2 -> {
                (receiver as ModifyCarActivity).let {
                    val uris = p2 as ArrayList<*>
                    // The photo list is only replaced while firstLoad is true; later results
                    // reaching this case are dropped.
                    if (it.firstLoad) {
                        it.viewModel.updatePhotos(uris)
                    }
                }
            }

            3 -> {
                (receiver as SubmitRepairActivity).let {
                    val uris = p2 as ArrayList<*>
                    it.viewModel.addPhotoPaths(uris as ArrayList<LocalMedia>)
                }
            }

            4 -> {
                (receiver as RepairInfoActivity).let {
                    val uris = p2 as ArrayList<*>
                    // Only each item's path string is passed on, one photo per call, in the order
                    // they were picked.
                    uris.forEach { media -> it.viewModel.addPhoto((media as LocalMedia).path) }
                }
            }

            5 -> {
                (receiver as AddTmnActivity).let {
                    val uris = p2 as ArrayList<*>
                    it.viewModel.onPhotosSelected(uris as ArrayList<LocalMedia>)
                }
            }

            else -> {
                (receiver as ModifyTmnActivity).let {
                    val uris = p2 as ArrayList<*>
                    it.viewModel.onPhotosSelected(uris as ArrayList<LocalMedia>)
                }
            }
        }
        // Returning Unit satisfies the Function2 result type, since no caller gets a value from
        // any case.
        return Unit
    }
}
