package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.care.HomeFragment;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.home.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {

    @Test
    public void opensTheClassroomPageAndHomeReloadsIt() throws Exception {
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        home.getBinding().recyclerTab.getChildAt(3).performClick();
        AppDriver.waitFor(() -> false, 1000);
        ((HomeFragment) home.getFragments().get(3)).bindingVB().itemExpireDate.performClick();
        StudyActivity screen = (StudyActivity) AppDriver.next(home, 3000);
        String page = "https://zs.vendor.example:8888/classroom/index.html";
        assertEquals(page, shadowOf(screen.getBinding().webView).getLastLoadedUrl());

        screen.getBinding().webView.loadUrl("https://zs.vendor.example:8888/classroom/lesson2.html");
        screen.getBinding().homeButton.performClick();
        assertEquals(page, shadowOf(screen.getBinding().webView).getLastLoadedUrl());
    }
}
