package com.qc31.amap.ui.zalleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.map.cluster.MarkerItem;
import app.menu.MenuRouter;

import com.amap.api.maps.model.Marker;
import com.qc31.amap.AppDriver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiVehicleActivityTest {

    @Test
    public void allCarsWithAPositionAreClusteredOnTheMap() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MultiVehicleActivity screen = (MultiVehicleActivity) AppDriver.launch(MenuRouter.activityClassOf("101"), null);
        // The marker is added, then its object set, on the cluster's own thread: wait for both.
        assertTrue(AppDriver.waitFor(() -> screen.getMap().getMapScreenMarkers().size() == 1
                && screen.getMap().getMapScreenMarkers().get(0).getObject() != null, 8000));
        assertTrue(AppDriver.screenTexts(screen).toString(),
                AppDriver.screenTexts(screen).stream().anyMatch(t -> t.endsWith("(5)")));
        // Five cars, four with a position: at the zoom that fits them all they form one cluster.
        List<Marker> markers = screen.getMap().getMapScreenMarkers();
        assertEquals(4, ((MarkerItem) markers.get(0).getObject()).items.size());
        assertEquals(22.558, screen.getMap().getCameraPosition().target.latitude, 0.01);
    }
}
