package com.qc31.gd_gps.ui.main.monitor.analyze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.map.cluster.MarkerItem;
import app.menu.MenuRouter;
import app.util2.MenuManager;

import com.amap.api.maps.model.Marker;
import com.qc31.amap.AppDriver;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.amap.ui.zalleno.MultiVehicleActivity;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeamAnalyzeActivityTest {

    @Test
    public void teamOpensItsCarsOnTheMap() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000); // the start registers the map screens
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity groups = AppDriver.launch(MenuRouter.activityClassOf("114"), null);
        // The menu key is named as the screen it opens.
        assertTrue(AppDriver.screenTexts(groups).contains(groups.getString(MenuManager.INSTANCE.findMenuConfig("114").getTitleId())));
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(groups).contains("Head Office"), 8000));
        // The select icon swaps the team list for the page and back.
        View list = groups.findViewById(R.id.rv_team), page = groups.findViewById(R.id.page_view);
        groups.findViewById(R.id.select_iv).performClick();
        assertTrue(AppDriver.waitFor(() -> list.getVisibility() == View.GONE && page.getVisibility() == View.VISIBLE, 3000));
        groups.findViewById(R.id.select_iv).performClick();
        assertTrue(AppDriver.waitFor(() -> list.getVisibility() == View.VISIBLE && page.getVisibility() == View.GONE, 3000));
        // The time row looks at the counts again; its text keeps naming the team level shown.
        groups.findViewById(R.id.time_rl).performClick();
        assertEquals(groups.getString(R.string.root_team), ((TextView) groups.findViewById(R.id.title_time_tv)).getText().toString());
        AppDriver.waitFor(() -> false, 600); // taps within half a second of another are dropped
        ((View) groups.findViewById(R.id.tv_car_num).getParent()).findViewById(R.id.iv_direction).performClick();
        MultiVehicleActivity map = (MultiVehicleActivity) AppDriver.next(groups, 3000);
        // Head Office (with East Depot) has five cars, four with a position.
        // Markers are added, then their objects set, on the cluster's own thread: wait for the cars they hold.
        assertTrue(AppDriver.waitFor(() -> {
            int cars = 0;
            for (Marker m : map.getMap().getMapScreenMarkers()) {
                if (m.getObject() == null) return false;
                cars += ((MarkerItem) m.getObject()).items.size();
            }
            return cars == 4;
        }, 8000));
    }

    /** Opening a team from its row hides the list and shows the page, so the screen is not blank on return. */
    @Test
    public void openingATeamLeavesThePageShown() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000);
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity groups = AppDriver.launch(MenuRouter.activityClassOf("114"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(groups).contains("Head Office"), 8000));
        View list = groups.findViewById(R.id.rv_team), page = groups.findViewById(R.id.page_view);
        ((View) groups.findViewById(R.id.tv_car_num).getParent()).performClick();
        assertTrue(AppDriver.next(groups, 3000) instanceof MultiVehicleActivity);
        assertTrue(AppDriver.waitFor(() -> list.getVisibility() == View.GONE && page.getVisibility() == View.VISIBLE, 3000));
    }
}
