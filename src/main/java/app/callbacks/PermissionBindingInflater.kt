/*
 * Inflates the permission layout with no parent and wraps its root, RecyclerView and TextView in a
 * PermissionBinding. The RecyclerView is checked first, then the TextView. The first missing child
 * stops inflation with a NullPointerException naming that ID's resource.
 */
package app.callbacks

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.PermissionBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R

object PermissionBindingInflater : Function1<LayoutInflater, PermissionBinding> {
    override fun invoke(inflater: LayoutInflater): PermissionBinding {
        val root = inflater.inflate(R.layout.permission, null, false)
        val recyclerView = ViewBindings.findChildViewById(R.id.permission_recycler_view, root) as RecyclerView?
        if(recyclerView != null) {
            val viewById2 = ViewBindings.findChildViewById(R.id.viewById2, root) as TextView?
            if(viewById2 != null) {
                // The root is cast to LinearLayout, so a layout with a different root type throws
                // ClassCastException rather than returning a binding.
                return PermissionBinding(root as LinearLayout, recyclerView, viewById2)
            }
            val resourceName = root.getResources().getResourceName(R.id.viewById2)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val resourceName2 = root.getResources().getResourceName(R.id.permission_recycler_view)
        throw NullPointerException("Missing required view with ID: " + resourceName2)
    }
}
