package app.tempchart

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.binding3.LinearRootOnlyBinding

object TempInfoBindingInflater : (LayoutInflater) -> LinearRootOnlyBinding {

    override fun invoke(inflater: LayoutInflater): LinearRootOnlyBinding {
        val view = inflater.inflate(2131558561, null, false)
        // The FrameLayout is only checked for presence. The binding keeps just the root.
        val frameLayout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362046) as FrameLayout?
        if (frameLayout == null) {
            val resourceName = view.resources.getResourceName(2131362046)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The root must be a LinearLayout, or the cast throws.
        return LinearRootOnlyBinding(view as LinearLayout)
    }
}
