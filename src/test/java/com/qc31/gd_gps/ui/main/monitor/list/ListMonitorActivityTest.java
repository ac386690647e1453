package com.qc31.gd_gps.ui.main.monitor.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.entity.GpsDetail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListMonitorActivityTest {

    @Test
    public void eachStatusTabListsItsCars() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ListMonitorActivity screen = (ListMonitorActivity) AppDriver.launch(MenuRouter.activityClassOf("102"), null);
        assertTrue(AppDriver.waitFor(() -> screen.getInitialized(), 8000));
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < screen.getFragments().size(); i++) {
            List<String> plates = new ArrayList<>();
            for (Object car : screen.getFragments().get(i).getAdapter().getData()) plates.add(((GpsDetail) car).getCarPlate());
            pages.add(screen.getTabTitles().get(i) + plates);
        }
        // Page order follows the app's state groups; SZ-1005 has no position and is only in "All".
        assertEquals("[All[SZ-1001, SZ-1002, SZ-1003, SZ-1004, SZ-1005], Offline[SZ-1003], "
                + "Running[SZ-1001, SZ-1004], ACC on[SZ-1001, SZ-1004, SZ-1002], Stopped[SZ-1002]]",
                pages.subList(0, 5).toString());
    }
}
