/*
 * A Runnable that shows the activity's more-options popup anchored to its binding, skipped once
 * the activity is finishing. Both mode branches run the same code, so mode does not change the
 * outcome.
 */
package app.zalleno.map;


import com.qc31.amap.ui.zalleno.MultiVehicleActivity;

public final class ShowPopupTask implements Runnable {
    public final int mode;
    public final MultiVehicleActivity activity;

    public ShowPopupTask(MultiVehicleActivity multiVehicleActivity, int mode) {
        this.mode = mode;
        this.activity = multiVehicleActivity;
    }

    @Override
    public final void run() {
        MultiVehicleActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                if (!activity.isFinishing()) {
                    // The popup drops down from the more button.
                    activity.getMapMorePopup().showAsDropDown(activity.getBinding().moreButton);
                }
                break;
            default:
                // Any nonzero mode takes this branch.
                if (!activity.isFinishing()) {
                    activity.getMapMorePopup().showAsDropDown(activity.getBinding().moreButton);
                }
                break;
        }
    }
}
