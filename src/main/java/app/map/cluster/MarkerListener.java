/*
 * Callbacks for binding a marker to a MarkerItem and for updating a marker from a ClusterItem.
 */
package app.map.cluster;

import com.amap.api.maps.model.Marker;

public interface MarkerListener {
	void onMarkerBind(Marker marker, MarkerItem markerItem);

	void onMarkerUpdate(Marker marker, ClusterItem item);
}
