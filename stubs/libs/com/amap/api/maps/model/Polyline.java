// Stand-in for the AMap SDK class com.amap.api.maps.model.Polyline: a line overlay on the
// stand-in AMap. It holds a copy of its options; setters change that copy and ask the map view
// to redraw. remove() takes it off the map.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private static int nextId;

    private final OverlayHost host;
    private final String id;
    private PolylineOptions options;
    private boolean removed;

    public Polyline(OverlayHost host, PolylineOptions options) {
        this.host = host;
        synchronized (Polyline.class) {
            this.id = "Polyline" + (++nextId);
        }
        this.options = options.copy();
    }

    public String getId() {
        return id;
    }

    public void setOptions(PolylineOptions options) {
        if (options == null) return;
        this.options = options.copy();
        host.overlayChanged();
    }

    public PolylineOptions getOptions() {
        return options.copy();
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void setPoints(List<LatLng> points) {
        options.setPoints(points);
        host.overlayChanged();
    }

    public int getColor() {
        return options.getColor();
    }

    public void setColor(int color) {
        options.color(color);
        host.overlayChanged();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public void setWidth(float width) {
        options.width(width);
        host.overlayChanged();
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
        host.overlayChanged();
    }

    public void remove() {
        if (removed) return;
        removed = true;
        host.removeOverlay(this);
    }
}
