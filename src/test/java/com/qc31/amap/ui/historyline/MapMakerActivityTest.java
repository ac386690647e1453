package com.qc31.amap.ui.historyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.qc31.amap.AppDriver;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.gd_gps.ui.main.carset.SydeMexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapMakerActivityTest {

    @Test
    public void speedOnTheMarkerIsKeptAfterConfirm() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000);
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        SydeMexActivity settings = AppDriver.launch(SydeMexActivity.class, null);
        settings.getBinding().secondItem.performClick();
        MapMakerActivity maker = (MapMakerActivity) AppDriver.next(settings, 3000);
        assertFalse(maker.getBinding().hasSpeed.isChecked());
        maker.getBinding().hasSpeed.performClick();
        assertEquals(View.VISIBLE, maker.getBinding().textSpeedExample.getVisibility());
        maker.getBinding().confirmBtn.findViewById(com.qc31.gd_gps.R.id.textView).performClick();
        AppDriver.waitFor(() -> false, 1000);

        MapMakerActivity again = AppDriver.launch(MapMakerActivity.class, null);
        assertTrue(again.getBinding().hasSpeed.isChecked());
        assertEquals(View.VISIBLE, again.getBinding().textSpeedExample.getVisibility());
    }
}
