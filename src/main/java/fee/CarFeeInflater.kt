/*
 * Inflates the car fee layout and binds its three required child views into FragmentCarFeeBinding.
 * Any of them being absent ends in an exception.
 */
package fee

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding3.FragmentCarFeeBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView

object CarFeeInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCarFeeBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?, attachToParent: Boolean
    ): FragmentCarFeeBinding {
        // Always inflated unattached. When attachToParent is true the root is then added by hand,
        // so container must be non-null in that case.
        val root = inflater.inflate(R.layout.fragment_car_fee, container, false)
        if (attachToParent) {
            container!!.addView(root)
        }
        // id tracks the view being looked up, so on failure the message names the first missing
        // one. For example, if carSelect is found but monthSelect is not, id is R.id.monthSelect.
        var id = R.id.carSelect
        val carSelect = ViewBindings.findChildViewById(R.id.carSelect, root) as LeftRightTextView?
        if (carSelect != null) {
            id = R.id.monthSelect
            val monthSelect = ViewBindings.findChildViewById(R.id.monthSelect, root) as LeftRightTextView?
            if (monthSelect != null) {
                id = R.id.pager
                val pager = ViewBindings.findChildViewById(R.id.pager, root) as ViewPager2?
                if (pager != null) {
                    // The layout's root must be a LinearLayout, or this cast throws.
                    return FragmentCarFeeBinding(root as LinearLayout, carSelect, monthSelect, pager)
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
