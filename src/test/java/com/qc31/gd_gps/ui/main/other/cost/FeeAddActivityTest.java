package com.qc31.gd_gps.ui.main.other.cost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.UnitEditText;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import fee.FeeDriverFragment;
import fee.RepairFeeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeeAddActivityTest {

    @Test
    public void aRepairCostOfTodayIsStoredAndShowsInTheFeeReport() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        FeeAddActivity screen = (FeeAddActivity) AppDriver.openForCar("902", "1001", "SZ-1001");
        Fragment carPages = screen.getSupportFragmentManager().findFragmentByTag("f0");
        RepairFeeFragment repair = (RepairFeeFragment) carPages.getChildFragmentManager().findFragmentByTag("f0");
        UnitEditText[] fees = {repair.getBinding().laborFeeView, repair.getBinding().materialFeeView,
                repair.getBinding().tollFeeView, repair.getBinding().otherFeeView, repair.getBinding().discountFeeView};
        for (int i = 0; i < fees.length; i++) fees[i].setText(new String[] {"100", "20.5", "0", "0", "0"}[i]);
        repair.getView().findViewById(R.id.textView).performClick();
        assertTrue(AppDriver.waitFor(() -> fees[0].getEditText().length() == 0, 8000));

        Activity info = ReportQuery.today("206", "1001", "SZ-1001");
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("120.50 " + info.getString(R.string.unit_rmb)));
    }

    @Test
    public void aPickedPeriodDayGoesToTheDriverFee() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        FeeAddActivity screen = (FeeAddActivity) AppDriver.openForCar("902", "1001", "SZ-1001");
        screen.getBinding().pager.setCurrentItem(1, false);
        AppDriver.idle();
        FeeDriverFragment driver = (FeeDriverFragment) screen.getSupportFragmentManager().findFragmentByTag("f1");
        driver.getBinding().b.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 5, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals("2025-06-09", driver.getViewModel().getSerialNo());
        assertEquals("2025-06-09", driver.getBinding().b.getRightText());
    }
}
