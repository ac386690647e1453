package com.qc31.amap.maplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.binding3.AlarmDetailBinding;
import app.menu.MenuRouter;

import com.amap.api.maps.model.LatLng;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationDialogActivityTest {

    @Test
    public void anAlarmPhotosPlaceShowsAsAMarkerOnTheMap() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000); // registers the screens' names
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity alarms = AppDriver.launch(MenuRouter.INSTANCE.activityClassOf("105"), null);
        assertTrue(Taps.tapRow(alarms.getWindow().getDecorView(), "Overspeed"));
        Activity info = AppDriver.next(alarms, 3000);
        AppDriver.waitFor(() -> false, 1500);
        info.findViewById(R.id.tracinglib_gd_btn_phone).performClick();
        MediaInfoActivity photos = (MediaInfoActivity) AppDriver.next(info, 8000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(photos).contains("Binhe Avenue, Shenzhen"), 8000));
        photos.getBinding().rdbMediaPhoto.performClick();
        AppDriver.waitFor(() -> false, 1000);
        // The photo page's caption (MediaLocationOpener) opens the place where the photo was taken.
        ((AlarmDetailBinding) photos.getAlarmPhotoFragment().getBinding()).caption.performClick();
        LocationDialogActivity dialog = (LocationDialogActivity) AppDriver.next(photos, 3000);
        LatLng at = dialog.mAMap.getMapScreenMarkers().get(0).getPosition();
        assertEquals(22.535, at.latitude, 1e-6);
        assertEquals(114.041, at.longitude, 1e-6);
        dialog.getBinding().confirmButton.performClick();
        assertTrue(dialog.isFinishing());
    }
}
