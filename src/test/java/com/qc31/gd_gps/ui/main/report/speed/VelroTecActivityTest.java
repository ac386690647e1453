package com.qc31.gd_gps.ui.main.report.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.binding3.VelroTecBinding;
import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivityTest;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VelroTecActivityTest {

    @Test
    public void theTeamsCarsOverTheSpeedAreListedWithTheirAlarms() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        VelroTecActivity query = (VelroTecActivity) AppDriver.launch(MenuRouter.activityClassOf("232"), null);
        VelroTecBinding view = (VelroTecBinding) query.getBinding();
        view.tvSelectCar.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(query).getNextStartedActivityForResult();
        // What the team picker hands back for "Head Office".
        shadowOf(query).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("teamId", "t1").putExtra("teamName", "Head Office"));
        // Both time rows get a hand-picked time of today.
        StopCarActivityTest.pickTime(view.tvStartTime, 0, 0);
        StopCarActivityTest.pickTime(view.tvEndTime, 23, 59);
        assertEquals(LocalDate.now() + " 23:59", query.getViewModel().getEndTime());
        view.etSpeed.setText("80");
        view.etDuration.setText("5");
        shadowOf(query.getApplication()).clearNextStartedActivities(); // the picker's start is answered; the next is the answer's
        query.findViewById(R.id.tvSure).performClick();

        Activity info = AppDriver.next(query, 8000);
        assertTrue(info instanceof VelroTecInfoActivity);
        AppDriver.waitFor(() -> false, 300);
        // SZ-1001 of the head office drove at 86 and 92 km/h from 08:15.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).containsAll(java.util.List.of("SZ-1001", "Head Office")));
        // Its row opens its over-speed alarms of at least 5 minutes: 08:15-08:21, not 08:20-08:22.
        assertTrue(Taps.tapRow(info.getWindow().getDecorView(), "SZ-1001"));
        Activity alarms = AppDriver.next(info, 8000);
        assertTrue(alarms instanceof VelroTecDetailActivity);
        AppDriver.waitFor(() -> false, 300);
        String texts = AppDriver.screenTexts(alarms).toString();
        assertTrue(texts, texts.contains(LocalDate.now() + " 08:15:00") && !texts.contains(LocalDate.now() + " 08:20:00"));
        // 86 km/h over a limit of 80 is 8% over.
        assertTrue(texts, AppDriver.screenTexts(alarms).contains("8%"));
    }
}
