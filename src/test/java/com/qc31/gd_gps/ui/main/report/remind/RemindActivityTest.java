package com.qc31.gd_gps.ui.main.report.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.menu.MenuRouter;

import java.time.LocalDate;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.choose.team.ChooseTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RemindActivityTest {

    @Test
    public void theChosenTeamsRemindersAreListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.launch(MenuRouter.activityClassOf("212"), null);
        screen.findViewById(R.id.lrvChooseTeam).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ChooseTeamActivity.class.getName(), pick.intent.getComponent().getClassName());
        // What the team picker hands back for "Head Office".
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("teamId", "t1").putExtra("teamName", "Head Office"));
        screen.findViewById(R.id.tvSure).performClick();

        // By date: SZ-1004's annual inspection, due 21 days after the data's day (today).
        String due = LocalDate.now().plusDays(21).toString();
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains(due), 8000));
        assertTrue(AppDriver.screenTexts(screen).contains("SZ-1004"));
        // By mileage: SZ-1001's maintenance, due at 20000 km.
        screen.findViewById(R.id.rdbRemindMile).performClick();
        String next = "20000 " + screen.getString(R.string.label_camera_warning_threshold);
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains(next), 8000));
        assertTrue(AppDriver.screenTexts(screen).contains("SZ-1001"));
        assertTrue(AppDriver.screenTexts(screen).contains(screen.getString(R.string.plate_number)));
        java.util.List<String> texts = AppDriver.screenTexts(screen);
        assertEquals(screen.getString(R.string.remind_by_mile), texts.get(texts.indexOf(screen.getString(R.string.rpt_row_remind_type)) + 1));
    }
}
