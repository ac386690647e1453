package com.qc31.gd_gps.ui.main.monitor.alldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllDataActivityTest {

    @Test
    public void offlineRowOpensItsOfflineCars() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity board = AppDriver.launch(MenuRouter.activityClassOf("108"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(board).contains("Offline state(1)"), 8000));
        assertTrue(Taps.tapRow(board.getWindow().getDecorView(), "Offline today"));
        Activity offline = AppDriver.next(board, 3000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(offline).contains("Offline today1"), 8000));
        // SZ-1003 went offline last evening.
        assertTrue(AppDriver.screenTexts(offline).contains("SZ-1003"));
    }
}
