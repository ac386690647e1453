/*
 * Shows the straight-line distance from the owner's startLatLng to currentLatLng in one TextView,
 * as HTML with a dark label, a blue number and a dark unit.
 */
package app.gps.detail

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.util2.UnitStrings
import com.amap.api.maps.AMapUtils
import com.qc31.gd_gps.R
import java.text.DecimalFormat

class DistanceInfo(
    private val owner: MapFragment,
    view: View,
) {
    private val distanceView: TextView = view.findViewById<TextView>(R.id.id_distance_info)
    private val label: String = owner.getString(R.string.distance_label)
    private val formatter = DecimalFormat("#.0")

    // Shows the straight-line distance between start and current position, in km above 1000 m
    fun updateDistance() {
        // The result is in metres. For example, 1534.7 m is above 1000, so it shows as 1.5 with
        // the kilometre unit. 812.9 m shows as 812 with the metre unit, because cutting at the
        // decimal point truncates rather than rounds.
        val calculateLineDistance =
            AMapUtils.calculateLineDistance(owner.startLatLng, owner.currentLatLng)
        val unitText = if (calculateLineDistance > 1000.0f) {
            UnitStrings.kilometer
        } else {
            UnitStrings.meter
        }
        distanceView.setText(
            HtmlCompat.fromHtml(
                "<font color='#111111'>" + label + "</font><font color='#2D94F1'>" +
                    (if (calculateLineDistance > 1000.0f) {
                        formatter.format(calculateLineDistance / 1000)
                    } else {
                        calculateLineDistance.toString()
                            .split(".")[0]
                    }) + "</font> <font color='#111111'>" + (unitText.toString() + "</font>"),
                0,
            ),
        )
    }
}
