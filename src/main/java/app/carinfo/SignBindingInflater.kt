/*
 * Inflates the sign_fragment layout into a SignFragmentBinding in the same way as the other
 * binding inflaters. It finds two LinearLayout rows and a RecyclerView by id, stopping at the
 * first missing one and naming it in a NullPointerException.
 */
package app.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding3.SignFragmentBinding
import com.qc31.gd_gps.R

object SignBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SignFragmentBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): SignFragmentBinding {
    // Inflating without attaching still uses the parent's layout params; the view is attached
    // below only on request.
    val root: View = inflater.inflate(R.layout.sign_fragment, parent, false)
    if (attachToParent) {
      // This throws when attachToParent is true but the parent is null.
      parent!!.addView(root)
    }
    // id of the view looked up last, reported when that view is missing
    var missingId = R.id.ll_sign_num
    // Leaving this block early skips the return, so control reaches the error for whichever id was
    // assigned last.
    run bindingBlock@{
      val signNum: LinearLayout = ViewBindings.findChildViewById(root, missingId)
          ?: return@bindingBlock
      missingId = R.id.ll_sign_time
      val signTime: LinearLayout = ViewBindings.findChildViewById(root, missingId)
          ?: return@bindingBlock
      missingId = R.id.sign_list
      val signList: RecyclerView =
          ViewBindings.findChildViewById(root, missingId) ?: return@bindingBlock
      // The root must be a FrameLayout, or the cast fails.
      return SignFragmentBinding((root as FrameLayout), signNum, signTime, signList)
    }
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
