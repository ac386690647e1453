package pelvetra

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.IdentityInfoBinding
import com.qc31.gd_gps.custom.LeftRightTextView

/**
 * Builds IdentityInfoBinding. All seven views are required and are passed to the binding in lookup
 * order after the root.
 */
class IdentityInfoBindingInflater : Function1<LayoutInflater, IdentityInfoBinding> {
    override fun invoke(inflater: LayoutInflater): IdentityInfoBinding {
        // Inflated without a parent, so attaching the root is left to the caller.
        val root = inflater.inflate(2131558479, null, false)
        // If any view is missing, missingId throws for the whole inflation rather than leaving a
        // binding with null fields.
        val v2 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131362398) as ImageView?).let { return@let if (it != null) it else missingId(root, 2131362398) }
        val v3 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131362474) as ImageView?).let { return@let if (it != null) it else missingId(root, 2131362474) }
        val v4 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131362782) as LeftRightTextView?).let { return@let if (it != null) it else missingId(root, 2131362782) }
        val v5 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131362836) as LeftRightTextView?).let { return@let if (it != null) it else missingId(root, 2131362836) }
        val v6 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131362857) as LeftRightTextView?).let { return@let if (it != null) it else missingId(root, 2131362857) }
        val v7 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131362859) as LeftRightTextView?).let { return@let if (it != null) it else missingId(root, 2131362859) }
        val v8 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363868) as TextView?).let { return@let if (it != null) it else missingId(root, 2131363868) }
        // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
        return IdentityInfoBinding((root as LinearLayout), v2, v3, v4, v5, v6, v7, v8)
    }

    companion object {
        val `inflater`: IdentityInfoBindingInflater = IdentityInfoBindingInflater()
    }
}

// Fails the inflation with the resource name of the view that is missing from the layout.
private fun missingId(root: View, id: Int): Nothing {
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
