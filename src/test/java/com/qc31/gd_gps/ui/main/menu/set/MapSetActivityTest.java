package com.qc31.gd_gps.ui.main.menu.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;
import com.qc31.gd_gps.custom.SwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MapSetActivityTest {

    static void turnOn(SwitchView view) {
        view.binding.tertiaryView.performClick();
    }

    static boolean isOn(SwitchView view) {
        return ((CompoundButton) view.binding.tertiaryView).isChecked();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void mapSwitchesAreKeptAndComeBackFromTheServerAtTheNextLogin() throws Exception {
        assertEquals("1", AppDriver.login("east", "east123", "user"));
        SystemSet2Activity hub = AppDriver.launch(SystemSet2Activity.class, null);
        hub.getBinding().row2.performClick();
        MapSetActivity screen = (MapSetActivity) AppDriver.next(hub, 3000);
        // The rows below the toolbar scroll: the last one comes on screen on a phone.
        QueryChargeActivityTest.reach(screen.getBinding().pageRow);
        screen.getBinding().trafficSwitch.binding.secondaryView.performClick();
        turnOn(screen.getBinding().compassSwitch);
        turnOn(screen.getBinding().satelliteSwitch);
        screen.finish();
        AppDriver.waitFor(() -> false, 1000);

        assertEquals("1", AppDriver.login("east", "east123", "user"));
        MapSetActivity again = AppDriver.launch(MapSetActivity.class, null);
        assertTrue("compass", isOn(again.getBinding().compassSwitch));
        assertTrue("satellite", isOn(again.getBinding().satelliteSwitch));
    }
}
