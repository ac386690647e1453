package com.qc31.gd_gps.choose.teamcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.List;
import app.alarm3.AlarmBaseActivity;
import app.choose2.ChooseCarRepository;
import app.choose2.ChooseTeamFragment2;
import app.menu.MenuRouter;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TeamsActivityTest {

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The Teams page, the one on screen. The Search page stands beside it, off the window, and lists
     * teams too (all of them once loaded), so rows are looked for here alone, where a finger reaches.
     */
    public static View teamsPage(Activity picker) {
        for (Fragment f : ((FragmentActivity) picker).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChooseTeamFragment2) return f.getView();
        }
        throw new AssertionError("no Teams page");
    }

    @Test
    public void chosenTeamShowsOnTheAlarmQueryAndThePickerOpensOnItAgain() throws Exception {
        // What would crash the app: an error no subscriber handles (a LiveData set off the main thread).
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        AlarmBaseActivity query = (AlarmBaseActivity) AppDriver.launch(MenuRouter.activityClassOf("202"), null);
        query.getBinding().spinner.setSelection(1); // by team
        AppDriver.idle();
        query.getBinding().getTips().performClick();
        Activity picker = AppDriver.next(query, 3000);
        assertEquals(TeamsActivity.class, picker.getClass());
        assertTrue(Taps.tapRow(teamsPage(picker), "Head Office (5)"));
        // A row opens the team; its choose mark returns it.
        assertTrue(AppDriver.waitFor(() -> withText(teamsPage(picker), "East Depot (3)") != null, 3000));
        ((View) withText(teamsPage(picker), "East Depot (3)").getParent()).findViewById(R.id.tv_choose_all).performClick();
        assertTrue(AppDriver.waitFor(picker::isFinishing, 3000));
        assertEquals("t2", shadowOf(picker).getResultIntent().getStringExtra("teamId"));
        shadowOf(query).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("East Depot", query.getBinding().getTips().getText().toString());

        // Picking a second time: the picker opens where the last choice was made, in Head Office.
        AppDriver.waitFor(() -> false, 600);
        query.getBinding().getTips().performClick();
        Activity again = AppDriver.next(query, 3000);
        assertTrue(AppDriver.waitFor(() -> withText(teamsPage(again), "East Depot (3)") != null, 3000));
        AppDriver.waitFor(() -> false, 500);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** The search tab says nothing as it opens, finds a team by any case of its name, and its Choose returns that team. */
    @Test
    public void aTeamFoundBySearchIsPicked() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ChooseCarRepository.INSTANCE.getTeamsById().clear(); // a fresh start: no teams loaded yet
        Activity picker = AppDriver.launch(TeamsActivity.class, null);
        assertTrue(AppDriver.waitFor(() -> !ChooseCarRepository.INSTANCE.getTeamsById().isEmpty(), 5000));
        assertFalse(AppDriver.screenTexts(picker).contains("History")); // the tab names the search
        ((EditText) picker.findViewById(R.id.etContent)).setText("east");
        picker.findViewById(R.id.emptyText).performClick();
        RecyclerView results = picker.findViewById(R.id.resultList);
        assertTrue(AppDriver.waitFor(() -> results.getChildCount() == 1
                && "East Depot (3)".contentEquals(((TextView) results.getChildAt(0).findViewById(R.id.tv_choose)).getText()), 3000));
        AppDriver.waitFor(() -> false, 600);
        results.getChildAt(0).findViewById(R.id.tv_choose_all).performClick();
        assertTrue(AppDriver.waitFor(picker::isFinishing, 3000));
        assertEquals("t2", shadowOf(picker).getResultIntent().getStringExtra("teamId"));
        assertFalse(ShadowToast.showedToast(picker.getString(R.string.no_search_result)));
    }
}
