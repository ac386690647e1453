package app.alarm2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding3.FragTalkBinding

object TalkBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragTalkBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragTalkBinding {
        // The view is inflated detached and added by hand, so parent must be non-null whenever
        // attachToParent is true.
        val view = inflater.inflate(2131558661, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        return view.run {
            // id is reassigned before each lookup so that a missing child throws
            // NullPointerException naming that exact resource.
            var id = 2131362352
            val image = ViewBindings.findChildViewById<ImageView>(this, id).let {
                if (it == null) {
                    throw NullPointerException("Missing required view with ID: " + (resources.getResourceName(id)))
                } else {
                    it
                }
            }
            id = 2131362610
            // This LinearLayout is only checked for presence; it is not passed into the binding.
            ViewBindings.findChildViewById<LinearLayout>(this, id).let {
                if (it == null) {
                    throw NullPointerException("Missing required view with ID: " + (resources.getResourceName(id)))
                }
            }
            id = 2131363787
            val status = ViewBindings.findChildViewById<TextView>(this, id).let {
                if (it == null) {
                    throw NullPointerException("Missing required view with ID: " + (resources.getResourceName(id)))
                } else {
                    it
                }
            }
            id = 2131363833
            val button = ViewBindings.findChildViewById<TextView>(this, id).let {
                if (it == null) {
                    throw NullPointerException("Missing required view with ID: " + (resources.getResourceName(id)))
                } else {
                    it
                }
            }
            // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
            FragTalkBinding(this@run as LinearLayout, image, status, button)
        }
    }
}
