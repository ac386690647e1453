package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.care.HomeFragment;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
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

        // Each row is titled by the page it opens.
        assertEquals(screen.getString(R.string.user_agreement), screen.getBinding().row0.getText().toString());
        assertEquals(screen.getString(R.string.remote_permission_title), screen.getBinding().row2.getText().toString());
        assertEquals(screen.getString(R.string.personal_info_shared), screen.getBinding().row4.getText().toString());
        // The two lines that nothing fills don't show.
        assertFalse(screen.findViewById(R.id.tvPrivacy).isShown() || screen.findViewById(R.id.tvUser).isShown());
        screen.getBinding().row2.performClick();
        assertTrue(AppDriver.next(screen, 3000) instanceof PermissionActivity);
    }
}
