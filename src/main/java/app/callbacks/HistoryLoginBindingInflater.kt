package app.callbacks

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.HistoryLoginBinding
import app.util.ViewBindings

object HistoryLoginBindingInflater : Function1<LayoutInflater, HistoryLoginBinding> {
    override fun invoke(inflater: LayoutInflater): HistoryLoginBinding {
        val root = inflater.inflate(2131558474, null, false)
        val recyclerView = ViewBindings.findChildViewById(2131363505, root) as RecyclerView?
        if(recyclerView != null) {
            val viewById2 = ViewBindings.findChildViewById(2131363937, root) as TextView?
            if(viewById2 != null) {
                return HistoryLoginBinding(root as LinearLayout, recyclerView, viewById2)
            }
            val resourceName = root.getResources().getResourceName(2131363937)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val resourceName2 = root.getResources().getResourceName(2131363505)
        throw NullPointerException("Missing required view with ID: " + resourceName2)
    }
}
