package app.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.choose.teamcars.TeamsActivityTest;
import com.qc31.gd_gps.entity.KeyValue;
import com.qc31.gd_gps.ui.main.home.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TeamFragmentTest {

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void thePickedTeamsCountsShowOnTheDataTab() throws Exception {
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        home.getBinding().recyclerTab.getChildAt(2).performClick();
        AppDriver.waitFor(() -> false, 1000);
        TeamFragment data = (TeamFragment) home.getFragments().get(2);
        // The team choice and the ranking choices read their words.
        assertEquals(home.getString(R.string.hint_select_team), String.valueOf(data.getBinding().teamText.getHint()));
        assertEquals(home.getString(R.string.data_rank_mode), data.getBinding().modeText.getText().toString());
        assertEquals(home.getString(R.string.data_rank_safety), data.getBinding().thirdRadio.getText().toString());
        data.getBinding().teamText.performClick();
        Activity picker = AppDriver.next(home, 3000);
        // Rows are tapped on the Teams page on screen, not on the Search page beside it.
        assertTrue(Taps.tapRow(TeamsActivityTest.teamsPage(picker), "Head Office (5)"));
        assertTrue(AppDriver.waitFor(() -> withText(TeamsActivityTest.teamsPage(picker), "East Depot (3)") != null, 3000));
        // Inside a team, the way up and the team's choice read their words.
        assertEquals(picker.getString(R.string.team_back) + "/" + picker.getString(R.string.team_home),
                ((TextView) picker.findViewById(R.id.tvTeamBack)).getText() + "/" + ((TextView) picker.findViewById(R.id.tvTeamHome)).getText());
        TextView choose = ((View) withText(TeamsActivityTest.teamsPage(picker), "East Depot (3)").getParent()).findViewById(R.id.tv_choose_all);
        assertEquals(picker.getString(R.string.choose_this_team), choose.getText().toString());
        AppDriver.waitFor(() -> false, 600);
        choose.performClick();
        assertTrue(AppDriver.waitFor(picker::isFinishing, 3000));
        shadowOf(home).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("East Depot", data.getBinding().teamText.getText().toString());
        // East Depot's three cars, not the whole fleet's.
        assertTrue(AppDriver.waitFor(() -> !data.getItemAdapter().getData().isEmpty()
                && "3".equals(((KeyValue) data.getItemAdapter().getData().get(0)).getValue()), 8000));
        // One ranking is chosen at a time.
        data.getBinding().secondRadio.performClick();
        assertTrue(data.getBinding().secondRadio.isChecked() && !data.getBinding().firstRadio.isChecked());
        assertEquals(1, data.getViewModel().getMenuType());
        // The ranking's heading does not name another ranking.
        assertFalse(data.getBinding().modeText.getText().toString().contains(home.getString(R.string.data_rank_mile)));
    }
}
