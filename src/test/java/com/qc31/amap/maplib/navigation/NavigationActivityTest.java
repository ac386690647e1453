package com.qc31.amap.maplib.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlaceKindOpensItsSearchAroundHere() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        // The device may locate and has a GPS fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        Activity tool = AppDriver.launch(MenuRouter.activityClassOf("901"), null);
        assertTrue(Taps.tapRow(tool.getWindow().getDecorView(), "Parking"));
        Activity poi = AppDriver.next(tool, 3000);
        assertTrue(String.valueOf(poi), poi instanceof NavigationPoiActivity);
        assertTrue(AppDriver.screenTexts(poi).toString(), AppDriver.screenTexts(poi).contains("Parking"));
        // Here is located and named, then the kind is searched there: the parkings within 3 km, nearest first.
        RecyclerView found = ((NavigationPoiActivity) poi).getBinding().recyclerPoi;
        assertTrue(AppDriver.waitFor(() -> found.getAdapter() != null, 5000));
        assertEquals(4, found.getAdapter().getItemCount());
        assertTrue(AppDriver.screenTexts(poi).toString(), AppDriver.screenTexts(poi).contains("Civic Center Parking"));
        // A place's Phone dials it; the stand-in's places have no number, which it says.
        TextView phone = found.getChildAt(0).findViewById(R.id.poi_focus);
        assertEquals(poi.getString(R.string.customer_phone), phone.getText().toString());
        Taps.touch(phone);
        assertEquals(poi.getString(R.string.no_phone_number), ShadowToast.getTextOfLatestToast());
    }
}
