package com.qc31.amap.ui.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.menu.MenuRouter;

import com.amap.api.maps.model.Marker;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.amap.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegionMapActivityTest {

    @Test
    public void regionRowOpensItsCarsOnTheMap() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000); // the start registers the map screens
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity list = AppDriver.launch(MenuRouter.activityClassOf("110"), null);
        assertTrue(Taps.tapRow(list.getWindow().getDecorView(), "City centre"));
        RegionMapActivity map = (RegionMapActivity) AppDriver.next(list, 3000);
        assertTrue(AppDriver.screenTexts(map).contains("City centre--1"));
        // The region's one car (SZ-1002) is put on the map at its last position.
        assertTrue(AppDriver.waitFor(() -> map.getMap().getMapScreenMarkers().size() == 1, 8000));
        Marker car = map.getMap().getMapScreenMarkers().get(0);
        assertEquals(22.5431, car.getPosition().latitude, 1e-6);
        assertEquals(114.0579, car.getPosition().longitude, 1e-6);
    }
}
