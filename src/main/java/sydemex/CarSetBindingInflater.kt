package sydemex

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.CarSetBinding
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.SwitchView

/**
 * Builds CarSetBinding by hand. Every required view is checked before the binding is created, so a
 * partly matching layout never produces a binding.
 */
class CarSetBindingInflater : Function1<LayoutInflater, CarSetBinding> {
    override fun invoke(inflater: LayoutInflater): CarSetBinding {
        // Inflated with no parent and attachToRoot false, so the caller decides where the root is
        // attached.
        val root = inflater.inflate(2131558444, null, false)
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131362170) as EditText?).let { return@let if (it != null) it else missingId(root, 2131362170) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131362701) as LinearLayout?).let { return@let if (it != null) it else missingId(root, 2131362701) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363031) as LeftRightTextView?).let { return@let if (it != null) it else missingId(root, 2131363031) }
        // Lookups whose result is dropped still run, so a layout missing those views fails here.
        // Removing them would let it inflate without error.
        val v5 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363053) as LeftRightTextView?).let { return@let if (it != null) it else missingId(root, 2131363053) }
        val v6 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363690) as SwitchView?).let { return@let if (it != null) it else missingId(root, 2131363690) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363691) as SwitchView?).let { return@let if (it != null) it else missingId(root, 2131363691) }
        val v8 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363692) as SwitchView?).let { return@let if (it != null) it else missingId(root, 2131363692) }
        val v9 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363693) as SwitchView?).let { return@let if (it != null) it else missingId(root, 2131363693) }
        val v10 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363694) as SwitchView?).let { return@let if (it != null) it else missingId(root, 2131363694) }
        val v11 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363695) as SwitchView?).let { return@let if (it != null) it else missingId(root, 2131363695) }
        val v12 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363696) as SwitchView?).let { return@let if (it != null) it else missingId(root, 2131363696) }
        val v13 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363697) as SwitchView?).let { return@let if (it != null) it else missingId(root, 2131363697) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363789) as TextView?).let { return@let if (it != null) it else missingId(root, 2131363789) }
        val v15 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363844) as TextView?).let { return@let if (it != null) it else missingId(root, 2131363844) }
        val v16 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363848) as TextView?).let { return@let if (it != null) it else missingId(root, 2131363848) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363884) as TextView?).let { return@let if (it != null) it else missingId(root, 2131363884) }
        val v18 = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131364073) as TextView?).let { return@let if (it != null) it else missingId(root, 2131364073) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131364104) as TextView?).let { return@let if (it != null) it else missingId(root, 2131364104) }
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131364105) as TextView?).let { return@let if (it != null) it else missingId(root, 2131364105) }
        // Arguments must follow CarSetBinding's parameter order, with only the kept views after
        // the root. The root cast throws ClassCastException if the layout's root is not a
        // LinearLayout.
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
         * Holds no state, so one shared instance serves every inflation.
         */
        val `inflater`: CarSetBindingInflater = CarSetBindingInflater()
    }
}

// Fails the inflation with the resource name of the view that is missing from the layout.
private fun missingId(root: View, id: Int): Nothing {
    // getResourceName throws Resources.NotFoundException for an ID with no resource, which
    // replaces the NullPointerException below.
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
