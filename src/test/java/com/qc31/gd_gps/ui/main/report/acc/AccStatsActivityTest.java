package com.qc31.gd_gps.ui.main.report.acc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.widget.TextView;
import com.qc31.gd_gps.R;

@RunWith(RobolectricTestRunner.class)
public class AccStatsActivityTest {

    @Test
    public void accOnTimeOfTodayIsSummed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity info = ReportQuery.today("214", "1001", "SZ-1001");
        assertTrue(info instanceof AccStatsInfoActivity);
        // ACC was on from 08:00 to the last report at 09:30.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("01:30:00"));
        assertEquals(info.getString(R.string.rpt_row_acc_on_time),
                ((TextView) info.findViewById(R.id.tvDuration).findViewById(R.id.tv_left)).getText().toString());
        // The queried range in the app's time form, as the other reports' headers read it.
        String today = java.time.LocalDate.now().toString();
        assertEquals(today + " 00:00:00 ~ " + today + " 23:59:59",
                ((com.qc31.gd_gps.custom.LeftRightTextView) info.findViewById(R.id.tvCurrentTime)).getRightText());
    }
}
