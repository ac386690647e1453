/*
 * Handles the two toggles of NormalSetActivity. Mode 0 stores the value in voiceEnabled, persists
 * it under "setting_arrears" and copies it into AppSettings.isFirstRun. It then sends a JSON
 * InfoSwitch snapshot of the current AppSettings to CarConfigSaver. Any other mode stores the
 * value in keepScreenOn and persists it under "setting_ad".
 */
package app.binding.inflate;

import com.qc31.gd_gps.entity.InfoSwitch;
import com.qc31.gd_gps.ui.main.menu.set.NormalSetActivity;

import app.config.AppSettings;
import app.locale.JsonUtils;
import app.storage.MmkvHolder;
import app.ui.widget.ToggleListener;
import app.util2.CarConfigSaver;

public final class NormalSetSwitchListener implements ToggleListener {

    public final int mode;
    public final NormalSetActivity activity;

    public NormalSetSwitchListener(NormalSetActivity normalSetActivity, int i) {
        this.mode = i;
        this.activity = normalSetActivity;
    }

    @Override
    public final void onToggled(boolean z) {
        switch (this.mode) {
            case 0:
                NormalSetActivity normalSetActivity = this.activity;
                normalSetActivity.voiceEnabled = z;
                MmkvHolder.putSetting(z, "setting_arrears");
                // isFirstRun is assigned before the InfoSwitch is built, so the first field of the
                // snapshot carries the new toggle value.
                AppSettings.isFirstRun = normalSetActivity.voiceEnabled;
                InfoSwitch infoSwitch = new InfoSwitch(AppSettings.isFirstRun, AppSettings.isTrackingOn, AppSettings.isNightMode, String.valueOf(AppSettings.pageSize), AppSettings.isCenterMode, Boolean.valueOf(AppSettings.isOnOffLine), Boolean.valueOf(AppSettings.isTreeOpen));
                String jsonString = JsonUtils.toJsonString(infoSwitch);
                CarConfigSaver.saveConfigItem(0, jsonString, true);
                return;
            default:
                NormalSetActivity normalSetActivity2 = this.activity;
                normalSetActivity2.keepScreenOn = z;
                MmkvHolder.putSetting(z, "setting_ad");
                MmkvHolder.putSetting(z, "setting_ad");
                return;
        }
    }
}
