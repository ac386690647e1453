package com.qc31.gd_gps.ui.main.other.repairmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class RepairMangerActivityTest {

    @Test
    public void theRepairRecordsListTheCarsTerminal() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity list = AppDriver.launch(MenuRouter.activityClassOf("909"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains("Terminal offline since yesterday"), 8000));
        // Only the titled toolbar of the shared layout shows.
        assertFalse(list.findViewById(R.id.toolbar).isShown() || list.findViewById(R.id.toolBar).isShown());
        List<String> texts = AppDriver.screenTexts(list);
        assertTrue(texts.contains("SZ-1003") && texts.contains("013800001003"));
        assertEquals(texts.indexOf("SZ-1003") - 1, texts.indexOf(list.getString(R.string.desc_car_plate)));
        // The details control shows.
        assertTrue(list.findViewById(R.id.ivRepairMore).getHeight() > 0);
        list.findViewById(R.id.ivRepairMore).performClick();
        Activity record = AppDriver.next(list, 3000);
        assertTrue(record instanceof RepairInfoActivity);
        assertTrue(AppDriver.screenTexts(record).contains("Chen Jie"));
    }

    /** On a small screen the record's reply box is the one on screen, and a reply typed there is saved. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void onASmallScreenAReplyTypedInTheRecordIsSaved() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity list = AppDriver.launch(MenuRouter.activityClassOf("909"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains("Terminal offline since yesterday"), 8000));
        list.findViewById(R.id.ivRepairMore).performClick();
        Activity record = AppDriver.next(list, 3000);
        assertFalse(record.findViewById(R.id.editRepairContent).isShown());
        EditText reply = record.findViewById(R.id.content);
        assertTrue(reply.isShown() && reply.getHeight() > 0);
        reply.setText("Antenna replaced");
        record.findViewById(R.id.tvSure).performClick();
        com.google.gson.JsonObject data = (com.google.gson.JsonObject) AppDriver.serverData("root");
        assertTrue(AppDriver.waitFor(() -> data.getAsJsonArray("repairs").toString().contains("Antenna replaced"), 8000));
    }
}
