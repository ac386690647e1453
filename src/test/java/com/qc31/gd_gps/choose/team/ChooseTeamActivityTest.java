package com.qc31.gd_gps.choose.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

        // Into Head Office, which the header names, then back to its parent: the top again.
        assertTrue(Taps.tapRow(picker.findViewById(R.id.include_recycler), "Head Office (5)"));
        assertTrue(AppDriver.waitFor(() -> "Head Office".contentEquals(header.getText()), 3000));
        picker.findViewById(R.id.tvTeamBack).performClick();
        AppDriver.idle();
        assertEquals(picker.getString(R.string.all_team), header.getText().toString());

        // The search page: a name that no team has keeps the box and Search, and says so.
        EditText box = picker.findViewById(R.id.etContent);
        box.setText("nowhere");
        picker.findViewById(R.id.emptyText).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.screenTexts(picker).contains(picker.getString(R.string.no_match_team)));
        assertTrue(box.isShown() && picker.findViewById(R.id.emptyText).isShown());

        // Another search, in any case: the matching team alone, and its Choose returns it.
        box.setText("EAST depot");
        picker.findViewById(R.id.emptyText).performClick();
        RecyclerView results = picker.findViewById(R.id.resultList);
        assertTrue(AppDriver.waitFor(() -> results.getAdapter().getItemCount() == 1 && results.getChildCount() == 1, 3000));
        assertFalse(ShadowToast.showedToast(picker.getString(R.string.no_match_team)));
        AppDriver.waitFor(() -> false, 600);
        results.getChildAt(0).findViewById(R.id.bind_car).performClick();
        assertTrue(AppDriver.waitFor(picker::isFinishing, 3000));
        assertEquals("t2", shadowOf(picker).getResultIntent().getStringExtra("teamId"));
    }
}
