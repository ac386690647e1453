package com.qc31.gd_gps.ui.main.report.runstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.List;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

    @Test
    public void aStopOverADayReadsInDaysHoursMinutesAndSeconds() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        // Car 1003 stood from two days ago 14:35 until it drove off yesterday at 17:20.
        Activity info = ReportQuery.since("230", "1003", "SZ-1003", LocalDate.now().minusDays(2));
        List<String> texts = AppDriver.screenTexts(info);
        assertTrue(texts.toString(), texts.contains("01" + info.getString(R.string.duration_day_unit) + "02" + info.getString(R.string.hour_unit)
                + "45" + info.getString(R.string.minute_chinese) + "00" + info.getString(R.string.second_chinese)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneThePresetsShowAndTheFirstQueriesTheLastHour() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity query = AppDriver.openForCar("230", "1001", "SZ-1001");
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String before = minutes.format(System.currentTimeMillis() - 3_600_000L);
        // Worded as the other report screens word the same range.
        assertEquals(query.getString(R.string.desc_time_one_hour), ReportQuery.tapPreset(query, 0));
        String start = ReportQuery.start(query);
        assertTrue(start, start.equals(before) || start.equals(minutes.format(System.currentTimeMillis() - 3_600_000L)));
    }
}
