/*
 * Inflates the fast-code screen layout and builds a FastCodeBinding from six required child views
 * plus the LinearLayout root. The views are looked up in a fixed order, and `id` always holds the
 * one currently being looked up. That way the first lookup that returns null is the one named in
 * the thrown exception, and later views are never searched.
 */
package app.handlers

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CodeEditText
import app.binding3.FastCodeBinding
import app.util.ViewLookup

internal object ActivityFastCodeInflater : Function1<LayoutInflater, FastCodeBinding> {
  public override fun invoke(inflater: LayoutInflater): FastCodeBinding {
    // Inflated with a null parent and attachToRoot false, so the root is returned unattached to
    // any parent.
    val root: View = inflater.inflate(R.layout.activity_fast_code, null, false)
    var id: Int
    id = R.id.btnFastId
    val btnFastId: Button? = ViewLookup.findChildViewById(R.id.btnFastId, root) as Button?
    if (btnFastId != null) {
      id = R.id.btnClear
      val btnClear: Button? = ViewLookup.findChildViewById(R.id.btnClear, root) as Button?
      if (btnClear != null) {
      id = R.id.etFastCode
      val etFastCode: CodeEditText? = ViewLookup.findChildViewById(R.id.etFastCode, root) as CodeEditText?
      if (etFastCode != null) {
        id = R.id.ivBack
        val ivBack: ImageView? = ViewLookup.findChildViewById(R.id.ivBack, root) as ImageView?
        if (ivBack != null) {
          id = R.id.rlTitle
          val rlTitle: RelativeLayout? = ViewLookup.findChildViewById(R.id.rlTitle, root) as RelativeLayout?
          if (rlTitle != null) {
            id = R.id.tvTitle
            val tvTitle: TextView? = ViewLookup.findChildViewById(R.id.tvTitle, root) as TextView?
            if (tvTitle != null) return FastCodeBinding(root as LinearLayout, btnFastId, btnClear,
                etFastCode, ivBack, rlTitle, tvTitle)
          }
        }
      }
    }
    }
    // Reached only when a lookup returned null. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    val missingId: String = root.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + missingId)
  }
}
