package com.qc31.gd_gps.ui.main.other.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OilElectricActivityTest {

    @Test
    public void cutOilCommandGoesToThePickedCar() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        OilElectricActivity screen = (OilElectricActivity) AppDriver.launch(MenuRouter.activityClassOf("229"), null);
        assertEquals(screen.getString(com.qc31.gd_gps.R.string.oil_cut_off), screen.getBinding().getOptionOne().getText().toString());
        screen.getBinding().getOptionOne().performClick();
        screen.getMChooseVB().chooseItem.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertTrue(pick.getComponent().getClassName().endsWith("CarsActivity") || pick.getComponent().getClassName().endsWith("CarActivity"));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("carId", "1001").putExtra("carName", "SZ-1001"));
        assertEquals("SZ-1001", screen.getMChooseVB().chooseItem.getRightText());
        screen.getSureBinding().getSureButton().performClick();
        // SZ-1001 is online: the server stand-in passes the command on and replies "ok".
        assertTrue(AppDriver.waitFor(() -> "ok".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 8000));
    }
}
