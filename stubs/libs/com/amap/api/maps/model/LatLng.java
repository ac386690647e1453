// Stand-in for the AMap SDK class com.amap.api.maps.model.LatLng (the real map SDK ships
// Arm-only native code). A plain immutable latitude/longitude pair in degrees: latitude is
// clamped to [-90, 90] and longitude wrapped into [-180, 180).
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        if (longitude >= -180.0 && longitude < 180.0) {
            this.longitude = longitude;
        } else {
            this.longitude = ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    @Override
    public int hashCode() {
        long a = Double.doubleToLongBits(latitude);
        long b = Double.doubleToLongBits(longitude);
        return 31 * (int) (a ^ (a >>> 32)) + (int) (b ^ (b >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
