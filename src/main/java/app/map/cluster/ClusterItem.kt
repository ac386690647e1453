/*
 * Holds one vehicle's map entry (id, position and display strings); as a data class it compares by
 * all eight fields.
 */
package app.map.cluster

import com.amap.api.maps.model.LatLng

data class ClusterItem(
        val carId: String,
        val latLng: LatLng,
        val name: String,
        val plate: String,
        val iconLink: String,
        val speed: String,
        val state: String,
        val drct: String
)
