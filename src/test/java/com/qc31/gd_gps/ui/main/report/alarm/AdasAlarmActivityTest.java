package com.qc31.gd_gps.ui.main.report.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdasAlarmActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void activeSafetyAlarmsOfTheCarTodayAreListed() throws Exception {
        Activity records = NormalAlarmActivityTest.queryToday("203");
        assertEquals(AdasInfoActivity.class, records.getClass());
        // One forward collision of SZ-1001 today (09:05 of the data); no overspeed on this report.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(records).contains("Forward collision"), 5000));
        List<String> texts = AppDriver.screenTexts(records);
        assertEquals("1", texts.get(texts.indexOf("Forward collision") + 1));
        assertTrue(!texts.contains("Overspeed"));
        // The chart heads the list, with no blank bar above it.
        View chart = QueryChargeActivityTest.reach(records.findViewById(R.id.chart));
        assertEquals(0, chart.getTop());
    }
}
