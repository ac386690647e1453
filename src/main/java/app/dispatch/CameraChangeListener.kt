/*
 * At the end of each camera move, animates the center marker to a point 90 dp above its screen
 * spot and stores the camera target as text in the view model. It then updates the address label
 * and reruns the nearby query. The marker is created by MapLoadedListener, and until it exists
 * only an error is logged.
 */
package app.dispatch

import android.util.Log
import android.util.TypedValue
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.animation.TranslateAnimation
import com.qc31.amap.ui.around.AroundCarsActivity
import com.qc31.gd_gps.R
import kotlin.math.abs

class CameraChangeListener(private val activity: AroundCarsActivity) : AMap.OnCameraChangeListener {
    /**
     * Intermediate camera moves are ignored; all work happens once the move finishes.
     */
    override fun onCameraChange(position: CameraPosition?) {}
    override fun onCameraChangeFinish(position: CameraPosition?) {
        val cp = position ?: return
        val marker = activity.marker
        if (marker != null) {
            val screenPosition = activity.map2.projection.toScreenLocation(marker.position)
            // Screen y grows downward, so subtracting raises the point, and dp is converted to
            // pixels so the offset has the same physical size on every density.
            screenPosition.y -= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90f, activity.resources.displayMetrics).toInt()
            val newPos = activity.map2.projection.fromScreenLocation(screenPosition)
            val animation = TranslateAnimation(newPos)
            animation.setInterpolator(EaseInOutInterpolator())
            animation.setDuration(800L)
            activity.marker!!.setAnimation(animation)
            activity.marker!!.startAnimation()
        } else {
            Log.e("amap", "screenMarker is null")
        }
        activity.viewModel.lat = cp.target.latitude.toString()
        activity.viewModel.lng = cp.target.longitude.toString()
        val prevLatLng = activity.currentLatLng
        // A difference within 1e-6 degrees on both axes counts as the current location, for
        // example a latitude gap of 0.0000005 shows the current-location label.
        if (abs(prevLatLng.latitude - cp.target.latitude) < 1e-6 && abs(prevLatLng.longitude - cp.target.longitude) < 1e-6) {
            activity.binding.addressText.setText(R.string.current_location)
        } else {
            // take truncates the text, e.g. "39.9087654321" becomes "39.90876", while longitude
            // keeps nine characters, so "116.397470" becomes "116.39747".
            activity.binding.addressText.setText(activity.mapProvider.value + "(" + activity.viewModel.lat.take(8) + "," + activity.viewModel.lng.take(9) + ")")
        }
        // Runs after lat and lng are stored, so the query uses the new target.
        activity.viewModel.loadNearby()
    }
}
