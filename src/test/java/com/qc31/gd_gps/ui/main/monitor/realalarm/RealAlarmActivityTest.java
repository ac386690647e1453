package com.qc31.gd_gps.ui.main.monitor.realalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.menu.MenuRouter;
import app.util2.MenuManager;

@RunWith(RobolectricTestRunner.class)
public class RealAlarmActivityTest {

    @Test
    public void menuKeyShowsTheOpenAlarmsCountedByType() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.launch(MenuRouter.INSTANCE.activityClassOf("105"), null);
        // The menu key is named as the screen it opens.
        assertTrue(AppDriver.screenTexts(screen).contains(screen.getString(MenuManager.INSTANCE.findMenuConfig("105").getTitleId())));
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("Overspeed"), 8000));
        // One open overspeed alarm (the other one is handled).
        java.util.List<String> texts = AppDriver.screenTexts(screen);
        assertEquals(screen.getString(com.qc31.gd_gps.R.string.alarm_type_count, 1), texts.get(texts.indexOf("Overspeed") + 1));
        // The row shows only what its adapter fills: the other adapter's lines stay hidden.
        android.view.View row = ((RealAlarmActivity) screen).getAdapter().getRecyclerView().getChildAt(0);
        assertEquals(android.view.View.GONE, row.findViewById(com.qc31.gd_gps.R.id.title).getVisibility());
        assertEquals(android.view.View.GONE, row.findViewById(com.qc31.gd_gps.R.id.icon).getVisibility());
    }
}
