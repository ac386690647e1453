/*
 * Fills the location marker's info panel with the straight-line distance between the activity's
 * current location and its startPoint.
 */
package app.region.map

import com.qc31.gd_gps.R

import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMapUtils
import com.qc31.amap.ui.region.RegionMapActivity
import java.text.DecimalFormat

class MarkerInfoHolder(private val activity: RegionMapActivity, view: View) {
    private val distanceView: TextView = view.findViewById(R.id.tvDistance)
    private val distanceFormat = DecimalFormat("#.0")

    fun updateDistanceText() {
        val loc = activity.currentLocation
        val start = activity.startPoint
        val meters = AMapUtils.calculateLineDistance(loc, start)
        // Above 1000 m the distance is shown in km with one decimal, so 1534.2 m gives "1.5".
        // Otherwise the fraction is cut from the text, so 734.9 gives "734", and exactly 1000
        // stays in metres.
        val distanceText = if (meters > 1000.0f) {
            distanceFormat.format(meters / 1000) + " " + activity.getString(R.string.distance_km)
        } else {
            val m = meters.toString().split(".")[0]
            m + " " + activity.getString(R.string.distance_m)
        }
        distanceView.text = activity.getString(R.string.label_distance) + distanceText
    }
}
