/*
 * Inflates activity_monitor_list without a parent and wraps it in a DrawerBinding. If the layout
 * has no drawer child, it throws a NullPointerException that names the missing ID.
 */
package app.monitor.list

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.binding3.DrawerBinding
import com.qc31.gd_gps.R

object MonitorListBindingFactory : (LayoutInflater) -> DrawerBinding {
    override fun invoke(inflater: LayoutInflater): DrawerBinding {
        val root = inflater.inflate(R.layout.activity_monitor_list, null, false)
        val drawer = androidx.viewbinding.ViewBindings.findChildViewById<View>(root as View, R.id.drawer) as DrawerLayout?
        if (drawer == null) {
            val name = (root as View).resources.getResourceName(R.id.drawer)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        return DrawerBinding(root as LinearLayout, drawer)
    }
}
