package com.qc31.amap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupActivityTest {

    @Test
    public void aVideosCarOpensOnTheMapWithItsState() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        // What MultiTargetListener.onOpenDetail hands the popup map (nothing in the built screens calls it yet).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class).putExtra("carId", "1001");
        PopupActivity popup = AppDriver.launch(PopupActivity.class, intent);
        assertTrue(AppDriver.waitFor(() -> popup.getCenterLatLng() != null, 8000));
        // The map grows, then its info block opens with the car's state.
        popup.getBinding().btnSettings.performClick();
        AppDriver.waitFor(() -> false, 1000);
        popup.getBinding().expandButton.performClick();
        AppDriver.idle();
        String texts = AppDriver.screenTexts(popup).toString();
        assertTrue(texts, texts.contains("42.0 km/h") && texts.contains("15209.8 km") && texts.contains("Head Office"));
    }
}
