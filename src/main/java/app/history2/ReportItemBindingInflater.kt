/*
 * Inflates the report item layout and builds a ToolbarRowBinding from its root LinearLayout and a
 * SingleRecyclerBinding bound onto the actionBar child.
 */
package app.history2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.SingleRecyclerBinding
import app.binding3.ToolbarRowBinding
import com.qc31.gd_gps.R

class ReportItemBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ToolbarRowBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attached: Boolean): ToolbarRowBinding {
        // Inflated detached; when attached is true the view is added by hand, which requires a
        // non-null container.
        val inflated = inflater.inflate(R.layout.fragment_report_item, container, false)
        if (attached) {
            container!!.addView(inflated)
        }
        // actionBar is looked up as a plain View and bound separately below, so it can be any view
        // type that SingleRecyclerBinding accepts.
        val actionBar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(inflated, R.id.actionBar) as View?
        if (actionBar == null) {
            val resourceName = inflated.resources.getResourceName(R.id.actionBar)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val actionBarBinding = SingleRecyclerBinding.bind(actionBar)
        // The root must be a LinearLayout, or the cast throws.
        return ToolbarRowBinding(inflated as LinearLayout, actionBarBinding)
    }

    companion object {
        val FACTORY: Function3<LayoutInflater, ViewGroup?, Boolean, ToolbarRowBinding> = ReportItemBindingInflater()
    }
}
