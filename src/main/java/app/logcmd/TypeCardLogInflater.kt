/*
 * Inflates the type_card_log layout without a parent and wraps its views in an
 * ActivityTypeCardLogBinding. The views are looked up in order: ed_content, layout, leftRight2,
 * then leftRight. The first one missing ends the lookup with a NullPointerException that names its
 * resource. The root must be a LinearLayout and each found view must match the binding's type, or
 * a cast fails.
 */
package app.logcmd

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import app.util.ViewFinder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityTypeCardLogBinding

/** Inflates the type/card log layout and binds its views, failing on a missing one. */
internal object TypeCardLogInflater : (LayoutInflater) -> ActivityTypeCardLogBinding { override fun invoke(p1: LayoutInflater): ActivityTypeCardLogBinding {
        // With a null root and attachToRoot false, the caller must add this view, and the XML
        // root's layout params are not applied.
        val rootView = p1.inflate(R.layout.type_card_log, null, false)
        val edContent = ViewFinder.findChildView(R.id.ed_content, rootView)
        if (edContent != null) {
            val layout = ViewFinder.findChildView(R.id.layout, rootView)
            if (layout != null) {
                val leftRight2 = ViewFinder.findChildView(R.id.leftRight2, rootView)
                if (leftRight2 != null) {
                    val leftRight = ViewFinder.findChildView(R.id.leftRight, rootView)
                    if (leftRight != null) {
                        // leftRight must be present, but only the root, edContent, layout and
                        // leftRight2 go into the binding.
                        return ActivityTypeCardLogBinding(rootView as LinearLayout, edContent as EditText, layout as LinearLayout, leftRight2 as LeftRightTextView)
                    }
                    // getResourceName returns the full package:type/name form, which identifies
                    // the missing view in the message.
                    val resourceName = rootView.resources.getResourceName(R.id.leftRight)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val resourceName = rootView.resources.getResourceName(R.id.leftRight2)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val resourceName = rootView.resources.getResourceName(R.id.layout)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val resourceName = rootView.resources.getResourceName(R.id.ed_content)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
