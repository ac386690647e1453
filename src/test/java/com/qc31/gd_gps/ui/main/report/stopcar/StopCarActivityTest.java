package com.qc31.gd_gps.ui.main.report.stopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class StopCarActivityTest {

    @Test
    public void theCarsStopOfTodayIsListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Class<? extends Activity> type = MenuRouter.activityClassOf("205");
        StopCarActivity query = (StopCarActivity) AppDriver.launch(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("carId", "1001").putExtra("plate", "SZ-1001"));
        // A preset range is checked, then both rows get a hand-picked time: the check goes.
        query.getTimeAdapter().switchCheck(0);
        pickTime(query.getBinding().lrvStartTime, 0, 0);
        pickTime(query.getBinding().lrvEndTime, 23, 59);
        assertEquals(LocalDate.now() + " 23:59", query.getBinding().lrvEndTime.getRightText());
        assertEquals(-1, query.getTimeAdapter().getSelectedIndex());
        query.findViewById(R.id.tvSure).performClick();

        Activity info = AppDriver.next(query, 8000);
        assertTrue(info instanceof StopCarInfoActivity);
        AppDriver.waitFor(() -> false, 500);
        // Two stops of the car today, 30 minutes in all.
        String counts = "00:30:00 / 2 " + info.getString(R.string.times);
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains(counts));
        // Scrolled below the header, today's row lists its two stops when tapped.
        ((StopCarInfoActivity) info).recyclerView.scrollToPosition(1);
        assertTrue(Taps.tapRow(info.getWindow().getDecorView(), LocalDate.now().toString()));
        Activity detail = AppDriver.next(info, 3000);
        assertTrue(detail instanceof StopCarDetailActivity);
        assertTrue(AppDriver.screenTexts(detail).toString(), AppDriver.screenTexts(detail).containsAll(java.util.List.of("01", "02")));
    }

    /** Taps a time row and picks today at hour:minute in its date and time pickers. */
    public static void pickTime(com.qc31.gd_gps.custom.LeftRightTextView row, int hour, int minute) {
        // A finger on the value: its own listener, or else the row's.
        if (!row.getRightTv().performClick()) row.performClick();
        LocalDate today = LocalDate.now();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void theAccCheckGoesWithTheQueryAndIsBackAtTheNextOpen() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Class<? extends Activity> type = MenuRouter.activityClassOf("205");
        StopCarActivity query = (StopCarActivity) AppDriver.launch(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("carId", "1001").putExtra("plate", "SZ-1001"));
        // The check is tapped by finger beside its word.
        assertTrue(AppDriver.screenTexts(query).contains(query.getString(R.string.text_state_acc_off)));
        Taps.touch(query.getBinding().flSwitchACC);
        assertTrue(query.getBinding().ivSwitchAcc.isSelected());
        query.getViewModel().setTimeResult(new Intent().putExtra("startTime", LocalDate.now() + " 00:00")
                .putExtra("endTime", LocalDate.now() + " 23:59"));
        query.findViewById(R.id.tvSure).performClick();
        AppDriver.idle();

        StopCarActivity again = (StopCarActivity) AppDriver.launch(type, null);
        assertTrue(again.getBinding().ivSwitchAcc.isSelected());
        again.getBinding().spinner.setSelection(1); // by team, the name row hints a team
        AppDriver.idle();
        assertEquals(again.getString(R.string.select_team_tips), again.getBinding().tvName.getHint().toString());
    }
}
