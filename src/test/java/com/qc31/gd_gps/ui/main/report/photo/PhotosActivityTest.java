package com.qc31.gd_gps.ui.main.report.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotosActivityTest {

    @Test
    public void photosOfTodayAreListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity info = ReportQuery.today("204", "1001", "SZ-1001");
        assertTrue(info instanceof PhotoInfoActivity);
        // The photo the car took today, with where it was taken.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("Binhe Avenue, Shenzhen"));
        // Tapping the photo opens it large, counted "1 / 1".
        assertTrue(Taps.tapRow(info.getWindow().getDecorView(), "Binhe Avenue, Shenzhen"));
        Activity detail = AppDriver.next(info, 3000);
        assertTrue(detail instanceof PhotoDetailActivity);
        assertTrue(AppDriver.screenTexts(detail).toString(), AppDriver.screenTexts(detail).containsAll(java.util.List.of("1 / 1", "Binhe Avenue, Shenzhen")));
    }
}
