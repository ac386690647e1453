/*
 * Builds the year-fee screen's binding. It inflates the layout, attaches it to the parent only on
 * request, and looks up the two required child views, throwing with the missing view's resource
 * name if either is absent. One shared instance is passed to the fragment as its inflater
 * function.
 */
package fee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.UnitEditText
import app.binding3.CarYearFeeBinding

class CarYearBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CarYearFeeBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CarYearFeeBinding {
        val rootView = inflater.inflate(R.layout.fragment_car_year, parent, false)
        // Inflation never attaches directly. When attachToParent is true the parent must be
        // non-null, or the !! throws.
        if (attachToParent) {
            parent!!.addView(rootView)
        }
        // id of the required view that is looked up next, reported if it is missing
        var missingId = R.id.time_right
        val time = ViewBindings.findChildViewById<LeftRightTextView>(rootView, R.id.time_right)
        if (time != null) {
            // The layout root must itself be a NestedScrollView, or this cast throws. The same
            // view fills both the root slot and the scrollView slot of the binding.
            val scrollView = rootView as NestedScrollView
            val yearFeeEdit = ViewBindings.findChildViewById<UnitEditText>(rootView, R.id.yearFeeEdit)
            if (yearFeeEdit != null) {
                return CarYearFeeBinding(scrollView, time, scrollView, yearFeeEdit)
            }
            missingId = R.id.yearFeeEdit
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        val instance = CarYearBindingInflater()
    }
}
