/*
 * Inflates temp_info without a parent and wraps its root LinearLayout. It first checks that
 * drawer_screen_frame_layout exists and throws a NullPointerException naming that id if it does
 * not, although the binding keeps only the root.
 */
package app.tempchart

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.binding3.LinearRootOnlyBinding
import com.qc31.gd_gps.R

object TempInfoBindingInflater : (LayoutInflater) -> LinearRootOnlyBinding {

    override fun invoke(inflater: LayoutInflater): LinearRootOnlyBinding {
        val view = inflater.inflate(R.layout.temp_info, null, false)
        val frameLayout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.drawer_screen_frame_layout) as FrameLayout?
        if (frameLayout == null) {
            val resourceName = view.resources.getResourceName(R.id.drawer_screen_frame_layout)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        return LinearRootOnlyBinding(view as LinearLayout)
    }
}
