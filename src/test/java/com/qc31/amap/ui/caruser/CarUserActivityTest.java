package com.qc31.amap.ui.caruser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.qc31.amap.AppDriver;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.gd_gps.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarUserActivityTest {

    @Test
    public void carAccountOpensItsOwnCarOnTheMap() throws Exception {
        AppDriver.serverForApp();
        Activity login = AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000);
        login.findViewById(R.id.rbCar).performClick();
        ((TextView) login.findViewById(R.id.etAccount)).setText("SZ-1001");
        ((TextView) login.findViewById(R.id.etPassword)).setText("1001");
        AppDriver.pickPlateColour(login, "Yellow");
        login.findViewById(R.id.btnLogin).performClick();
        Activity car = AppDriver.next(login, 10000);
        assertNotNull("the car login opened no screen", car);
        assertEquals(CarUserActivity.class, car.getClass());
        assertEquals("1001", car.getIntent().getStringExtra("carId"));
        List<String> texts = AppDriver.screenTexts(car);
        assertTrue(texts.toString(), texts.contains("SZ-1001"));
        // The map tab shows the car's last position from the server.
        assertTrue(texts.toString(), texts.toString().contains("42.0 km/h"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith(car.getString(R.string.gps_time) + ":20")));
        assertTrue(texts.toString(), texts.contains(car.getString(R.string.txt_history_track)));
        // The map tab's function grid comes up with the default functions chosen (navigate, call, ...).
        assertTrue(((CarUserActivity) car).getMapFragment().getOperAdapter().getData().stream().anyMatch(f -> ((com.qc31.gd_gps.entity.FunInfo) f).getKey().equals("FunNavi")));
    }
}
