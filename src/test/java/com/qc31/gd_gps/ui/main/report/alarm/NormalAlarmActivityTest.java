package com.qc31.gd_gps.ui.main.report.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2;
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2Test;
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import app.menu.MenuRouter;

@RunWith(RobolectricTestRunner.class)
public class NormalAlarmActivityTest {

    /** Queries today's alarms of SZ-1001 of every type on the report of menu key; the result screen. */
    static Activity queryToday(String key) throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Class<? extends Activity> type = MenuRouter.INSTANCE.activityClassOf(key);
        Activity query = AppDriver.launch(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("carId", "1001").putExtra("plate", "SZ-1001"));
        LeftRightTextView types = query.findViewById(R.id.firstRow);
        java.lang.reflect.Field row = LeftRightTextView.class.getDeclaredField("binding");
        row.setAccessible(true); // the row's right text opens the alarm types
        ((app.binding3.DividerLayoutBinding) row.get(types)).getTvRight().performClick();
        Activity choose = AppDriver.next(query, 3000);
        assertEquals(AlarmChooseActivity2.class, choose.getClass());
        assertEquals(View.GONE, choose.findViewById(R.id.toolBar).getVisibility()); // no second, untitled toolbar
        ((AlarmChooseActivity2) choose).getBinding().title.performClick(); // every alarm type
        AppDriver.waitFor(() -> false, 600);
        ((MToolbar) choose.findViewById(R.id.toolbar)).getActionView().performClick();
        shadowOf(query).receiveResult(shadowOf(query).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(choose).getResultIntent());

        List<String> form = AppDriver.screenTexts(query); // the start row stands above the end row
        assertTrue(form.toString(), -1 < form.indexOf(query.getString(R.string.start_time))
                && form.indexOf(query.getString(R.string.start_time)) < form.indexOf(query.getString(R.string.end_time)));
        // One speed box, one duration box and one type row: the ones the query sends.
        assertEquals(form.toString(), 2, form.stream().filter(t -> t.startsWith("[")).count());
        assertTrue(form.contains("[" + query.getString(R.string.alarm_min_speed_hint) + "]"));
        // Each box under its label, so a restored value does not stand bare.
        assertTrue(form.contains(query.getString(R.string.alarm_min_speed_hint)) && form.contains(query.getString(R.string.alarm_min_duration_hint)));
        assertEquals(1, Collections.frequency(form, query.getString(R.string.desc_alarm_type)));
        ((LeftRightTextView) query.findViewById(R.id.thirdRow)).setRightText(LocalDate.now() + " 00:00");
        ((LeftRightTextView) query.findViewById(R.id.secondRow)).setRightText(LocalDate.now() + " 23:59");
        AppDriver.waitFor(() -> false, 600);
        query.findViewById(R.id.textView).performClick();
        return AppDriver.next(query, 8000);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void overspeedOfTheCarTodayOpensItsRecordAndDetail() throws Exception {
        Activity records = queryToday("202");
        assertEquals(NormalInfoActivity.class, records.getClass());
        // Two overspeed alarms of SZ-1001 today (08:15 and 08:20 of the data).
        List<String> texts = AppDriver.screenTexts(records);
        assertEquals("2", texts.get(texts.indexOf("Overspeed") + 1));
        // The header labels its values, the start above the end.
        assertEquals(LocalDate.now() + " 00:00:00", texts.get(texts.indexOf(records.getString(R.string.start_time)) + 1));
        assertEquals(LocalDate.now() + " 23:59:59", texts.get(texts.indexOf(records.getString(R.string.end_time)) + 1));
        assertTrue(texts.toString(), texts.indexOf(records.getString(R.string.start_time)) < texts.indexOf(records.getString(R.string.end_time)));
        assertEquals("2 " + records.getString(R.string.alarm_statis_times), texts.get(texts.indexOf(records.getString(R.string.total_times)) + 1));
        AppDriver.waitFor(() -> false, 600);
        assertTrue(Taps.tapRow(records.getWindow().getDecorView(), "Overspeed"));
        Activity detail = AppDriver.next(records, 3000);
        assertEquals(AlarmDetailActivity.class, detail.getClass());
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(detail).toString().contains("Binhe Avenue"), 5000));
        // Each value under its label, no empty line, and the record with media shows its control on a phone.
        List<String> rows = AppDriver.screenTexts(detail);
        assertEquals("Binhe Avenue, Shenzhen", rows.get(rows.indexOf(detail.getString(R.string.address)) + 1));
        assertTrue(rows.get(rows.indexOf(detail.getString(R.string.time)) + 1).contains(" ~ "));
        assertTrue(rows.get(rows.indexOf(detail.getString(R.string.speed)) + 1).endsWith(" km/h"));
        assertEquals(View.GONE, detail.findViewById(R.id.my_recycler_view).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.lr_tv_alarm_detail_long).getVisibility());
        View media = null;
        ViewGroup list = detail.findViewById(R.id.productRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View iv = list.getChildAt(i).findViewById(R.id.iv);
            if (iv.getVisibility() == View.VISIBLE) media = iv;
        }
        assertEquals(detail.getString(R.string.alarm_media), media.getContentDescription().toString());
        AlarmInfoActivity2Test.assertOnScreen(media);
        AppDriver.waitFor(() -> false, 600);
        media.performClick();
        Activity photos = AppDriver.next(detail, 8000);
        assertEquals(MediaInfoActivity.class, photos.getClass());

        // The report opened again from the menu restores the saved alarm types under the type row's word.
        Activity again = AppDriver.launch(NormalAlarmActivity.class, null);
        String types = ((LeftRightTextView) again.findViewById(R.id.firstRow)).getRightText();
        assertTrue(types, types.startsWith(again.getString(R.string.alarm) + " "));
        // Every type was ticked: the count reads all of them, as the picker did (the group heading is no type).
        String[] count = types.replaceAll("[^0-9/]", "").split("/");
        assertEquals(types, count[1], count[0]);
    }
}
