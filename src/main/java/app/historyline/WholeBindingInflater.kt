package app.historyline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.binding3.FragmentWholeBinding
import app.util.ViewBindings
import com.github.mikephil.charting.charts.LineChart

/**
 * Builds FragmentWholeBinding from its layout. Every listed child is required, so a missing or
 * differently typed view fails here at inflation, not at first use.
 */
object WholeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWholeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentWholeBinding {
        // Passing container with attach false still lets it supply LayoutParams. The view is added
        // only by the explicit addView below.
        val layout = inflater.inflate(2131558700, container, false)
        if (attachToParent) {
            // attachToParent true with a null container throws NullPointerException here.
            container!!.addView(layout)
        }
        // The argument order must match the FragmentWholeBinding constructor parameters, or views
        // land in the wrong fields.
        return FragmentWholeBinding(
            layout as NestedScrollView,
            ViewBindings.findChildViewById(2131362683, layout) as LinearLayout? ?: throwMissingId(layout, 2131362683),
            ViewBindings.findChildViewById(2131362709, layout) as LinearLayout? ?: throwMissingId(layout, 2131362709),
            ViewBindings.findChildViewById(2131363653, layout) as LineChart? ?: throwMissingId(layout, 2131363653),
            ViewBindings.findChildViewById(2131363875, layout) as TextView? ?: throwMissingId(layout, 2131363875),
            ViewBindings.findChildViewById(2131364051, layout) as TextView? ?: throwMissingId(layout, 2131364051),
            ViewBindings.findChildViewById(2131364093, layout) as TextView? ?: throwMissingId(layout, 2131364093),
            ViewBindings.findChildViewById(2131364166, layout) as TextView? ?: throwMissingId(layout, 2131364166),
            ViewBindings.findChildViewById(2131364227, layout) as TextView? ?: throwMissingId(layout, 2131364227),
            ViewBindings.findChildViewById(2131364228, layout) as TextView? ?: throwMissingId(layout, 2131364228),
            ViewBindings.findChildViewById(2131364229, layout) as TextView? ?: throwMissingId(layout, 2131364229),
            ViewBindings.findChildViewById(2131364230, layout) as TextView? ?: throwMissingId(layout, 2131364230),
            ViewBindings.findChildViewById(2131364231, layout) as TextView? ?: throwMissingId(layout, 2131364231),
            ViewBindings.findChildViewById(2131364232, layout) as TextView? ?: throwMissingId(layout, 2131364232),
            ViewBindings.findChildViewById(2131364233, layout) as TextView? ?: throwMissingId(layout, 2131364233),
            ViewBindings.findChildViewById(2131364234, layout) as TextView? ?: throwMissingId(layout, 2131364234)
        )
    }

    /**
     * Reports the resource name rather than the raw id. getResourceName itself throws if the id is
     * not a resource.
     */
    private fun throwMissingId(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
