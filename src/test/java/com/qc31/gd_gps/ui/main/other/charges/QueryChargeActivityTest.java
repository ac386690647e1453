package com.qc31.gd_gps.ui.main.other.charges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QueryChargeActivityTest {

    @Test
    public void aPickedCarShowsItsRechargeAndOpensTheAddScreenForIt() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        QueryChargeActivity screen = (QueryChargeActivity) AppDriver.launch(MenuRouter.activityClassOf("918"), null);
        screen.binding().filterItem.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("carId", "1001").putExtra("carName", "SZ-1001"));
        assertTrue(AppDriver.waitFor(() -> "Annual service".equals(screen.binding().desEdit.getText().toString()), 8000));
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).contains("12"));

        screen.binding().optionItem.performClick();
        AddModifyChargeActivity add = (AddModifyChargeActivity) AppDriver.next(screen, 3000);
        assertTrue(AppDriver.screenTexts(add).contains("SZ-1001"));
        assertTrue(AppDriver.screenTexts(add).contains(add.getString(R.string.label_start_date)));
        // The interval, phone and service info boxes have their labels.
        assertTrue(AppDriver.screenTexts(add).containsAll(java.util.List.of(add.getString(R.string.charge_service_interval),
                add.getString(R.string.repair_contact_phone), add.getString(R.string.charge_service_info))));

        // The picked start and end dates are the ones the recharge is saved with.
        add.getBinding().startDateItem.performClick();
        pick(2025, 2, 1);
        add.getBinding().endDateItem.performClick();
        pick(2026, 2, 1);
        assertEquals("2025-03-01", add.getBinding().startDateItem.getRightText());
        assertEquals("2026-03-01", add.getBinding().endDateItem.getRightText());
        assertEquals("2025-03-01", add.getViewModel().getSessionId());
        assertEquals("2026-03-01", add.getViewModel().getNextSessionId());
    }

    private static void pick(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }
}
