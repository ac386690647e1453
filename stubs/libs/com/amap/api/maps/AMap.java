// Stand-in for the AMap SDK class com.amap.api.maps.AMap (the real SDK renders tiles with
// Arm-only native code and downloads map data). This map controller keeps everything the app
// adds or sets - markers, polylines, polygons, circles, camera, map type, traffic, my-location
// style, UI settings, listeners, info window adapter - so it can be read back, and the stand-in
// MapView draws the overlays on a plain background (no tiles, no traffic, no labels).
// Camera updates are applied at once (no animation); the camera-change listener and the
// CancelableCallback are then called on the main thread. The map-loaded listener is called once
// the map view has been created and attached to a window. Enabling my-location delivers the last
// known android.location fix, if the device has one, to the my-location listeners. A tap on the
// view hits the top marker under it (marker-click listener, else its info window) or is passed to
// the map-click listener. Info windows are the views the app's InfoWindowAdapter returns, placed
// above the marker inside the map view; a tap on one calls the info-window-click listener.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.OverlayHost;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    /** The SDK's documented start camera (Beijing, zoom 10). */
    private static final CameraPosition DEFAULT_CAMERA =
            new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);

    private final ViewGroup view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OverlayHost host = new Host();

    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    private final List<Circle> circles = new CopyOnWriteArrayList<>();
    private final List<OnMyLocationChangeListener> myLocationListeners = new CopyOnWriteArrayList<>();

    private volatile CameraPosition camera = DEFAULT_CAMERA;
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;

    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMapClickListener onMapClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    private boolean loaded;
    private Marker infoWindowMarker;
    private FrameLayout infoWindowFrame;

    AMap(ViewGroup view) {
        this.view = view;
    }

    // ---- overlays ----

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(host, options);
        markers.add(marker);
        redraw();
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(host, options);
        polylines.add(line);
        redraw();
        return line;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(host, options);
        polygons.add(polygon);
        redraw();
        return polygon;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(host, options);
        circles.add(circle);
        redraw();
        return circle;
    }

    /** Removes every overlay the app added and closes the info window. */
    public final void clear() {
        List<Marker> all = new ArrayList<>(markers);
        for (Marker m : all) m.remove();
        for (Polyline p : new ArrayList<>(polylines)) p.remove();
        for (Polygon p : new ArrayList<>(polygons)) p.remove();
        for (Circle c : new ArrayList<>(circles)) c.remove();
        redraw();
    }

    /** The visible markers inside the view, in the order they were added. */
    public final List<Marker> getMapScreenMarkers() {
        List<Marker> onScreen = new ArrayList<>();
        LatLngBounds bounds = getProjection().getVisibleRegion().latLngBounds;
        for (Marker m : markers) {
            LatLng p = m.getPosition();
            if (m.isVisible() && p != null && bounds.contains(p)) onScreen.add(m);
        }
        return onScreen;
    }

    // ---- camera ----

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    public final void animateCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        applyCamera(update, callback);
    }

    public final void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        applyCamera(update, callback);
    }

    private void applyCamera(CameraUpdate update, final CancelableCallback callback) {
        if (update != null) {
            camera = update.apply(camera, width(), height());
        }
        final CameraPosition now = camera;
        main.post(() -> {
            placeInfoWindow();
            OnCameraChangeListener l = onCameraChangeListener;
            if (l != null) {
                l.onCameraChange(now);
                l.onCameraChangeFinish(now);
            }
            if (callback != null) callback.onFinish();
        });
        redraw();
    }

    public final Projection getProjection() {
        return new Projection(camera, width(), height());
    }

    /** Metres per screen pixel at the camera target. */
    public final float getScalePerPixel() {
        double metresPerWorld = 2 * Math.PI * 6378137.0 * Math.cos(Math.toRadians(camera.target.latitude));
        return (float) (metresPerWorld / Projection.worldSize(camera.zoom));
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- map state ----

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
        redraw();
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) main.post(this::deliverMyLocation);
    }

    public final MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public final void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        if (myLocationEnabled) main.post(this::deliverMyLocation);
    }

    private void deliverMyLocation() {
        Location best = lastKnownLocation(view.getContext().getApplicationContext());
        if (best == null) return;
        myLocation = best;
        redraw();
        OnMyLocationChangeListener set = onMyLocationChangeListener;
        if (set != null) set.onMyLocationChange(best);
        for (OnMyLocationChangeListener l : myLocationListeners) {
            if (l != set) l.onMyLocationChange(best);
        }
    }

    private static Location lastKnownLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    // ---- listeners ----

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public final void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
        if (loaded && listener != null) main.post(listener::onMapLoaded);
    }

    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public final void addOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        if (listener != null && !myLocationListeners.contains(listener)) myLocationListeners.add(listener);
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    // ---- hooks for MapView / TextureMapView ----

    void onViewReady() {
        if (loaded) return;
        loaded = true;
        final OnMapLoadedListener l = onMapLoadedListener;
        if (l != null) main.post(l::onMapLoaded);
    }

    void onTap(float x, float y) {
        Marker hit = null;
        float hitZ = -Float.MAX_VALUE;
        Projection projection = getProjection();
        for (Marker m : markers) {
            if (!m.isVisible() || !m.isClickable()) continue;
            float[] rect = iconRect(m, projection);
            if (rect != null && x >= rect[0] && x <= rect[2] && y >= rect[1] && y <= rect[3]
                    && m.getZIndex() >= hitZ) {
                hit = m;
                hitZ = m.getZIndex();
            }
        }
        if (hit != null) {
            OnMarkerClickListener l = onMarkerClickListener;
            if (l == null || !l.onMarkerClick(hit)) {
                hit.showInfoWindow();
            }
            return;
        }
        if (infoWindowMarker != null) infoWindowMarker.hideInfoWindow();
        OnMapClickListener l = onMapClickListener;
        if (l != null) l.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
    }

    /** Draws the background and overlays (called by the map view before its children). */
    void draw(Canvas canvas) {
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE ? Color.rgb(58, 74, 58) : Color.rgb(242, 239, 233));
        Projection projection = getProjection();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Polygon polygon : polygons) {
            Path path = path(polygon.getPoints(), projection, true);
            if (path == null) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getStrokeWidth());
            paint.setColor(polygon.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        for (Circle circle : circles) {
            if (circle.getCenter() == null) continue;
            Point c = projection.toScreenLocation(circle.getCenter());
            float r = (float) (circle.getRadius() / getScalePerPixel());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(c.x, c.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(c.x, c.y, r, paint);
        }
        for (Polyline line : polylines) {
            if (!line.isVisible()) continue;
            Path path = path(line.getPoints(), projection, false);
            if (path == null) continue;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getWidth());
            paint.setColor(line.getColor());
            canvas.drawPath(path, paint);
        }
        List<Marker> sorted = new ArrayList<>(markers);
        Collections.sort(sorted, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (Marker m : sorted) {
            if (!m.isVisible()) continue;
            BitmapDescriptor icon = m.getIcon();
            Bitmap bitmap = icon == null ? null : icon.getBitmap();
            Point p = screenPoint(m, projection);
            if (p == null) continue;
            if (bitmap == null || bitmap.isRecycled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 12f, paint);
                continue;
            }
            Matrix matrix = new Matrix();
            matrix.postTranslate(-bitmap.getWidth() * m.getAnchorU(), -bitmap.getHeight() * m.getAnchorV());
            matrix.postRotate(-m.getRotateAngle());
            matrix.postTranslate(p.x, p.y);
            bitmapPaint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, m.getAlpha()))));
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        if (myLocationEnabled && myLocation != null
                && (myLocationStyle == null || myLocationStyle.isMyLocationShowing())) {
            Point p = projection.toScreenLocation(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(33, 150, 243));
            canvas.drawCircle(p.x, p.y, 10f, paint);
        }
    }

    private static Path path(List<LatLng> points, Projection projection, boolean close) {
        if (points == null || points.size() < 2) return null;
        Path path = new Path();
        boolean first = true;
        for (LatLng ll : points) {
            if (ll == null) continue;
            Point p = projection.toScreenLocation(ll);
            if (first) {
                path.moveTo(p.x, p.y);
                first = false;
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        if (close) path.close();
        return path;
    }

    private static Point screenPoint(Marker m, Projection projection) {
        Point pinned = m.getPixelPosition();
        if (pinned != null) return pinned;
        LatLng position = m.getPosition();
        return position == null ? null : projection.toScreenLocation(position);
    }

    /** Left, top, right, bottom of a marker's icon on screen. */
    private static float[] iconRect(Marker m, Projection projection) {
        Point p = screenPoint(m, projection);
        if (p == null) return null;
        BitmapDescriptor icon = m.getIcon();
        float w = icon == null ? 24 : Math.max(24, icon.getWidth());
        float h = icon == null ? 24 : Math.max(24, icon.getHeight());
        float left = p.x - w * m.getAnchorU();
        float top = p.y - h * m.getAnchorV();
        return new float[]{left, top, left + w, top + h};
    }

    private int width() {
        int w = view.getWidth();
        return w > 0 ? w : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        int h = view.getHeight();
        return h > 0 ? h : view.getResources().getDisplayMetrics().heightPixels;
    }

    private void redraw() {
        view.postInvalidate();
    }

    // ---- info window ----

    private void showInfoWindowOn(final Marker marker) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> showInfoWindowOn(marker));
            return;
        }
        removeInfoWindowView();
        infoWindowMarker = marker;
        InfoWindowAdapter adapter = infoWindowAdapter;
        View content = null;
        if (adapter != null) {
            content = adapter.getInfoWindow(marker);
            if (content == null) content = adapter.getInfoContents(marker);
        }
        if (content == null && marker.getTitle() != null) {
            TextView text = new TextView(view.getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
            text.setPadding(16, 8, 16, 8);
            String snippet = marker.getSnippet();
            text.setText(snippet == null ? marker.getTitle() : marker.getTitle() + "\n" + snippet);
            content = text;
        }
        if (content == null) return;
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        FrameLayout frame = new FrameLayout(view.getContext());
        frame.addView(content);
        frame.setOnClickListener(v -> {
            OnInfoWindowClickListener l = onInfoWindowClickListener;
            if (l != null) l.onInfoWindowClick(marker);
        });
        infoWindowFrame = frame;
        view.addView(frame, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    private void placeInfoWindow() {
        FrameLayout frame = infoWindowFrame;
        Marker marker = infoWindowMarker;
        if (frame == null || marker == null) return;
        Projection projection = getProjection();
        float[] rect = iconRect(marker, projection);
        if (rect == null) return;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        frame.measure(unspecified, unspecified);
        frame.setTranslationX((rect[0] + rect[2]) / 2f - frame.getMeasuredWidth() / 2f);
        frame.setTranslationY(rect[1] - frame.getMeasuredHeight());
    }

    private void removeInfoWindowView() {
        if (infoWindowFrame != null) {
            infoWindowFrame.removeAllViews();
            view.removeView(infoWindowFrame);
            infoWindowFrame = null;
        }
        infoWindowMarker = null;
    }

    private final class Host implements OverlayHost {
        @Override
        public void removeOverlay(Object overlay) {
            markers.remove(overlay);
            polylines.remove(overlay);
            polygons.remove(overlay);
            circles.remove(overlay);
            redraw();
        }

        @Override
        public void overlayChanged() {
            redraw();
            if (infoWindowMarker != null) main.post(AMap.this::placeInfoWindow);
        }

        @Override
        public void showInfoWindow(Marker marker) {
            showInfoWindowOn(marker);
        }

        @Override
        public void hideInfoWindow(final Marker marker) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                main.post(() -> hideInfoWindow(marker));
                return;
            }
            if (infoWindowMarker == marker) removeInfoWindowView();
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return infoWindowMarker == marker && infoWindowFrame != null;
        }

        @Override
        public LatLng fromScreenLocation(Point point) {
            return getProjection().fromScreenLocation(point);
        }
    }

    // ---- listener types ----

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
