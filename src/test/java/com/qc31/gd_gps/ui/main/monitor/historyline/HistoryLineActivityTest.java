package com.qc31.gd_gps.ui.main.monitor.historyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.List;

import com.qc31.amap.AppDriver;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.entity.HistoryLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
