package app.login

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.ButtonPanelBinding
import app.binding.SingleRecyclerBinding
import app.util.ViewBindings

/**
 * Inflates the panel layout and binds its required children, throwing NullPointerException that
 * names the first missing child.
 */
object PlatformBindingInflater : Function1<LayoutInflater, ButtonPanelBinding> {
    override fun invoke(inflater: LayoutInflater): ButtonPanelBinding {
        // A null parent with attach false gives a detached view with no parent layout params.
        val view = inflater.inflate(2131558510, null, false)
        // Id reported when a required child view is missing
        var missingId = 2131361929
        val button = ViewBindings.findChildViewById(2131361929, view) as Button?
        if (button != null) {
            missingId = 2131362322
            val includedView = ViewBindings.findChildViewById(2131362322, view)
            if (includedView != null) {
                // The included layout gets its own binding.
                val includedBinding = SingleRecyclerBinding.bind(includedView)
                missingId = 2131364017
                val firstText = ViewBindings.findChildViewById(2131364017, view) as TextView?
                if (firstText != null) {
                    missingId = 2131364020
                    val secondText = ViewBindings.findChildViewById(2131364020, view) as TextView?
                    if (secondText != null) {
                        missingId = 2131364021
                        val thirdText = ViewBindings.findChildViewById(2131364021, view) as TextView?
                        if (thirdText != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return ButtonPanelBinding(view as LinearLayout, button, includedBinding, firstText, secondText, thirdText)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
