package com.qc31.gd_gps.ui.main.sensor.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import app.binding3.ActivityRecentOilInfoBinding;
import app.report.ReportActivityBase;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportOilActivityTest {

    @Test
    public void todaysOilReportShowsRefuelLeakAndUsePer100km() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.openForCar("207", "1001", "SZ-1001");
        // The query rows name what they hold.
        assertTrue(AppDriver.screenTexts(screen).containsAll(java.util.List.of(screen.getString(R.string.query_car),
                screen.getString(R.string.start_time), screen.getString(R.string.end_time))));
        screen.findViewById(R.id.tvSure).performClick();
        Activity info = AppDriver.next(screen, 8000);
        assertEquals(OilInfoActivity.class, info.getClass());
        // Main tank today: 92.9 -> 120.4 is a refuel, 116.5 -> 104.2 a leak, 9.0 L used over 9.8 km.
        String texts = AppDriver.screenTexts(info).toString();
        assertTrue(texts, texts.contains("SZ-1001") && texts.contains("27.5L") && texts.contains("12.3L"));
        assertTrue(texts, texts.contains("9.8 km") && texts.contains("91.8 L"));
        // Each field switch names the field it shows: Refuel hides the day's refuel row, and shows it again.
        TextView refuel = info.findViewById(R.id.dateText);
        assertEquals(info.getString(R.string.rpt_row_refuel), refuel.getText().toString());
        AppDriver.waitFor(() -> false, 600); // taps within half a second of another are dropped
        refuel.performClick();
        assertTrue(AppDriver.waitFor(() -> !AppDriver.screenTexts(info).toString().contains("27.5L"), 3000));
        AppDriver.waitFor(() -> false, 600);
        refuel.performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(info).toString().contains("27.5L"), 3000));
        // Tapping the day opens its chart: the tank's six readings today, 92.9 to 120.4 L.
        info.findViewById(R.id.name).performClick();
        Activity chart = AppDriver.next(info, 8000);
        LineChart line = ((OilChartActivity) chart).getBinding().lineChart;
        assertTrue(AppDriver.waitFor(() -> line.getData() != null, 3000));
        LineDataSet oil = (LineDataSet) line.getData().getDataSetByIndex(0);
        assertEquals("6:92.9-120.4", oil.getEntryCount() + ":" + oil.getYMin() + "-" + oil.getYMax());
        // Over 1000 m the day's mileage reads in km.
        assertEquals("9.8 km", ((OilChartActivity) chart).getBinding().lrMile.getRightText());
        // The right-axis radios name what they put there.
        ActivityRecentOilInfoBinding radios = ((OilChartActivity) chart).getBinding();
        assertEquals(chart.getString(R.string.speed) + "/" + chart.getString(R.string.mileage),
                radios.rbSeriesLeft.getText() + "/" + radios.rbSeriesRight.getText());
        // Speed reads km/h and Mileage km on the right axis; the original curve is the tank's own readings.
        assertEquals("60km/h", line.getAxisRight().getValueFormatter().getAxisLabel(60f, line.getAxisRight()));
        radios.rbSeriesRight.performClick();
        assertEquals("60km", line.getAxisRight().getValueFormatter().getAxisLabel(60f, line.getAxisRight()));
        radios.btnSecond.performClick();
        LineDataSet raw = (LineDataSet) line.getData().getDataSetByIndex(0);
        assertEquals("6:92.9-120.4", raw.getEntryCount() + ":" + raw.getYMin() + "-" + raw.getYMax());
        // Tapping the leak count lists the day's leak.
        ((OilChartActivity) chart).getBinding().lrLeak.performClick();
        Activity leak = AppDriver.next(chart, 3000);
        assertTrue(leak instanceof com.qc31.gd_gps.ui.main.sensor.AddLeakActivity);
        assertTrue(AppDriver.screenTexts(leak).toString(), AppDriver.screenTexts(leak).toString().contains("12.3"));
        assertTrue(AppDriver.screenTexts(leak).contains(leak.getString(R.string.mileage)));
    }

    /** A chart reopened with no day kept (the app restarted on it) opens, empty. */
    @Test
    public void aChartReopenedWithNoDayKeptOpensEmpty() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        app.util2.DictionaryCache.INSTANCE.setOilDayStats(null);
        OilChartActivity chart = AppDriver.launch(OilChartActivity.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), OilChartActivity.class).putExtra("plate", "SZ-1001"));
        assertEquals(null, chart.getBinding().lineChart.getData());
    }

    /** Reopened with no stats kept (the app restarted on it), the oil details take a field switch tap and stay open. */
    @Test
    public void oilDetailsReopenedWithNoStatsKeptTakeAFieldSwitchTap() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        app.util2.DictionaryCache.INSTANCE.setRevList(null);
        OilInfoActivity info = AppDriver.launch(OilInfoActivity.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), OilInfoActivity.class).putExtra("title", "SZ-1001"));
        info.findViewById(R.id.dateText).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.screenTexts(info).contains("SZ-1001"));
    }

    /** Turned, the oil details show one page, not the old one under the new. */
    @Test
    public void aTurnedOilDetailShowsOnePage() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        OilInfoActivity info = (OilInfoActivity) ReportQuery.since("207", "1001", "SZ-1001", java.time.LocalDate.now().minusDays(1));
        org.robolectric.android.controller.ActivityController<OilInfoActivity> turned =
                org.robolectric.Robolectric.buildActivity(OilInfoActivity.class, info.getIntent()).setup();
        turned.recreate();
        AppDriver.idle();
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof app.oil.ui.OilInfoFragment).count());
    }

    /** On a phone each day row shows, and the day with no track opens its chart reading its mileage in metres. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneADayRowOpensItsChartWithMileageInMetres() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        OilInfoActivity info = (OilInfoActivity) ReportQuery.since("207", "1001", "SZ-1001", java.time.LocalDate.now().minusDays(1));
        OilInfoAdapter rows = info.getFragments().get(0).getMAdapter();
        // The list scrolls inside the window: the last day comes on screen down to its per-100 km line.
        int last = rows.getData().size() - 1;
        rows.getRecyclerView().scrollToPosition(last);
        AppDriver.idle();
        QueryChargeActivityTest.reach(rows.getViewByPosition(last, R.id.run_by100km));
        int at = 0;
        while (!yesterday.equals(rows.getData().get(at).getDay())) at++;
        rows.getRecyclerView().scrollToPosition(at);
        AppDriver.idle();
        QueryChargeActivityTest.reach(rows.getViewByPosition(at, R.id.day));
        TextView open = (TextView) rows.getViewByPosition(at, R.id.name);
        assertEquals(info.getString(R.string.day_chart), open.getText().toString());
        QueryChargeActivityTest.tap(open);
        OilChartActivity chart = (OilChartActivity) AppDriver.next(info, 8000);
        assertEquals("0.0 " + chart.getString(R.string.unit_meter), chart.getBinding().lrMile.getRightText());
    }

    /** On a phone the chart's ten day rows scroll, and Mileage, Show less, Optimized curve and the back picture are each reached by finger. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheChartsRowsScrollAndItsSwitchesAndBackAreTappedByFinger() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity info = ReportQuery.since("207", "1001", "SZ-1001", java.time.LocalDate.now());
        QueryChargeActivityTest.tap(info.findViewById(R.id.name));
        OilChartActivity chart = (OilChartActivity) AppDriver.next(info, 8000);
        ActivityRecentOilInfoBinding b = chart.getBinding();
        LineChart line = b.lineChart;
        assertTrue(AppDriver.waitFor(() -> line.getData() != null, 3000));
        // The last of the ten day rows scrolls into the window.
        QueryChargeActivityTest.reach(b.lrTotalBy100km);
        // Mileage puts km on the right axis, Optimized curve redraws the chart, Show less folds the rows away.
        Taps.touch(b.rbSeriesRight);
        assertEquals("60km", line.getAxisRight().getValueFormatter().getAxisLabel(60f, line.getAxisRight()));
        Object before = line.getData();
        Taps.touch(b.toggleView);
        assertNotSame(before, line.getData());
        assertEquals(chart.getString(R.string.pick_up), b.stateText.getText().toString());
        Taps.touch(b.stateText);
        assertFalse(b.lrDay.isShown());
        // The back picture closes the chart.
        Taps.touch(b.btnBack);
        assertTrue(chart.isFinishing());
    }

    /** A car picked in the chooser brings its team to the day rows. */
    @Test
    public void aCarPickedInTheChooserShowsItsTeamOnTheDayRows() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ReportActivityBase screen = (ReportActivityBase) AppDriver.launch(app.menu.MenuRouter.activityClassOf("207"), null);
        ((LeftRightTextView) screen.mChooseVB.getInnerBinding()).findViewById(R.id.tv_right).performClick();
        // The chooser answers with the car and its team.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new android.content.Intent()
                .putExtra("carId", "1001").putExtra("carName", "SZ-1001").putExtra("teamName", "Head Office"));
        screen.findViewById(R.id.tvSure).performClick();
        Activity info = AppDriver.next(screen, 8000);
        java.util.List<String> texts = AppDriver.screenTexts(info);
        assertTrue(texts.toString(), texts.contains("Head Office"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneAStartTimePickedByHandOrByQuickRangeShowsInItsRow() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.openForCar("207", "1001", "SZ-1001");
        ReportQuery.assertFits(screen);
        // Nothing shows under the end row.
        View end = screen.findViewById(R.id.thirdRow);
        assertEquals(((View) end.getParent()).getHeight(), end.getBottom());
        LeftRightTextView start = screen.findViewById(R.id.multi_layout_left_right_text_view3);
        boolean days = start.getRightText().length() == 10;
        start.getRightTv().performClick();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(2025, 5, 9);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        if (!days) {
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(8, 30);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppDriver.idle();
        assertEquals(days ? "2025-06-09" : "2025-06-09 08:30", start.getRightText());
        // A quick range replaces it with a range counted from now.
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.idle();
        assertFalse(start.getRightText().startsWith("2025-06-09"));
    }
}
