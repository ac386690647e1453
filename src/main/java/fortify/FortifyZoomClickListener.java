package fortify;

import android.view.View;

import app.map2.BaseMapActivity;

import com.amap.api.maps.CameraUpdateFactory;
import com.qc31.amap.fortify.FortifyActivity;

/**
 * Zoom button handler for the map. Mode 0 zooms out one step, and any other mode zooms in one
 * step.
 */
public final class FortifyZoomClickListener implements View.OnClickListener {
    public final int mode;
    public final FortifyActivity activity;

    public FortifyZoomClickListener(FortifyActivity fortifyActivity, int i) {
        this.mode = i;
        this.activity = fortifyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FortifyActivity baseMapActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = FortifyActivity.DEFAULT_STATE;
                // Both directions animate over 600 ms and pass no completion callback.
                baseMapActivity.getMAMap().animateCamera(CameraUpdateFactory.zoomOut(), 600L, null);
                return;
            default:
                int i2 = FortifyActivity.DEFAULT_STATE;
                baseMapActivity.getMAMap().animateCamera(CameraUpdateFactory.zoomIn(), 600L, null);
                return;
        }
    }
}
