package com.qc31.amap.ui.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarsModeActivityTest {

    @Test
    public void modeTwoAccountOpensTheCarsMapWithItsCarCount() throws Exception {
        Activity home = AppDriver.homeAfterLogin("map", "map123");
        assertEquals(CarsModeActivity.class, home.getClass());
        List<String> texts = AppDriver.screenTexts(home);
        assertTrue(texts.toString(), texts.contains("map"));
        // The account sees the five cars of its team and the team under it.
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.monitor_task_count) + "  (5)"));
    }
}
