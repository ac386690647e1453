package com.qc31.gd_gps.ui.main.monitor.historyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.List;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.entity.HistoryLine;
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.menu.MenuRouter;
import app.util2.DictionaryCache;

@RunWith(RobolectricTestRunner.class)
public class HistoryLineActivityTest {

    /** Key 104's query as a car's row of the monitor list opens it, with car 1001 chosen. */
    private static Activity query() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000); // the start registers the map screens
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Class<? extends Activity> type = MenuRouter.INSTANCE.activityClassOf("104");
        Intent intent = new Intent().putExtra("carId", "1001").putExtra("plate", "SZ-1001");
        return AppDriver.launch(type, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void queryOfACarsDayOpensItsTrack() throws Exception {
        Activity query = query();
        // The calendar's header names the month its day mileages belong to, in words, not a code.
        String header = query.getString(R.string.car_no);
        assertTrue(!"Car no".equals(header) && AppDriver.screenTexts(query).stream().anyMatch(t -> t.endsWith(" " + header)));
        // Under the calendar, the month's total mileage.
        String total = query.getString(R.string.mileage) + " ";
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(query).stream().anyMatch(t -> t.startsWith(total)), 8000));
        ((LeftRightTextView) query.findViewById(R.id.content)).setRightText(LocalDate.now() + " 23:59"); // the end row
        query.findViewById(R.id.textView).performClick();
        Activity track = AppDriver.next(query, 8000);
        // Today's track of the car (08:00 to 09:30 of the data): its playback opens with the totals.
        assertEquals(HistoryLineInfoActivity.class, track.getClass());
        List<String> texts = AppDriver.screenTexts(track);
        assertTrue(texts.toString(), texts.contains("SZ-1001") && texts.contains("9.8") && texts.contains("01:30:00"));
        // The map's totals and the overview name their values.
        assertEquals(track.getString(R.string.mileage), ((TextView) track.findViewById(R.id.stats1).findViewById(R.id.tv_left)).getText().toString());
        assertTrue(texts.toString(), texts.containsAll(List.of(track.getString(R.string.whole_total_time), track.getString(R.string.end_address))));
        // Paged back a month, the calendar's header reads that month as the first header did.
        query.findViewById(R.id.history_line_image_view).performClick();
        LocalDate last = LocalDate.now().minusMonths(1);
        String month = last.getYear() + " " + query.getString(R.string.month_suffix) + " " + last.getMonthValue() + " " + header;
        assertTrue(AppDriver.screenTexts(query).toString(), AppDriver.screenTexts(query).contains(month));
        // Two months back the car has no mileage: the month shows no total, not the last one's.
        AppDriver.waitFor(() -> false, 600);
        query.findViewById(R.id.history_line_image_view).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.screenTexts(query).toString(), AppDriver.screenTexts(query).stream().noneMatch(t -> t.startsWith(total)));
    }

    @Test
    public void theStopTimeIsInMinutes() throws Exception {
        Activity query = query();
        ((LeftRightTextView) query.findViewById(R.id.content)).setRightText(LocalDate.now() + " 23:59"); // the end row
        ((HistoryLineActivity) query).getBinding().etDuration.setText("10");
        query.findViewById(R.id.textView).performClick();
        assertEquals(HistoryLineInfoActivity.class, AppDriver.next(query, 8000).getClass());
        // Of the car's two stops today, 08:00-08:05 and 08:30-08:55, only the second lasts 10 minutes.
        List<HistoryLine.StopData> stops = DictionaryCache.INSTANCE.getHistoryLineA().getStopData();
        assertEquals(1, stops.size());
        assertEquals(LocalDate.now() + " 08:30:00", stops.get(0).getStartTime());
    }

    /** Scrolls {@code control} into view as a finger would and checks it shows whole, with a size. */
    private static void assertReached(View control) throws Exception {
        assertTrue(AppDriver.waitFor(() -> control.getHeight() > 0, 3000));
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        AppDriver.idle();
        Rect seen = new Rect();
        assertTrue(control.isShown() && control.getGlobalVisibleRect(seen));
        assertEquals(control.getWidth() * control.getHeight(), seen.width() * seen.height());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhoneReachesThePresetsTheCalendarAndConfirm() throws Exception {
        HistoryLineActivity query = (HistoryLineActivity) query();
        View confirm = query.findViewById(R.id.textView);
        Rect seen = new Rect();
        assertTrue(confirm.getHeight() > 0 && confirm.getGlobalVisibleRect(seen) && seen.height() == confirm.getHeight());
        assertReached(query.getBinding().calendarView);
        assertReached(query.getBinding().cbGps);
        // The month arrow and the thresholds' help are drawn and named.
        for (int id : new int[] {R.id.history_line_image_view, R.id.history_line_image_view2}) {
            ImageView image = query.findViewById(id);
            assertReached(image);
            assertTrue(image.getDrawable() != null && image.getContentDescription().length() > 0);
        }
        // The help tells what each threshold does, and closes by its drawn, named control.
        query.findViewById(R.id.history_line_image_view2).performClick();
        PopupWindow help = shadowOf(query.getApplication()).getLatestPopupWindow();
        ViewGroup lines = (ViewGroup) help.getContentView();
        assertEquals(query.getString(R.string.history_help_speed), ((TextView) lines.getChildAt(2)).getText().toString());
        assertEquals(query.getString(R.string.history_help_stop), ((TextView) lines.getChildAt(4)).getText().toString());
        ImageView close = lines.findViewById(R.id.iv_remove);
        assertReached(close);
        assertTrue(close.getDrawable() != null && close.getContentDescription().length() > 0);
        close.performClick();
        assertFalse(help.isShowing());
        assertReached(query.getBinding().recyclerViewChooseTime);
        assertTrue(Taps.tapRow(query.getBinding().recyclerViewChooseTime, query.getString(R.string._first_month)));
        assertEquals(LocalDate.now() + " 00:00", ((LeftRightTextView) query.findViewById(R.id.thirdRow)).getRightText());
    }

    /** Picks today at hour:minute on the pickers a row's value opens, after the tap throttle. */
    private static void pick(Activity query, int row, int hour, int minute) throws Exception {
        AppDriver.waitFor(() -> false, 600);
        StopCarActivityTest.pickTime((LeftRightTextView) query.findViewById(row), hour, minute);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pickedTimesGiveThatStretchsTrack() throws Exception {
        HistoryLineActivity query = (HistoryLineActivity) query();
        LocalDate today = LocalDate.now();
        pick(query, R.id.thirdRow, 8, 30);
        pick(query, R.id.content, 9, 0);
        assertEquals(today + " 08:30", ((LeftRightTextView) query.findViewById(R.id.thirdRow)).getRightText());
        assertEquals(today + " 09:00", ((LeftRightTextView) query.findViewById(R.id.content)).getRightText());
        // The modes exclude each other: after "Custom", "Travel history" is the one checked.
        for (View mode : new View[] {query.getBinding().rbCustomRange, query.getBinding().llTravel}) {
            AppDriver.waitFor(() -> false, 600);
            assertReached(mode);
            mode.performClick();
        }
        assertTrue(query.getBinding().llTravel.isChecked() && !query.getBinding().rbCustomRange.isChecked());
        AppDriver.waitFor(() -> false, 600);
        query.findViewById(R.id.textView).performClick();
        assertEquals(HistoryLineInfoActivity.class, AppDriver.next(query, 8000).getClass());
        // Only the points of today's 08:30 to 09:00 make the track.
        List<HistoryLine.Location> points = DictionaryCache.INSTANCE.getHistoryLineA().getLocations();
        assertTrue(!points.isEmpty());
        for (HistoryLine.Location point : points) {
            String at = point.getTime();
            assertTrue(at, at.compareTo(today + " 08:30") >= 0 && at.compareTo(today + " 09:00:59") <= 0);
        }
    }
}
