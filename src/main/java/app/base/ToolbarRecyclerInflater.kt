/*
 * Inflates the toolbar-and-list layout with no parent and wraps its root and the my_recycler_view
 * child in a LinearTextBinding. RecyclerActivity hands the single shared instance to its base
 * class as its inflater.
 */
package app.base

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ViewBindings
import app.binding.LinearTextBinding
import com.qc31.baselibrary.R

class ToolbarRecyclerInflater:(LayoutInflater)->LinearTextBinding{
    override fun invoke(inflater:LayoutInflater):LinearTextBinding{
        val rootView = inflater.inflate(R.layout.activity_toolbar_recycler_top, null, false)
        // A missing child raises a NullPointerException naming the resource.
        val textView = ViewBindings.findChildViewById(R.id.my_recycler_view, rootView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.my_recycler_view)
                )
            )
        return LinearTextBinding(rootView as LinearLayout, textView)
    }
    companion object{
        @JvmField
        val instance=ToolbarRecyclerInflater()
    }
}
