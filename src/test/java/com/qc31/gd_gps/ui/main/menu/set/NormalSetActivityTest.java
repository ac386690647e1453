package com.qc31.gd_gps.ui.main.menu.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.care.HomeFragment;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.home.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NormalSetActivityTest {

    @Test
    public void quickMenuTitleIsStoredAndShownWhenTheScreenOpensAgain() throws Exception {
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        home.getBinding().recyclerTab.getChildAt(3).performClick();
        AppDriver.waitFor(() -> false, 1000);
        ((HomeFragment) home.getFragments().get(3)).bindingVB().itemInsurance.performClick();
        SystemSet2Activity hub = (SystemSet2Activity) AppDriver.next(home, 3000);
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
