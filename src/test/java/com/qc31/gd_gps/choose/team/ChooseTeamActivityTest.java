package com.qc31.gd_gps.choose.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseTeamActivityTest {

    /**
     * The team picker's search page lists every team once they are loaded, a sub-team too, before anything is typed,
     * and finds a typed name; the Teams page names the top "All teams", also when Parent team gets back there.
     */
    @Test
    public void theSearchPageListsAllTeams() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity picker = AppDriver.launch(ChooseTeamActivity.class, null);
        assertTrue(AppDriver.screenTexts(picker).toString(),
                AppDriver.waitFor(() -> AppDriver.screenTexts(picker).stream().anyMatch(t -> t.startsWith("East Depot")), 8000));
        assertFalse(ShadowToast.showedToast(picker.getString(R.string.no_match_team)));
        assertTrue(AppDriver.screenTexts(picker).contains(picker.getString(R.string.header_car_team)));
        TextView header = picker.findViewById(R.id.tvTeamName);
        assertEquals(picker.getString(R.string.all_team), header.getText().toString());
        assertEquals(View.GONE, picker.findViewById(R.id.tvChooseSure).getVisibility());

        // Into Head Office, then back to its parent: the top again.
        assertTrue(Taps.tapRow(picker.findViewById(R.id.include_recycler), "Head Office (5)"));
        picker.findViewById(R.id.tvTeamBack).performClick();
        AppDriver.idle();
        assertEquals(picker.getString(R.string.all_team), header.getText().toString());

        // The search page: a typed name and Search leave the matching team alone.
        ((EditText) picker.findViewById(R.id.etContent)).setText("east");
        picker.findViewById(R.id.emptyText).performClick();
        RecyclerView results = picker.findViewById(R.id.resultList);
        assertTrue(AppDriver.waitFor(() -> results.getAdapter().getItemCount() == 1, 3000));
        assertFalse(ShadowToast.showedToast(picker.getString(R.string.no_match_team)));
    }
}
