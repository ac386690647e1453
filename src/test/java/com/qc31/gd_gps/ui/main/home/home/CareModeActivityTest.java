package com.qc31.gd_gps.ui.main.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CareModeActivityTest {

    @Test
    public void modeFourAccountSeesOneCarCardAtATimeAndStepsToTheNext() throws Exception {
        Activity home = AppDriver.homeAfterLogin("care", "care123");
        assertEquals(CareModeActivity.class, home.getClass());
        CareModeActivity care = (CareModeActivity) home;
        assertTrue(AppDriver.waitFor(() -> care.getBinding().plateText.getText().toString().equals("SZ-1001"), 5000));
        assertTrue(AppDriver.screenTexts(care).contains("care"));

        care.getBinding().fourthButton.performClick();
        assertTrue("the next car's card is not shown", AppDriver.waitFor(
                () -> care.getBinding().plateText.getText().toString().equals("SZ-1002"), 5000));
    }
}
