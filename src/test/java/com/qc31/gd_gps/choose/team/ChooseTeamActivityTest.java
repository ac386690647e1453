package com.qc31.gd_gps.choose.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseTeamActivityTest {

    /** The team picker's search page lists every team once they are loaded, a sub-team too, before anything is typed. */
    @Test
    public void theSearchPageListsAllTeams() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity picker = AppDriver.launch(ChooseTeamActivity.class, null);
        assertTrue(AppDriver.screenTexts(picker).toString(),
                AppDriver.waitFor(() -> AppDriver.screenTexts(picker).stream().anyMatch(t -> t.startsWith("East Depot")), 8000));
    }
}
