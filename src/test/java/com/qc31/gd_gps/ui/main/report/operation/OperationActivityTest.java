package com.qc31.gd_gps.ui.main.report.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.databinding.ActivityOperationBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OperationActivityTest {

    @Test
    public void carsWhoseServiceEndsByNextMonthAreListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        OperationActivity query = (OperationActivity) AppDriver.launch(MenuRouter.activityClassOf("225"), null);
        query.mTeamVB.chooseItem.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(query).getNextStartedActivityForResult();
        // What the team picker hands back for "Head Office".
        shadowOf(query).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("teamId", "t1").putExtra("teamName", "Head Office"));
        assertTrue(Taps.tapRow(query.getWindow().getDecorView(), query.getResources().getStringArray(R.array.report_time_options)[3]));
        shadowOf(query.getApplication()).clearNextStartedActivities(); // the picker's start is answered; the next is the answer's
        query.findViewById(R.id.tvSure).performClick();

        Activity info = AppDriver.next(query, 8000);
        assertTrue(info instanceof OperationInfoActivity);
        AppDriver.waitFor(() -> false, 300);
        // SZ-1002's service ends in ten days (by the end of next month); SZ-1001's in a year.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("SZ-1002"));
        java.util.List<String> texts = AppDriver.screenTexts(info);
        // The payment type by the name of its charge mode (the recharge form's "e"), after its label.
        assertEquals(info.getString(R.string.charge_mode_e), texts.get(texts.indexOf(info.getString(R.string.charge_pay_mode)) + 1));
        assertTrue(texts.contains(info.getString(R.string.fee_value)));
    }

    @Test
    public void theRangeRowsPickerSetsTheRangeEnd() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        OperationActivity query = (OperationActivity) AppDriver.launch(MenuRouter.activityClassOf("225"), null);
        ActivityOperationBinding binding = (ActivityOperationBinding) query.getBinding();
        binding.lrTvOverDate.performClick(); // ClickRouter id 11
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2031, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(binding.lrTvOverDate.getRightText(), AppDriver.waitFor(() -> binding.lrTvOverDate.getRightText().startsWith("2031-01-15"), 3000));
    }
}
