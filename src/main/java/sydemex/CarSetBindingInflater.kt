/*
 * Inflates the car_set layout and assembles a CarSetBinding from it. Each child view is found by
 * ID and cast to its widget type. A missing view ends inflation through missingId, which throws a
 * NullPointerException naming the resource, and a view of the wrong class throws
 * ClassCastException. The root, cast to LinearLayout, and eleven of the found views go to the
 * CarSetBinding constructor in a fixed positional order. A stateless shared instance lives in the
 * companion object.
 */
package sydemex

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.CarSetBinding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.SwitchView

class CarSetBindingInflater : Function1<LayoutInflater, CarSetBinding> {
    override fun invoke(inflater: LayoutInflater): CarSetBinding {
        // Inflated detached, with a null parent and attachToParent false.
        val root = inflater.inflate(R.layout.car_set, null, false)
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.btnTime) as EditText?).let { return@let if (it != null) it else missingId(root, R.id.btnTime) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.dd) as LinearLayout?).let { return@let if (it != null) it else missingId(root, R.id.dd) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.system_set_left_right_text_view) as LeftRightTextView?).let { return@let if (it != null) it else missingId(root, R.id.system_set_left_right_text_view) }
        // This LeftRightTextView becomes the binding's first view after the root.
        val v5 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.car_set_left_right_text_view) as LeftRightTextView?).let { return@let if (it != null) it else missingId(root, R.id.car_set_left_right_text_view) }
        // v6 through v13 are all SwitchView, so swapping any two of them in the constructor call
        // still compiles but binds the wrong switch.
        val v6 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.dfb) as SwitchView?).let { return@let if (it != null) it else missingId(root, R.id.dfb) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.secondSwitch) as SwitchView?).let { return@let if (it != null) it else missingId(root, R.id.secondSwitch) }
        val v8 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.dp) as SwitchView?).let { return@let if (it != null) it else missingId(root, R.id.dp) }
        val v9 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.hb) as SwitchView?).let { return@let if (it != null) it else missingId(root, R.id.hb) }
        val v10 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.fifthSwitch) as SwitchView?).let { return@let if (it != null) it else missingId(root, R.id.fifthSwitch) }
        val v11 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.sixthSwitch) as SwitchView?).let { return@let if (it != null) it else missingId(root, R.id.sixthSwitch) }
        val v12 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.hzb) as SwitchView?).let { return@let if (it != null) it else missingId(root, R.id.hzb) }
        val v13 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.lb) as SwitchView?).let { return@let if (it != null) it else missingId(root, R.id.lb) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.set_video_text_view) as TextView?).let { return@let if (it != null) it else missingId(root, R.id.set_video_text_view) }
        // v15, v16 and v18 are the TextView arguments that close the constructor call, in that
        // order.
        val v15 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.nameStatue) as TextView?).let { return@let if (it != null) it else missingId(root, R.id.nameStatue) }
        val v16 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.record) as TextView?).let { return@let if (it != null) it else missingId(root, R.id.record) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.fourthText) as TextView?).let { return@let if (it != null) it else missingId(root, R.id.fourthText) }
        val v18 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.sixthText) as TextView?).let { return@let if (it != null) it else missingId(root, R.id.sixthText) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.seventhText) as TextView?).let { return@let if (it != null) it else missingId(root, R.id.seventhText) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.eighthText) as TextView?).let { return@let if (it != null) it else missingId(root, R.id.eighthText) }
        // Positional mapping after the root: car_set_left_right_text_view; then the switches dfb,
        // dp, hb, fifthSwitch, sixthSwitch, hzb and lb; then the texts nameStatue, record and
        // sixthText. Adding or moving a view means changing both its lookup and this argument
        // list.
        return CarSetBinding (
                root as LinearLayout,
                v5,
                v6,
                v8,
                v9,
                v10,
                v11,
                v12,
                v13,
                v15,
                v16,
                v18
            )
    }

    companion object {
        /**
         * Single shared instance; invoke keeps no state, so each call inflates a new view tree.
         */
        val `inflater`: CarSetBindingInflater = CarSetBindingInflater()
    }
}

// Fails the inflation with the resource name of the view that is missing from the layout.
private fun missingId(root: View, id: Int): Nothing {
    // getResourceName throws Resources.NotFoundException for an ID that is not a valid resource,
    // which would replace the NullPointerException below.
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
