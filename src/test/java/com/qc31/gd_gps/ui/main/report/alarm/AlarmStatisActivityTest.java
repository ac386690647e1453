package com.qc31.gd_gps.ui.main.report.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import app.alarm3.AlarmBaseActivity;
import app.menu.MenuRouter;

@RunWith(RobolectricTestRunner.class)
public class AlarmStatisActivityTest {

    @Test
    public void aTeamsAlarmsTodayOpenTheStatisticsByCar() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        AlarmBaseActivity query = (AlarmBaseActivity) AppDriver.launch(MenuRouter.INSTANCE.activityClassOf("202"), null);
        query.getBinding().spinner.setSelection(1); // by team
        AppDriver.waitFor(() -> false, 300);
        query.getBinding().label.performClick();
        // What the team picker hands back for "Head Office"; the type picker's choice is overspeed.
        shadowOf(query).receiveResult(shadowOf(query).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("teamId", "t1").putExtra("teamName", "Head Office"));
        query.getViewModel().setAlarmIds("2");
        query.getBinding().thirdRow.setRightText(LocalDate.now() + " 00:00");
        query.getBinding().secondRow.setRightText(LocalDate.now() + " 23:59");
        shadowOf(query.getApplication()).clearNextStartedActivities(); // the picker's start is answered; the next is the answer's
        query.findViewById(com.qc31.gd_gps.R.id.textView).performClick();
        Activity statis = AppDriver.next(query, 8000);
        assertEquals(AlarmStatisActivity.class, statis.getClass());
        // SZ-1001 drove over the speed today.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(statis).contains("SZ-1001"), 5000));
        java.util.List<String> texts = AppDriver.screenTexts(statis); // the plate under its label
        assertEquals(statis.getString(com.qc31.gd_gps.R.string.plate_number), texts.get(texts.indexOf("SZ-1001") - 1));
        // Its row's details line, reached by finger, opens the car's alarms.
        com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.tap(statis.findViewById(com.qc31.gd_gps.R.id.tvRecord));
        assertEquals(NormalInfoActivity.class, AppDriver.next(statis, 8000).getClass());
    }
}
