package com.qc31.gd_gps.ui.main.report.mile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import java.time.LocalDate;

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
        // The totals and the range read their labels; the query's car row is not in the header.
        assertTrue(AppDriver.screenTexts(info).containsAll(java.util.List.of(info.getString(R.string.rpt_head_drive_mile), info.getString(R.string.rpt_head_range))));
        assertFalse(AppDriver.screenTexts(info).contains(info.getString(R.string.query_car)));
    }

    @Test
    public void theDatePresetsShowAndTheSecondGoesBackTwoDays() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity query = AppDriver.openForCar("201", "1001", "SZ-1001");
        // Worded as the other report screens word the same range; the date-only grid starts with yesterday.
        assertEquals(query.getString(R.string.desc_time_two_day), ReportQuery.tapPreset(query, 1));
        assertEquals(LocalDate.now().minusDays(2).toString(), ReportQuery.start(query));
    }
}
