/*
 * Inflates the navigation layout and wraps its root and recycler view in a RecyclerPanelBinding,
 * failing fast when the recycler view is absent.
 */
package app.navigation

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewLookup
import app.binding4.RecyclerPanelBinding
import com.qc31.gd_gps.R

object NavigationBindingInflater : Function1<LayoutInflater, RecyclerPanelBinding> {
    override fun invoke(inflater: LayoutInflater): RecyclerPanelBinding {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        val root = inflater.inflate(R.layout.activity_navigation, null, false)
        var recyclerView = ViewLookup.findView(R.id.recycler_view, root)
        // A missing view aborts with its resource name rather than returning a half-built binding.
        if (recyclerView == null) {
            val resourceName = root.getResources().getResourceName(R.id.recycler_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        } else {
            return RecyclerPanelBinding(root as LinearLayout, recyclerView as RecyclerView)
        }
    }
}
