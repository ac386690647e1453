package com.qc31.gd_gps.ui.main.report.mile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MileActivityTest {

    @Test
    public void todaysMileageOfTheCarOpensInTheResultScreen() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity info = ReportQuery.today("201", "1001", "SZ-1001");
        assertTrue(info instanceof MileInfoActivity);
        // Moving time / kilometres driven from the car's track of today.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("01:00:00/9.8 km"));
    }
}
