/*
 * A lazy factory for the multi-vehicle screen. Each invoke call builds a fresh object chosen by
 * mode: a popup, a map cluster manager, or one of two localized speed labels. Results are cast to
 * T without a check, so the caller must declare the type that matches its mode. Otherwise a
 * ClassCastException appears where the value is used.
 */
package app.zalleno.map;

import app.callbacks.CarPickCallback;
import app.dialog.ApiService;
import app.dialog.DriverListPopup;
import app.dispatch.TalkCloseAction;
import com.qc31.gd_gps.R;
import kotlin.jvm.functions.Function0;
import app.map.cluster.ClusterManager;

import com.qc31.amap.ui.zalleno.MultiVehicleActivity;
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup;
import com.qc31.gd_gps.ui.popup.CarsPopup;
import com.qc31.gd_gps.ui.popup.LegendPopup3;
import com.qc31.gd_gps.ui.popup.MapMorePopup;
import com.qc31.gd_gps.ui.popup.MultiMonitorPopup;

@SuppressWarnings("unchecked")
public final class MultiVehicleViewFactory<T> implements Function0<T> {
    public final int mode;
    public final MultiVehicleActivity activity;

    public MultiVehicleViewFactory(MultiVehicleActivity multiVehicleActivity, int mode) {
        this.mode = mode;
        this.activity = multiVehicleActivity;
    }

    @Override
    public final T invoke() {
        MultiVehicleActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int defaultIndex = MultiVehicleActivity.DEFAULT_INDEX;
                return (T) new LegendPopup3(activity);
            }
            case 1: {
                int defaultIndex = MultiVehicleActivity.DEFAULT_INDEX;
                // The driver list popup gets a callback built in mode 6 on the same activity.
                return (T) new DriverListPopup(activity, new MultiVehicleCallback(activity, 6));
            }
            case 2: {
                int defaultIndex = MultiVehicleActivity.DEFAULT_INDEX;
                // Modes 2 and 3 return Strings from resources, not views.
                return (T) activity.getString(R.string.speed_label_speed);
            }
            case 3: {
                int defaultIndex = MultiVehicleActivity.DEFAULT_INDEX;
                return (T) activity.getString(R.string.speed_label_pre_mile);
            }
            case 4: {
                int defaultIndex = MultiVehicleActivity.DEFAULT_INDEX;
                // Mode 4 builds an ApiService paired with a TalkCloseAction.
                return (T) new ApiService(activity, new TalkCloseAction());
            }
            case 5: {
                int defaultIndex = MultiVehicleActivity.DEFAULT_INDEX;
                return (T) new MapMorePopup(activity);
            }
            case 6: {
                int defaultIndex = MultiVehicleActivity.DEFAULT_INDEX;
                return (T) new MultiMonitorPopup(activity);
            }
            case 7: {
                int defaultIndex = MultiVehicleActivity.DEFAULT_INDEX;
                return (T) new DriversPopup(activity);
            }
            case 8: {
                int defaultIndex = MultiVehicleActivity.DEFAULT_INDEX;
                CarsPopup carsPopup = new CarsPopup(activity);
                // The cars popup is wired before it is returned. Dismissal goes to a handler in
                // mode 0, and picks go to a callback in mode 3 that also holds the popup.
                carsPopup.setOnDismissListener(new PopupDismissHandler(activity, 0));
                carsPopup.setCallback(new CarPickCallback(activity, carsPopup, 3));
                return (T) carsPopup;
            }
            default: {
                int defaultIndex = MultiVehicleActivity.DEFAULT_INDEX;
                // Any mode above 8 gives a ClusterManager over the activity's current map.
                return (T) new ClusterManager(activity, activity.getMap());
            }
        }
    }
}
