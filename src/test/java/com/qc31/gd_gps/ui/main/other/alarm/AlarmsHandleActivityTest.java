package com.qc31.gd_gps.ui.main.other.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.menu.MenuRouter;

@RunWith(RobolectricTestRunner.class)
public class AlarmsHandleActivityTest {

    @Test
    public void openAlarmTypeShowsItsAlarmsToHandle() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity handle = AppDriver.launch(MenuRouter.INSTANCE.activityClassOf("919"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(handle).contains("Overspeed"), 8000));
        AppDriver.waitFor(() -> false, 600);
        assertTrue(Taps.tapRow(handle.getWindow().getDecorView(), "Overspeed"));
        Activity info = AppDriver.next(handle, 5000);
        assertEquals(HandleAlarmInfoActivity.class, info.getClass());
        // The open overspeed alarm of SZ-1001 (the other one is handled already).
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(info).contains("SZ-1001"), 8000));
    }
}
