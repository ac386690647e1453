// Stand-in for the AMap SDK class com.amap.api.maps.CameraUpdate: a change of camera, computed
// from the current camera and the map view's size when the stand-in AMap applies it.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(CameraPosition current, int width, int height) {
        return change.apply(current, width, height);
    }
}
