/*
 * Inflates the map_location layout and builds a MapLocationBinding from it. The root is always
 * inflated unattached and added to the parent only when asked. Nine required views are looked up
 * in a fixed order. missingId is advanced before each lookup, so the first one that returns null
 * is named in the thrown NullPointerException. A binding is returned only when all nine are found.
 */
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
import com.qc31.gd_gps.R

object MapLocationBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> MapLocationBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MapLocationBinding {
        val root = inflater.inflate(R.layout.map_location, parent, false)
        // Passing attachToParent true with a null parent throws here. Inflating unattached and
        // adding by hand keeps root as the inflated layout rather than the parent.
        if (attachToParent) parent!!.addView(root)

        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.llBottomPanel
        // This view is only checked for presence and is not passed into the binding.
        if (ViewLookup.findById(R.id.llBottomPanel, root) as RelativeLayout? != null) {
            missingId = R.id.ivMenu
            val iconView = ViewLookup.findById(R.id.ivMenu, root) as ImageView?
            if (iconView != null) {
                missingId = R.id.rv
                val rv = ViewLookup.findById(R.id.rv, root) as ImageView?
                if (rv != null) {
                    missingId = R.id.linChe
                    val icon1 = ViewLookup.findById(R.id.linChe, root) as ImageView?
                    if (icon1 != null) {
                        missingId = R.id.i01
                        val icon2 = ViewLookup.findById(R.id.i01, root) as ImageView?
                        if (icon2 != null) {
                            missingId = R.id.ivUp
                            val icon3 = ViewLookup.findById(R.id.ivUp, root) as ImageView?
                            if (icon3 != null) {
                                missingId = R.id.panel
                                val panel = ViewLookup.findById(R.id.panel, root) as LinearLayout?
                                if (panel != null) {
                                    missingId = R.id.mainView
                                    val mapContainer = ViewLookup.findById(R.id.mainView, root) as RelativeLayout?
                                    if (mapContainer != null) {
                                        missingId = R.id.fifthText
                                        val timeText = ViewLookup.findById(R.id.fifthText, root) as TextView?
                                        if (timeText != null) {
                                            // The root must be a CardView or this cast throws; the
                                            // other views go in the constructor's order.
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
        // Reached when any lookup is null; getResourceName turns the numeric id into a readable
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
