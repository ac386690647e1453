package com.qc31.gd_gps.ui.main.report.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseRegionsActivityTest {

    @Test
    public void theTripReportsRegionRowOffersTheUsersRegions() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity query = AppDriver.launch(MenuRouter.activityClassOf("231"), null);
        ((ZenteTroActivity) query).getBinding().regionView.getRightTv().performClick();

        Activity choose = AppDriver.next(query, 3000);
        assertTrue(choose instanceof ChooseRegionsActivity);
        AppDriver.waitFor(() -> AppDriver.screenTexts(choose).contains("Bay depot"), 5000);
        assertTrue(AppDriver.screenTexts(choose).toString(), AppDriver.screenTexts(choose).contains("Bay depot"));
    }
}
