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

    @Test
    public void alarmSwitchesAreKeptAndPushStaysAsSetAfterTheNextLogin() throws Exception {
        assertEquals("1", AppDriver.login("east", "east123", "user"));
        SystemSet2Activity hub = AppDriver.launch(SystemSet2Activity.class, null);
        hub.getBinding().row1.performClick();
        AlarmSetActivity screen = (AlarmSetActivity) AppDriver.next(hub, 3000);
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
}
