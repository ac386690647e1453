package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {

    @Test
    public void opensTheClassroomPageAndHomeReloadsIt() throws Exception {
        AppDriver.serverForApp();
        StudyActivity screen = AppDriver.launch(StudyActivity.class, null);
        String home = "https://zs.vendor.example:8888/classroom/index.html";
        assertEquals(home, shadowOf(screen.getBinding().webView).getLastLoadedUrl());

        screen.getBinding().webView.loadUrl("https://zs.vendor.example:8888/classroom/lesson2.html");
        screen.getBinding().homeButton.performClick();
        assertEquals(home, shadowOf(screen.getBinding().webView).getLastLoadedUrl());
    }
}
