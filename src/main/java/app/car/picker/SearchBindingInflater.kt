/*
 * Inflates the flow_form layout, finds each required child view and wraps them in a
 * FlowFormBinding. The companion instance can be passed wherever a (LayoutInflater, ViewGroup?,
 * Boolean) -> FlowFormBinding function is expected. When a lookup finds nothing, the code stores
 * that view's ID in `id` and throws a NullPointerException naming the resource. A layout missing
 * one of these views therefore fails here, at inflation, and not later on first use.
 */
package app.car.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.SingleRecyclerBinding
import app.binding3.FlowFormBinding
import app.util.ViewFinder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CustomFlowLayout

/**搜索页面视图绑定*/
internal class SearchBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FlowFormBinding {
    /**
     * One shared instance; invoke keeps its state in locals only.
     */
    companion object {
        val inflater = SearchBindingInflater()
    }

    override fun invoke(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): FlowFormBinding {
        // The layout is inflated with attachToRoot false, so `root` is the inflated view itself
        // and not the container; attaching is done by hand on the next line.
        val root = inflater.inflate(R.layout.flow_form, container, false)
        // When attachToRoot is true the container must be non-null, or `!!` throws.
        if (attachToRoot) container!!.addView(root)
        // Holds the ID of the view whose lookup failed; it is read only to build the exception
        // message.
        var id = 0
        // The first elvis runs only on a failed lookup: it records the ID and yields null, so the
        // second elvis throws.
        val flowLayout: CustomFlowLayout = ViewFinder.findChildViewById(R.id.flowLayout, root) as CustomFlowLayout?
            ?: run {
                id = R.id.flowLayout
                return@run null
            } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        val input: EditText = ViewFinder.findChildViewById(R.id.input, root) as EditText? ?: run {
            id = R.id.input
            return@run null
        } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        // This view is bound through its own SingleRecyclerBinding rather than cast to a single
        // view type.
        val searchRecycler =
            SingleRecyclerBinding.bind(ViewFinder.findChildViewById(R.id.searchRecycler, root) ?: run {
                id = R.id.searchRecycler
                return@run null
            } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}"))
        val chipScroll: LinearLayout = ViewFinder.findChildViewById(R.id.chipScroll, root) as LinearLayout? ?: run {
            id = R.id.chipScroll
            return@run null
        } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        val labelText: TextView = ViewFinder.findChildViewById(R.id.labelText, root) as TextView? ?: run {
            id = R.id.labelText
            return@run null
        } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        val valueText: TextView = ViewFinder.findChildViewById(R.id.valueText, root) as TextView? ?: run {
            id = R.id.valueText
            return@run null
        } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        val helperText: TextView = ViewFinder.findChildViewById(R.id.helperText, root) as TextView? ?: run {
            id = R.id.helperText
            return@run null
        } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return FlowFormBinding(
            root as LinearLayout,
            flowLayout,
            input,
            searchRecycler,
            chipScroll,
            labelText,
            valueText,
            helperText
        )
    }
}
