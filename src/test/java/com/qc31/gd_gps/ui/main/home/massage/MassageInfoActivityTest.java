package com.qc31.gd_gps.ui.main.home.massage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.home.MainActivity;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MassageInfoActivityTest {

    @Test
    public void theHomeMessageIconListsTheServersNotices() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MainActivity home = AppDriver.launch(MainActivity.class, null);
        home.findViewById(R.id.ivMainMessage).performClick();
        Activity messages = AppDriver.next(home, 3000);
        assertTrue(messages instanceof MassageInfoActivity);
        assertTrue(AppDriver.screenTexts(messages).toString(), AppDriver.waitFor(
                () -> AppDriver.screenTexts(messages).contains("Maintenance window"), 5000));
        assertTrue(AppDriver.screenTexts(messages).contains("The platform will be updated on Sunday night."));
        // The notices are unread: the red dot says so.
        assertTrue(((MassageInfoActivity) messages).getBinding().ivReadRed.isShown()
                && ((MassageInfoActivity) messages).getBinding().ivReadRed.getHeight() > 0);
        // No blank line or blank radio button shows.
        assertFalse(QueryChargeActivityTest.shownTexts(messages.getWindow().getDecorView(), new java.util.ArrayList<>()).contains(""));
    }
}
