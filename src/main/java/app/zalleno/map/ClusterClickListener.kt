/*
 * Handles taps on clustered map markers for the multi-vehicle activity. onMarkerBind either zooms
 * a cluster into view or opens its info window, and onMarkerUpdate either opens the location
 * marker's window or selects the tapped car and starts following it.
 */
package app.zalleno.map

import android.view.View

import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import databinding.CarsMonitorBinding
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.zalleno.MultiVehicleActivity

import app.map.cluster.ClusterItem
import app.map.cluster.MarkerItem
import app.map.cluster.MarkerListener

class ClusterClickListener(private val activity: MultiVehicleActivity):MarkerListener{
    override fun onMarkerBind(marker: Marker, item: MarkerItem) {
        val cameraUpdate = activity.map2.cameraPosition.zoom
        val items = item.items
        when {
            // Below zoom 17 the camera is fitted to the bounds of every item in the cluster with
            // 200 of padding. At 17 or above, a single-item marker gets no action.
            cameraUpdate < 17 -> {
                run {
                    LatLngBounds.Builder().run {
                        items.forEach { include((it as ClusterItem).latLng) }
                        build()
                    }
                }.run {
                    MapUtil.zoomToBounds(activity.map2, this, 200)
                }
            }
            items.size>1->{
                marker.showInfoWindow()
            }

        }
    }

    override fun onMarkerUpdate(marker: Marker, item: ClusterItem) {
        activity.run {
            if (marker == locationMarker) {
                if (!locationFixed) marker.showInfoWindow()
            } else{
                locationFixed = true
                followCar = true
                (binding as CarsMonitorBinding).hintText.visibility = View.GONE
                vehicleViewModel.selectCar(item.carId)
            }
        }

    }
}
