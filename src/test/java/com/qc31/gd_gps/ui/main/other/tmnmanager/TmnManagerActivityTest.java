package com.qc31.gd_gps.ui.main.other.tmnmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmnManagerActivityTest {

    /** Menu 914 lists the terminals with their cars; a search by terminal number keeps only the match. */
    @Test
    public void theTerminalListShowsTheDataAndFilters() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity list = AppDriver.launch(MenuRouter.activityClassOf("914"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).containsAll(java.util.List.of("K1001", "SZ-1001")), 8000));
        ((android.widget.EditText) list.findViewById(R.id.filter_edit)).setText("013800001003");
        list.findViewById(R.id.filter_submit_btn).performClick();
        assertTrue(AppDriver.waitFor(() -> !AppDriver.screenTexts(list).contains("K1001"), 8000));
        assertTrue(AppDriver.screenTexts(list).contains("K1003"));
    }
}
