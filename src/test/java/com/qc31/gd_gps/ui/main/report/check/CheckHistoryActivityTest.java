package com.qc31.gd_gps.ui.main.report.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckHistoryActivityTest {

    @Test
    public void todaysInspectionsOpenWithTheirReplies() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        CheckHistoryActivity query = (CheckHistoryActivity) AppDriver.launch(MenuRouter.activityClassOf("219"), null);
        // What the two time pickers write back.
        query.getViewModel().setStartTime(LocalDate.now() + " 00:00");
        query.getViewModel().setEndTime(LocalDate.now() + " 23:59");
        query.findViewById(R.id.textView).performClick();

        Activity info = AppDriver.next(query, 8000);
        assertTrue(info instanceof CheckInfoActivity);
        AppDriver.waitFor(() -> false, 300);
        // The driver's reply to the 08:30 inspection of SZ-1001.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("Confirmed 4.5"));
    }

    @Test
    public void aRangeEndingBeforeItStartsIsRefusedWithAWarning() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        CheckHistoryActivity query = (CheckHistoryActivity) AppDriver.launch(MenuRouter.activityClassOf("219"), null);
        query.getViewModel().setStartTime(LocalDate.now() + " 12:00");
        query.getViewModel().setEndTime(LocalDate.now() + " 08:00");
        query.findViewById(R.id.textView).performClick();
        AppDriver.idle();
        assertEquals(query.getString(R.string.sbsbsbsbsb), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(query).getNextStartedActivity());
    }
}
