package com.qc31.gd_gps.ui.main.monitor.realalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.menu.MenuRouter;

@RunWith(RobolectricTestRunner.class)
public class AlarmInfoActivity2Test {

    @Test
    public void alarmTypeOpensItsAlarmsAndTheAlarmItsMedia() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity alarms = AppDriver.launch(MenuRouter.INSTANCE.activityClassOf("105"), null);
        assertTrue(Taps.tapRow(alarms.getWindow().getDecorView(), "Overspeed"));
        Activity info = AppDriver.next(alarms, 3000);
        assertEquals(AlarmInfoActivity2.class, info.getClass());
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(info).contains("SZ-1001"), 8000));
        assertTrue(AppDriver.screenTexts(info).contains("Overspeed(1)"));

        View media = info.findViewById(R.id.tracinglib_gd_btn_phone);
        assertEquals(View.VISIBLE, media.getVisibility());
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
