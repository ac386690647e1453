// Stand-in for the AMap SDK class com.amap.api.maps.model.Marker: a point overlay on the
// stand-in AMap. It keeps its options and what the setters change (position, icon, rotation,
// object, visibility...), so they can be read back; the stand-in MapView draws it. Info window
// calls go to the AMap, which asks the app's InfoWindowAdapter for the view. Animations are
// applied at once (a TranslateAnimation moves the marker to its target) and report start/end.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public final class Marker {
    private static int nextId;

    private final OverlayHost host;
    private final String id;
    private LatLng position;
    private Point pixelPosition;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private float rotateAngle;
    private float zIndex;
    private boolean flat;
    private boolean belowMaskLayer;
    private String title;
    private String snippet;
    private boolean visible;
    private boolean clickable = true;
    private float alpha;
    private Object object;
    private Animation animation;
    private boolean removed;

    public Marker(OverlayHost host, MarkerOptions options) {
        this.host = host;
        synchronized (Marker.class) {
            this.id = "Marker" + (++nextId);
        }
        position = options.getPosition();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        rotateAngle = options.getRotateAngle();
        zIndex = options.getZIndex();
        flat = options.isFlat();
        belowMaskLayer = options.isBelowMaskLayer();
        title = options.getTitle();
        snippet = options.getSnippet();
        visible = options.isVisible();
        alpha = options.getAlpha();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        if (pixelPosition != null) {
            return host.fromScreenLocation(new Point(pixelPosition));
        }
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pixelPosition = null;
        host.overlayChanged();
    }

    /** Pins the marker to a screen pixel; its position then follows the camera. */
    public void setPositionByPixels(int x, int y) {
        this.pixelPosition = new Point(x, y);
        host.overlayChanged();
    }

    /** The pinned screen pixel, or null if the marker sits at a LatLng. */
    public Point getPixelPosition() {
        return pixelPosition == null ? null : new Point(pixelPosition);
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        host.overlayChanged();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        host.overlayChanged();
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        host.overlayChanged();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        host.overlayChanged();
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isBelowMaskLayer() {
        return belowMaskLayer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) host.hideInfoWindow(this);
        host.overlayChanged();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        host.overlayChanged();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        Animation a = animation;
        if (a == null) return false;
        Animation.AnimationListener listener = a.getAnimationListener();
        if (listener != null) listener.onAnimationStart();
        if (a instanceof TranslateAnimation) {
            setPosition(((TranslateAnimation) a).getTarget());
        }
        if (listener != null) listener.onAnimationEnd();
        return true;
    }

    public void showInfoWindow() {
        if (!removed) host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return host.isInfoWindowShown(this);
    }

    public void remove() {
        if (removed) return;
        removed = true;
        host.hideInfoWindow(this);
        host.removeOverlay(this);
    }

    public void destroy() {
        remove();
    }

    @Override
    public String toString() {
        return id + "@" + position;
    }
}
