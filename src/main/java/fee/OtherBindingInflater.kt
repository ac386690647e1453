/*
 * ViewBinding inflater for fragment_other. It inflates without attaching and adds the view to root
 * only when asked. It then looks up the required date row and fee input, and throws
 * NullPointerException naming the first missing ID.
 */
package fee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.UnitEditText
import com.qc31.gd_gps.databinding.FragmentOtherBinding

/**
 * describe 其他费用绑定器
 */
object OtherBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOtherBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentOtherBinding {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root,
        // which the binding needs.
        val view = inflater.inflate(R.layout.fragment_other, root, false)
        if (attachToRoot) {
            // If attachToRoot is true but root is null, this throws NullPointerException.
            root!!.addView(view)
        }
        val id = R.id.ltv_date
        val dateText = ViewBindings.findChildViewById<LeftRightTextView>(view, id)
        if (dateText != null) {
            // The layout root must be a NestedScrollView; it is passed as both the binding root
            // and its scroll view.
            val scrollView = view as NestedScrollView
            val feeInput = ViewBindings.findChildViewById<UnitEditText>(view, R.id.uet_fee)
            if (feeInput != null) {
                return FragmentOtherBinding(scrollView, dateText, scrollView, feeInput)
            }
            else {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.uet_fee))
                )
            }

        }
        else {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
