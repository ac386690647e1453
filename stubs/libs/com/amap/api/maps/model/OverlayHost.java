// Part of the AMap map stand-in (no real SDK counterpart): how a Marker, Polyline, Polygon or
// Circle reaches the stand-in AMap that holds it, to be removed, redrawn, or to show its info
// window.
package com.amap.api.maps.model;

import android.graphics.Point;

public interface OverlayHost {
    void removeOverlay(Object overlay);

    void overlayChanged();

    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);

    boolean isInfoWindowShown(Marker marker);

    LatLng fromScreenLocation(Point point);
}
