/*
 * Inflates the main list fragment layout against an optional parent and checks for its left and
 * right linear layouts, recycler view and title text. It builds a binding from the root once all
 * four are present. Lookups run in a fixed order, and the resource name of the first missing child
 * is reported through a NullPointerException.
 */
package app.care

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.FragmentMainAllBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R

class FragmentMainAllInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainAllBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, z: Boolean): FragmentMainAllBinding {
        // Inflated without attaching, so the parent only supplies layout parameters. Attachment
        // happens below only when z is true, and then viewGroup must be non-null or !! throws.
        val view = layoutInflater.inflate(R.layout.fragment_main_all, viewGroup, false)
        if (z) {
            viewGroup!!.addView(view)
        }
        var id = R.id.llLeft
        val llLeft = ViewBindings.findChildViewById(R.id.llLeft, view) as LinearLayout?
        if (llLeft != null) {
            id = R.id.llRight
            val llRight = ViewBindings.findChildViewById(R.id.llRight, view) as LinearLayout?
            if (llRight != null) {
                id = R.id.rv
                val rv = ViewBindings.findChildViewById(R.id.rv, view) as RecyclerView?
                if (rv != null) {
                    id = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById(R.id.tvTitle, view) as TextView?
                    if (tvTitle != null) {
                        return FragmentMainAllBinding(view as RelativeLayout, llLeft, llRight, rv)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INFLATER = FragmentMainAllInflater()
    }
}
