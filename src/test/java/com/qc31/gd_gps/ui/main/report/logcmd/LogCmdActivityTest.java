package com.qc31.gd_gps.ui.main.report.logcmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogCmdActivityTest {

    @Test
    public void todaysLoginOfTheUserIsInTheLoginLog() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity query = AppDriver.launch(MenuRouter.activityClassOf("222"), null);
        query.findViewById(R.id.lrtvChooseType).findViewById(R.id.tv_right).performClick();
        Activity types = AppDriver.next(query, 3000);
        // The filter box has its hint; the search button, which this picker doesn't use, is hidden.
        assertTrue(AppDriver.screenTexts(types).contains("[" + types.getString(R.string.search) + "]"));
        assertFalse(AppDriver.screenTexts(types).contains(types.getString(R.string.search)));
        assertTrue(Taps.tapRow(types.getWindow().getDecorView(), "Log in [login]"));
        shadowOf(query).receiveResult(shadowOf(query).getNextStartedActivityForResult().intent,
                shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // Today, the range the screen opens with.
        shadowOf(query.getApplication()).clearNextStartedActivities(); // the picker's start is answered; the next is the answer's
        query.findViewById(R.id.tvSure).performClick();
        Activity result = AppDriver.next(query, 8000);
        assertTrue(String.valueOf(result), result instanceof LogOperaActivity);
        AppDriver.waitFor(() -> false, 300);
        assertTrue(AppDriver.screenTexts(result).toString(), AppDriver.screenTexts(result).stream().anyMatch(t -> t.endsWith("admin  login")));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void theToolbarsBackPictureClosesTheScreen() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity query = AppDriver.launch(MenuRouter.activityClassOf("222"), null);
        Taps.touch(query.findViewById(R.id.mCarRadioBar).findViewById(R.id.rightIcon));
        assertTrue(query.isFinishing());
    }
}
