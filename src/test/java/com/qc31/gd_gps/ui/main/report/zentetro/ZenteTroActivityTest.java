package com.qc31.gd_gps.ui.main.report.zentetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZenteTroActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheCarsTripsOfTodayAreListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity query = AppDriver.launch(MenuRouter.activityClassOf("231"), null);
        ReportQuery.assertFits(query);
        // A picked team shows in its row.
        LeftRightTextView team = query.findViewById(R.id.lrtTeam);
        team.getRightTv().performClick();
        shadowOf(query).receiveResult(shadowOf(query).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("teamId", "t1").putExtra("teamName", "Head Office"));
        assertEquals("Head Office", team.getRightText());
        AppDriver.waitFor(() -> false, 600);
        ((LeftRightTextView) query.findViewById(R.id.content)).getRightTv().performClick();
        ShadowActivity.IntentForResult pick = shadowOf(query).getNextStartedActivityForResult();
        // What the car picker hands back for SZ-1001.
        shadowOf(query).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("carId", "1001").putExtra("carName", "SZ-1001"));
        assertEquals("SZ-1001", ((LeftRightTextView) query.findViewById(R.id.content)).getRightText());
        // The start stays at today 00:00; the end row's picker sets today 23:59.
        query.findViewById(R.id.thirdRow).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(23, 59);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LocalDate.now() + " 23:59", ((LeftRightTextView) query.findViewById(R.id.thirdRow)).getRightText());
        // The pickers' starts were answered above; the next start is the answer's.
        shadowOf(query.getApplication()).clearNextStartedActivities();
        query.findViewById(R.id.tvSure).performClick();

        Activity info = AppDriver.next(query, 8000);
        assertTrue(String.valueOf(info), info instanceof ZenteTroInfoActivity);
        // The day's trip with its top speed, 92 km/h at 08:20.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.waitFor(() -> AppDriver.screenTexts(info).contains("92 km/h"), 8000));
    }
}
