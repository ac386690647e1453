package com.qc31.gd_gps.ui.main.sensor.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;


import com.github.mikephil.charting.charts.LineChart;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportWaterActivityTest {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void todaysWaterReportShowsTheUseOfTheTank() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.openForCar("208", "1004", "SZ-1004");
        screen.findViewById(R.id.tvSure).performClick();
        Activity info = AppDriver.next(screen, 8000);
        assertEquals(WaterInfoActivity.class, info.getClass());
        // Water tank today: 80 -> 74 -> 70 cm is a use of 10 cm, over 10 km.
        String texts = AppDriver.screenTexts(info).toString();
        assertTrue(texts, texts.contains("SZ-1004") && texts.contains("10.0  cm") && texts.contains("10.0 km"));
        // Its chart draws the three readings of the day, 80 down to 70 cm.
        // The day's chart opener reads its word and is reached by finger.
        assertEquals(info.getString(R.string.day_chart), ((TextView) info.findViewById(R.id.detail)).getText().toString());
        com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.tap(info.findViewById(R.id.detail));
        Activity chart = AppDriver.next(info, 8000);
        // The status bar's room is made at the top of the page, not inside a row further down.
        int[] at = new int[2];
        ((WaterChartActivity) chart).getBinding().titleBar.getLocationInWindow(at);
        assertEquals(0, at[1]);
        LineChart line = ((WaterChartActivity) chart).getBinding().lineChart;
        assertTrue(AppDriver.waitFor(() -> line.getData() != null, 3000));
        String lines = line.getData().getDataSets().stream()
                .map(l -> l.getEntryCount() + ":" + l.getYMin() + "-" + l.getYMax()).collect(Collectors.joining(" "));
        assertTrue(lines, lines.contains("3:70.0-80.0"));
        // The speed switch reads its word and hides the speed line.
        TextView speed = ((WaterChartActivity) chart).getBinding().tvSeriesS;
        assertEquals(chart.getString(R.string.speed), speed.getText().toString());
        speed.performClick();
        assertFalse(line.getData().getDataSetByIndex(3).isVisible());
        // The back picture shows at a finger's size and closes the chart.
        com.qc31.amap.Taps.touch(((WaterChartActivity) chart).getBinding().ivBack);
        assertTrue(chart.isFinishing());
    }

    /** A turned phone keeps the day's report, and its chart draws each reading once. */
    @Test
    public void aTurnedWaterReportKeepsItsTankAndChartsItOnce() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.openForCar("208", "1004", "SZ-1004");
        screen.findViewById(R.id.tvSure).performClick();
        Activity info = AppDriver.next(screen, 8000);
        org.robolectric.android.controller.ActivityController<WaterInfoActivity> turned =
                org.robolectric.Robolectric.buildActivity(WaterInfoActivity.class, info.getIntent()).setup();
        turned.recreate();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(turned.get()).toString().contains("10.0  cm"), 5000));
        com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.tap(info.findViewById(R.id.detail));
        Activity chart = AppDriver.next(info, 8000);
        org.robolectric.android.controller.ActivityController<WaterChartActivity> turnedChart =
                org.robolectric.Robolectric.buildActivity(WaterChartActivity.class, chart.getIntent()).setup();
        turnedChart.recreate();
        LineChart line = turnedChart.get().getBinding().lineChart;
        assertTrue(AppDriver.waitFor(() -> line.getData() != null, 3000));
        String lines = line.getData().getDataSets().stream()
                .map(l -> String.valueOf(l.getEntryCount())).collect(Collectors.joining(" "));
        assertEquals("3 3 3 3", lines);
    }

    /** A day under 1000 m reads its metres; above, its kilometres. */
    @Test
    public void aShortDayReadsItsMetres() {
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        WaterInfoAdapter adapter = new WaterInfoAdapter();
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        adapter.setList(java.util.List.of(day(700f, 0.7), day(2500f, 2.5)));
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertEquals("700 m", ((com.qc31.gd_gps.custom.LeftRightTextView) list.getChildAt(0).findViewById(R.id.mile)).getRightText());
        assertEquals("2.5 km", ((com.qc31.gd_gps.custom.LeftRightTextView) list.getChildAt(1).findViewById(R.id.mile)).getRightText());
    }

    /** A later day that came without its settings is left out; the tank's stats still load. */
    @Test
    public void aDayWithoutItsSettingsIsLeftOut() {
        app.sensor.water.WaterInfoViewModel vm = new app.sensor.water.WaterInfoViewModel();
        String cfg = "{\"name\":\"Water tank\",\"unit\":\"cm\",\"precision\":1,\"typeId\":\"5\"}";
        new app.sensor.water.WaterDaysResultConsumer(vm).accept(new java.util.ArrayList<>(java.util.List.of(day(cfg, 700f, 0.7), day(null, 2500f, 2.5))));
        AppDriver.idle();
        assertEquals(true, vm.getLiveData().getValue());
        assertEquals("Water tank", app.util2.DictionaryCache.INSTANCE.getRevList().get(0).getName());
    }

    private static com.qc31.gd_gps.entity.OilDay day(float mile, double km) {
        return day(null, mile, km);
    }

    private static com.qc31.gd_gps.entity.OilDay day(String cfg, float mile, double km) {
        return new com.qc31.gd_gps.entity.OilDay("1004", cfg, "2025-06-10", "", "5", "1", 0, 0f, 0, 0f, 0, 0f, 0, mile, km,
                0f, 0f, "Water tank", "cm", 0, 0f, 0.0, 0.0, null);
    }
}
