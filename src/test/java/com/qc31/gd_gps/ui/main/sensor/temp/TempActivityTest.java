package com.qc31.gd_gps.ui.main.sensor.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;


import com.github.mikephil.charting.charts.LineChart;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TempActivityTest {

    @Test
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
}
