/*
 * Inflates the talk layout into a FragTalkBinding by hand. It looks up four child views by id and
 * throws if any one is missing. The root view, the image, the status text and the talk_text_view
 * feed the binding. The linear layout is only checked for presence.
 */
package app.alarm2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding3.FragTalkBinding
import com.qc31.gd_gps.R

object TalkBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragTalkBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragTalkBinding {
        // Inflation never attaches, so attachment happens only through the explicit addView. With
        // attachToParent true, parent must be non-null or the !! throws.
        val view = inflater.inflate(R.layout.talk, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        return view.run {
            // The id variable is reassigned before each lookup, so the failure message names the
            // exact id that was missing.
            var id = R.id.talk_image_view
            val image = ViewBindings.findChildViewById<ImageView>(this, id).let {
                if (it == null) {
                    throw NullPointerException("Missing required view with ID: " + (resources.getResourceName(id)))
                } else {
                    it
                }
            }
            id = R.id.talk_linear_layout
            // This lookup only guards that the view exists; its reference is not kept or passed to
            // the binding.
            ViewBindings.findChildViewById<LinearLayout>(this, id).let {
                if (it == null) {
                    throw NullPointerException("Missing required view with ID: " + (resources.getResourceName(id)))
                }
            }
            id = R.id.status
            val status = ViewBindings.findChildViewById<TextView>(this, id).let {
                if (it == null) {
                    throw NullPointerException("Missing required view with ID: " + (resources.getResourceName(id)))
                } else {
                    it
                }
            }
            id = R.id.talk_text_view
            val button = ViewBindings.findChildViewById<TextView>(this, id).let {
                if (it == null) {
                    throw NullPointerException("Missing required view with ID: " + (resources.getResourceName(id)))
                } else {
                    it
                }
            }
            // The layout root must be a LinearLayout, or this cast throws.
            FragTalkBinding(this@run as LinearLayout, image, status, button)
        }
    }
}
