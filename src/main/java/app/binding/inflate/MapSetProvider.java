/*
 * Function0 factory for MapSetActivity. Mode 0 creates a RefreshTimePopup wired to a
 * MapSetListener in mode 0, whose onSelected handles the chosen interval. Any other mode returns
 * an Intent targeting the push service class from AppContextHolder.
 */
package app.binding.inflate;

import android.content.Intent;

import app.core.ActivityRegistry;
import app.dialog.RefreshTimePopup;
import app.listener2.AppContextHolder;

import com.qc31.gd_gps.ui.main.menu.set.MapSetActivity;

import kotlin.jvm.functions.Function0;
public final class MapSetProvider implements Function0 {

    public final int mode;
    public final MapSetActivity activity;

    public MapSetProvider(MapSetActivity mapSetActivity, int i) {
        this.mode = i;
        this.activity = mapSetActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MapSetActivity mapSetActivity = this.activity;
                int i = MapSetActivity.defaultIndex;
                MapSetListener mapSetListener = new MapSetListener(mapSetActivity, 0);
                // Each invoke creates a new popup and a new listener.
                return new RefreshTimePopup(mapSetActivity, mapSetListener);
            default:
                MapSetActivity mapSetActivity2 = this.activity;
                int i2 = MapSetActivity.defaultIndex;
                Object registry = ActivityRegistry.instance;
                return new Intent(mapSetActivity2, AppContextHolder.getInstance().getPushServiceClass());
        }
    }
}
