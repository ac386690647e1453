package com.qc31.gd_gps.ui.main.report.video;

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
public class VideoStatsActivityTest {

    @Test
    public void videoTrafficOfTodayIsReported() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity info = ReportQuery.today("218", "1001", "SZ-1001");
        assertTrue(info instanceof VideoStatsInfoActivity);
        // Video traffic of the car's channels today.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("90.00 MB"));
        assertTrue(AppDriver.screenTexts(info).contains(info.getString(R.string.rpt_head_video_flow)));
    }
}
