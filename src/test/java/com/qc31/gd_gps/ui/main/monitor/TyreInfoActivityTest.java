package com.qc31.gd_gps.ui.main.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.ui.zalleno.MultiVehicleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TyreInfoActivityTest {

    @Test
    public void chosenCarsTyresShowTheirPressureAndTemperature() throws Exception {
        Activity tyres = tyresOfACarOnTheMap();
        String texts = AppDriver.screenTexts(tyres).toString();
        assertTrue(texts, texts.contains("SZ-1001") && texts.contains("820.00 \nKpa") && texts.contains("41 ℃"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theUnitAndBackPicturesWorkByFinger() throws Exception {
        TyreInfoActivity tyres = (TyreInfoActivity) tyresOfACarOnTheMap();
        com.qc31.amap.Taps.touch(tyres.getBinding().rightButton);
        assertTrue(tyres.getLazyHolder().getValue().isShowing());
        tyres.getLazyHolder().getValue().dismiss();
        com.qc31.amap.Taps.touch(tyres.getBinding().leftButton);
        assertTrue(tyres.isFinishing());
    }

    /** Logs in, picks car 1001 on 101's map and opens its tyres from the car's panel. */
    private static Activity tyresOfACarOnTheMap() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MultiVehicleActivity map = (MultiVehicleActivity) AppDriver.launch(MenuRouter.activityClassOf("101"), null);
        // What a tap on the car's marker does.
        map.getVehicleViewModel().selectCar("1001");
        assertTrue(AppDriver.waitFor(() -> map.getVehicleViewModel().getCurrentDetail() != null, 8000));

        map.mInfoVB.icon5.performClick();
        Activity tyres = AppDriver.next(map, 3000);
        assertTrue(String.valueOf(tyres), tyres instanceof TyreInfoActivity);
        return tyres;
    }
}
