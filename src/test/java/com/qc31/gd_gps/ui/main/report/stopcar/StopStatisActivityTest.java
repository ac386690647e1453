package com.qc31.gd_gps.ui.main.report.stopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class StopStatisActivityTest {

    @Test
    public void aTeamsStopsOfTodayAreCountedPerCar() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        StopCarActivity query = (StopCarActivity) AppDriver.launch(MenuRouter.activityClassOf("205"), null);
        ((Spinner) query.findViewById(R.id.spinner)).setSelection(1);
        AppDriver.idle();
        // What the team picker and the time-range screen hand back.
        query.getViewModel().setCarResult(new Intent().putExtra("teamId", "t1").putExtra("teamName", "HQ"));
        query.getViewModel().setTimeResult(new Intent().putExtra("startTime", LocalDate.now() + " 00:00")
                .putExtra("endTime", LocalDate.now() + " 23:59"));
        query.findViewById(R.id.tvSure).performClick();

        Activity statis = AppDriver.next(query, 8000);
        assertTrue(statis instanceof StopStatisActivity);
        assertTrue(AppDriver.screenTexts(statis).toString(), AppDriver.screenTexts(statis).contains("Truck 01"));
    }
}
