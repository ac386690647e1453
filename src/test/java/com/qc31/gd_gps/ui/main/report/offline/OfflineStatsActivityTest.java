package com.qc31.gd_gps.ui.main.report.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.binding3.OfflineStatsBinding;
import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OfflineStatsActivityTest {

    /** Opens the offline report on "East Depot", sets the filter (null: never online) and lists the result's texts (null: no result). */
    private static List<String> eastDepotOffline(java.util.function.Consumer<OfflineStatsBinding> filter) throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        OfflineStatsActivity query = (OfflineStatsActivity) AppDriver.launch(MenuRouter.activityClassOf("224"), null);
        OfflineStatsBinding view = (OfflineStatsBinding) query.getBinding();
        view.pickerButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(query).getNextStartedActivityForResult();
        // What the team picker hands back for "East Depot".
        shadowOf(query).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("teamId", "t2").putExtra("teamName", "East Depot"));
        // The team row reads its label beside the picked team.
        assertTrue(AppDriver.screenTexts(query).containsAll(List.of(query.getString(R.string.desc_com_choose_team), "East Depot")));
        android.view.View team = QueryChargeActivityTest.reach(view.teamItem.findViewById(R.id.tvRight));
        assertTrue(team.getWidth() > 0 && team.getLeft() >= view.teamItem.findViewById(R.id.tvLeft).getRight());
        if (filter != null) filter.accept(view);
        shadowOf(query.getApplication()).clearNextStartedActivities(); // the team picker's start
        query.findViewById(R.id.tvSure).performClick();

        Activity info = AppDriver.next(query, 8000);
        if (info == null) return null; // nothing found: no result screen
        assertTrue(info instanceof OfflineStatsInfoActivity);
        AppDriver.waitFor(() -> false, 300);
        return AppDriver.screenTexts(info);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void neverOnlineListsTheTeamsCarsThatNeverReported() throws Exception {
        List<String> texts = eastDepotOffline(null);
        // SZ-1005 never reported; SZ-1003 went offline yesterday evening; SZ-1004 is online.
        assertTrue(texts.toString(), texts.contains("SZ-1005"));
        assertFalse(texts.toString(), texts.contains("SZ-1003"));
        assertFalse(texts.contains("SZ-1004"));
        // With no position, the position and offline time rows are hidden.
        assertFalse(texts.contains(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.rpt_row_last_position_time)));
    }

    @Test
    public void withinDaysListsTheCarsOfflineForNoLonger() throws Exception {
        // "Offline within N days", then the number typed in the field it enables.
        List<String> texts = eastDepotOffline(view -> {
            view.tvShowMatch.performClick();
            (view.etMin.isEnabled() ? view.etMin : view.etMax).setText("2");
        });
        // SZ-1003 went offline yesterday evening; SZ-1005 never reported.
        assertTrue(texts.toString(), texts.contains("SZ-1003"));
        assertFalse(texts.contains("SZ-1005"));
    }

    @Test
    public void atLeastDaysLeavesOutCarsThatNeverReported() throws Exception {
        // SZ-1003 went offline late yesterday, under a day ago; SZ-1005 never reported: no car is listed.
        assertNull(eastDepotOffline(view -> {
            view.tvShowClear.performClick();
            (view.etMin.isEnabled() ? view.etMin : view.etMax).setText("1");
        }));
    }
}
