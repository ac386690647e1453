/*
 * Handles the repairs screen buttons, with the action code picking map resize, clearing the search
 * text, closing the screen or zooming the map.
 */
package ui.repairs

import android.util.TypedValue
import android.view.View
import com.amap.api.maps.CameraUpdateFactory
import com.qc31.amap.ui.repairs.RepairsActivity

class RepairsClickListener(
    private val activity: RepairsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?): Unit = with(activity) {
        when (action) {
            0 -> {  // toggle the map height between 240dp and 600dp
                var lp = binding.mapView.layoutParams
                // Any value other than 240 becomes 240, so the toggle also resets an unexpected
                // value.
                searchRadius = if (searchRadius == 240) 600 else 240
                val metrics = resources.displayMetrics
                // Converts dp to pixels, for example 240dp at density 2.0 gives 480px, and toInt
                // truncates any fraction.
                lp.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, searchRadius.toFloat(), metrics).toInt()
                // Setting the params again is what makes the view request a new layout with the
                // changed height.
                binding.mapView.layoutParams = lp
            }
            1 -> {
                binding.searchEdit.setText("")
            }
            2 -> {
                // The launcher is opened only when isHome is set, and the screen finishes in both
                // cases.
                if (isHome)
                    navigateToLauncher()
                finish()
            }
            // Action 3 zooms out over 600 ms, and every other code above 2 zooms in.
            3 -> map2.animateCamera(CameraUpdateFactory.zoomOut(), 600, null)
            else -> map2.animateCamera(CameraUpdateFactory.zoomIn(), 600, null)
        }
    }
}
