// Stand-in for the AMap SDK class com.amap.api.maps.AMapUtils. calculateLineDistance is the
// real great-circle (haversine) distance in metres on a sphere of radius 6,371,008.8 m (the
// mean earth radius); the SDK's own ellipsoid may differ by a fraction of a percent.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {
    private static final double EARTH_RADIUS_M = 6371008.8;

    private AMapUtils() {
    }

    public static float calculateLineDistance(LatLng from, LatLng to) {
        if (from == null || to == null) return 0f;
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (float) (EARTH_RADIUS_M * c);
    }
}
