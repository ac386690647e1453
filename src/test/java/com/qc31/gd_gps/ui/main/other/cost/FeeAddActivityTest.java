package com.qc31.gd_gps.ui.main.other.cost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.UnitEditText;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import fee.CarFeeFragment;
import fee.CarYearFeeFragment;
import fee.FeeOtherFragment;
import fee.InsureFeeFragment;
import fee.OilAddFragment;
import fee.FeeDriverFragment;
import fee.RepairFeeFragment;
import fee.TrafficFeeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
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
        assertEquals(screen.getString(R.string.repair_man_hour_fee), fees[0].getBinding().titleView.getText().toString());
        for (int i = 0; i < fees.length; i++) fees[i].setText(new String[] {"100", "20.5", "0", "0", "0"}[i]);
        repair.getView().findViewById(R.id.textView).performClick();
        assertTrue(AppDriver.waitFor(() -> fees[0].getEditText().length() == 0, 8000));

        Activity info = ReportQuery.today("206", "1001", "SZ-1001");
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("120.50 " + info.getString(R.string.unit_rmb)));
    }

    /** Menu 902: each label of the fee-type popup opens the page of that fee (a tall screen shows all six). */
    @Test
    @Config(qualifiers = "h1600dp")
    public void eachFeeTypeOpensItsOwnPage() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        FeeAddActivity screen = (FeeAddActivity) AppDriver.openForCar("902", "1001", "SZ-1001");
        CarFeeFragment carPages = (CarFeeFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
        String[] labels = {"Other", "Inspection", "Insurance", "Fuel", "Traffic", "Repair"};
        Class<?>[] pages = {FeeOtherFragment.class, CarYearFeeFragment.class, InsureFeeFragment.class,
                OilAddFragment.class, TrafficFeeFragment.class, RepairFeeFragment.class};
        for (int i = 0; i < labels.length; i++) {
            carPages.getBinding().monthSelect.performClick();
            View popup = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals("Choose fee type", ((TextView) popup.findViewById(R.id.tv_popup_title)).getText().toString());
            assertTrue(Taps.tapRow(popup, labels[i]));
            popup.findViewById(R.id.tv_popup_action).performClick();
            Class<?> page = pages[i];
            assertTrue(labels[i], AppDriver.waitFor(() -> page.isInstance(carPages.getChildFragmentManager()
                    .findFragmentByTag("f" + carPages.getBinding().pager.getCurrentItem())), 3000));
        }
    }

    @Test
    public void aPickedPeriodDayGoesToTheDriverFee() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        FeeAddActivity screen = (FeeAddActivity) AppDriver.openForCar("902", "1001", "SZ-1001");
        // The toolbar's two tabs name their pages; the driver tab opens the driver page.
        assertEquals(screen.getString(R.string.v1_car_fee), ((TextView) screen.findViewById(R.id.quaternaryView)).getText().toString());
        TextView driverTab = screen.findViewById(R.id.merge_center_icon_radio_button2);
        assertEquals(screen.getString(R.string.v1_driver_fee), driverTab.getText().toString());
        driverTab.performClick();
        AppDriver.idle();
        assertEquals(1, screen.getBinding().pager.getCurrentItem());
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
