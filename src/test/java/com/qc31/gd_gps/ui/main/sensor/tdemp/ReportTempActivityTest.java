package com.qc31.gd_gps.ui.main.sensor.tdemp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.github.mikephil.charting.charts.LineChart;
import app.binding3.TempChartBinding;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.widget.TextView;
import android.view.View;

@RunWith(RobolectricTestRunner.class)
public class ReportTempActivityTest {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void temperatureReportOpensTheCargoBoxDayAndItsChart() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.openForCar("228", "1001", "SZ-1001");
        assertTrue(AppDriver.screenTexts(screen).contains(screen.getString(R.string.report_a30)));
        screen.findViewById(R.id.tvSure).performClick();
        Activity info = AppDriver.next(screen, 8000);
        assertEquals(TempInfoActivity.class, info.getClass());
        // One toolbar, titled with the plate.
        assertTrue(info.findViewById(R.id.mToolbar).isShown() && !info.findViewById(R.id.toolbar).isShown());
        // Cargo box today: 4.5, 3.9, 4.2, 5.1 degrees; one fall of 0.6.
        assertTrue(AppDriver.screenTexts(info).toString().contains("0.6°C"));
        assertEquals(info.getString(R.string.rpt_row_drop), ((TextView) info.findViewById(R.id.mDown).findViewById(R.id.tv_left)).getText().toString());
        assertEquals(info.getString(R.string.rpt_row_rise), ((TextView) info.findViewById(R.id.mUp).findViewById(R.id.tv_left)).getText().toString());
        // The day's chart opener reads its word and is reached by finger.
        assertEquals(info.getString(R.string.day_chart), ((TextView) info.findViewById(R.id.mContent)).getText().toString());
        com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.tap(info.findViewById(R.id.mContent));
        Activity chart = AppDriver.next(info, 8000);
        assertEquals(TempChartActivity.class, chart.getClass());
        LineChart line = ((TempChartActivity) chart).getBinding().mChart;
        // One of the chart's lines is the day's four readings, 3.9 to 5.1 degrees.
        assertTrue(AppDriver.waitFor(() -> line.getData() != null, 3000));
        String lines = line.getData().getDataSets().stream()
                .map(l -> l.getEntryCount() + ":" + l.getYMin() + "-" + l.getYMax()).collect(Collectors.joining(" "));
        assertTrue(lines, lines.contains("4:3.9-5.1"));
        // The right-axis radios name what they put there.
        TempChartBinding radios = ((TempChartActivity) chart).getBinding();
        assertEquals(chart.getString(R.string.speed) + "/" + chart.getString(R.string.mileage),
                radios.rbLeft.getText() + "/" + radios.rbRight.getText());
        // Mileage, the curve switch and Speed each redraw the chart from its series: a curve and a right-axis line.
        for (View control : new View[]{radios.rbRight, radios.ivFold, radios.rbLeft}) {
            com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.reach(control).performClick();
            assertEquals(2, line.getData().getDataSetCount());
        }
        assertEquals("60km/h", line.getAxisRight().getValueFormatter().getAxisLabel(60f, line.getAxisRight()));
        // Hide details hides the day's five value rows; a second tap shows them under Hide details again.
        View[] rows = {radios.mDay, radios.mTeam, radios.mDown, radios.mUp, radios.mMile};
        for (View row : rows) com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.reach(row);
        assertEquals(chart.getString(R.string.state_detail), radios.tvToggle.getText().toString());
        com.qc31.amap.Taps.touch(radios.tvToggle);
        for (View row : rows) assertTrue(!row.isShown());
        assertEquals(chart.getString(R.string.show_water_state), radios.tvToggle.getText().toString());
        com.qc31.amap.Taps.touch(radios.tvToggle);
        for (View row : rows) com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.reach(row);
        assertEquals(chart.getString(R.string.state_detail), radios.tvToggle.getText().toString());
        // The back picture shows at a finger's size and closes the chart.
        com.qc31.amap.Taps.touch(radios.mBack);
        assertTrue(chart.isFinishing());
    }

    /** A chart reopened with no day kept (the app restarted on it) opens, empty. */
    @Test
    public void aChartReopenedWithNoDayKeptOpensEmpty() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        app.util2.DictionaryCache.INSTANCE.setOilDayStats(null);
        TempChartActivity chart = AppDriver.launch(TempChartActivity.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), TempChartActivity.class).putExtra("plate", "SZ-1001"));
        assertEquals(null, chart.getBinding().mChart.getData());
    }

    /** Reopened with no types kept (the app restarted on it), the temperature details open under the plate. */
    @Test
    public void temperatureDetailsReopenedWithNoTypesKeptOpen() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        app.util2.DictionaryCache.INSTANCE.setRevList(null);
        TempInfoActivity info = AppDriver.launch(TempInfoActivity.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), TempInfoActivity.class).putExtra("title", "SZ-1001"));
        assertTrue(AppDriver.screenTexts(info).contains("SZ-1001"));
    }

    /** A turned phone rebuilds the day's report from the same types. */
    @Test
    public void aTurnedTemperatureReportKeepsItsDay() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.openForCar("228", "1001", "SZ-1001");
        screen.findViewById(R.id.tvSure).performClick();
        Activity info = AppDriver.next(screen, 8000);
        org.robolectric.android.controller.ActivityController<TempInfoActivity> turned =
                org.robolectric.Robolectric.buildActivity(TempInfoActivity.class, info.getIntent()).setup();
        turned.recreate();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(turned.get()).toString().contains("0.6°C"), 5000));
        // One chart page stands in the turned screen, not the old one under the new.
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof app.tempchart.TempChartFragment).count());
    }
}
