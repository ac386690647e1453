package com.qc31.amap.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.igexin.sdk.PushManager;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.monitor.realalarm.RealAlarmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util2.MenuManager;

@RunWith(RobolectricTestRunner.class)
public class MGTIntentServiceTest {

    @Test
    public void pushedAlarmNotifiesAndItsTapOpensTheRealTimeAlarms() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MenuManager.INSTANCE.runNumberStream(); // the home screen switches push on
        AppDriver.idle();
        Robolectric.buildService(MGTIntentService.class).create();
        String msg = "{\"type\":\"alarm\",\"content\":{\"carName\":\"Truck 01\",\"carPlate\":\"SZ-1001\","
                + "\"alarmName\":\"Overspeed\",\"addr\":\"Binhe Avenue\"}}";
        assertEquals(1, PushManager.getInstance().receive(msg.getBytes("UTF-8")));

        Context app = RuntimeEnvironment.getApplication();
        Notification alarm = null;
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ("SZ-1001(Truck 01) Overspeed".equals(shadowOf(n).getContentTitle().toString())) alarm = n;
        }
        assertNotNull(alarm);
        Intent open = shadowOf(alarm.contentIntent).getSavedIntent();
        assertEquals(RealAlarmActivity.class.getName(), open.getComponent().getClassName());
        RealAlarmActivity screen = AppDriver.launch(RealAlarmActivity.class, open);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("Overspeed"), 8000));
    }
}
