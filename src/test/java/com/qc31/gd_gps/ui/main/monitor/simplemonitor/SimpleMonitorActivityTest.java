package com.qc31.gd_gps.ui.main.monitor.simplemonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleMonitorActivityTest {

    @Test
    public void simpleListShowsEveryCarWithItsState() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        SimpleMonitorActivity screen = (SimpleMonitorActivity) AppDriver.launch(MenuRouter.activityClassOf("111"), null);
        assertTrue(AppDriver.waitFor(() -> screen.getAdapter().getItemCount() == 5, 8000));
        List<String> texts = AppDriver.screenTexts(screen);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("(5)")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("42.0km/h | Running")));
    }
}
