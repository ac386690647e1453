package com.qc31.gd_gps.ui.main.monitor.teammanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di.ViewUtils;
import app.menu.MenuRouter;
import app.util2.DictionaryCache;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TeamManagerActivityTest {

    private static void rename(String from, String to) throws Exception {
        TeamManagerActivity teams = (TeamManagerActivity) AppDriver.launch(MenuRouter.activityClassOf("915"), null);
        assertTrue(Taps.tapRow(teams.getWindow().getDecorView(), from));
        assertEquals(teams.getString(R.string.string_modify_team), teams.getBinding().searchButton.getText().toString());
        teams.getBinding().searchButton.performClick();
        AddModifyTeamActivity edit = (AddModifyTeamActivity) AppDriver.next(teams, 3000);
        edit.getBinding().teamNameView.setText(to);
        edit.getBinding().saveButton.performClick();
        assertTrue(AppDriver.waitFor(edit::isFinishing, 8000));

        TeamManagerActivity again = (TeamManagerActivity) AppDriver.launch(MenuRouter.activityClassOf("915"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(again).contains(to), 8000));
        assertFalse(AppDriver.screenTexts(again).contains(from));
    }

    @Test
    public void aRenamedTeamReplacesTheOldOneInTheList() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        rename("Morning run", "Evening run");
        // The other screens show the team under its first name.
        rename("Evening run", "Morning run");
    }

    /** Menu 915: a picked team is deleted once its confirm dialog is confirmed. */
    @Test
    public void aPickedTeamIsDeleted() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ViewUtils.getApiHolder().getTimedApi().addMonitorGroup("Night run", null, "1002").blockingFirst();
        TeamManagerActivity teams = (TeamManagerActivity) AppDriver.launch(MenuRouter.activityClassOf("915"), null);
        assertTrue(Taps.tapRow(teams.getWindow().getDecorView(), "Night run"));
        teams.getBinding().deleteButton.performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null, 3000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitFor(() -> !AppDriver.screenTexts(teams).contains("Night run"), 8000));
        assertTrue(AppDriver.screenTexts(teams).contains("Morning run"));
        // Its car is free again: a new team may take it.
        teams.getBinding().addButton.performClick();
        assertFalse(DictionaryCache.INSTANCE.getOccupiedCarIds().contains("1002"));
        assertTrue(DictionaryCache.INSTANCE.getOccupiedCarIds().contains("1001"));
    }
}
