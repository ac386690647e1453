package com.qc31.gd_gps.ui.main.report.signcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignCarActivityTest {

    @Test
    public void signInsOfTodayAreListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity info = ReportQuery.today("215", "1001", "SZ-1001");
        assertTrue(info instanceof SignCarInfoActivity);
        // Zhang San signed in on the car at 07:55; it has driven 9.8 km of his shift.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("9.80 " + info.getString(R.string.base_km)));
        assertTrue(AppDriver.screenTexts(info).containsAll(java.util.List.of(info.getString(R.string.rpt_head_sign_time), info.getString(R.string.rpt_row_sign_in_place))));
    }
}
