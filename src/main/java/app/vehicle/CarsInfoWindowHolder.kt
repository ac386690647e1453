/*
 * Writes the straight-line distance between the activity's current and start positions into the
 * panel's text, in kilometres above 1000 m and whole metres otherwise.
 */
package app.vehicle

import com.qc31.gd_gps.R
import android.view.View
import android.widget.TextView
import app.util3.concatThree
import app.util3.concatTwo
import com.amap.api.maps.AMapUtils
import com.qc31.amap.ui.mode.CarsModeActivity
import java.text.DecimalFormat

class CarsInfoWindowHolder(
    val activity: CarsModeActivity,
    view: View
) {

    val distanceFormat = DecimalFormat("#.0")
    val distanceText: TextView = view.findViewById(R.id.tv_distance)

    fun bindDistance() {
        val distance = AMapUtils.calculateLineDistance(activity.currentLatLng, activity.startLatLng)
        // calculateLineDistance gives metres; for example 2345.6 becomes 2.3456 km, which "#.0"
        // formats as "2.3", while exactly 1000 stays in the metre branch.
        val suffix = if (distance > 1000) {
            concatThree(distanceFormat.format(distance / 1000), " ", activity.getString(R.string.kilometre))
        } else {
            // Metres are truncated, not rounded, by keeping the text before the decimal point:
            // 850.7 gives "850".
            val meters = distance.toString().split(".").get(0)
            val unit = activity.getString(R.string.metre)
            "$meters $unit"
        }
        val label = activity.getString(R.string.distance)
        distanceText.text = concatTwo(label, suffix)
    }
}
