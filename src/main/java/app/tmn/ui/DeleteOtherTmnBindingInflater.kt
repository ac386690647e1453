/*
 * Inflates the delete-other-terminal layout and builds its binding from the root and five child
 * views, looked up in a fixed order. The nested null checks stop at the first view not found, and
 * the exception then names that view's resource.
 */
package app.tmn.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.ActivityDeleteOtherTmnBinding
import com.qc31.gd_gps.R
import app.util.ViewFinder

class DeleteOtherTmnBindingInflater : (LayoutInflater) -> ActivityDeleteOtherTmnBinding {
  override fun invoke(inflater: LayoutInflater): ActivityDeleteOtherTmnBinding {
    // Inflated without a parent and not attached; the binding casts this root to LinearLayout, so
    // the layout's top-level view must be one.
    val root = inflater.inflate(R.layout.activity_delete_other_tmn, null, false)
    // id of the view checked last, reported when it is missing
    var missingId = R.id.layout
    val layout = ViewFinder.findChildView(missingId, root) as FrameLayout?
    if (layout != null) {
      missingId = R.id.layout1
      val layout1 = ViewFinder.findChildView(missingId, root) as LinearLayout?
      if (layout1 != null) {
        missingId = R.id.tvLeft
        val tvLeft = ViewFinder.findChildView(missingId, root) as TextView?
        if (tvLeft != null) {
          missingId = R.id.tvMiddle
          val tvMiddle = ViewFinder.findChildView(missingId, root) as TextView?
          if (tvMiddle != null) {
            missingId = R.id.tvRight
            val tvRight = ViewFinder.findChildView(missingId, root) as TextView?
            if (tvRight != null) {
              return ActivityDeleteOtherTmnBinding(root as LinearLayout,layout,layout1,tvLeft,tvMiddle,tvRight)
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, e.g. tvMiddle is named when layout, layout1 and
    // tvLeft were found.
    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
  }
}
