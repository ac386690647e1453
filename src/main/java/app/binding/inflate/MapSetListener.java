/*
 * Handles the refresh-interval picker and the toggles of the map settings screen. onSelected
 * stores the chosen value in AppSettings.pageSize, saves through MapSetActivity.saveSettings,
 * shows the value in intervalText and persists it. onToggled writes the toggle to an activity
 * field and to AppSettings according to mode. The default mode also sends a JSON snapshot of the
 * switches to CarConfigSaver.
 */
package app.binding.inflate;

import app.binding3.MapSetBinding;
import app.config.AppSettings;
import app.dialog.IntListener;
import app.locale.JsonUtils;
import app.storage.MmkvHolder;
import app.ui.widget.ToggleListener;
import app.util2.CarConfigSaver;
import app.util2.UnitStrings;

import com.google.gson.Gson;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.entity.InfoSwitch;
import com.qc31.gd_gps.ui.main.menu.set.MapSetActivity;

import io.reactivex.rxjava3.subjects.PublishSubject;
public final class MapSetListener implements IntListener, ToggleListener {

    public final int mode;
    public final MapSetActivity activity;

    public MapSetListener(MapSetActivity mapSetActivity, int i) {
        this.mode = i;
        this.activity = mapSetActivity;
    }

    @Override
    public void onSelected(int i) {
        // onSelected ignores mode, so any instance can serve as the picker callback;
        // MapSetProvider builds it with mode 0.
        AppSettings.pageSize = i;
        MapSetActivity mapSetActivity = this.activity;
        MapSetActivity.saveSettings(mapSetActivity);
        // Values over 60 are shown in whole minutes by integer division, so 90 displays "1" and
        // 120 displays "2". Values of 60 and below show the raw number with UnitStrings.baseUnit.
        if (i > 60) {
            ((MapSetBinding) mapSetActivity.getBinding()).intervalText.setText("" + (i / 60) + " " + mapSetActivity.getString(R.string.unit_minute));
        } else {
            ((MapSetBinding) mapSetActivity.getBinding()).intervalText.setText("" + i + " " + UnitStrings.baseUnit);
        }
        MmkvHolder.putSetting(i, "app_arrears_auth");
    }

    @Override
    public void onToggled(boolean z) {
        MapSetActivity mapSetActivity = this.activity;
        switch (this.mode) {
            case 1:
                mapSetActivity.trafficEnabled = z;
                AppSettings.isCenterMode = z;
                MmkvHolder.putValue(z, "isCenter");
                MapSetActivity.saveSettings(mapSetActivity);
                return;
            case 2:
                mapSetActivity.compassEnabled = z;
                AppSettings.setLineInfoOpen(z);
                return;
            default:
                mapSetActivity.satelliteEnabled = z;
                AppSettings.isTreeOpen = z;
                MmkvHolder.putValue(z, "isTreeOpen");
                // The InfoSwitch is built from the current AppSettings values, so it already holds
                // the isTreeOpen value written just above. pageSize goes in as a string.
                InfoSwitch infoSwitch = new InfoSwitch(AppSettings.isFirstRun, AppSettings.isTrackingOn, AppSettings.isNightMode, String.valueOf(AppSettings.pageSize), AppSettings.isCenterMode, Boolean.valueOf(AppSettings.isOnOffLine), Boolean.valueOf(AppSettings.isTreeOpen));
                Gson gson = JsonUtils.gson;
                String jsonString = JsonUtils.toJsonString(infoSwitch);
                PublishSubject loadingState = CarConfigSaver.loadingState;
                CarConfigSaver.saveConfigItem(0, jsonString, true);
                return;
        }
    }
}
