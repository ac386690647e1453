/*
 * Builds the platform panel's binding from a LayoutInflater: it inflates the layout, finds the
 * required children one by one in a fixed order, binds the included content view as its own
 * binding, and returns them all in one ButtonPanelBinding. If any lookup fails, it throws and
 * names that view instead.
 */
package app.login

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.ButtonPanelBinding
import app.binding.SingleRecyclerBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R

/**
 * Keeps no state, so each call inflates and binds a new view tree.
 */
object PlatformBindingInflater : Function1<LayoutInflater, ButtonPanelBinding> {
    override fun invoke(inflater: LayoutInflater): ButtonPanelBinding {
        // A null parent with attachToRoot false returns the root unattached.
        val view = inflater.inflate(R.layout.platform, null, false)
        // Id reported when a required child view is missing
        var missingId = R.id.platform_button
        val button = ViewBindings.findChildViewById(R.id.platform_button, view) as Button?
        if (button != null) {
            // missingId moves ahead before each lookup, so when a lookup returns null the
            // exception names exactly that view.
            missingId = R.id.wrapped_content_view
            val includedView = ViewBindings.findChildViewById(R.id.wrapped_content_view, view)
            if (includedView != null) {
                // Only the included subtree goes to SingleRecyclerBinding; the text views below
                // are still searched from the outer root.
                val includedBinding = SingleRecyclerBinding.bind(includedView)
                missingId = R.id.platform_text_view
                val firstText = ViewBindings.findChildViewById(R.id.platform_text_view, view) as TextView?
                if (firstText != null) {
                    missingId = R.id.platform_text_view2
                    val secondText = ViewBindings.findChildViewById(R.id.platform_text_view2, view) as TextView?
                    if (secondText != null) {
                        missingId = R.id.footerText
                        val thirdText = ViewBindings.findChildViewById(R.id.footerText, view) as TextView?
                        if (thirdText != null) {
                            // The cast requires the layout's root to be a LinearLayout.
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
