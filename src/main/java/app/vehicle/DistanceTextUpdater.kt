/*
 * Shows, inside the given view, the straight-line distance from the fragment's current position to
 * its start point, in kilometres or metres.
 */
package app.vehicle

import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMapUtils
import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.gd_gps.R
import java.text.DecimalFormat

class DistanceTextUpdater(
    private val fragment: MultiVehicleFragment,
    view: View
) {

    /**
     * The pattern "#.0" keeps one decimal and drops a leading zero, so 1234.5 m divided by 1000
     * formats as "1.2".
     */
    private val distanceFormat = DecimalFormat("#.0")
    private val distanceView: TextView = view.findViewById(R.id.tvTimeLine)

    init {
        // The location marker's window shows the distance line in place of the empty list's picture and hint.
        view.findViewById<View>(R.id.iv_empty).visibility = View.GONE
        view.findViewById<View>(R.id.tv_hint).visibility = View.GONE
        distanceView.visibility = View.VISIBLE
    }

    fun updateDistance() {
        val distance = AMapUtils.calculateLineDistance(fragment.mCurrentLatLng, fragment.mStartPoint)
        val distanceStr =
            if (distance > 1000) {
                distanceFormat.format(distance / 1000) + " " + fragment.getString(R.string.car_unit_km)
            } else {
                distance.toString().split(".")[0] + " " + fragment.getString(R.string.car_unit_m)
            }

        // The label string is joined directly to the number, with no separator added here.
        distanceView.text =
            fragment.getString(R.string.distance_to_start) + distanceStr
    }
}
