package com.qc31.gd_gps.ui.main.monitor.carinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.menu.MenuRouter;

import java.util.Arrays;
import java.util.List;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarInfoActivityTest {

    @Test
    public void carDetailsShowTheCarsRecord() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Class<? extends Activity> type = MenuRouter.activityClassOf("916");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("carId", "1001").putExtra("plate", "SZ-1001").putExtra("carName", "Truck 01");
        Activity screen = AppDriver.launch(type, intent);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("Li Wei"), 8000));
        List<String> texts = AppDriver.screenTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Truck 01", "Head Office", "K1001", "Driver photos")));
    }
}
