/*
 * Restores a screen's state when one of its popups closes. The constructor takes the owning screen
 * or popup and a branch number that fixes which type it is cast to. The sort and refresh branches
 * clear a pending flag and show the more button again. The player branch reveals its operation
 * icon, the host branch clears popupShown, and any other branch dismisses the shown system message
 * by id.
 */
package app.zalleno.map

import android.view.View
import android.widget.PopupWindow
import app.massage.SystemMessageCache
import com.qc31.amap.ui.zalleno.MultiVehicleActivity
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.amap.ui.region.RegionMapActivity
import com.qc31.gd_gps.entity.SystemMessage
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup
import app.realvideo.RealPlayerBaseActivity
import com.qc31.amap.databinding.ActivityMapRegion2Binding as RegionMapBinding

/**
 * Dismiss listener shared by several popups.
 * [branch] selects which screen state is restored.
 */
class PopupDismissHandler(
    private val target: Any,
    private val branch: Int
                        ) : PopupWindow.OnDismissListener {

    /**
     * target must be the type cast in the chosen branch, otherwise ClassCastException is thrown.
     * Branches 0 to 3 clear their pending flag and show the more button again (0 is View.VISIBLE).
     */
    override fun onDismiss() {
        when (branch) {
            0 -> {
                MultiVehicleActivity.DEFAULT_INDEX
                val activity = target as MultiVehicleActivity
                activity.vehicleViewModel.sortPending = false
                activity.binding.moreButton.visibility = View.VISIBLE
            }
            1 -> {
                    val activity2 = target as CarsModeActivity
                    activity2.getCarsViewModel().sortPending = false
                    activity2.binding.moreButton.visibility = View.VISIBLE
            }
            2 -> {
                    val fragment = target as MultiVehicleFragment
                    fragment.viewModel.sortPending = false
                    fragment.binding.moreIcon.visibility = View.VISIBLE
            }
            3 -> {
                    val activity3 = target as RegionMapActivity
                    // The region map clears refreshPending instead of a sort flag. Its binding is
                    // cast to the region binding type to reach btnMore.
                    activity3.viewModel.refreshPending = false
                    (activity3.binding as RegionMapBinding).btnMore.visibility = View.VISIBLE
            }
            4 -> {
                    (target as RealPlayerBaseActivity).binding.sIvOpera.visibility = View.VISIBLE
            }
            5 -> {
                    (target as SetHostActivity).popupShown = false
            }
            else -> {
                    MessagePopup.NO_VALUE
                    // position indexes messages and must be in range when the popup closes, or an
                    // IndexOutOfBoundsException is thrown. The element must also be a
                    // SystemMessage.
                    val popup = target as MessagePopup
                    SystemMessageCache.dismissMessage(
                        (popup.messages[popup.position] as SystemMessage).id
                    )
            }
        }
    }
}
