package com.qc31.amap.ui.mode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SimpleModeCarPickTest {

    @Test
    public void theCarPickedFromTheDrawerBecomesTheHomesCar() throws Exception {
        SimpleModeActivity home = (SimpleModeActivity) AppDriver.homeAfterLogin("east", "east123");
        home.getBinding().b6.performClick();
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        Activity picker = AppDriver.next(home, 5000);
        assertTrue(Taps.tapRow(picker.getWindow().getDecorView(), "East Depot (3)"));
        String row = AppDriver.screenTexts(picker).stream().filter(t -> t.startsWith("SZ-1003")).findFirst().get();
        assertTrue(Taps.tapRow(picker.getWindow().getDecorView(), row));
        shadowOf(home).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(AppDriver.screenTexts(home).contains("SZ-1003"));
    }
}
