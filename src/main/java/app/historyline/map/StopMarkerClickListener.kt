/*
 * Map marker click handler with the action chosen by the id fixed at construction, and every click
 * is consumed. Id 0 posts the marker's stop index to the "Stop" and "StopNum" bus channels. Id 1
 * does nothing. Any other id bounces the marker.
 */
package app.historyline.map

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import app.bus.LiveDataBus

class StopMarkerClickListener(`$id`: Int) :
    AMap.OnMarkerClickListener {

    private val `$id`: Int = `$id`

    /**
     * This constructor fixes the id at 2, which selects the bounce branch.
     */
    constructor(fragment: StopFragment) : this(2)

    public override fun onMarkerClick(marker: Marker): Boolean {
        when (`$id`) {
            0 -> {
                // The marker carries the index of its stop
                val stopIndex = marker.getObject() as Int
                LiveDataBus.getInstance()
                    .getChannel("Stop", Any::class.java)
                    .post(stopIndex)
                LiveDataBus.getInstance()
                    .getChannel("StopNum", Any::class.java)
                    .post(stopIndex)
                return true
            }
            1 -> {
            }
            else -> {
                StopFragment.bounceMarker(marker)
            }
        }
        // Returning true consumes the click for ids 1 and 2 as well.
        return true
    }
}
