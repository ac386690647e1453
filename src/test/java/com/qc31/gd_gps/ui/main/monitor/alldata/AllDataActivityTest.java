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
        // SZ-1003 went offline at the end of yesterday (less than a day ago).
        assertTrue(AppDriver.screenTexts(offline).contains("SZ-1003"));
    }

    @Test
    public void alarmPagesAndTrendShowTheFleetsAlarms() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        AllDataActivity board = (AllDataActivity) AppDriver.launch(MenuRouter.activityClassOf("108"), null);
        assertTrue(AppDriver.waitFor(() -> !board.getFirstFragment().getAlarmAdapter().getData().isEmpty()
                && board.getBinding().lineChart.getData() != null, 8000));
        // The normal alarm page lists the alarm kinds with their counts; the trend covers seven days.
        assertTrue(board.getBinding().normalCount.getText().toString(),
                board.getBinding().normalCount.getText().toString().endsWith("(" + board.getFirstFragment().getAlarmAdapter().getData().size() + ")"));
        assertEquals(7, board.getBinding().lineChart.getData().getEntryCount());
        assertTrue(board.getBinding().maxText.getText().length() > 0);
    }
}
