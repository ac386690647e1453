package com.qc31.amap.ui.carmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarMonitorActivityTest {

    @Test
    public void stateTabShowsTheOpenedCar() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.openForCar("109", "1001", "SZ-1001");
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("15209.8 km"), 8000));
        assertTrue(AppDriver.screenTexts(screen).toString().contains("42.0 km/h"));
    }
}
