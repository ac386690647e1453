/*
 * Builds the traffic fee screen's binding. It inflates the layout, attaches it only on request,
 * and finds seven required views in a fixed order: the date row and six UnitEditText fields.
 * Lookup stops at the first absent view and throws with its resource name.
 */
package fee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.UnitEditText
import app.binding3.TrafficFeeBinding

class TrafficBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, TrafficFeeBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TrafficFeeBinding {
        val rootView = inflater.inflate(R.layout.fragment_traffic, parent, false)
        // If attachToParent is set with a null parent, the !! throws.
        if (attachToParent) {
            parent!!.addView(rootView)
        }
        // id of the required view that is looked up next, reported if it is missing
        var missingId = R.id.time_right
        val time = ViewBindings.findChildViewById<LeftRightTextView>(rootView, R.id.time_right)
        if (time != null) {
            // This cast throws if the layout root is not a NestedScrollView. The same view is
            // passed as both the root and the scrollView field.
            val scrollView = rootView as NestedScrollView
            // missingId is set before each lookup, so on failure it already names the view just
            // searched; for example, if fifthFeeEdit is absent it holds R.id.fifthFeeEdit.
            missingId = R.id.secondFeeEdit
            val secondFeeEdit = ViewBindings.findChildViewById<UnitEditText>(rootView, R.id.secondFeeEdit)
            if (secondFeeEdit != null) {
                missingId = R.id.fifthFeeEdit
                val fifthFeeEdit = ViewBindings.findChildViewById<UnitEditText>(rootView, R.id.fifthFeeEdit)
                if (fifthFeeEdit != null) {
                    missingId = R.id.firstFeeEdit
                    val firstFeeEdit = ViewBindings.findChildViewById<UnitEditText>(rootView, R.id.firstFeeEdit)
                    if (firstFeeEdit != null) {
                        missingId = R.id.thirdFeeEdit
                        val thirdFeeEdit = ViewBindings.findChildViewById<UnitEditText>(rootView, R.id.thirdFeeEdit)
                        if (thirdFeeEdit != null) {
                            missingId = R.id.totalEdit
                            val totalEdit = ViewBindings.findChildViewById<UnitEditText>(rootView, R.id.totalEdit)
                            if (totalEdit != null) {
                                missingId = R.id.fourthFeeEdit
                                val fourthFeeEdit = ViewBindings.findChildViewById<UnitEditText>(rootView, R.id.fourthFeeEdit)
                                if (fourthFeeEdit != null) {
                                    // Arguments follow the binding's constructor, not the lookup
                                    // order. All six fields share the UnitEditText type, so a
                                    // swapped argument would compile without error.
                                    return TrafficFeeBinding(scrollView, time, scrollView, secondFeeEdit, fifthFeeEdit, firstFeeEdit, thirdFeeEdit, totalEdit, fourthFeeEdit)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        val instance = TrafficBindingInflater()
    }
}
