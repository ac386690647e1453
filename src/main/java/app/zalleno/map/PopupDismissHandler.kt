package app.zalleno.map

import android.widget.PopupWindow
import app.massage.SystemMessageCache
import com.qc31.amap.ui.zalleno.MultiVehicleActivity
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.amap.ui.region.RegionMapActivity
import com.qc31.gd_gps.entity.SystemMessage
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup
import app.binding3.RealVideoBinding2
import app.realvideo.RealPlayerBaseActivity
import app.binding4.CarsBinding
import app.binding4.MainBinding
import databinding.MultiVehicleBinding
import app.binding4.RegionMapBinding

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
     * Branches 0 to 3 clear their pending flag and show btnMore again (0 is View.VISIBLE).
     */
    override fun onDismiss() {
        when (branch) {
            0 -> {
                MultiVehicleActivity.DEFAULT_INDEX
                val activity = target as MultiVehicleActivity
                activity.vehicleViewModel.sortPending = false
                (activity.binding as MultiVehicleBinding).btnMore.visibility = 0
            }
            1 -> {
                    CarsModeActivity.initialIndex
                    val activity2 = target as CarsModeActivity
                    activity2.getCarsViewModel().sortPending = false
                    (activity2.binding as CarsBinding).btnMore.visibility = 0
            }
            2 -> {
                    val fragment = target as MultiVehicleFragment
                    fragment.viewModel.sortPending = false
                    (fragment.binding as MainBinding).btnMore.visibility = 0
            }
            3 -> {
                    RegionMapActivity.DEFAULT_ROW
                    val activity3 = target as RegionMapActivity
                    activity3.viewModel.reloadPending = false
                    (activity3.binding as RegionMapBinding).btnMore.visibility = 0
            }
            4 -> {
                    ((target as RealPlayerBaseActivity).binding as RealVideoBinding2).sIvOpera.visibility = 0
            }
            // The flag is cleared so it matches the closed popup.
            5 -> {
                    (target as SetHostActivity).popupShown = false
            }
            else -> {
                    MessagePopup.NO_VALUE
                    val popup = target as MessagePopup
                    // The message at the popup's current position is dismissed, so position must
                    // be within messages.
                    SystemMessageCache.dismissMessage(
                        (popup.messages[popup.position] as SystemMessage).id
                    )
            }
        }
    }
}
