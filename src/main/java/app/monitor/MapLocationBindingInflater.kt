package app.monitor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.qc31.amap.databinding.MapLocationBinding
import app.util.ViewLookup

object MapLocationBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> MapLocationBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MapLocationBinding {
        // The view is inflated unattached so it can be checked first. attachToParent with a null
        // parent throws.
        val root = inflater.inflate(2131558927, parent, false)
        if (attachToParent) parent!!.addView(root)

        // Id of the view being looked up, reported if it is missing
        var missingId = 2131362268
        // Views are checked in a fixed order, and missingId moves on before each lookup, so the
        // exception names the first absent view. This first RelativeLayout is only checked and is
        // not kept in the binding.
        if (ViewLookup.findById(2131362268, root) as RelativeLayout? != null) {
            missingId = 2131362369
            val iconView = ViewLookup.findById(2131362369, root) as ImageView?
            if (iconView != null) {
                missingId = 2131362443
                val rv = ViewLookup.findById(2131362443, root) as ImageView?
                if (rv != null) {
                    missingId = 2131362445
                    val icon1 = ViewLookup.findById(2131362445, root) as ImageView?
                    if (icon1 != null) {
                        missingId = 2131362446
                        val icon2 = ViewLookup.findById(2131362446, root) as ImageView?
                        if (icon2 != null) {
                            missingId = 2131362477
                            val icon3 = ViewLookup.findById(2131362477, root) as ImageView?
                            if (icon3 != null) {
                                missingId = 2131362674
                                val panel = ViewLookup.findById(2131362674, root) as LinearLayout?
                                if (panel != null) {
                                    missingId = 2131363533
                                    val mapContainer = ViewLookup.findById(2131363533, root) as RelativeLayout?
                                    if (mapContainer != null) {
                                        missingId = 2131364044
                                        val timeText = ViewLookup.findById(2131364044, root) as TextView?
                                        if (timeText != null) {
                                            // The root must be a CardView; any other root type
                                            // throws ClassCastException.
                                            return MapLocationBinding(
                                                root as CardView,
                                                iconView,
                                                rv,
                                                icon1,
                                                icon2,
                                                icon3,
                                                panel,
                                                mapContainer,
                                                timeText,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and it reports that view's resource
        // name.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
