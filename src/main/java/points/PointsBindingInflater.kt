/*
 * Inflates points_layout and binds its views by hand, checking each required view in turn. It
 * throws for the first one missing.
 */
package points

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.qc31.gd_gps.databinding.ActivityPointsBinding
import app.util.ViewFinder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView

class PointsBindingInflater : (LayoutInflater) -> ActivityPointsBinding {
    companion object {
        val inflater = PointsBindingInflater();
    }

    override fun invoke(inflater: LayoutInflater): ActivityPointsBinding {
        val rootView = inflater.inflate(R.layout.points_layout, null, false);
        // id always holds the view being looked up, so the exception at the end names the first
        // view not found.
        var id = R.id.ll_content;
        val layout = ViewFinder.findChildView(id, rootView) as LinearLayout?;
        if (layout != null) {
            id = R.id.left_text;
            val leftText = ViewFinder.findChildView(id, rootView) as LeftRightTextView?;
            if (leftText != null) {
                id = R.id.right_text;
                val rightText = ViewFinder.findChildView(id, rootView) as LeftRightTextView?;
                if (rightText != null) {
                    id = R.id.toolbar;
                    // The toolbar must exist but is not stored in the binding.
                    if ((ViewFinder.findChildView(id, rootView) as MToolbar?) != null) {
                        id = R.id.scroll_view;
                        val scrollView = ViewFinder.findChildView(id, rootView) as NestedScrollView?;
                        if (scrollView != null) {
                            id = R.id.hint_text;
                            val hintText = ViewFinder.findChildView(id, rootView) as TextView?;
                            if (hintText != null) {
                                id = R.id.footer;
                                // The footer may be any View type.
                                val footer = ViewFinder.findChildView(id, rootView);
                                if (footer != null) {
                                    // Only reached when all seven lookups succeed; the root must
                                    // be a RelativeLayout.
                                    return ActivityPointsBinding(rootView as RelativeLayout, layout, leftText, rightText, scrollView, hintText, footer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if scroll_view is missing, id still equals R.id.scroll_view here and the
        // message names that resource.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id));
    }
}
