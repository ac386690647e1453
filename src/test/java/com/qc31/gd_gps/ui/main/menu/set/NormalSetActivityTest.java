package com.qc31.gd_gps.ui.main.menu.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NormalSetActivityTest {

    @Test
    public void quickMenuTitleIsStoredAndShownWhenTheScreenOpensAgain() throws Exception {
        assertEquals("1", AppDriver.login("east", "east123", "user"));
        SystemSet2Activity hub = AppDriver.launch(SystemSet2Activity.class, null);
        hub.getBinding().row3.performClick();
        NormalSetActivity screen = (NormalSetActivity) AppDriver.next(hub, 3000);
        screen.getBinding().input.setText("  Night shift  ");
        AppDriver.idle();
        screen.finish();

        NormalSetActivity again = AppDriver.launch(NormalSetActivity.class, null);
        assertEquals("Night shift", again.getBinding().input.getText().toString());
        assertTrue(AppDriver.screenTexts(again).contains("Night shift"));
    }
}
