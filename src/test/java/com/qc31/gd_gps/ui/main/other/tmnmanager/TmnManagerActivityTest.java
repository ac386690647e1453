package com.qc31.gd_gps.ui.main.other.tmnmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmnManagerActivityTest {

    /** Menu 914 lists the terminals with their cars; a search by the type the label shows (auth key) keeps only the match. */
    @Test
    public void theTerminalListShowsTheDataAndFilters() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity list = AppDriver.launch(MenuRouter.activityClassOf("914"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).containsAll(java.util.List.of("K1001", "SZ-1001")), 8000));
        ((android.widget.EditText) list.findViewById(R.id.filter_edit)).setText("K1003");
        list.findViewById(R.id.filter_submit_btn).performClick();
        assertTrue(AppDriver.waitFor(() -> !AppDriver.screenTexts(list).contains("K1001"), 8000));
        assertTrue(AppDriver.screenTexts(list).contains("K1003"));
    }

    /** The type picker's "bind plate" shows on the label and as the search hint, and a plate finds the terminal of its car. */
    @Test
    public void aPlateSearchFindsItsTerminal() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity list = AppDriver.launch(MenuRouter.activityClassOf("914"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains("K1001"), 8000));
        list.findViewById(R.id.type_title).performClick();
        String plateType = list.getString(R.string.text_tmn_manager_bind_plate);
        assertTrue(Taps.tapRow(shadowOf(list.getApplication()).getLatestPopupWindow().getContentView(), plateType));
        assertEquals(plateType, ((TextView) list.findViewById(R.id.type_title)).getText().toString());
        assertEquals(plateType, ((android.widget.EditText) list.findViewById(R.id.filter_edit)).getHint().toString());
        ((android.widget.EditText) list.findViewById(R.id.filter_edit)).setText("SZ-1004");
        list.findViewById(R.id.filter_submit_btn).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains("K1004") && !AppDriver.screenTexts(list).contains("K1001"), 8000));
    }

    /** A status pick keeps the terminals of that status and counts them on the status line; a plate keyword then keeps its car's. */
    @Test
    public void aStatusPickAndAPlateKeywordNarrowTheList() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity list = AppDriver.launch(MenuRouter.activityClassOf("914"), null);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.productRecyclerView);
        assertTrue(AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 6, 8000));
        list.findViewById(R.id.status_title).performClick();
        String online = list.getString(R.string.text_tmn_status_on_line);
        assertTrue(Taps.tapRow(shadowOf(list.getApplication()).getLatestPopupWindow().getContentView(), online));
        assertEquals(online, ((TextView) list.findViewById(R.id.status_title)).getText().toString());
        // K1001, K1002 and K1004 report with ACC on; K1003 is offline, K1005 and K1006 never reported.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains(online + ": 3"), 8000));
        assertEquals(3, rows.getAdapter().getItemCount());
        list.findViewById(R.id.type_title).performClick();
        assertTrue(Taps.tapRow(shadowOf(list.getApplication()).getLatestPopupWindow().getContentView(), list.getString(R.string.text_keyword)));
        assertEquals(list.getString(R.string.text_input_car_plate), ((android.widget.EditText) list.findViewById(R.id.filter_edit)).getHint().toString());
        ((android.widget.EditText) list.findViewById(R.id.filter_edit)).setText("SZ-1004");
        list.findViewById(R.id.filter_submit_btn).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains(online + ": 1") && AppDriver.screenTexts(list).contains("K1004"), 8000));
    }
}
