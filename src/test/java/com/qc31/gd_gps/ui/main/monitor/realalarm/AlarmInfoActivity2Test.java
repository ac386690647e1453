package com.qc31.gd_gps.ui.main.monitor.realalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.menu.MenuRouter;

@RunWith(RobolectricTestRunner.class)
public class AlarmInfoActivity2Test {

    /** Asserts that a control shows whole, with a size, inside its window (a phone's, under the test's qualifiers). */
    public static void assertOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int window = view.getRootView().getHeight();
        assertTrue(view + " at " + at[1] + "+" + view.getHeight() + " of " + window, view.isShown()
                && view.getWidth() > 0 && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= window);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void alarmTypeOpensItsAlarmsAndTheAlarmItsMedia() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity alarms = AppDriver.launch(MenuRouter.INSTANCE.activityClassOf("105"), null);
        assertTrue(Taps.tapRow(alarms.getWindow().getDecorView(), "Overspeed"));
        Activity info = AppDriver.next(alarms, 3000);
        assertEquals(AlarmInfoActivity2.class, info.getClass());
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(info).contains("SZ-1001"), 8000));
        assertTrue(AppDriver.screenTexts(info).contains("Overspeed(1)"));

        // Each value under its label; the media control reads its word and shows on a phone.
        java.util.List<String> row = AppDriver.screenTexts(info);
        assertEquals("Truck 01", row.get(row.indexOf(info.getString(R.string.desc_car_name)) + 1));
        assertTrue(row.get(row.indexOf(info.getString(R.string.speed)) + 1).endsWith(" " + info.getString(R.string.tracinglib_gd_time_km_h)));
        assertTrue(row.get(row.indexOf(info.getString(R.string.address)) + 1).startsWith("Binhe Avenue"));
        assertTrue(row.toString(), row.contains(info.getString(R.string.team_label)) && row.contains(info.getString(R.string.time)));
        TextView media = info.findViewById(R.id.tracinglib_gd_btn_phone);
        assertEquals(View.VISIBLE, media.getVisibility());
        assertEquals(info.getString(R.string.alarm_media), media.getText().toString());
        assertOnScreen(media);
        // The filter box says what it searches; typed text shows its clear control, which empties it.
        TextView search = info.findViewById(R.id.search_input);
        assertEquals(info.getString(R.string.search_box_hint_car), search.getHint().toString());
        search.setText("SZ");
        View clear = info.findViewById(R.id.search_icon);
        AppDriver.waitFor(() -> clear.getHeight() > 0, 3000);
        assertOnScreen(clear);
        clear.performClick();
        assertEquals("", search.getText().toString());
        AppDriver.waitFor(() -> false, 600);
        AppDriver.waitFor(() -> false, 600);
        media.performClick();
        Activity photos = AppDriver.next(info, 8000);
        assertEquals(MediaInfoActivity.class, photos.getClass());
        // The alarm has one picture: the photo page shows where it was taken.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(photos).contains("Binhe Avenue, Shenzhen"), 8000));
        assertTrue(AppDriver.screenTexts(photos).contains("SZ-1001"));
        // Each value under its label; the photo page shows no player.
        java.util.List<String> texts = AppDriver.screenTexts(photos);
        assertEquals("Binhe Avenue, Shenzhen", texts.get(texts.indexOf(photos.getString(R.string.address)) + 1));
        assertEquals("86 " + photos.getString(R.string.unit_speed), texts.get(texts.indexOf(photos.getString(R.string.speed)) + 1));
        assertEquals("Overspeed", texts.get(texts.indexOf(photos.getString(R.string.alarm_reason)) + 1));
        assertEquals(View.GONE, ((MediaInfoActivity) photos).alarmPhotoFragment.bindingVB().player.getVisibility());
    }
}
