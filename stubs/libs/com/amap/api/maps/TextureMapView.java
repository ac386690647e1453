// Stand-in for the AMap SDK view com.amap.api.maps.TextureMapView (the real one renders with Arm-only
// native code). It behaves as the MapView stand-in does: a FrameLayout that owns one stand-in AMap,
// draws the map's overlays on a plain background, passes taps to the map, and reports the map as
// loaded once onCreate has been called and the view is attached to a window.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
