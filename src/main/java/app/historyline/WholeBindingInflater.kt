/*
 * Inflates R.layout.whole and builds a FragmentWholeBinding from its NestedScrollView root and
 * each required child view, looked up by id. Any missing id raises a NullPointerException naming
 * the resource. It takes the same three arguments as a generated inflate method, so fragments can
 * use it as their binding factory.
 */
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
import com.qc31.gd_gps.R

object WholeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWholeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentWholeBinding {
        // Passing false means inflate returns the layout root itself rather than the container.
        // The container still supplies the root's layout params.
        val layout = inflater.inflate(R.layout.whole, container, false)
        if (attachToParent) {
            // Attachment is done here by hand. When attachToParent is true and the container is
            // null, the !! throws a NullPointerException.
            container!!.addView(layout)
        }
        // Most arguments are TextViews in a row, so a reordered lookup still compiles but binds
        // the wrong text.
        return FragmentWholeBinding(
            layout as NestedScrollView,
            ViewBindings.findChildViewById(R.id.whole_linear_layout, layout) as LinearLayout? ?: throwMissingId(layout, R.id.whole_linear_layout),
            ViewBindings.findChildViewById(R.id.whole_linear_layout2, layout) as LinearLayout? ?: throwMissingId(layout, R.id.whole_linear_layout2),
            ViewBindings.findChildViewById(R.id.whole_line_chart, layout) as LineChart? ?: throwMissingId(layout, R.id.whole_line_chart),
            ViewBindings.findChildViewById(R.id.valueText, layout) as TextView? ?: throwMissingId(layout, R.id.valueText),
            ViewBindings.findChildViewById(R.id.whole_text_view, layout) as TextView? ?: throwMissingId(layout, R.id.whole_text_view),
            ViewBindings.findChildViewById(R.id.unitText, layout) as TextView? ?: throwMissingId(layout, R.id.unitText),
            ViewBindings.findChildViewById(R.id.whole_text_view2, layout) as TextView? ?: throwMissingId(layout, R.id.whole_text_view2),
            ViewBindings.findChildViewById(R.id.whole_text_view3, layout) as TextView? ?: throwMissingId(layout, R.id.whole_text_view3),
            ViewBindings.findChildViewById(R.id.whole_text_view4, layout) as TextView? ?: throwMissingId(layout, R.id.whole_text_view4),
            ViewBindings.findChildViewById(R.id.whole_text_view5, layout) as TextView? ?: throwMissingId(layout, R.id.whole_text_view5),
            ViewBindings.findChildViewById(R.id.whole_text_view6, layout) as TextView? ?: throwMissingId(layout, R.id.whole_text_view6),
            ViewBindings.findChildViewById(R.id.whole_text_view7, layout) as TextView? ?: throwMissingId(layout, R.id.whole_text_view7),
            ViewBindings.findChildViewById(R.id.whole_text_view8, layout) as TextView? ?: throwMissingId(layout, R.id.whole_text_view8),
            ViewBindings.findChildViewById(R.id.whole_text_view9, layout) as TextView? ?: throwMissingId(layout, R.id.whole_text_view9),
            ViewBindings.findChildViewById(R.id.whole_text_view10, layout) as TextView? ?: throwMissingId(layout, R.id.whole_text_view10)
        )
    }

    /**
     * The Nothing return type lets this follow each ?: while the arguments stay non-null.
     */
    private fun throwMissingId(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
