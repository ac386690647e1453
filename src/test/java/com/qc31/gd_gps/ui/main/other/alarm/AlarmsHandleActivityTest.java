package com.qc31.gd_gps.ui.main.other.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.alarm.InputPopup;
import app.api.ApiConfig;
import app.menu.MenuRouter;

@RunWith(RobolectricTestRunner.class)
public class AlarmsHandleActivityTest {

    @Test
    public void aChosenAlarmHandledWithANoteLeavesTheToDoList() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity handle = AppDriver.launch(MenuRouter.INSTANCE.activityClassOf("919"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(handle).contains("Overspeed"), 8000));
        AppDriver.waitFor(() -> false, 600);
        assertTrue(Taps.tapRow(handle.getWindow().getDecorView(), "Overspeed"));
        HandleAlarmInfoActivity info = (HandleAlarmInfoActivity) AppDriver.next(handle, 5000);
        // The open overspeed alarm of SZ-1001 (the other one is handled already).
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(info).contains("SZ-1001"), 8000));
        info.getBinding().ivChoose.performClick();
        AppDriver.waitFor(() -> false, 600);
        info.mRecyclerVB.listView.getChildAt(0).findViewById(R.id.check).performClick();
        info.getBinding().tvHandle.performClick();
        InputPopup note = info.getSecondDialog();
        ((EditText) note.binding.content).setText("Driver warned");
        note.getContentView().findViewById(R.id.popup_options_text_view7).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(info).contains("Overspeed(0)"), 8000));
        // The server keeps the note with the handled alarm: it is among the user's notes now.
        assertTrue(ApiConfig.INSTANCE.repository().getTimedApi().getAlarmNote().blockingFirst().getResult().toString().contains("Driver warned"));
    }
}
