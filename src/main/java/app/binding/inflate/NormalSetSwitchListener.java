package app.binding.inflate;

import com.google.gson.Gson;
import com.qc31.gd_gps.entity.InfoSwitch;
import com.qc31.gd_gps.ui.main.menu.set.NormalSetActivity;

import app.config.AppSettings;
import app.locale.JsonUtils;
import app.storage.MmkvHolder;
import app.ui.widget.ToggleListener;
import app.util2.CarConfigSaver;

import io.reactivex.rxjava3.subjects.PublishSubject;
/**
 * Switch listener for NormalSetActivity. Mode 0 handles voiceEnabled, and any other mode handles
 * keepScreenOn.
 */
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
                boolean initialized = AppSettings.initialized;
                // isFirstRun has to be updated before InfoSwitch is built, because the snapshot is
                // read from AppSettings and saved as config item 0.
                AppSettings.isFirstRun = normalSetActivity.voiceEnabled;
                InfoSwitch infoSwitch = new InfoSwitch(AppSettings.isFirstRun, AppSettings.isTrackingOn, AppSettings.isNightMode, String.valueOf(AppSettings.pageSize), AppSettings.isCenterMode, Boolean.valueOf(AppSettings.isOnOffLine), Boolean.valueOf(AppSettings.isTreeOpen));
                Gson gson = JsonUtils.gson;
                String jsonString = JsonUtils.toJsonString(infoSwitch);
                PublishSubject loadingState = CarConfigSaver.loadingState;
                CarConfigSaver.saveConfigItem(0, jsonString, true);
                return;
            default:
                NormalSetActivity normalSetActivity2 = this.activity;
                normalSetActivity2.keepScreenOn = z;
                boolean initialized2 = AppSettings.initialized;
                // Only the stored setting is written here. AppSettings and the config snapshot are
                // left unchanged.
                MmkvHolder.putSetting(z, "setting_ad");
                MmkvHolder.putSetting(z, "setting_ad");
                return;
        }
    }
}
