package com.qc31.gd_gps.ui.main.sensor.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.github.mikephil.charting.charts.LineChart;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
