/*
 * Function0 factory for SystemSetActivity, chosen by mode. Mode 0 creates a RefreshTimePopup wired
 * to SystemSetListener mode 0 for interval selection. Mode 1 returns an Intent for the push
 * service class from AppContextHolder. Mode 2 marks push enabled, opens pushSwitch and saves.
 * Other modes only call saveSettingsAndStop. SystemSetListener hands modes 2 and 3 to enablePush.
 */
package app.binding.inflate;

import android.content.Intent;

import app.core.ActivityRegistry;
import app.dialog.RefreshTimePopup;
import app.listener2.AppContextHolder;

import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class SystemSetProvider implements Function0 {

    public final int mode;
    public final SystemSetActivity activity;

    public SystemSetProvider(SystemSetActivity systemSetActivity, int i) {
        this.mode = i;
        this.activity = systemSetActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SystemSetActivity systemSetActivity = this.activity;
                SystemSetListener systemSetListener = new SystemSetListener(systemSetActivity, 0);
                return new RefreshTimePopup(systemSetActivity, systemSetListener);
            case 1:
                SystemSetActivity systemSetActivity2 = this.activity;
                Object registry = ActivityRegistry.instance;
                return new Intent(systemSetActivity2, AppContextHolder.getInstance().getPushServiceClass());
            case 2:
                SystemSetActivity systemSetActivity3 = this.activity;
                // Mode 2 makes the same view changes as SystemSetRunnable mode 0 but does not
                // start the push SDK itself.
                systemSetActivity3.pushEnabled = true;
                systemSetActivity3.getBinding().pushSwitch.setOpen(true);
                systemSetActivity3.saveSettingsAndStop();
                // Modes 2 and above return Unit because Function0 must return an object.
                return Unit.INSTANCE;
            default:
                SystemSetActivity systemSetActivity4 = this.activity;
                systemSetActivity4.saveSettingsAndStop();
                return Unit.INSTANCE;
        }
    }
}
