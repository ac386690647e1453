package com.qc31.gd_gps.ui.main.sensor.demp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.github.mikephil.charting.charts.LineChart;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.sensor.temp.TempDampChartActivity;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DampActivityTest {

    @Test
    public void todaysReportChartsTheCargoBox() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        DampActivity screen = (DampActivity) AppDriver.launch(app.menu.MenuRouter.activityClassOf("210"), null);
        // The car is picked through the car row; the chooser's answer names it in the row.
        screen.getMChooseVB().getCarSelect().getRightTv().performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("carId", "1001").putExtra("carName", "SZ-1001"));
        assertEquals("SZ-1001", screen.getMChooseVB().getCarSelect().getRightText());
        screen.findViewById(R.id.tvSure).performClick();
        Activity chart = AppDriver.next(screen, 8000);
        assertEquals(TempDampChartActivity.class, chart.getClass());
        // Humidity of the cargo box today: 62, 65, 64 %.
        LineChart line = ((TempDampChartActivity) chart).getBinding().getLineChart();
        assertTrue(AppDriver.waitFor(() -> line.getData() != null, 5000));
        String lines = line.getData().getDataSets().stream()
                .map(l -> l.getEntryCount() + ":" + l.getYMin() + "-" + l.getYMax()).collect(Collectors.joining(" "));
        assertTrue(lines, lines.contains("3:62.0-65.0"));
    }
}
