package com.qc31.gd_gps.ui.main.report.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import app.menu.MenuRouter;
import app.util2.MenuManager;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsActivityTest {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h480dp")
    public void hourlyPointsOfTheChosenCarAreListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.launch(MenuRouter.activityClassOf("213"), null);
        // The menu key is named as the screen it opens.
        assertTrue(AppDriver.screenTexts(screen).contains(screen.getString(MenuManager.INSTANCE.findMenuConfig("213").getTitleId())));
        assertTrue(AppDriver.screenTexts(screen).contains(screen.getString(R.string.back_to_top)));
        // Without a car the confirm button only asks for one.
        screen.findViewById(R.id.tvSure).performClick();
        assertTrue(AppDriver.waitFor(() -> screen.getString(R.string.enter_car_id).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 3000));
        AppDriver.waitFor(() -> false, 1000);
        screen.findViewById(R.id.lrvChooseCar).findViewById(R.id.tv_right).performClick();
        AppDriver.idle();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("carId", "1001").putExtra("carName", "SZ-1001"));
        // Today, the day the screen opens with.
        screen.findViewById(R.id.tvSure).performClick();
        AppDriver.waitFor(() -> false, 3000);
        // The 9 o'clock row shows the car's point nearest to 9:00 and its speed.
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).containsAll(List.of("09:00", "08:55:00", "48 km/h")));
        // On this small phone the hours fill the list; scrolled down, "Back to top" shows under it and takes it back to its first hour.
        androidx.core.widget.NestedScrollView list = screen.findViewById(R.id.scrollView);
        list.scrollTo(0, 100000);
        AppDriver.idle();
        assertTrue(list.getScrollY() > 0);
        com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.tap(screen.findViewById(R.id.tvToTop));
        // The scroll is smooth: each frame the screen draws moves it on (the host draws none).
        assertTrue(AppDriver.waitFor(() -> {
            list.computeScroll();
            return list.getScrollY() == 0;
        }, 3000));
    }
}
