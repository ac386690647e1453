package com.qc31.gd_gps.ui.main.menu.set;

import static com.qc31.gd_gps.ui.main.menu.set.MapSetActivityTest.isOn;
import static com.qc31.gd_gps.ui.main.menu.set.MapSetActivityTest.turnOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlarmSetActivityTest {

    /** Logs in (the home mode the server sends is {@code mode}) and opens the alarm settings from the settings hub. */
    private static AlarmSetActivity openAlarmSet(String user, String password, String mode) throws Exception {
        assertEquals(mode, AppDriver.login(user, password, "user"));
        SystemSet2Activity hub = AppDriver.launch(SystemSet2Activity.class, null);
        hub.getBinding().row1.performClick();
        return (AlarmSetActivity) AppDriver.next(hub, 3000);
    }

    @Test
    public void alarmSwitchesAreKeptAndPushStaysAsSetAfterTheNextLogin() throws Exception {
        AlarmSetActivity screen = openAlarmSet("east", "east123", "1");
        assertFalse(isOn(screen.getBinding().voiceSwitch));
        // Each switch shows its title and on/off words.
        assertTrue(AppDriver.screenTexts(screen).containsAll(java.util.List.of(screen.getString(com.qc31.gd_gps.R.string.set_alarm_push),
                screen.getString(com.qc31.gd_gps.R.string.set_auto_start), screen.getString(com.qc31.gd_gps.R.string.lb_on))));
        turnOn(screen.getBinding().autoSwitch);
        screen.finish();
        AppDriver.waitFor(() -> false, 1000);

        assertEquals("1", AppDriver.login("east", "east123", "user"));
        AlarmSetActivity again = AppDriver.launch(AlarmSetActivity.class, null);
        assertTrue("auto start", isOn(again.getBinding().autoSwitch));
        assertFalse("push", isOn(again.getBinding().voiceSwitch));
    }

    /** With alarm push on, the next home asks to run in the background; refused, it says what stays off. */
    @Test
    public void aRefusedBackgroundRunIsToldAtTheNextHome() throws Exception {
        AlarmSetActivity screen = openAlarmSet("admin", "admin123", "0");
        turnOn(screen.getBinding().voiceSwitch);
        AppDriver.idle();
        android.app.Activity home = AppDriver.homeAfterLogin("admin", "admin123");
        com.qc31.gd_gps.ui.main.other.scan.ScanCarActivityTest.refuseLastRequest(home);
        assertEquals("Permission refused: alarm notices stay off", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Alarm push on (night mode and the online notice off): the alarm service, started again by the system, turns push on. */
    @Test
    public void theAlarmServiceTurnsPushOnWhenAlarmPushIsOn() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        assertTrue(app.config.AppSettings.isTrackingOn);
        assertFalse(app.config.AppSettings.isNightMode || app.config.AppSettings.isOnOffLine);
        com.igexin.sdk.PushManager.getInstance().turnOffPush(org.robolectric.RuntimeEnvironment.getApplication());
        org.robolectric.Robolectric.buildService(AlarmService.class).create().startCommand(0, 1);
        org.robolectric.Robolectric.buildService(com.qc31.amap.ui.push.MGTIntentService.class).create();
        String msg = "{\"type\":\"alarm\",\"content\":{\"carName\":\"Truck 01\",\"carPlate\":\"SZ-1001\","
                + "\"alarmName\":\"Overspeed\",\"addr\":\"Binhe Avenue\"}}";
        assertEquals(1, com.igexin.sdk.PushManager.getInstance().receive(msg.getBytes("UTF-8")));
    }
}
