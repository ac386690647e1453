package com.qc31.gd_gps.ui.main.sensor.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;


import com.github.mikephil.charting.charts.LineChart;
import app.binding3.ActivitySensorWeightChartBinding;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReportWeightActivityTest {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void todaysLoadReportShowsTheLoadingAndUnloadingOfTheAxle() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.openForCar("211", "1004", "SZ-1004");
        screen.findViewById(R.id.tvSure).performClick();
        Activity info = AppDriver.next(screen, 8000);
        assertEquals(WeightInfoActivity.class, info.getClass());
        // Axle load today: 5200 -> 6100 kg is one loading of 900 kg, over 10 km.
        String texts = AppDriver.screenTexts(info).toString();
        assertTrue(texts, texts.contains("SZ-1004") && texts.contains("900.0 kg") && texts.contains("10.0 km"));
        // Its chart draws the three readings of the day, 5200 to 6100 kg.
        // The day's chart opener reads its word and is reached by finger.
        assertEquals(info.getString(R.string.day_chart), ((TextView) info.findViewById(R.id.chart)).getText().toString());
        com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.tap(info.findViewById(R.id.chart));
        Activity chart = AppDriver.next(info, 8000);
        LineChart line = ((WeightChartActivity) chart).getBinding().chart;
        assertTrue(AppDriver.waitFor(() -> line.getData() != null, 3000));
        String lines = line.getData().getDataSets().stream()
                .map(l -> l.getEntryCount() + ":" + l.getYMin() + "-" + l.getYMax()).collect(Collectors.joining(" "));
        assertTrue(lines, lines.contains("3:5200.0-6100.0"));
        ActivitySensorWeightChartBinding controls = ((WeightChartActivity) chart).getBinding();
        assertEquals(chart.getString(R.string.save) + "/" + chart.getString(R.string.desc_com_refresh),
                controls.tvWaterState.getText() + "/" + controls.tvOther.getText());
        // Speed puts the day's speeds on the right axis, in km/h, beside the load.
        controls.speed.performClick();
        assertTrue(AppDriver.waitFor(() -> line.getData().getDataSetCount() == 2, 3000));
        assertEquals("60km/h", line.getAxisRight().getValueFormatter().getAxisLabel(60f, line.getAxisRight()));
        // Export writes the day's points and reports the file on the main thread.
        controls.right.performClick();
        WeightChartActivity weights = (WeightChartActivity) chart;
        assertTrue(AppDriver.waitFor(() -> Boolean.TRUE.equals(weights.getViewModel().getFile().getValue()), 5000));
        assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(chart.getCacheDir(), "weight_SZ-1004.csv").toPath())).contains(",6100.0,"));
        // The back picture shows at a finger's size and closes the chart.
        com.qc31.amap.Taps.touch(controls.left);
        assertTrue(chart.isFinishing());
        // The result screen binds none of the oil result's field switches, nor the untitled bar below them.
        assertFalse(info.findViewById(R.id.oil_field_switches).isShown() || info.findViewById(R.id.toggle_text).isShown()
                || info.findViewById(R.id.panel_content_view).isShown());
        // 6100 -> 6050 kg is one unload of 50 kg: counted under "down", whose row lists it.
        assertTrue(texts, AppDriver.screenTexts(info).contains("1" + info.getString(R.string.times) + "  50.0 kg"));
        AppDriver.waitFor(() -> false, 600); // taps within half a second of another are dropped
        info.findViewById(R.id.weightDown).performClick();
        Activity unloads = AppDriver.next(info, 8000);
        assertTrue(AppDriver.screenTexts(unloads).toString(), AppDriver.screenTexts(unloads).contains("6050.0kg"));
        // The list is titled as unloads, over the load columns and the amount unloaded.
        String list = AppDriver.screenTexts(unloads).toString();
        assertTrue(list, list.contains("SZ-1004 " + unloads.getString(R.string.oil_fill)) && list.contains(unloads.getString(R.string.end_owl))
                && list.contains(unloads.getString(R.string.load_down_amount)));
    }

    /** A turned phone draws the day's load chart once, not its readings twice. */
    @Test
    public void aTurnedLoadChartDrawsEachReadingOnce() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.openForCar("211", "1004", "SZ-1004");
        screen.findViewById(R.id.tvSure).performClick();
        Activity info = AppDriver.next(screen, 8000);
        com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.tap(info.findViewById(R.id.chart));
        Activity chart = AppDriver.next(info, 8000);
        org.robolectric.android.controller.ActivityController<WeightChartActivity> turned =
                org.robolectric.Robolectric.buildActivity(WeightChartActivity.class, chart.getIntent()).setup();
        turned.recreate();
        LineChart line = turned.get().getBinding().chart;
        assertTrue(AppDriver.waitFor(() -> line.getData() != null, 3000));
        String lines = line.getData().getDataSets().stream()
                .map(l -> l.getEntryCount() + ":" + l.getYMin() + "-" + l.getYMax()).collect(Collectors.joining(" "));
        assertTrue(lines, lines.contains("3:5200.0-6100.0"));
    }

    /** Turned, the load result is made again from the same days and still shows them. */
    @Test
    public void theLoadResultOutlivesARotation() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.openForCar("211", "1004", "SZ-1004");
        screen.findViewById(R.id.tvSure).performClick();
        assertTrue(AppDriver.waitFor(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null, 8000));
        ActivityController<WeightInfoActivity> info = Robolectric.buildActivity(WeightInfoActivity.class,
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity()).setup();
        info.recreate();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(info.get()).toString().contains("900.0 kg"), 5000));
    }
}
