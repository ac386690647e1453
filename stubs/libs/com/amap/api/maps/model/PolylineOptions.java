// Stand-in for the AMap SDK class com.amap.api.maps.model.PolylineOptions: a builder keeping
// the points and style of a line. setPoints copies the given list, so later changes to the
// caller's list (or to this options' list) do not alias each other.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = 0xFF000000;
    private BitmapDescriptor customTexture;
    private boolean dottedLine;
    private boolean visible = true;
    private float zIndex;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions add(LatLng... more) {
        for (LatLng p : more) points.add(p);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> more) {
        if (more != null) {
            for (LatLng p : more) points.add(p);
        }
        return this;
    }

    public void setPoints(List<LatLng> newPoints) {
        List<LatLng> copy = newPoints == null ? new ArrayList<LatLng>() : new ArrayList<>(newPoints);
        points.clear();
        points.addAll(copy);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public float getWidth() {
        return width;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public int getColor() {
        return color;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        this.customTexture = texture;
        return this;
    }

    public BitmapDescriptor getCustomTexture() {
        return customTexture;
    }

    public PolylineOptions setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public float getZIndex() {
        return zIndex;
    }

    PolylineOptions copy() {
        PolylineOptions o = new PolylineOptions();
        o.points.addAll(points);
        o.width = width;
        o.color = color;
        o.customTexture = customTexture;
        o.dottedLine = dottedLine;
        o.visible = visible;
        o.zIndex = zIndex;
        return o;
    }
}
