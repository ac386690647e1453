package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.care.HomeFragment;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.home.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheAccountFromTheServerAndOpensThePermissions() throws Exception {
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        home.getBinding().recyclerTab.getChildAt(3).performClick();
        AppDriver.waitFor(() -> false, 1000);
        ((HomeFragment) home.getFragments().get(3)).bindingVB().itemOpenSingle.performClick();
        Activity next = AppDriver.next(home, 3000);
        assertTrue(String.valueOf(next), next instanceof AboutUsActivity);
        AboutUsActivity screen = (AboutUsActivity) next;
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("Fleet Admin"), 8000));
        assertTrue(screen.getAboutAdapter().getData().toString().contains("admin@fleet.example"));

        screen.getBinding().row2.performClick();
        assertTrue(AppDriver.next(screen, 3000) instanceof PermissionActivity);
    }
}
