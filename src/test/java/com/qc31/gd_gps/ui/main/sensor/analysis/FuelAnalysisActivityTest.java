package com.qc31.gd_gps.ui.main.sensor.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Keys 233-235: a team's fuel use, refuels and leaks, each from the oil sensors' readings. */
@RunWith(RobolectricTestRunner.class)
public class FuelAnalysisActivityTest {

    private String textsOf(String key, String shows) throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Class<? extends Activity> type = MenuRouter.activityClassOf(key);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("carId", "").putExtra("teamId", "t1").putExtra("teamName", "Head Office");
        Activity screen = AppDriver.launch(type, intent);
        AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains(shows), 8000);
        String texts = AppDriver.screenTexts(screen).toString();
        if (key.equals("234")) {
            screen.findViewById(R.id.tvDetail).performClick();
            Activity info = AppDriver.next(screen, 8000);
            assertNotNull("no refuel records opened", info);
            texts += AppDriver.screenTexts(info);
        }
        // A finished screen's loading dialog is not reused by the next one.
        screen.finish();
        return texts;
    }

    @Test
    public void fuelUseRefuelsAndLeaksOfTheTeamsCars() throws Exception {
        // Today: 21.3 L gone from the main tank over 9.8 km; 12.3 L of it in one leak.
        String fuel = textsOf("233", "SZ-1001");
        assertTrue(fuel, fuel.contains("21.3") && fuel.contains("9.8") && fuel.contains("217.3"));
        String leak = textsOf("235", "SZ-1001");
        assertTrue(leak, leak.contains("12.3"));
        // The refuel analysis starts on yesterday: one refuel of 36.5 L, then its record.
        String add = textsOf("234", "SZ-1001");
        assertTrue(add, add.contains("36.5") && add.contains("17:40:00") && add.contains("Futian Road, Shenzhen"));
    }
}
