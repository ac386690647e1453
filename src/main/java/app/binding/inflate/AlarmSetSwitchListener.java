/*
 * Reacts to the toggles and the privacy-policy link on the alarm settings screen, with behaviour
 * chosen by the mode it was built with. Each toggle writes its new state to AlarmSetActivity
 * fields and static AppSettings flags, and for some modes also to MmkvHolder. Most modes then call
 * applySwitches. Turning push (mode 0) or online mode (mode 1) on either hands off to enablePush
 * with an AlarmSetProvider callback or posts an AlarmSetRunnable 300 ms later.
 */
package app.binding.inflate;

import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.qc31.amap.AmapApp;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.ExteWebActivity;
import com.qc31.gd_gps.ui.main.menu.set.AlarmSetActivity;

import app.binding3.AlarmSetBinding;
import app.config.AppSettings;
import app.core2.TaggedHolder;
import app.locale.Logger;
import app.holder.AppHolder;
import app.storage.MmkvHolder;
import app.ui.widget.LinkListener;
import app.ui.widget.ToggleListener;

public final class AlarmSetSwitchListener implements ToggleListener, LinkListener {

    public final int mode;
    public final AlarmSetActivity activity;

    public AlarmSetSwitchListener(AlarmSetActivity alarmSetActivity, int i) {
        this.mode = i;
        this.activity = alarmSetActivity;
    }

    /**
     * Both branches open ExteWebActivity with the privacy-policy string as "title" and privacyUrl
     * as "other", so the mode does not change the result.
     */
    @Override
    public void showExteWebPage() {
        switch (this.mode) {
            case 2:
                AlarmSetActivity alarmSetActivity = this.activity;
                alarmSetActivity.startActivity(new Intent(alarmSetActivity, ExteWebActivity.class).putExtra("title", alarmSetActivity.getString(R.string.privacy_policy)).putExtra("other", alarmSetActivity.privacyUrl));
                return;
            default:
                AlarmSetActivity alarmSetActivity2 = this.activity;
                alarmSetActivity2.startActivity(new Intent(alarmSetActivity2, ExteWebActivity.class).putExtra("title", alarmSetActivity2.getString(R.string.privacy_policy)).putExtra("other", alarmSetActivity2.privacyUrl));
                return;
        }
    }

    @Override
    public void onToggled(boolean z) {
        AlarmSetActivity alarmSetActivity = this.activity;
        switch (this.mode) {
            case 0:
                Logger.log("*****************" + z);
                // Turning push off clears both the activity flag and AppSettings.isTrackingOn,
                // reapplies the switches, then persists false under "setting_alarm". The on path
                // does not write that key here.
                if (!z) {
                    alarmSetActivity.pushOn = false;
                    AppSettings.isTrackingOn = false;
                    alarmSetActivity.applySwitches();
                    MmkvHolder.putSetting(z, "setting_alarm");
                    return;
                } else {
                    AppSettings.isTrackingOn = true;
                    // When this returns true, enablePush gets AlarmSetProvider mode 1, which sets
                    // pushOn and opens the switch. The push SDK is not started on this path here.
                    if (com.bumptech.glide.AppHelpers.needsNotificationPermission()) {
                        alarmSetActivity.enablePush(new AlarmSetProvider(alarmSetActivity, 1));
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
                    ((AlarmSetBinding) alarmSetActivity.getBinding()).root.postDelayed(new AlarmSetRunnable(alarmSetActivity, 0), 300);
                    return;
                }
            case 1:
                // Only the path without the permission check starts push, via AlarmSetRunnable
                // mode 1 after 300 ms. AlarmSetProvider mode 2 only reapplies the switches.
                if (z) {
                    int i = AlarmSetActivity.defaultIndex;
                    AppSettings.setOnOffLine(true);
                    if (com.bumptech.glide.AppHelpers.needsNotificationPermission()) {
                        alarmSetActivity.enablePush(new AlarmSetProvider(alarmSetActivity, 2));
                        return;
                    } else {
                        ((AlarmSetBinding) alarmSetActivity.getBinding()).root.postDelayed(new AlarmSetRunnable(alarmSetActivity, 1), 300);
                        return;
                    }
                } else {
                    int i2 = AlarmSetActivity.defaultIndex;
                    AppSettings.setOnOffLine(false);
                    alarmSetActivity.applySwitches();
                    return;
                }
            case 4:
                // The stored value is the inverse of the toggle: z = true writes false to
                // muteAlarm, isNightMode and "setting_alarm_show".
                boolean z2 = !z;
                alarmSetActivity.muteAlarm = z2;
                AppSettings.isNightMode = z2;
                MmkvHolder.putSetting(z2, "setting_alarm_show");
                alarmSetActivity.applySwitches();
                return;
            // Any other mode stores the toggle as the voice setting, without calling
            // applySwitches.
            default:
                alarmSetActivity.autoStart = z;
                AppSettings.isVoice = z;
                MmkvHolder.putValue(z, "isVoice");
                return;
        }
    }
}
