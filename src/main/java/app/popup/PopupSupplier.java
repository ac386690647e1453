/*
 * Builds, on each invoke, one of five values for PopupActivity, chosen by index. The options are a
 * DriversPopup, a DriverListPopup wired to a PopupCallback of index 1, the speed or mileage label
 * string, or an AlarmAdapter. Nothing is cached, so each call returns a new object. Callers get
 * Object back and must cast it to the type their index produces.
 */
package app.popup;

import app.dialog.DriverListPopup;
import com.qc31.amap.ui.PopupActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup;
import kotlin.jvm.functions.Function0;

public final class PopupSupplier implements Function0 {
    public final int index;
    public final PopupActivity activity;

    public PopupSupplier(PopupActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PopupActivity activity = this.activity;
        switch (index) {
            case 0:
                int i = PopupActivity.INITIAL_FLAG;
                return new DriversPopup(activity);
            case 1:
                int i2 = PopupActivity.INITIAL_FLAG;
                return new DriverListPopup(activity, new PopupCallback(activity, 1));
            case 2:
                int i3 = PopupActivity.INITIAL_FLAG;
                return activity.getString(R.string.speed);
            case 3:
                int i4 = PopupActivity.INITIAL_FLAG;
                return activity.getString(R.string.mileage);
            // Every index above 3, or any negative index, yields an AlarmAdapter. As an inner
            // class it is created with the activity as its outer instance.
            default:
                int i5 = PopupActivity.INITIAL_FLAG;
                return activity.new AlarmAdapter();
        }
    }
}
