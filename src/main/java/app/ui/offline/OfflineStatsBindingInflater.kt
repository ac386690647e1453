package app.ui.offline

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.OfflineStatsBinding
import app.util.ViewLookup
import com.qc31.gd_gps.custom.CarBaseTextView

/**
 * A private constructor plus INSTANCE gives one shared inflater that can be passed as a
 * (LayoutInflater) -> binding function.
 */
class OfflineStatsBindingInflater private constructor() :
    (LayoutInflater) -> OfflineStatsBinding {

    override fun invoke(inflater: LayoutInflater): OfflineStatsBinding {
        // Inflated without a parent, so the root is not attached here.
        val view = inflater.inflate(2131558499, null, false)
        // id of the view that is looked up next, reported if it is missing
        var id = 2131362137
        val etMin = ViewLookup.findChild(2131362137, view) as EditText?
        if (etMin != null) {
            id = 2131362138
            val etMax = ViewLookup.findChild(2131362138, view) as EditText?
            if (etMax != null) {
                id = 2131363014
                val carView = ViewLookup.findChild(2131363014, view) as CarBaseTextView?
                if (carView != null) {
                    id = 2131363985
                    val tvShowMatch = ViewLookup.findChild(2131363985, view) as TextView?
                    if (tvShowMatch != null) {
                        id = 2131363986
                        val tvShowAll = ViewLookup.findChild(2131363986, view) as TextView?
                        if (tvShowAll != null) {
                            id = 2131363987
                            val tvShowClear = ViewLookup.findChild(2131363987, view) as TextView?
                            if (tvShowClear != null) {
                                // The root must be a LinearLayout, or this cast throws.
                                return OfflineStatsBinding(view as LinearLayout, etMin, etMax, carView,
                                    tvShowMatch, tvShowAll, tvShowClear)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        val INSTANCE: OfflineStatsBindingInflater = OfflineStatsBindingInflater()
    }
}
