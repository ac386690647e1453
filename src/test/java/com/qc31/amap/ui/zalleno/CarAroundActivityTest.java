package com.qc31.amap.ui.zalleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.qc31.amap.AppDriver;
import com.qc31.amap.databinding.ActivityMapRegion2Binding;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.amap.ui.region.RegionMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarAroundActivityTest {

    @Test
    public void theCarsWithinThreeKmOfTheTappedCarAreListed() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000); // the start registers the map screens
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        // The region map with the cars of "City centre" (the intent app.callbacks.RegionCarsOpener gives).
        RegionMapActivity map = AppDriver.launch(RegionMapActivity.class, new Intent()
                .putExtra("title", "City centre--1").putExtra("id", ",1002").putExtra("other", "r2"));
        assertTrue(AppDriver.waitFor(() -> map.getMap().getMapScreenMarkers().size() == 1, 8000));
        // The user taps the region's one car (SZ-1002) on the map, then "cars around".
        Point at = map.getMap().getProjection().toScreenLocation(map.getMap().getMapScreenMarkers().get(0).getPosition());
        View view = map.mapBindingVB.contentView;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y - 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y - 5, 0));
        AppDriver.waitFor(() -> false, 1000);
        ((ActivityMapRegion2Binding) map.getBinding()).locateButton.performClick();
        Activity around = AppDriver.next(map, 5000);
        assertEquals(CarAroundActivity.class, around.getClass());
        // SZ-1003 stands about 2.4 km from SZ-1002, SZ-1001 about 4.9 km.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(around).contains("SZ-1003"), 8000));
        assertTrue(!AppDriver.screenTexts(around).contains("SZ-1001"));
    }

    @Test
    public void withNoCarTheListIsEmptyWithoutAnErrorToast() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        // The car map's "cars around" with no car picked sends an empty car id.
        CarAroundActivity around = AppDriver.launch(CarAroundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarAroundActivity.class).putExtra("carId", ""));
        assertTrue(AppDriver.waitFor(() -> around.getAdapter().hasEmptyView(), 8000));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
