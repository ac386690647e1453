/*
 * Inflates the history-info layout without a parent and builds its binding from six required child
 * views. The views are looked up in a fixed order, and each lookup only runs if every earlier one
 * succeeded. The root is cast to LinearLayout before the binding is built. If any view is absent,
 * the nested checks fall through and the thrown exception names the resource of the first view
 * that was missing.
 */
package app.historyline.map

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import binding.ActivityHistoryInfoLineBinding
import com.qc31.gd_gps.R
import app.util.ViewLookup

object HistoryInfoInflater : Function1<LayoutInflater, ActivityHistoryInfoLineBinding> {
    override fun invoke(p0: LayoutInflater): ActivityHistoryInfoLineBinding {
        // Passing a null parent with attach false returns the layout root itself, left detached,
        // so the caller decides where it goes.
        val inflate = p0.inflate(R.layout.activity_history_info_line, null as ViewGroup?, false)
        // Holds the id of the lookup in progress; it is reassigned before each lookup, so after a
        // fall-through it still names the view that came back null.
        var id = R.id.back_btn
        val backBtn = ViewLookup.findChildViewById(R.id.back_btn, inflate) as ImageView?
        if (backBtn != null) {
            id = R.id.back_trip_btn
            val backTripBtn = ViewLookup.findChildViewById(R.id.back_trip_btn, inflate) as ImageView?
            if (backTripBtn != null) {
                id = R.id.recycler_view
                val recyclerView = ViewLookup.findChildViewById(R.id.recycler_view, inflate) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.recycler_view_container
                    val container = ViewLookup.findChildViewById(R.id.recycler_view_container, inflate) as FrameLayout?
                    if (container != null) {
                        id = R.id.title
                        val title = ViewLookup.findChildViewById(R.id.title, inflate) as TextView?
                        if (title != null) {
                            id = R.id.view_pager
                            val viewPager = ViewLookup.findChildViewById(R.id.view_pager, inflate) as ViewPager2?
                            if (viewPager != null) {
                                // Reached only when all six lookups returned views; the cast
                                // throws ClassCastException if the layout root is not a
                                // LinearLayout.
                                return ActivityHistoryInfoLineBinding(
                                    inflate as LinearLayout,
                                    backBtn,
                                    backTripBtn,
                                    recyclerView,
                                    container,
                                    title,
                                    viewPager
                                )
                            }
                        }
                    }
                }
            }
        }

        // Example: if back_btn and back_trip_btn are found but recycler_view is not, id is still
        // R.id.recycler_view, and the message carries that resource name.
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
