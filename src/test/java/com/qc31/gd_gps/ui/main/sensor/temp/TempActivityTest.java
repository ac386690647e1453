package com.qc31.gd_gps.ui.main.sensor.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;


import com.github.mikephil.charting.charts.LineChart;
import app.binding3.TempDampChartBinding;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TempActivityTest {

    @Test
    public void aCarPickedInTheChooserFillsTheCarRowAndLeavesItOpen() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        TempActivity screen = (TempActivity) AppDriver.launch(app.menu.MenuRouter.activityClassOf("209"), null);
        LeftRightTextView car = screen.getChooseBinding().getCarSelect();
        car.findViewById(R.id.tv_right).performClick();
        Activity picker = AppDriver.next(screen, 3000);
        assertTrue(Taps.tapRow(picker.getWindow().getDecorView(), "Head Office (5)"));
        String row = AppDriver.screenTexts(picker).stream().filter(t -> t.startsWith("SZ-1002")).findFirst().get();
        assertTrue(Taps.tapRow(picker.getWindow().getDecorView(), row));
        assertTrue(AppDriver.waitFor(picker::isFinishing, 3000));
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("SZ-1002", car.getRightText());
        assertEquals("1002", screen.getViewModel().getCarId());
        // The row stays open, so another car can be picked.
        assertTrue(car.isEnabled());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void todaysReportChartsTheCargoBox() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.openForCar("209", "1001", "SZ-1001");
        screen.findViewById(R.id.tvSure).performClick();
        Activity chart = AppDriver.next(screen, 8000);
        assertEquals(TempDampChartActivity.class, chart.getClass());
        // Temperature of the cargo box today: 4.5, 3.9, 4.2, 5.1 degrees.
        LineChart line = ((TempDampChartActivity) chart).getBinding().getLineChart();
        assertTrue(AppDriver.waitFor(() -> line.getData() != null, 5000));
        String lines = line.getData().getDataSets().stream()
                .map(l -> l.getEntryCount() + ":" + l.getYMin() + "-" + l.getYMax()).collect(Collectors.joining(" "));
        assertTrue(lines, lines.contains("4:3.9-5.1"));
        // The time menu's opener reads its word; the end date, which nothing fills, is hidden.
        TempDampChartBinding bar = ((TempDampChartActivity) chart).getBinding();
        assertEquals(chart.getString(R.string.time), bar.getTxtStartDate().getText().toString());
        assertFalse(bar.getTxtEndDate().isShown());
        // Time opens the menu of the loaded days, All first; picking the day redraws the chart for it.
        AppDriver.waitFor(() -> false, 600);
        bar.getTvTime().performClick();
        TimeAdapter days = (TimeAdapter) bar.getRvTime().getAdapter();
        assertTrue(AppDriver.waitFor(() -> bar.getRvTime().isShown() && days.getData().size() == 2, 3000));
        assertEquals(chart.getString(R.string.all), days.getData().get(0));
        Object all = line.getData();
        assertTrue(Taps.tapRow(bar.getRvTime(), days.getData().get(1)));
        assertTrue(AppDriver.waitFor(() -> line.getData() != all, 3000));
        assertFalse(bar.getRvTime().isShown());
        assertTrue(line.getData().getDataSets().stream().anyMatch(l -> l.getEntryCount() == 4 && l.getYMax() == 5.1f));
        // The chart sits on a phone's screen.
        int[] at = new int[2];
        line.getLocationInWindow(at);
        assertTrue(line.getHeight() > 0);
        assertTrue(at[1] + " of " + line.getRootView().getHeight(), at[1] >= 0 && at[1] < line.getRootView().getHeight());
        // The switch picture shows the day's list in place of the chart, and the chart again.
        Taps.touch(bar.getIvSwitch());
        assertTrue(bar.getRvList().isShown() && !line.isShown());
        Taps.touch(bar.getIvSwitch());
        assertTrue(line.isShown() && !bar.getRvList().isShown());
        // The confirm picture reloads the chart for the checked types.
        Object shown = line.getData();
        Taps.touch(bar.getTvConfirm());
        assertTrue(AppDriver.waitFor(() -> line.getData() != shown, 3000));
        // The back picture shows at a finger's size and closes the chart.
        Taps.touch(bar.getIvBack());
        assertTrue(chart.isFinishing());
    }

    @Test
    public void aPickedStartDateGoesToTheStartRow() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        TempActivity screen = (TempActivity) AppDriver.openForCar("209", "1001", "SZ-1001");
        LeftRightTextView start = (LeftRightTextView) screen.getChooseBinding().getStartTimeView();
        start.findViewById(R.id.tv_right).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 5, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals("2025-06-09", start.getRightText());
        assertFalse(picker.isShowing());
    }

    @Test
    public void anEndBeforeTheStartIsRefused() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        TempActivity screen = (TempActivity) AppDriver.openForCar("209", "1001", "SZ-1001");
        screen.getChooseBinding().getEndTimeView().findViewById(R.id.tv_right).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 5, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(() -> false, 600); // taps within half a second of another are dropped
        screen.findViewById(R.id.tvSure).performClick();
        String refused = screen.getString(R.string.start_after_end);
        assertTrue(AppDriver.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 3000));
    }
}
