/*
 * Zooms the map of a nearby-cars screen by one level when a view is clicked, out or in depending
 * on the mode given at construction.
 */
package app.dispatch;

import android.view.View;

import app.map2.BaseMapActivity;

import com.amap.api.maps.CameraUpdateFactory;
import com.qc31.amap.ui.around.AroundCarsActivity;

public final class ZoomClickListener implements View.OnClickListener {
    public final int mode;
    public final AroundCarsActivity mapActivity;

    public ZoomClickListener(AroundCarsActivity aroundCarsActivity, int zoomCamera) {
        this.mode = zoomCamera;
        this.mapActivity = aroundCarsActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseMapActivity aroundCarsActivity = this.mapActivity;
        switch (mode) {
            case 0:
                // Mode 0 zooms out and any other value zooms in, each over a 600 ms animation with
                // no completion callback.
                aroundCarsActivity.getMap2().animateCamera(CameraUpdateFactory.zoomOut(), 600L, null);
                return;
            default:
                aroundCarsActivity.getMap2().animateCamera(CameraUpdateFactory.zoomIn(), 600L, null);
                return;
        }
    }
}
