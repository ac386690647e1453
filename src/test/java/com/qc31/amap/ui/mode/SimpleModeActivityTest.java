package com.qc31.amap.ui.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleModeActivityTest {

    @Test
    public void modeOneAccountOpensTheSimpleHomeWithItsTabs() throws Exception {
        Activity home = AppDriver.homeAfterLogin("east", "east123");
        assertEquals(SimpleModeActivity.class, home.getClass());
        List<String> texts = AppDriver.screenTexts(home);
        assertTrue(texts.toString(), texts.contains("east"));
        assertTrue(texts.contains(home.getString(R.string.simple_vehicle_positioning)));
        assertTrue(texts.contains(home.getString(R.string.simple_historical_track)));
        // The car box hints what it takes, and its type line names the type it searches by.
        android.view.View car = ((SimpleModeActivity) home).getBinding().searchEdit;
        assertEquals(home.getString(R.string.search_box_hint_car), ((TextView) car.findViewById(R.id.secondaryButton)).getHint().toString());
        assertEquals(home.getString(R.string.search_by_plate), ((TextView) car.findViewById(R.id.typeView)).getText().toString());
    }
}
