/*
 * Inflates fragment_insure and builds a FragmentInsureBinding from its views, in the style of
 * generated view binding. The layout is inflated without attaching so the views can be checked
 * first, and it is added to the parent by hand only when attachToParent is true. Each required
 * child is looked up by id, and a missing one throws NullPointerException naming that id. The root
 * itself must be a NestedScrollView.
 */
package fee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.binding3.FragmentInsureBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.UnitEditText

class FragmentInsureBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> FragmentInsureBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) : FragmentInsureBinding {
        val rootView = inflater.inflate(R.layout.fragment_insure, parent, false)
        if (attachToParent) {
            // parent is asserted non-null here, so a call with attachToParent true and a null
            // parent throws before any lookup.
            parent!!.addView(rootView)
        }

        // Lookups run in the order ll1, ll2, ll3, ue1, ue2, ue3, ue11, ue12, so the exception
        // names the first missing id in that order.
        val ll1: LeftRightTextView? = ViewBindings.findChildViewById(R.id.ll1, rootView) as LeftRightTextView?
        if (ll1 == null) {
            val nullName = rootView.resources.getResourceName(R.id.ll1)
            throw NullPointerException("Missing required view with ID: ".plus(nullName))
        }

        val ll2: LeftRightTextView? = ViewBindings.findChildViewById(R.id.ll2, rootView) as LeftRightTextView?
        if (ll2 == null) {
            val nullName = rootView.resources.getResourceName(R.id.ll2)
            throw NullPointerException("Missing required view with ID: ".plus(nullName))
        }

        val ll3: LeftRightTextView? = ViewBindings.findChildViewById(R.id.ll3, rootView) as LeftRightTextView?
        if (ll3 == null) {
            val nullName = rootView.resources.getResourceName(R.id.ll3)
            throw NullPointerException("Missing required view with ID: ".plus(nullName))
        }

        // The root needs no lookup; if it is not a NestedScrollView, this cast throws
        // ClassCastException.
        val sv = rootView as NestedScrollView

        val ue1: UnitEditText? = ViewBindings.findChildViewById(R.id.ue1, rootView) as UnitEditText?
        if (ue1 == null) {
            val nullName = rootView.resources.getResourceName(R.id.ue1)
            throw NullPointerException("Missing required view with ID: ".plus(nullName))
        }

        val ue2: UnitEditText? = ViewBindings.findChildViewById(R.id.ue2, rootView) as UnitEditText?
        if (ue2 == null) {
            val nullName = rootView.resources.getResourceName(R.id.ue2)
            throw NullPointerException("Missing required view with ID: ".plus(nullName))
        }

        val ue3: UnitEditText? = ViewBindings.findChildViewById(R.id.ue3, rootView) as UnitEditText?
        if (ue3 == null) {
            val nullName = rootView.resources.getResourceName(R.id.ue3)
            throw NullPointerException("Missing required view with ID: ".plus(nullName))
        }

        val ue11: UnitEditText? = ViewBindings.findChildViewById(R.id.ue11, rootView) as UnitEditText?
        if (ue11 == null) {
            val nullName = rootView.resources.getResourceName(R.id.ue11)
            throw NullPointerException("Missing required view with ID: ".plus(nullName))
        }

        val ue12: UnitEditText? = ViewBindings.findChildViewById(R.id.ue12, rootView) as UnitEditText?
        if (ue12 == null) {
            val nullName = rootView.resources.getResourceName(R.id.ue12)
            throw NullPointerException("Missing required view with ID: ".plus(nullName))
        }

        // The same NestedScrollView fills both the first and the fifth constructor argument.
        val binding = FragmentInsureBinding(sv, ll1, ll2, ll3, sv, ue1, ue2, ue3, ue11, ue12)
        return binding
    }

    companion object {
        /**
         * One shared factory instance serves as the inflater passed to FeeBaseFragment's
         * constructor.
         */
        val INFLATER = FragmentInsureBindingFactory()
    }
}
