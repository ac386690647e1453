/*
 * A map entry at a fixed position that gathers items in an untyped list and holds its Marker and a
 * selected flag; marker stays null until it is assigned.
 */
package app.map.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;

public final class MarkerItem {
	public final ArrayList items;
	public Marker marker;
	public boolean selected;
	public final LatLng position;

	public MarkerItem(LatLng latLng) {
		this.items = new ArrayList<>();
		this.position = latLng;
	}
}
