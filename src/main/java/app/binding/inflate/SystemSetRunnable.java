/*
 * Holds the delayed steps that SystemSetListener posts 300 ms after a toggle is switched on. Mode
 * 0 sets pushEnabled, opens pushSwitch and saves. Any other mode starts push on the app in
 * AppHolder.current when that holder is non-null, then calls saveSettingsAndStop either way.
 */
package app.binding.inflate;

import com.igexin.sdk.PushManager;
import com.qc31.amap.AmapApp;
import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity;

import app.core2.TaggedHolder;
import app.locale.Logger;
import app.holder.AppHolder;

public final class SystemSetRunnable implements Runnable {

    public final int mode;
    public final SystemSetActivity activity;

    public SystemSetRunnable(SystemSetActivity systemSetActivity, int i) {
        this.mode = i;
        this.activity = systemSetActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SystemSetActivity systemSetActivity = this.activity;
                systemSetActivity.pushEnabled = true;
                systemSetActivity.getBinding().pushSwitch.setOpen(true);
                systemSetActivity.saveSettingsAndStop();
                return;
            default:
                SystemSetActivity systemSetActivity2 = this.activity;
                TaggedHolder taggedHolder = AppHolder.current;
                if (taggedHolder != null) {
                    AmapApp amapApp = (AmapApp) taggedHolder.value;
                    // timerEnabled is set before initPush and turnOnPush, the same order used on
                    // the immediate path of SystemSetListener mode 4.
                    amapApp.timerEnabled = true;
                    amapApp.initPush();
                    PushManager.getInstance().turnOnPush(amapApp);
                    Logger.log("=====================开启");
                }
                systemSetActivity2.saveSettingsAndStop();
                return;
        }
    }
}
