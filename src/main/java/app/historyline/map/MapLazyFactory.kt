/*
 * Supplies lazily created objects for the track playback fragment, choosing by the id fixed at
 * construction. Id 0 builds a direction popup whose callback is MapLineHandler id 3, which
 * switches the map type. Id 1 builds polyline options from the fragment's current zoomLevel and
 * lineColor. Any other id builds a line-colour picker that runs updateRunnable.
 */
package app.historyline.map

import android.graphics.Color
import colorpicker.ColorPickerPopup
import com.amap.api.maps.model.PolylineOptions
import com.qc31.amap.R
import app.dialog.DirectionPopup

class MapLazyFactory(
    private val `$fragment`: TrackPlaybackFragment,
    private val `$id`: Int
) :
    Function0<Any> {
    public override operator fun invoke(): Any {
        val result: Any
        when (`$id`) {
            0 -> result = DirectionPopup(
                `$fragment`.requireContext(),
                MapLineHandler(`$fragment`, 3)
            )
            // Width and colour are read once, when invoke runs; Color.parseColor throws
            // IllegalArgumentException if lineColor is not a parsable colour string.
            1 -> result = PolylineOptions().width(`$fragment`.zoomLevel)
                .color(Color.parseColor(`$fragment`.lineColor))
            else -> result = ColorPickerPopup(
                `$fragment`.requireContext(),
                R.string.choose_line_color,
                `$fragment`.updateRunnable
            )
        }

        return result
    }
}
