/*
 * Shows the straight-line distance between the activity's current and first positions as a label
 * in an info window view.
 */
package app.zalleno.map

import android.view.View
import android.widget.TextView

import com.amap.api.maps.AMapUtils
import com.qc31.amap.R
import com.qc31.amap.ui.zalleno.MultiVehicleActivity

import java.text.DecimalFormat

class DistanceViewHolder(private val activity: MultiVehicleActivity, view: View){
    private val distanceText = view.findViewById<TextView>(R.id.meaurement)
    private val distanceFormat = DecimalFormat("#.0")

    fun refreshDistance() {
        val distanceInMeters = AMapUtils.calculateLineDistance(activity.currentLatLng, activity.firstLatLng)
        val distanceString =
            when{
                // Above 1000 m the value is shown in kilometres with one decimal, so 1234.5 gives
                // "1.2". Up to 1000 m the fraction is cut off, so 523.78 gives "523".
                distanceInMeters > 1000 -> {
                    distanceFormat.format(distanceInMeters/1000) + " " + activity.getString(R.string.kilometer)
                }
                else -> {
                    distanceInMeters.toString().split(".")[0] + " " + activity.getString(R.string.meter)
                }
            }
        distanceText.text = activity.getString(R.string.approximate_distance) + distanceString
    }
}
