package com.qc31.gd_gps.ui.main.other.cost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.UnitEditText;
import com.qc31.gd_gps.databinding.IncludeFeeInfoBinding;
import com.qc31.gd_gps.ui.main.report.ReportQuery;
import com.qc31.gd_gps.ui.main.report.fee.FeeInfoActivity;

import java.util.List;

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
        repair.getBinding().repairItemView.setText("Brakes");
        repair.getBinding().repairShopView.setText("Garage");
        repair.getView().findViewById(R.id.textView).performClick();
        assertTrue(AppDriver.waitFor(() -> fees[0].getEditText().length() == 0, 8000));

        // The report sums it under Repair, not Other; its record shows the item and the shop under their labels.
        FeeInfoActivity report = (FeeInfoActivity) ReportQuery.today("206", "1001", "SZ-1001");
        assertEquals("120.50 " + screen.getString(R.string.unit_rmb), report.feeInfoVB.lrTvFeeRepair.getRightText());
        report.feeInfoVB.lrTvFeeRepair.performClick();
        List<String> texts = AppDriver.screenTexts(AppDriver.next(report, 8000));
        assertEquals(texts.toString(), texts.indexOf("Brakes") - 1, texts.indexOf(screen.getString(R.string.repair_item)));
        assertEquals(texts.indexOf("Garage") - 1, texts.indexOf(screen.getString(R.string.repair_shop)));
    }

    /** Menu 902: each label of the fee-type popup opens the page of that fee (a tall screen shows all six). */
    @Test
    @Config(qualifiers = "h1600dp")
    public void eachFeeTypeOpensItsOwnPage() throws Exception {
        CarFeeFragment carPages = carFees("1001", "SZ-1001");
        Activity screen = carPages.requireActivity();
        String[] labels = {"Other", "Inspection", "Insurance", "Fuel", "Traffic", "Repair"};
        Class<?>[] pages = {FeeOtherFragment.class, CarYearFeeFragment.class, InsureFeeFragment.class,
                OilAddFragment.class, TrafficFeeFragment.class, RepairFeeFragment.class};
        for (int i = 0; i < labels.length; i++) {
            View popup = pick(screen, carPages.getBinding().monthSelect, labels[i]);
            assertEquals("Choose fee type", ((TextView) popup.findViewById(R.id.tv_popup_title)).getText().toString());
            Class<?> page = pages[i];
            assertTrue(labels[i], AppDriver.waitFor(() -> page.isInstance(currentPage(carPages)), 3000));
        }
    }

    /** Logs in and opens menu 902 for one car; returns its car-fee pages. */
    private static CarFeeFragment carFees(String carId, String plate) throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        FeeAddActivity screen = (FeeAddActivity) AppDriver.openForCar("902", carId, plate);
        return (CarFeeFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** Taps row, then label in the popup that it opens and the popup's action; returns the popup. */
    private static View pick(Activity screen, View row, String label) throws Exception {
        row.performClick();
        View popup = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(label, Taps.tapRow(popup, label));
        popup.findViewById(R.id.tv_popup_action).performClick();
        return popup;
    }

    /** The fee report (206) of today for one car. */
    private static IncludeFeeInfoBinding reportOfToday(String carId, String plate) throws Exception {
        return ((FeeInfoActivity) ReportQuery.today("206", carId, plate)).feeInfoVB;
    }

    private static Fragment currentPage(CarFeeFragment carPages) {
        return carPages.getChildFragmentManager().findFragmentByTag("f" + carPages.getBinding().pager.getCurrentItem());
    }

    /**
     * Menu 902's fuel page: a total above the card's balance is saved after the warning, with no photo picked,
     * its remark as the remark and the price and volume in their own fields.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aFuelOverTheCardBalanceIsSavedAfterTheWarningWithoutPhotos() throws Exception {
        CarFeeFragment carPages = carFees("1002", "SZ-1002");
        Activity screen = carPages.requireActivity();
        pick(screen, carPages.getBinding().monthSelect, screen.getString(R.string.fee_filter_fuel));
        assertTrue(AppDriver.waitFor(() -> currentPage(carPages) instanceof OilAddFragment, 3000));
        OilAddFragment fuel = (OilAddFragment) currentPage(carPages);
        assertTrue(AppDriver.waitFor(() -> !fuel.getViewModel().getCardOptions().isEmpty(), 8000));
        AppDriver.waitFor(() -> false, 600);
        pick(screen, fuel.getBinding().typeRow, "92#");
        AppDriver.waitFor(() -> false, 600);
        pick(screen, fuel.getBinding().cardRow, "OC-0001");
        fuel.getBinding().plateInput.setText("15300");
        fuel.getBinding().unitPriceInput.setText("7.8");
        fuel.getBinding().litresInput.setText("20");
        fuel.getBinding().remarkInput.setText("Night shift");
        // A photo slot opens the chooser, whose rows name camera, album and cancel.
        fuel.getBinding().photoList.findViewHolderForAdapterPosition(0).itemView.performClick();
        View chooser = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(screen.getString(R.string.camera) + screen.getString(R.string.photo_album) + screen.getString(R.string.cancel),
                ((TextView) chooser.findViewById(R.id.three_text_text_view)).getText() + "" + ((TextView) chooser.findViewById(R.id.three_text_text_view2)).getText()
                        + ((TextView) chooser.findViewById(R.id.three_text_text_view3)).getText());
        chooser.findViewById(R.id.three_text_text_view3).performClick();
        AppDriver.waitFor(() -> false, 600);
        fuel.getView().findViewById(R.id.textView).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.confirm_repeat_submit_message),
                ((TextView) warning.findViewById(R.id.tvContent)).getText().toString());
        AppDriver.waitFor(() -> false, 600);
        warning.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitFor(() -> Boolean.TRUE.equals(fuel.getViewModel().getSubmitResult().getValue()), 8000));
        String saved = ((List<?>) AppDriver.serverData("fees")).stream().map(Object::toString)
                .filter(f -> f.contains("Night shift")).findFirst().get();
        assertTrue(saved, saved.contains("\"carId\":\"1002\"") && saved.contains("\"capacity\":\"20\"") && saved.contains("\"unitPrice\":\"7.8\""));
        assertEquals("156.00 " + screen.getString(R.string.unit_rmb), reportOfToday("1002", "SZ-1002").lrTvFeeAddOil.getRightText());
    }

    /** Menu 902's traffic page: the same fee saved again is refused with a word; another fee is then saved. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void theSameTrafficFeeIsSavedOnce() throws Exception {
        CarFeeFragment carPages = carFees("1001", "SZ-1001");
        Activity screen = carPages.requireActivity();
        pick(screen, carPages.getBinding().monthSelect, screen.getString(R.string.fee_filter_traffic));
        assertTrue(AppDriver.waitFor(() -> currentPage(carPages) instanceof TrafficFeeFragment, 3000));
        TrafficFeeFragment traffic = (TrafficFeeFragment) currentPage(carPages);
        List<?> fees = (List<?>) AppDriver.serverData("fees");
        java.util.function.LongSupplier saved = () -> fees.stream().filter(f -> f.toString().contains("\"FeeTraffic\"")).count();
        long before = saved.getAsLong();
        String[] tolls = {"30", "30", "45"};
        for (int i = 0; i < tolls.length; i++) {
            UnitEditText[] edits = {traffic.getBinding().firstFeeEdit, traffic.getBinding().secondFeeEdit,
                    traffic.getBinding().thirdFeeEdit, traffic.getBinding().fourthFeeEdit, traffic.getBinding().fifthFeeEdit};
            for (int k = 0; k < edits.length; k++) edits[k].setText(k == 0 ? tolls[i] : "0");
            AppDriver.waitFor(() -> false, 600);
            traffic.getView().findViewById(R.id.textView).performClick();
            if (i == 1) {
                assertTrue(AppDriver.waitFor(() -> screen.getString(R.string.repairSubmitTip)
                        .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 8000));
                assertEquals(before + 1, saved.getAsLong());
            } else {
                assertTrue(AppDriver.waitFor(() -> edits[0].getEditText().length() == 0, 8000));
            }
        }
        assertEquals(before + 2, saved.getAsLong());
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

    /** The driver fee needs no car, and keeps the full phone and ID card numbers. */
    @Test
    public void aDriverFeeIsSavedWithItsFullNumbers() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        FeeAddActivity screen = (FeeAddActivity) AppDriver.openForCar("902", "1001", "SZ-1001");
        screen.findViewById(R.id.merge_center_icon_radio_button2).performClick();
        AppDriver.idle();
        FeeDriverFragment driver = (FeeDriverFragment) screen.getSupportFragmentManager().findFragmentByTag("f1");
        String phone = "13600003188", idCard = "440301199001011234";
        driver.getBinding().j.setText("Zhang San");
        driver.getBinding().i.setText(phone);
        driver.getBinding().f.setText(idCard);
        ((TextView) driver.getView().findViewById(R.id.editText)).setText("SZ-1001");
        driver.getBinding().e.setText("12 Shennan Road, Futian District, Shenzhen");
        driver.getBinding().h.setText("50");
        AppDriver.waitFor(() -> false, 600);
        driver.getView().findViewById(R.id.textView).performClick();
        List<?> fees = (List<?>) AppDriver.serverData("fees");
        assertTrue(AppDriver.waitFor(() -> fees.stream().anyMatch(f -> f.toString().contains("FeeDriverVrf")), 8000));
        String saved = fees.stream().filter(f -> f.toString().contains("FeeDriverVrf")).findFirst().get().toString();
        assertTrue(saved, saved.contains("\"" + phone + "\"") && saved.contains("\"" + idCard + "\""));
    }
}
