/*
 * Inflates the itinerary fragment layout and binds its action bar, list and text view. If a view
 * is missing, it throws a NullPointerException that names the first one it could not find.
 * Inflation itself never attaches; when attachToParent is true, the root is added to parent
 * afterwards, which requires a non-null parent.
 */
package app.historyline

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import app.binding3.ItineraryBinding
import util.UiKtx

object ItineraryBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItineraryBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItineraryBinding {
        val root = inflater.inflate(R.layout.fragment_itinerary, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // id follows the lookup chain so the error names the view that failed; for example, it
        // reports R.id.tv when only the text view is absent.
        var id = R.id.ll_action
        val actionLayout = UiKtx.findChildView(R.id.ll_action, root) as LinearLayout?
        if (actionLayout != null) {
            id = R.id.recyclerView
            val recyclerView = UiKtx.findChildView(R.id.recyclerView, root) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.tv
                val textView = UiKtx.findChildView(R.id.tv, root) as TextView?
                if (textView != null) {
                    return ItineraryBinding(root as RelativeLayout, actionLayout, recyclerView, textView)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
