/*
 * Handles one callback for the nearby-cars screen, with the action picked by type. It either
 * closes the screen, redraws the car markers and list from a car list, or moves the map back to
 * the current position. When redrawing, it removes the old markers first, so markerList holds only
 * the markers for the latest list.
 */
package app.dispatch

import com.amap.api.maps.model.LatLng
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.around.AroundCarsActivity
import com.qc31.gd_gps.entity.CarAround
import app.map.MarkerStyles

// type selects the action: 0 closes the screen, 1 shows the nearby cars, others relocate
class AroundActionHandler(private val activity: AroundCarsActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> activity.finish()
            1 -> {
                // The argument must be a List of CarAround or null; any other type throws
                // ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                val cars = arg as List<CarAround>?
                activity.markerList.forEach { it.remove() }
                activity.markerList.clear()
                val adapter = activity.carAdapter
                if (!cars.isNullOrEmpty()) {
                    cars.forEach { car ->
                        val position = LatLng(car.glat.toDouble(), car.glng.toDouble())
                        val markerIcon = MarkerStyles.createMarkerIcon(activity, "", car.state, car.drct, car.carName, car.carPlate, car.iconLink, MarkerStyles.savedMarker.showPlate, car.speed)
                        val marker = MapUtil.addBelowMaskMarker(activity.map2, position, markerIcon)
                        activity.markerList.add(marker)
                    }
                } else {
                    // The empty view is set only when the list is null or empty.
                    adapter.setEmptyView(com.qc31.gd_gps.R.layout.layout_empty)
                }
                adapter.setList(cars)
            }
            else -> activity.mapProvider.moveTo(activity, activity.currentLatLng, 300f)
        }
    }
}
