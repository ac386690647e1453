/*
 * A PopupWindow dismiss listener that stores false under "isShowMulti" through MmkvHolder. mode
 * only picks which static defaults are read before the save. Every branch, including the default
 * branch for modes above 2, ends in the same save.
 */
package app.zalleno.map;

import android.widget.PopupWindow;

import app.config.PopupDefaults;
import app.storage.MmkvHolder;

import com.qc31.amap.ui.zalleno.MultiVehicleActivity;
import com.qc31.amap.ui.region.RegionMapActivity;

// Clears the stored "isShowMulti" flag when a popup is dismissed.
public final class MultiFlagResetListener implements PopupWindow.OnDismissListener {
    public final int mode;

    public MultiFlagResetListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onDismiss() {
        switch (this.mode) {
            case 0: {
                // Modes 1 and 2 read only the popup default. Mode 0 also reads the multi-vehicle
                // index, and any other mode reads the region map index.
                int defaultIndex = MultiVehicleActivity.DEFAULT_INDEX;
                int defaultState = PopupDefaults.DEFAULT_FLAG;
                MmkvHolder.save(Boolean.FALSE, "isShowMulti");
                break;
            }
            case 1: {
                int defaultState = PopupDefaults.DEFAULT_FLAG;
                MmkvHolder.save(Boolean.FALSE, "isShowMulti");
                break;
            }
            case 2: {
                int defaultState = PopupDefaults.DEFAULT_FLAG;
                MmkvHolder.save(Boolean.FALSE, "isShowMulti");
                break;
            }
            default: {
                int defaultIndex = RegionMapActivity.DEFAULT_INDEX;
                int defaultState = PopupDefaults.DEFAULT_FLAG;
                MmkvHolder.save(Boolean.FALSE, "isShowMulti");
                break;
            }
        }
    }
}
