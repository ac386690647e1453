package com.qc31.gd_gps.ui.main.monitor.teammanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SelectCarsActivityTest {

    /** Teams (915) -> a team's edit form -> its car count opens the car picker. */
    private static SelectCarsActivity openPicker() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        TeamManagerActivity teams = (TeamManagerActivity) AppDriver.launch(MenuRouter.activityClassOf("915"), null);
        assertTrue(Taps.tapRow(teams.getWindow().getDecorView(), "Morning run"));
        teams.getBinding().searchButton.performClick();
        AddModifyTeamActivity edit = (AddModifyTeamActivity) AppDriver.next(teams, 3000);
        AppDriver.waitFor(() -> false, 1000);
        assertEquals("2 cars", edit.getBinding().carCountView.getText().toString());
        edit.getBinding().carCountView.performClick();
        return (SelectCarsActivity) AppDriver.next(edit, 3000);
    }

    @Test
    public void aTeamsCarCountOpensItsCarsToPickFrom() throws Exception {
        SelectCarsActivity pick = openPicker();
        // The team's two cars come checked among the cars it may take.
        assertTrue(AppDriver.waitFor(() -> pick.getSelectedCarsAdapter().getValue().getData().size() == 2, 8000));
        assertEquals("1001,1004", pick.getSelectedCarsAdapter().getValue().getData().stream()
                .map(c -> c.getId()).collect(java.util.stream.Collectors.joining(",")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theSearchPictureFindsTheCarsOfTheNameTypedAndTheBackPictureLeaves() throws Exception {
        SelectCarsActivity pick = openPicker();
        assertTrue(AppDriver.waitFor(() -> pick.getCarsAdapter().getValue().getData().size() == 5, 8000));
        assertEquals("Enter a car name", pick.getBinding().searchInput.getHint().toString());
        pick.getBinding().searchInput.setText("Van");
        Taps.touch(pick.getBinding().selectAllView);
        assertEquals("SZ-1002", pick.getCarsAdapter().getValue().getData().stream()
                .map(c -> c.getPlate()).collect(java.util.stream.Collectors.joining(",")));
        Taps.touch(pick.getBinding().confirmButton);
        assertTrue(pick.isFinishing());
    }
}
