package com.qc31.gd_gps.ui.main.report.insure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsureActivityTest {

    @Test
    public void policiesInForceAreListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity info = ReportQuery.today("220", "1002", "SZ-1002");
        assertTrue(info instanceof InsureInfoActivity);
        // The car's policy in force today.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("PICC-88001"));
    }
}
