package com.qc31.amap.ui.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.amap.api.maps.model.Marker;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.amap.CarsPopupRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegionMapActivityTest {

    @Test
    public void regionsCarsAreOnTheMapAndAPickedOneIsFollowed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        // The intent the region list's map opener gives (app.callbacks.RegionCarsOpener).
        RegionMapActivity map = AppDriver.launch(RegionMapActivity.class, new Intent()
                .putExtra("title", "City centre--1").putExtra("id", ",1002").putExtra("other", "r2"));
        assertTrue(AppDriver.screenTexts(map).contains("City centre--1"));
        // The region's one car (SZ-1002) is put on the map at its last position.
        // The marker is added, then its object (the car it stands for) set, on the cluster's own thread.
        assertTrue(AppDriver.waitFor(() -> map.getMap().getMapScreenMarkers().size() == 1
                && map.getMap().getMapScreenMarkers().get(0).getObject() != null, 8000));
        Marker car = map.getMap().getMapScreenMarkers().get(0);
        assertEquals(22.5431, car.getPosition().latitude, 1e-6);
        assertEquals(114.0579, car.getPosition().longitude, 1e-6);
        // Tapping it shows SZ-1002's panel (a car without video channels).
        Taps.tapMarker(map.getWindow().getDecorView(), map.getMap(), car);
        assertTrue(AppDriver.screenTexts(map).toString(),
                AppDriver.waitFor(() -> AppDriver.screenTexts(map).contains("8211.0 km"), 8000));

        // Picking the car in the cars list follows it (ActionDispatcher kind 26).
        map.getBinding().settingsButton.performClick();
        assertTrue(CarsPopupRows.tap(map.getLocationLazy().getValue(), "1002"));
        assertEquals("1002", map.getViewModel().getCarId());
        assertTrue(map.getPendingFit());
        assertFalse(map.getLocationLazy().getValue().isShowing());

        // The + button zooms in, the - button out.
        float zoom = map.getMap2().getCameraPosition().zoom;
        map.getBinding().zoomInButton.performClick();
        map.getBinding().zoomOutButton.performClick();
        map.getBinding().zoomOutButton.performClick();
        assertTrue(map.getMap2().getCameraPosition().zoom < zoom);
    }
}
