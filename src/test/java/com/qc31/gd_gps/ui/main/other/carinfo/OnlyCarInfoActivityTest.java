package com.qc31.gd_gps.ui.main.other.carinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.CarBaseTextView;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OnlyCarInfoActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCarPickedShowsItsRecord() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.launch(MenuRouter.activityClassOf("917"), null);
        // The car picker opens at once; it hands back the car chosen.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("carId", "1001").putExtra("carName", "SZ-1001"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("Li Wei"), 8000));
        assertTrue(AppDriver.screenTexts(screen).containsAll(java.util.Arrays.asList("Yellow", "K1001")));
        // The car row names what it shows beside the plate.
        CarBaseTextView car = screen.findViewById(R.id.content);
        assertEquals("SZ-1001", car.getRightText());
        assertEquals(screen.getString(R.string.desc_car_plate), QueryChargeActivityTest.reach(car.getBinding().getTvLeft()).getText().toString());
    }
}
