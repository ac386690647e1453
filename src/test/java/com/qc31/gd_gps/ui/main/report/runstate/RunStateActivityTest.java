package com.qc31.gd_gps.ui.main.report.runstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunStateActivityTest {

    @Test
    public void runsAndStopsOfTodayAreListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity info = ReportQuery.today("230", "1001", "SZ-1001");
        assertTrue(info instanceof RunStateInfoActivity);
        // The first run of the day: 08:00 to 08:05, 0.7 km.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("0.70 km"));
    }
}
