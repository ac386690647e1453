package app.callbacks

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.PermissionBinding
import app.util.ViewBindings

object PermissionBindingInflater : Function1<LayoutInflater, PermissionBinding> {
    override fun invoke(inflater: LayoutInflater): PermissionBinding {
        val root = inflater.inflate(2131558507, null, false)
        val recyclerView = ViewBindings.findChildViewById(2131363496, root) as RecyclerView?
        if(recyclerView != null) {
            val viewById2 = ViewBindings.findChildViewById(2131363630, root) as TextView?
            if(viewById2 != null) {
                return PermissionBinding(root as LinearLayout, recyclerView, viewById2)
            }
            val resourceName = root.getResources().getResourceName(2131363630)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val resourceName2 = root.getResources().getResourceName(2131363496)
        throw NullPointerException("Missing required view with ID: " + resourceName2)
    }
}
