package com.qc31.gd_gps.ui.main.report.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.menu.MenuRouter;
import app.util2.DictionaryCache;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.entity.ChooseRegion;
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
        // Picked and confirmed, it is what the report's region row reads back.
        assertTrue(Taps.tapRow(choose.getWindow().getDecorView(), "Bay depot"));
        AppDriver.waitFor(() -> false, 600);
        choose.findViewById(R.id.title).performClick();
        assertTrue(choose.isFinishing());
        assertEquals("Bay depot", ((ChooseRegion) DictionaryCache.INSTANCE.getItemCache().get(0)).getName());
    }
}
