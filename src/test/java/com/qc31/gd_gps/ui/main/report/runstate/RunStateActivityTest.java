package com.qc31.gd_gps.ui.main.report.runstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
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
        // The day starts with a stop, 08:00 to 08:05, which covers no distance.
        List<String> texts = AppDriver.screenTexts(info);
        assertTrue(texts.toString(), texts.contains(info.getString(R.string.base_stop)) && texts.contains("0.00 km"));
    }
}
