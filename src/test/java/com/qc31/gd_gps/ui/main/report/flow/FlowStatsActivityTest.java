package com.qc31.gd_gps.ui.main.report.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowStatsActivityTest {

    @Test
    public void dataTrafficOfTodayIsReported() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity info = ReportQuery.today("217", "1001", "SZ-1001");
        assertTrue(String.valueOf(info), info instanceof FlowStatsInfoActivity);
        // Today's row and the range's total: positions, photos, video files and alarm media of the car.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).containsAll(List.of(LocalDate.now().toString(), "91.09 MB")));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneBackToTopShowsUnderTheDaysAndScrollsThem() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        FlowStatsInfoActivity info = (FlowStatsInfoActivity) ReportQuery.since("217", "1003", "SZ-1003", LocalDate.now().minusDays(2));
        android.view.View days = info.getBinding().scrollView;
        days.scrollTo(0, 100000);
        AppDriver.idle();
        assertTrue(days.getScrollY() > 0);
        com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.tap(info.getBinding().tvToTop);
        assertEquals(0, days.getScrollY());
    }
}
