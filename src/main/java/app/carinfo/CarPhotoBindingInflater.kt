/*
 * Inflates the car_photo layout and wraps it in a CarPhotoBinding, matching the usual view-binding
 * inflate signature of an inflater, an optional parent and an attach flag. It looks up each
 * required child view by id, in order. The first absent view ends the lookup and raises a
 * NullPointerException that names that view's resource.
 */
package app.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding3.CarPhotoBinding
import com.qc31.gd_gps.R

object CarPhotoBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CarPhotoBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): CarPhotoBinding {
    // Passing false here lets the parent supply layout params without adding the view to it; the
    // view is added below only when asked.
    val root: View = inflater.inflate(R.layout.car_photo, parent, false)
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this throws.
      parent!!.addView(root)
    }
    // id of the view looked up last, reported when that view is missing
    var missingId = R.id.button
    // A missing view jumps out of this block while missingId still holds its id, so the code after
    // the block reports that exact view; when all five are found, the function returns from
    // inside.
    run bindingBlock@{
      val button: RadioButton =
          ViewBindings.findChildViewById(root, missingId) ?: return@bindingBlock
      missingId = R.id.button1
      val button1: RadioButton =
          ViewBindings.findChildViewById(root, missingId) ?: return@bindingBlock
      missingId = R.id.button2
      val button2: RadioButton =
          ViewBindings.findChildViewById(root, missingId) ?: return@bindingBlock
      missingId = R.id.radioGroup
      val radioGroup: RadioGroup = ViewBindings.findChildViewById(root, missingId)
          ?: return@bindingBlock
      missingId = R.id.recyclerView
      val recyclerView: RecyclerView =
          ViewBindings.findChildViewById(root, missingId) ?: return@bindingBlock
      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return CarPhotoBinding((root as LinearLayout), button, button1, button2, radioGroup, recyclerView)
    }
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
