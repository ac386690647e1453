package com.qc31.gd_gps.ui.main.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.config.AppSettings;
import app.storage.MmkvHolder;

import com.bumptech.glide.c_2;
import com.qc31.amap.AppDriver;
import com.qc31.amap.ui.caruser.CarUserActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SydeMexActivityTest {

    private static SydeMexActivity carSettings() throws Exception {
        assertEquals("car", AppDriver.login("SZ-1001", "1001", "car"));
        // The car's home as the login opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarUserActivity.class)
                .putExtra("carId", c_2.f).putExtra("carName", c_2.c).putExtra("videos", c_2.g);
        CarUserActivity home = AppDriver.launch(CarUserActivity.class, intent);
        // The drawer entry the home wires to its settings (CarUserClickHandler 8).
        home.getBinding().itemAbout.performClick();
        Activity settings = AppDriver.next(home, 3000);
        assertTrue(String.valueOf(settings), settings instanceof SydeMexActivity);
        return (SydeMexActivity) settings;
    }

    @Test
    public void carAccountTurnsTheMapInfoPanelOff() throws Exception {
        SydeMexActivity settings = carSettings();
        assertTrue(AppSettings.mapCarOpen);
        settings.getBinding().mapCarSwitch.binding.secondaryView.performClick();
        assertFalse(AppSettings.mapCarOpen);
        // Kept for the car's next login.
        assertFalse(MmkvHolder.getSaveMmkv().decodeBool("isMapCarOpen", true));
    }

    @Test
    public void theInfoDisplayOfACarNeverSetListsTheDefaultFields() throws Exception {
        SydeMexActivity settings = carSettings();
        settings.getBinding().thirdItem.performClick();
        InfoSet2Activity info = (InfoSet2Activity) AppDriver.next(settings, 3000);
        assertFalse(info.getInfoSetAdapter().getData().isEmpty());
        List<String> texts = AppDriver.screenTexts(info);
        assertTrue(texts.toString(), texts.contains(info.getString(R.string.car_addr)));
        // The presets read the fields they pick.
        assertTrue(texts.toString(), texts.contains(info.getString(R.string.info_mode_driver)));
    }
}
