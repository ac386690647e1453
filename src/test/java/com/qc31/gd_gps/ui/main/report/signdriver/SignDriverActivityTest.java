package com.qc31.gd_gps.ui.main.report.signdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignDriverActivityTest {

    @Test
    public void aPickedDriversSignInsOfTodayAreListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity query = AppDriver.launch(MenuRouter.activityClassOf("216"), null);
        query.findViewById(R.id.tvSure).performClick();
        assertTrue(AppDriver.waitFor(() -> query.getString(R.string.choose_driver_first).equals(ShadowToast.getTextOfLatestToast()), 3000));
        AppDriver.waitFor(() -> false, 600);
        ((LeftRightTextView) query.findViewById(R.id.content)).getRightTv().performClick();
        Activity drivers = AppDriver.next(query, 3000);
        assertTrue(drivers instanceof DriversActivity);
        assertTrue(AppDriver.screenTexts(drivers).contains(drivers.getString(R.string.search))); // the search button's word
        assertTrue(Taps.tapRow(drivers.getWindow().getDecorView(), "Zhang San (" + drivers.getString(R.string.base_male) + ")"));
        assertTrue(AppDriver.waitFor(drivers::isFinishing, 3000));
        // The picked driver goes back to the query screen.
        shadowOf(query).receiveResult(shadowOf(query).peekNextStartedActivityForResult().intent,
                shadowOf(drivers).getResultCode(), shadowOf(drivers).getResultIntent());
        ((LeftRightTextView) query.findViewById(R.id.thirdRow)).setRightText(LocalDate.now() + " 23:59"); // the end row, else now
        query.findViewById(R.id.tvSure).performClick();

        Activity info = AppDriver.next(query, 8000);
        assertTrue(info instanceof SignDriversInfoActivity);
        AppDriver.waitFor(() -> false, 300);
        // He signed in at 07:55 and off at 12:00 today.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("04:05:00"));
        assertTrue(AppDriver.screenTexts(info).contains(info.getString(R.string.rpt_head_sign_time)));
    }
}
