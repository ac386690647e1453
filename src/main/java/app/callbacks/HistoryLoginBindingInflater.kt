/*
 * Inflates the history_login layout with no parent and wraps its root, RecyclerView and TextView
 * in a HistoryLoginBinding. Each required child is looked up by ID in turn, the RecyclerView
 * first. The first one missing stops inflation with a NullPointerException that carries that ID's
 * resource name.
 */
package app.callbacks

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.HistoryLoginBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R

object HistoryLoginBindingInflater : Function1<LayoutInflater, HistoryLoginBinding> {
    override fun invoke(inflater: LayoutInflater): HistoryLoginBinding {
        val root = inflater.inflate(R.layout.history_login, null, false)
        val recyclerView = ViewBindings.findChildViewById(R.id.rvList, root) as RecyclerView?
        if(recyclerView != null) {
            val viewById2 = ViewBindings.findChildViewById(R.id.history_login_text_view, root) as TextView?
            if(viewById2 != null) {
                // The root is cast to LinearLayout, so a layout with any other root type throws
                // ClassCastException here instead of building a binding.
                return HistoryLoginBinding(root as LinearLayout, recyclerView, viewById2)
            }
            val resourceName = root.getResources().getResourceName(R.id.history_login_text_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val resourceName2 = root.getResources().getResourceName(R.id.rvList)
        throw NullPointerException("Missing required view with ID: " + resourceName2)
    }
}
