package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheAccountFromTheServerAndOpensThePermissions() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        AboutUsActivity screen = AppDriver.launch(AboutUsActivity.class, null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("Fleet Admin"), 8000));
        assertTrue(screen.getAboutAdapter().getData().toString().contains("admin@fleet.example"));

        screen.getBinding().row2.performClick();
        assertTrue(AppDriver.next(screen, 3000) instanceof PermissionActivity);
    }
}
