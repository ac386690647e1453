package com.qc31.amap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qc31.amap.AppDriver;
import com.qc31.amap.NaviActivity;
import com.qc31.amap.Taps;
import com.qc31.baselibrary.custom.MToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LabelActivityTest {

    @Test
    public void placesAreListedOnceTheDeviceKnowsWhereItIs() throws Exception {
        Activity screen = openWhereThePlacesAre();
        assertTrue(AppDriver.screenTexts(screen).contains("Nanshan, Shenzhen"));
    }

    @Test
    public void theSearchListsOnlyThePlacesWhoseNameHoldsTheText() throws Exception {
        Activity screen = openWhereThePlacesAre();
        ((TextView) screen.findViewById(com.qc31.gd_gps.R.id.editText)).setText("fuel");
        ((MToolbar) screen.findViewById(com.qc31.gd_gps.R.id.toolbar)).getActionView().performClick();
        assertTrue(AppDriver.waitFor(() -> !AppDriver.screenTexts(screen).contains("Main warehouse"), 5000));
        assertTrue(AppDriver.screenTexts(screen).contains("Fuel station 7"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlacesNavigateLineOpensTheNavigationChoiceForIt() throws Exception {
        Activity screen = openWhereThePlacesAre();
        RecyclerView list = screen.findViewById(com.qc31.gd_gps.R.id.recyclerView);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Main warehouse", ((TextView) row.findViewById(com.qc31.gd_gps.R.id.item_location_poi_text_view2)).getText().toString());
        Taps.touch(row.findViewById(com.qc31.gd_gps.R.id.item_location_poi_view));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NaviActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Main warehouse", next.getStringExtra("plate"));
        assertEquals("22.52", next.getStringExtra("eLat"));
    }

    private static Activity openWhereThePlacesAre() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.53);
        here.setLongitude(114.03);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity screen = AppDriver.launch(LabelActivity.class, null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("Main warehouse"), 8000));
        return screen;
    }
}
