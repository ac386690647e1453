package com.qc31.amap.ui.around;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AroundCarsActivityTest {

    @Test
    public void carsWithinTheChosenRadiusOfTheMapCentreAreListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        AroundCarsActivity screen = AppDriver.launch(AroundCarsActivity.class, null);
        // The user pans the map: its centre is the point searched around.
        screen.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(22.55, 114.05)));
        AppDriver.idle();
        // SZ-1002 is about 1.1 km away: inside 1500 m, outside 500 m.
        screen.findViewById(R.id.rb_3).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("SZ-1002"), 8000));
        // A tap on its plate shows its marker's window on the map.
        java.util.List<com.qc31.gd_gps.entity.CarAround> cars = screen.getCarAdapter().getData();
        int row = cars.indexOf(cars.stream().filter(c -> c.getCarPlate().equals("SZ-1002")).findFirst().get());
        ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.rvCars)).scrollToPosition(row);
        AppDriver.idle();
        screen.getCarAdapter().getViewByPosition(row, R.id.tvCarLicense).performClick();
        assertTrue(screen.getMarkerList().stream().anyMatch(m -> cars.get(row).equals(m.getObject()) && m.isInfoWindowShown()));
        screen.findViewById(R.id.rb_1).performClick();
        assertTrue(AppDriver.waitFor(() -> !AppDriver.screenTexts(screen).contains("SZ-1002"), 8000));
    }
}
