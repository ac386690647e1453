/*
 * Inflates the driver-fee layout and wraps it in a FragmentFeeDriverBinding. It serves as the
 * function value that FeeDriverFragment passes to FeeBaseFragment. The layout is inflated detached
 * and added to the parent only when asked. Every child view is looked up by id, and a missing one
 * aborts with a NullPointerException naming that resource.
 */
package fee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.binding3.FragmentFeeDriverBinding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.UnitEditText

object FeeDriverBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeeDriverBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFeeDriverBinding {
        // Inflating with attach false keeps the attach step in one place below, so the root is
        // never added to the parent twice.
        val root = inflater.inflate(R.layout.fragment_fee_driver, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or the !! throws.
            parent!!.addView(root)
        }
        fun missingViewException(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        // The argument order must match the binding constructor. The root goes in twice: once cast
        // to NestedScrollView and once as a plain view.
        return FragmentFeeDriverBinding(
            root as NestedScrollView,
            root.findViewById<LeftRightTextView>(R.id.fee_address2) ?: throw missingViewException(R.id.fee_address2),
            root.findViewById<LeftRightTextView>(R.id.fee_address3) ?: throw missingViewException(R.id.fee_address3),
            root,
            root.findViewById<UnitEditText>(R.id.fee_driver_license) ?: throw missingViewException(R.id.fee_driver_license),
            root.findViewById<UnitEditText>(R.id.fee_driver_name) ?: throw missingViewException(R.id.fee_driver_name),
            root.findViewById<UnitEditText>(R.id.fee_driver_phone) ?: throw missingViewException(R.id.fee_driver_phone),
            root.findViewById<UnitEditText>(R.id.fee_driver_vehicle_Number) ?: throw missingViewException(R.id.fee_driver_vehicle_Number),
            root.findViewById<UnitEditText>(R.id.fee_serialNo) ?: throw missingViewException(R.id.fee_serialNo),
            root.findViewById<UnitEditText>(R.id.fee_serialNo2) ?: throw missingViewException(R.id.fee_serialNo2)
        )
    }
}
