/*
 * Holds the delayed steps that AlarmSetSwitchListener posts on the binding root 300 ms after a
 * switch is turned on. Mode 0 records push as enabled on the activity, opens its push switch and
 * reapplies the switches. Any other mode first starts push on the application held in
 * AppHolder.current, if one is set, and then reapplies the activity's switches.
 */
package app.binding.inflate;

import com.igexin.sdk.PushManager;
import com.qc31.amap.AmapApp;
import com.qc31.gd_gps.ui.main.menu.set.AlarmSetActivity;

import app.binding3.AlarmSetBinding;
import app.core2.TaggedHolder;
import app.locale.Logger;
import app.holder.AppHolder;

public final class AlarmSetRunnable implements Runnable {

    public final int mode;
    public final AlarmSetActivity activity;

    public AlarmSetRunnable(AlarmSetActivity alarmSetActivity, int i) {
        this.mode = i;
        this.activity = alarmSetActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AlarmSetActivity alarmSetActivity = this.activity;
                alarmSetActivity.pushOn = true;
                ((AlarmSetBinding) alarmSetActivity.getBinding()).pushSwitch.setOpen(true);
                alarmSetActivity.applySwitches();
                return;
            default:
                AlarmSetActivity alarmSetActivity2 = this.activity;
                TaggedHolder taggedHolder = AppHolder.current;
                // With no current holder the push start is skipped, but applySwitches still runs.
                if (taggedHolder != null) {
                    AmapApp amapApp = (AmapApp) taggedHolder.value;
                    // timerEnabled is set before initPush and turnOnPush, in the same order as the
                    // immediate path in AlarmSetSwitchListener mode 0.
                    amapApp.timerEnabled = true;
                    amapApp.initPush();
                    PushManager.getInstance().turnOnPush(amapApp);
                    Logger.log("=====================开启");
                }
                int i = AlarmSetActivity.defaultIndex;
                alarmSetActivity2.applySwitches();
                return;
        }
    }
}
