package com.qc31.gd_gps.choose.teamcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.alarm3.AlarmBaseActivity;
import app.menu.MenuRouter;
import app.util2.AppFlags;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TeamsCarsActivityTest {

    @Test
    public void pickedCarGoesBackToTheAskingScreen() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        // This server has teams, so the query screens open this picker rather than ChooseCarActivity.
        assertTrue(AppFlags.INSTANCE.isTeamsMode());
        AlarmBaseActivity query = (AlarmBaseActivity) AppDriver.launch(MenuRouter.activityClassOf("202"), null);
        query.getBinding().getTips().performClick();
        Activity picker = AppDriver.next(query, 3000);
        assertEquals(TeamsCarsActivity.class, picker.getClass());
        assertTrue(Taps.tapRow(picker.getWindow().getDecorView(), "Head Office (5)"));
        String row = AppDriver.screenTexts(picker).stream().filter(t -> t.startsWith("SZ-1002")).findFirst().get();
        assertTrue(Taps.tapRow(picker.getWindow().getDecorView(), row));
        assertTrue(AppDriver.waitFor(picker::isFinishing, 3000));
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("1002", result.getStringExtra("carId"));
        // The answer goes back to the alarm query, which shows the plate.
        shadowOf(query).receiveResult(picker.getIntent(), Activity.RESULT_OK, result);
        assertEquals("SZ-1002", query.getBinding().getTips().getText().toString());
    }
}
