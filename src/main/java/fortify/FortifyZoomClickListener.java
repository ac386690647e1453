/*
 * Click handler for the zoom buttons of FortifyActivity's map. Mode 0 zooms out by one level and
 * any other mode zooms in, each animated over 600 ms with no completion callback.
 */
package fortify;

import android.view.View;

import app.map2.BaseMapActivity;

import com.amap.api.maps.CameraUpdateFactory;
import com.qc31.amap.fortify.FortifyActivity;

public final class FortifyZoomClickListener implements View.OnClickListener {
    public final int mode;
    public final FortifyActivity activity;

    public FortifyZoomClickListener(FortifyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // getMAMap() is read on every click, so the listener acts on whatever map the
                // activity holds at that moment.
                activity.getMAMap().animateCamera(CameraUpdateFactory.zoomOut(), 600L, null);
                return;
            default:
                activity.getMAMap().animateCamera(CameraUpdateFactory.zoomIn(), 600L, null);
                return;
        }
    }
}
