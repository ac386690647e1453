/*
 * Builds an OfflineStatsBinding by inflating the offline_stats layout without a parent and then
 * looking up its six required child views in a fixed order. The first view that is not found
 * aborts the build with a NullPointerException naming that view's resource. The binding is created
 * only when all six are present, with the root treated as a LinearLayout. One shared instance is
 * exposed through the companion object.
 */
package app.ui.offline

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.OfflineStatsBinding
import app.util.ViewLookup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CarBaseTextView

class OfflineStatsBindingInflater private constructor() :
    (LayoutInflater) -> OfflineStatsBinding {

    override fun invoke(inflater: LayoutInflater): OfflineStatsBinding {
        val view = inflater.inflate(R.layout.offline_stats, null, false)
        // id of the view that is looked up next, reported if it is missing
        var id = R.id.etMin
        val etMin = ViewLookup.findChild(R.id.etMin, view) as EditText?
        if (etMin != null) {
            id = R.id.etMax
            val etMax = ViewLookup.findChild(R.id.etMax, view) as EditText?
            if (etMax != null) {
                id = R.id.tvTeam
                val carView = ViewLookup.findChild(R.id.tvTeam, view) as CarBaseTextView?
                if (carView != null) {
                    id = R.id.tvShowMatch
                    val tvShowMatch = ViewLookup.findChild(R.id.tvShowMatch, view) as TextView?
                    if (tvShowMatch != null) {
                        id = R.id.tvShowAll
                        val tvShowAll = ViewLookup.findChild(R.id.tvShowAll, view) as TextView?
                        if (tvShowAll != null) {
                            id = R.id.tvShowClear
                            val tvShowClear = ViewLookup.findChild(R.id.tvShowClear, view) as TextView?
                            if (tvShowClear != null) {
                                // The root is cast to LinearLayout, so a layout whose root is
                                // another type fails here with a ClassCastException.
                                return OfflineStatsBinding(view as LinearLayout, etMin, etMax, carView,
                                    tvShowMatch, tvShowAll, tvShowClear)
                            }
                        }
                    }
                }
            }
        }
        // For example, if etMin and etMax exist but tvTeam does not, id still holds R.id.tvTeam
        // and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        val INSTANCE: OfflineStatsBindingInflater = OfflineStatsBindingInflater()
    }
}
