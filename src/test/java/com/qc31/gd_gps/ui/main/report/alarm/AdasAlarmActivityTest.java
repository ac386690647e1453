package com.qc31.gd_gps.ui.main.report.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdasAlarmActivityTest {

    @Test
    public void activeSafetyAlarmsOfTheCarTodayAreListed() throws Exception {
        Activity records = NormalAlarmActivityTest.queryToday("203");
        assertEquals(AdasInfoActivity.class, records.getClass());
        // One forward collision of SZ-1001 today (09:05 of the data); no overspeed on this report.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(records).contains("Forward collision"), 5000));
        List<String> texts = AppDriver.screenTexts(records);
        assertEquals("1", texts.get(texts.indexOf("Forward collision") + 1));
        assertTrue(!texts.contains("Overspeed"));
    }
}
