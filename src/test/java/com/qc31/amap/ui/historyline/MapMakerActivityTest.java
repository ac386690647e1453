package com.qc31.amap.ui.historyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.map.MarkerStyles;
import app.util2.CarConfigSaver;

import com.bumptech.glide.AppSession;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.amap.ui.caruser.CarUserActivity;
import com.qc31.gd_gps.ui.main.carset.SydeMexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapMakerActivityTest {

    /** A car account's marker settings, from its home's drawer through its settings screen. */
    private static MapMakerActivity openMarkerSettings() throws Exception {
        assertEquals("car", AppDriver.login("SZ-1001", "1001", "car"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarUserActivity.class)
                .putExtra("carId", AppSession.carId).putExtra("carName", AppSession.account).putExtra("videos", AppSession.videoChannels);
        CarUserActivity home = AppDriver.launch(CarUserActivity.class, intent);
        home.getBinding().itemAbout.performClick();
        SydeMexActivity settings = (SydeMexActivity) AppDriver.next(home, 3000);
        settings.getBinding().secondItem.performClick();
        return (MapMakerActivity) AppDriver.next(settings, 3000);
    }

    @Test
    public void savedSpeedStyleIsWhatTheMapDrawsAndTheServerKeeps() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000);
        MapMakerActivity maker = openMarkerSettings();
        assertFalse(maker.getBinding().hasSpeed.isChecked());
        maker.getBinding().hasSpeed.performClick();
        assertEquals(View.VISIBLE, maker.getBinding().textSpeedExample.getVisibility());
        boolean[] uploaded = new boolean[1];
        CarConfigSaver.loadingState.subscribe(ok -> uploaded[0] = ok);
        maker.getBinding().confirmBtn.findViewById(com.qc31.gd_gps.R.id.textView).performClick();
        // The map's icons take the style at once.
        assertTrue(MarkerStyles.Companion.getCurrentMarker().getShowSpeed());
        assertTrue(AppDriver.waitFor(() -> uploaded[0], 5000));

        // Logging in again takes the car's style from the server, and the page opens with it.
        MapMakerActivity again = openMarkerSettings();
        assertTrue(again.getBinding().hasSpeed.isChecked());
        assertEquals(View.VISIBLE, again.getBinding().textSpeedExample.getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aSizeWidthAndCustomColoursAreConfirmedByFingerAt360x640() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000);
        MapMakerActivity maker = openMarkerSettings();
        Taps.touch(maker.getBinding().prevRecord);
        // A custom text colour picked by finger is applied by the colour popup's Confirm line.
        Taps.touch(maker.getBinding().textColor);
        View colours = maker.getTipMessage().getContentView();
        Taps.touch(((android.view.ViewGroup) colours.findViewById(com.qc31.gd_gps.R.id.recycler_view)).getChildAt(1));
        android.widget.TextView ok = colours.findViewById(com.qc31.gd_gps.R.id.tv_ok);
        assertEquals(maker.getString(com.qc31.gd_gps.R.string.confirm), ok.getText().toString());
        Taps.touch(ok);
        assertFalse(maker.getTipMessage().isShowing());
        assertEquals("#7AC668", MarkerStyles.Companion.getSavedMarker().getTextColor());
        Taps.touch(maker.getBinding().sizeBig);
        Taps.touch(maker.getBinding().markerWidthOn);
        Taps.touch(maker.getBinding().confirmBtn.findViewById(com.qc31.gd_gps.R.id.textView));
        assertEquals(18, MarkerStyles.Companion.getCurrentMarker().getTextSize());
        assertEquals(80, MarkerStyles.Companion.getCurrentMarker().getIconSize());
        assertEquals(0, MarkerStyles.Companion.getCurrentMarker().getColorType());
    }
}
