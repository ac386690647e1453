package com.qc31.amap.maplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.core.ActivityRegistry;

import com.amap.api.maps.model.LatLng;
import com.qc31.amap.AppDriver;
import com.qc31.amap.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationDialogActivityTest {

    @Test
    public void aMediasPlaceShowsAsAMarkerOnTheMap() throws Exception {
        AppDriver.serverForApp();
        // The start screen names the screens the lists open by name.
        Activity start = AppDriver.launch(WelcomeActivity.class, null);
        // What an alarm photo's caption hands the dialog (MediaLocationOpener).
        Intent intent = new Intent(start, ActivityRegistry.getInstance().findClass("LocationDialogActivity"))
                .putExtra("lat", 22.535).putExtra("lng", 114.041);
        LocationDialogActivity dialog = (LocationDialogActivity) AppDriver.launch(LocationDialogActivity.class, intent);
        LatLng at = dialog.mAMap.getMapScreenMarkers().get(0).getPosition();
        assertEquals(22.535, at.latitude, 1e-6);
        assertEquals(114.041, at.longitude, 1e-6);

        dialog.getBinding().confirmButton.performClick();
        assertTrue(dialog.isFinishing());
    }
}
