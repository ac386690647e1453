package app.choose

import android.view.View
import app.map.MarkerStyles
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.zalleno.CarAroundActivity
import com.qc31.gd_gps.entity.CarAround

/**
 * Shows the cars around a car (CallbackHandler kind 2): markers framed on the map and the list.
 */
class AroundCarsObserver(private val activity: CarAroundActivity) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val cars = p1 as List<CarAround>?
        activity.apply {
            // On a null or empty result the map is not cleared, so existing markers stay
            // and only the empty view is set.
            if (cars != null && cars.isNotEmpty()) {
                // Markers from the previous result are removed before new ones are added.
                map2.clear()
                // Every car's position is added to the bounds, so the zoom below frames
                // all of them.
                val bounds = LatLngBounds.builder()
                cars.forEach { car ->
                    val latLng = LatLng(car.glat.toDouble(), car.glng.toDouble())
                    bounds.include(latLng)
                    MapUtil.addBelowMaskMarker(
                        map2,
                        latLng,
                        MarkerStyles.createMarkerIcon(
                            this,
                            viewModel.carId,
                            car.state,
                            car.drct,
                            car.carName,
                            car.carPlate,
                            car.iconLink,
                            true,
                            car.speed
                        ))
                }
                MapUtil.zoomToBounds(map2, bounds.build(), 240)
            } else {
                adapter.setEmptyView(emptyView as View)
            }
            // The list is updated in both branches, including with null or an empty list.
            adapter.setList(cars)
        }
    }
}
