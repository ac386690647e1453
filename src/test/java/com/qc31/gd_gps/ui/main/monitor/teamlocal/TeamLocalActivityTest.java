package com.qc31.gd_gps.ui.main.monitor.teamlocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.map.cluster.MarkerItem;
import app.menu.MenuRouter;

import com.amap.api.maps.model.Marker;
import com.qc31.amap.AppDriver;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.amap.ui.zalleno.MultiVehicleActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TeamLocalActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void groupOpensItsCarsOnTheMap() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000); // the start registers the map screens
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity groups = AppDriver.launch(MenuRouter.activityClassOf("115"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(groups).contains("Morning run"), 8000));
        android.widget.TextView onMap = ((View) groups.findViewById(R.id.group_name).getParent()).findViewById(R.id.click_map_layout);
        assertEquals(groups.getString(R.string.show_on_map), onMap.getText().toString());
        QueryChargeActivityTest.tap(onMap); // by finger, after the double-tap throttle
        MultiVehicleActivity map = (MultiVehicleActivity) AppDriver.next(groups, 3000);
        // The group holds SZ-1001 and SZ-1004: both, and only they, are put on the map.
        // Markers are added, then their objects set, on the cluster's own thread: wait for the cars they hold.
        assertTrue(AppDriver.waitFor(() -> {
            int cars = 0;
            for (Marker m : map.getMap().getMapScreenMarkers()) {
                if (m.getObject() == null) return false;
                cars += ((MarkerItem) m.getObject()).items.size();
            }
            return cars == 2;
        }, 8000));
    }
}
