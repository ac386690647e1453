package com.qc31.amap.ui.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.binding3.SimpleModeBinding;
import app.carline.HistoryLineFragment;
import app.gps.detail.MapFragment;

import com.amap.api.maps.AMap;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SimpleModeActivityTest {

    @Test
    public void modeOneAccountOpensTheSimpleHomeWithItsTabs() throws Exception {
        Activity home = AppDriver.homeAfterLogin("east", "east123");
        assertEquals(SimpleModeActivity.class, home.getClass());
        // The account's name heads the side menu, which the edge swipe opens.
        ((SimpleModeActivity) home).getBinding().drawer.openDrawer(GravityCompat.START, false);
        AppDriver.idle();
        List<String> texts = AppDriver.screenTexts(home);
        assertTrue(texts.toString(), texts.contains("east"));
        assertTrue(texts.contains(home.getString(R.string.simple_vehicle_positioning)));
        assertTrue(texts.contains(home.getString(R.string.simple_historical_track)));
        // The car box hints what it takes, and its type line names the type it searches by.
        android.view.View car = ((SimpleModeActivity) home).getBinding().searchEdit;
        assertEquals(home.getString(R.string.search_box_hint_car), ((TextView) car.findViewById(R.id.secondaryButton)).getHint().toString());
        assertEquals(home.getString(R.string.search_by_plate), ((TextView) car.findViewById(R.id.typeView)).getText().toString());
    }

    @Test
    public void thePagesControlsAreReachedByFingerUnderTheClosedSideMenu() throws Exception {
        SimpleModeActivity home = (SimpleModeActivity) AppDriver.homeAfterLogin("east", "east123");
        SimpleModeBinding b = home.getBinding();
        // A car picked from the side menu's Choose car row becomes the home's car.
        b.drawer.openDrawer(GravityCompat.START, false);
        AppDriver.idle();
        Taps.touch(b.b6);
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        Activity picker = AppDriver.next(home, 5000);
        assertTrue(Taps.tapRow(picker.getWindow().getDecorView(), "East Depot (3)"));
        String row = AppDriver.screenTexts(picker).stream().filter(t -> t.startsWith("SZ-1003")).findFirst().get();
        assertTrue(Taps.tapRow(picker.getWindow().getDecorView(), row));
        shadowOf(home).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The pick closes the side menu; its slide advances only as frames are drawn, which here they
        // are not, so it is closed at once.
        b.drawer.closeDrawer(GravityCompat.START, false);
        AppDriver.idle();
        assertTrue(AppDriver.screenTexts(home).contains("SZ-1003"));
        // The map's zoom pictures zoom; its locate picture brings the car back into the middle.
        MapFragment map = (MapFragment) home.getFragments().get(0);
        AMap amap = map.getMap();
        assertTrue(AppDriver.waitFor(() -> map.getStartLatLng() != null, 8000));
        float zoom = amap.getCameraPosition().zoom;
        Taps.touch(map.getBinding().ivAdd);
        assertTrue(AppDriver.waitFor(() -> amap.getCameraPosition().zoom > zoom, 3000));
        Taps.touch(map.getBinding().ivLess);
        assertTrue(AppDriver.waitFor(() -> amap.getCameraPosition().zoom == zoom, 3000));
        amap.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLng(new com.amap.api.maps.model.LatLng(30, 120)));
        Taps.touch(map.getBinding().ivLocate);
        assertTrue(AppDriver.waitFor(() -> Math.abs(amap.getCameraPosition().target.latitude - map.getStartLatLng().latitude) < 0.01, 3000));
        // The track tab's calendar picture opens the month's mileage, and its OK queries the track.
        assertTrue(Taps.tapRow(b.recycler, home.getString(R.string.simple_historical_track)));
        HistoryLineFragment track = (HistoryLineFragment) home.getFragments().get(1);
        AppDriver.waitFor(() -> false, 600);
        View page = track.requireView();
        Taps.touch(page.findViewById(R.id.back_button));
        String total = home.getString(R.string.month_mileage) + " ";
        assertTrue(AppDriver.waitFor(() -> ((TextView) track.getLinePopup().binding.quaternaryView).getText().toString().startsWith(total), 8000));
        track.getLinePopup().dismiss();
        // The car has no track in the preset range, which the query says.
        ShadowToast.reset();
        Taps.touch(page.findViewById(R.id.tvSure));
        assertTrue(AppDriver.waitFor(() -> home.getString(R.string.record_history).equals(ShadowToast.getTextOfLatestToast()), 8000));
    }
}
