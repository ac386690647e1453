/*
 * Combines the callbacks of the system settings screen: the refresh-interval picker, the
 * privacy-policy description link, and a set of toggles selected by mode. Each toggle writes its
 * value to a SystemSetActivity field and a static AppSettings flag, persists some values through
 * MmkvHolder, and often calls saveSettingsAndStop. Turning push (mode 4) or location (default
 * mode) on takes one of two paths. When AppHelpers.needsNotificationPermission() returns true, it
 * calls enablePush with a SystemSetProvider callback. Otherwise it posts a SystemSetRunnable 300
 * ms later.
 */
package app.binding.inflate;

import app.config.AppSettings;
import app.core2.TaggedHolder;
import app.dialog.IntListener;
import app.locale.Logger;
import app.holder.AppHolder;
import app.storage.MmkvHolder;
import app.ui.widget.DescCallback;
import app.ui.widget.ToggleListener;
import app.util2.UnitStrings;

import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.qc31.amap.AmapApp;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.ExteWebActivity;
import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity;

public final class SystemSetListener implements IntListener, ToggleListener, DescCallback {

    public final int mode;
    public final SystemSetActivity activity;

    public SystemSetListener(SystemSetActivity systemSetActivity, int i) {
        this.mode = i;
        this.activity = systemSetActivity;
    }

    @Override
    public void onSelected(int i) {
        // The interval is saved through saveSettingsAndStop and shown in speedText. Values over 60
        // appear as whole minutes, so 150 shows "2". Values of 60 and below appear with
        // UnitStrings.minute.
        AppSettings.pageSize = i;
        SystemSetActivity systemSetActivity = this.activity;
        systemSetActivity.saveSettingsAndStop();
        if (i > 60) {
            systemSetActivity.getBinding().speedText.setText("" + (i / 60) + " " + systemSetActivity.getString(R.string.unit_minute));
        } else {
            systemSetActivity.getBinding().speedText.setText("" + i + " " + UnitStrings.minute);
        }
        MmkvHolder.putSetting(i, "app_arrears_auth");
    }

    @Override
    public void onDescClick() {
        switch (this.mode) {
            case 5:
                SystemSetActivity systemSetActivity = this.activity;
                systemSetActivity.startActivity(new Intent(systemSetActivity, ExteWebActivity.class).putExtra("title", systemSetActivity.getString(R.string.privacy_policy)).putExtra("other", systemSetActivity.privacyUrl));
                return;
            default:
                SystemSetActivity systemSetActivity2 = this.activity;
                systemSetActivity2.startActivity(new Intent(systemSetActivity2, ExteWebActivity.class).putExtra("title", systemSetActivity2.getString(R.string.privacy_policy)).putExtra("other", systemSetActivity2.privacyUrl));
                return;
        }
    }

    @Override
    public void onToggled(boolean z) {
        SystemSetActivity systemSetActivity = this.activity;
        switch (this.mode) {
            case 1:
                // Mode 1 only updates the field and the isVoice setting; it does not call
                // saveSettingsAndStop.
                systemSetActivity.speedAlarmEnabled = z;
                AppSettings.isVoice = z;
                MmkvHolder.putValue(z, "isVoice");
                return;
            case 2:
                systemSetActivity.fatigueAlarmEnabled = z;
                AppSettings.setLineInfoOpen(z);
                return;
            case 3:
                // Mode 3 stores the inverse of the toggle. Switching it on sets alarmEnabled and
                // AppSettings.isNightMode to false and persists false.
                boolean z2 = !z;
                systemSetActivity.alarmEnabled = z2;
                AppSettings.isNightMode = z2;
                MmkvHolder.putSetting(z2, "setting_alarm_show");
                systemSetActivity.saveSettingsAndStop();
                return;
            case 4:
                Logger.log("*****************" + z);
                // The off path clears pushEnabled and isTrackingOn, saves, then persists false
                // under "setting_alarm".
                if (!z) {
                    systemSetActivity.pushEnabled = false;
                    AppSettings.isTrackingOn = false;
                    systemSetActivity.saveSettingsAndStop();
                    MmkvHolder.putSetting(z, "setting_alarm");
                    return;
                } else {
                    AppSettings.isTrackingOn = true;
                    // When the check is true, enablePush gets SystemSetProvider mode 2, which sets
                    // pushEnabled and opens pushSwitch. Otherwise push starts here on
                    // AppHolder.current's app, and SystemSetRunnable mode 0 makes those view
                    // changes 300 ms later.
                    if (com.bumptech.glide.AppHelpers.needsNotificationPermission()) {
                        systemSetActivity.enablePush(new SystemSetProvider(systemSetActivity, 2));
                        return;
                    }
                    TaggedHolder taggedHolder = AppHolder.current;
                    if (taggedHolder != null) {
                        AmapApp amapApp = (AmapApp) taggedHolder.value;
                        amapApp.timerEnabled = true;
                        amapApp.initPush();
                        PushManager.getInstance().turnOnPush(amapApp);
                        Logger.log("=====================开启");
                    }
                    systemSetActivity.getBinding().root.postDelayed(new SystemSetRunnable(systemSetActivity, 0), 300);
                    return;
                }
            case 7:
                systemSetActivity.sensorEnabled = z;
                MmkvHolder.putSetting(z, "setting_arrears");
                // isFirstRun is copied from the field just set, so it equals z.
                AppSettings.isFirstRun = systemSetActivity.sensorEnabled;
                systemSetActivity.saveSettingsAndStop();
                return;
            case 8:
                systemSetActivity.recordEnabled = z;
                AppSettings.isCenterMode = z;
                MmkvHolder.putValue(z, "isCenter");
                systemSetActivity.saveSettingsAndStop();
                return;
            default:
                // Unlike mode 4, locationEnabled is set immediately on both paths. The delayed
                // SystemSetRunnable mode 1 starts push and saves, while SystemSetProvider mode 3
                // only saves.
                if (z) {
                    systemSetActivity.locationEnabled = true;
                    AppSettings.setOnOffLine(true);
                    if (com.bumptech.glide.AppHelpers.needsNotificationPermission()) {
                        systemSetActivity.enablePush(new SystemSetProvider(systemSetActivity, 3));
                        return;
                    } else {
                        systemSetActivity.getBinding().root.postDelayed(new SystemSetRunnable(systemSetActivity, 1), 300);
                        return;
                    }
                } else {
                    systemSetActivity.locationEnabled = false;
                    AppSettings.setOnOffLine(false);
                    systemSetActivity.saveSettingsAndStop();
                    return;
                }
        }
    }
}
