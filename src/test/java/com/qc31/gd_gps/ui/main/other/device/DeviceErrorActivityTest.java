package com.qc31.gd_gps.ui.main.other.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.menu.MenuRouter;
import app.util2.MenuManager;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceErrorActivityTest {

    @Test
    public void aKindOfAnomalyListsItsCars() throws Exception {
        assertTrue("0".equals(AppDriver.login("admin", "admin123", "user")));
        Activity kinds = AppDriver.launch(MenuRouter.activityClassOf("913"), null);
        // The menu key is named as the screen it opens.
        assertTrue(AppDriver.screenTexts(kinds).contains(kinds.getString(MenuManager.INSTANCE.findMenuConfig("913").getTitleId())));
        assertTrue(Taps.tapRow(kinds.getWindow().getDecorView(), "No position"));
        // A row shows its kind and its labelled count, no empty lines.
        assertEquals(View.GONE, kinds.findViewById(R.id.tvDeviceNum).getVisibility());
        assertTrue(AppDriver.screenTexts(kinds).contains(kinds.getString(R.string.cars_unit_s)));

        Activity cars = AppDriver.next(kinds, 3000);
        assertTrue(cars instanceof DeviceInfoActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(cars).contains("SZ-1005"), 8000));
        List<String> texts = AppDriver.screenTexts(cars);
        assertTrue(texts.toString(), texts.contains("No position(1)"));
        assertTrue("a car without satellites does not say so", texts.contains(cars.getString(R.string.none_device)));
    }
}
