// Stand-in for the AMap SDK class com.amap.api.maps.CameraUpdateFactory. Each update is computed
// for real: newLatLngBounds picks the centre and the largest zoom (Web-Mercator, see Projection)
// at which the bounds fit inside the view less the padding. Zoom is kept within 3..20.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((cur, w, h) -> latLng == null ? cur
                : new CameraPosition(latLng, cur.zoom, cur.tilt, cur.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((cur, w, h) -> new CameraPosition(
                latLng == null ? cur.target : latLng, clampZoom(zoom), cur.tilt, cur.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((cur, w, h) -> position == null ? cur
                : new CameraPosition(position.target == null ? cur.target : position.target,
                clampZoom(position.zoom), position.tilt, position.bearing));
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((cur, w, h) ->
                new CameraPosition(cur.target, clampZoom(zoom), cur.tilt, cur.bearing));
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((cur, w, h) ->
                new CameraPosition(cur.target, clampZoom(cur.zoom + amount), cur.tilt, cur.bearing));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((cur, w, h) -> {
            if (bounds == null) return cur;
            double[] sw = Projection.project(bounds.southwest, Projection.TILE_SIZE);
            double[] ne = Projection.project(bounds.northeast, Projection.TILE_SIZE);
            double spanX = ne[0] - sw[0];
            if (spanX < 0) spanX += Projection.TILE_SIZE;
            double spanY = Math.abs(sw[1] - ne[1]);
            double cx = sw[0] + spanX / 2.0;
            if (cx >= Projection.TILE_SIZE) cx -= Projection.TILE_SIZE;
            double cy = (sw[1] + ne[1]) / 2.0;
            LatLng center = Projection.unproject(cx, cy, Projection.TILE_SIZE);
            double availW = Math.max(1, w - 2 * padding);
            double availH = Math.max(1, h - 2 * padding);
            double zoomX = spanX <= 0 ? MAX_ZOOM : log2(availW / spanX);
            double zoomY = spanY <= 0 ? MAX_ZOOM : log2(availH / spanY);
            float zoom = clampZoom((float) Math.min(zoomX, zoomY));
            return new CameraPosition(center, zoom, cur.tilt, cur.bearing);
        });
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2.0);
    }
}
