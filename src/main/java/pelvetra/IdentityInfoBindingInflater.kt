/*
 * Builds an IdentityInfoBinding by hand from the identity_info layout. It inflates the layout,
 * finds each of seven child views by ID, and hands the root and those views to the binding
 * constructor. If a view is absent, inflation stops through missingId, which throws a
 * NullPointerException naming the resource.
 */
package pelvetra

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.IdentityInfoBinding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView

class IdentityInfoBindingInflater : Function1<LayoutInflater, IdentityInfoBinding> {
    override fun invoke(inflater: LayoutInflater): IdentityInfoBinding {
        // Inflated with a null parent and attachToParent false, so the view tree is returned
        // detached.
        val root = inflater.inflate(R.layout.identity_info, null, false)
        // The cast runs before the null check, so a view with this ID but a different class throws
        // ClassCastException rather than reaching missingId.
        val v2 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.identity_info_image_view) as ImageView?).let { return@let if (it != null) it else missingId(root, R.id.identity_info_image_view) }
        val v3 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.identity_info_image_view2) as ImageView?).let { return@let if (it != null) it else missingId(root, R.id.identity_info_image_view2) }
        val v4 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.identity_info_left_right_text_view) as LeftRightTextView?).let { return@let if (it != null) it else missingId(root, R.id.identity_info_left_right_text_view) }
        val v5 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.identity_info_left_right_text_view2) as LeftRightTextView?).let { return@let if (it != null) it else missingId(root, R.id.identity_info_left_right_text_view2) }
        val v6 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.identity_info_left_right_text_view3) as LeftRightTextView?).let { return@let if (it != null) it else missingId(root, R.id.identity_info_left_right_text_view3) }
        val v7 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.identity_info_left_right_text_view4) as LeftRightTextView?).let { return@let if (it != null) it else missingId(root, R.id.identity_info_left_right_text_view4) }
        val v8 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.identity_info_text_view) as TextView?).let { return@let if (it != null) it else missingId(root, R.id.identity_info_text_view) }
        // Arguments are positional and must match the constructor order; the cast throws if the
        // layout's root is not a LinearLayout.
        return IdentityInfoBinding((root as LinearLayout), v2, v3, v4, v5, v6, v7, v8)
    }

    companion object {
        /**
         * One stateless instance shared by callers; each invoke still inflates a fresh view tree.
         */
        val `inflater`: IdentityInfoBindingInflater = IdentityInfoBindingInflater()
    }
}

// Fails the inflation with the resource name of the view that is missing from the layout.
private fun missingId(root: View, id: Int): Nothing {
    // getResourceName throws Resources.NotFoundException if the ID is not a valid resource, which
    // would replace the NullPointerException below.
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
