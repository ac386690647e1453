/*
 * Holds the geometry of one route segment in shared mutable fields. setSegment stores the line's
 * slope and intercept in latitude-over-longitude form, plus per-step offsets, which RouteAnimator
 * reads while stepping a marker along the segment. As a single object, it keeps only one segment
 * current at a time.
 */
package app.route

import com.amap.api.maps.model.LatLng

object GeoUtils {
    var tolerance: Double = 0.00001
    var offsetX: Double = 0.0
    var offsetY: Double = 0.0
    /**
     * Double.MAX_VALUE marks a segment with equal longitudes, including one between two identical
     * points.
     */
    var slope: Double = 0.0
    var intercept: Double = 0.0
    var movingUp: Boolean = false
    var movingEast: Boolean = false
    var startPoint: LatLng = LatLng(0.0, 0.0)
    var endPoint: LatLng = LatLng(0.0, 0.0)

    fun setSegment(fromPoint: LatLng, toPoint: LatLng) {
        startPoint = fromPoint
        endPoint = toPoint
        slope = slopeBetween(fromPoint, toPoint)
        movingUp = fromPoint.latitude > toPoint.latitude
        // 如果起点的经度 > 终点的经度
        movingEast = fromPoint.longitude > toPoint.longitude
        intercept = fromPoint.latitude - (slope * fromPoint.longitude)

        // The offsets are signed so that subtracting them moves from fromPoint toward toPoint.
        offsetX = if (movingEast) stepXFor(slope) else -1*stepXFor(slope)
        offsetY = if (movingUp) stepYFor(slope) else -1*stepYFor(slope)
    }


    /**
     * Returns degrees: north 0, south 180, east -90, west 90. Example: from (0,0) to latitude 1,
     * longitude 1, atan(1) is 45, minus 90 gives -45; to (-1,-1) the sign test adds 180, giving
     * 135.
     */
    fun bearingBetween(start: LatLng, end: LatLng): Double {
        val s = slopeBetween(start, end)
        if (s == Double.MAX_VALUE) {
            return if (end.latitude > start.latitude) 0.0 else 180.0
        } else if (s == 0.0) {
            return if (end.longitude > start.longitude) -90.0 else 90.0
        }
        val offset = if ((end.latitude - start.latitude) * s < 0) 180.0f else 0.0f
        return (offset + Math.atan(s) / Math.PI * 180 - 90)
    }


    fun slopeBetween(fromPoint: LatLng, toPoint: LatLng): Double {
        return if (toPoint.longitude == fromPoint.longitude) {
            Double.MAX_VALUE
        } else {
            (toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude)
        }
    }

    /**
     * The x and y steps split tolerance along the line into a vector of length tolerance: for
     * slope 2, x is about 0.00000447 and y about 0.00000894.
     */
    fun stepXFor(slopeValue: Double): Double {
        if (slopeValue == Double.MAX_VALUE || slopeValue == 0.0) {
            return tolerance
        }
        val scaledTolerance = tolerance * 1
        val unit = 1
        return Math.abs(scaledTolerance / slopeValue / Math.sqrt(unit / (slopeValue * slopeValue) + unit))
    }

    fun stepYFor(slopeValue: Double): Double {
        if (slopeValue == Double.MAX_VALUE || slopeValue == 0.0) {
            return tolerance
        }
        val toleranceStep = tolerance * slopeValue
        val normalizedFactor = 1
        return Math.abs(toleranceStep / Math.sqrt(slopeValue * slopeValue + normalizedFactor))
    }
}
