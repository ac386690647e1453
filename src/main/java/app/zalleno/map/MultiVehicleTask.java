/*
 * A Runnable bound to a MultiVehicleActivity whose mode picks the action. Mode 0 calls update on
 * the activity; any other mode dismisses what getMapBinding returns for it.
 */
package app.zalleno.map;

import com.qc31.amap.ui.zalleno.MultiVehicleActivity;

public final class MultiVehicleTask implements Runnable {
    public final int mode;
    public final MultiVehicleActivity activity;

    public MultiVehicleTask(MultiVehicleActivity multiVehicleActivity, int mode) {
        this.mode = mode;
        this.activity = multiVehicleActivity;
    }

    @Override
    public final void run() {
        MultiVehicleActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int defaultIndex = MultiVehicleActivity.DEFAULT_INDEX;
                activity.update();
                break;
            }
            default:
                // Every mode other than 0 ends up here.
                MultiVehicleActivity.getMapBinding(activity).dismiss();
                break;
        }
    }
}
