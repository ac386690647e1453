package com.qc31.gd_gps.ui.main.sensor.recent;

import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonObject;
import java.util.List;

import app.oil.RecentOilFragment;
import com.google.android.material.tabs.TabLayout;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.sensor.oil.OilChartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RecentOilActivityTest {

    @Test
    public void menu227ShowsEachTanksLatestDayAndItsChart() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        RecentOilActivity screen = (RecentOilActivity) AppDriver.openForCar("227", "1001", "SZ-1001");
        // The first preset is yesterday: one tab per tank; the main tank went from 61.5 to 98.0 L that evening.
        TabLayout tabs = screen.getBinding().trlOilStats;
        assertTrue(AppDriver.waitFor(() -> tabs.getTabCount() == 1, 8000));
        assertEquals("Main tank", String.valueOf(tabs.getTabAt(0).getText()));
        String refuel = "1" + screen.getString(R.string.times) + "  36.5L";
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains(refuel), 5000));
        assertTrue(AppDriver.screenTexts(screen).contains(screen.getString(R.string.rpt_row_refuel)));
        // Tapping the day opens its oil chart.
        RecentOilFragment day = (RecentOilFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecentOilFragment).findFirst().get();
        day.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clOilInfo).performClick();
        assertEquals(OilChartActivity.class, AppDriver.next(screen, 8000).getClass());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPresetWithNoReadingsShowsTheNoDataFrame() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        RecentOilActivity screen = (RecentOilActivity) AppDriver.openForCar("227", "1001", "SZ-1001");
        String refuel = "1" + screen.getString(R.string.times) + "  36.5L";
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains(refuel), 8000));
        assertEquals(View.GONE, screen.getBinding().flOilNoData.getVisibility());
        // The main tank's readings are taken away: the next preset's answer has no days.
        List<JsonObject> sensors = (List<JsonObject>) AppDriver.serverData("sensors");
        JsonObject tank = sensors.remove(0);
        try {
            AppDriver.waitFor(() -> false, 600);
            screen.getBinding().rvList.findViewHolderForAdapterPosition(2).itemView.performClick();
            assertTrue(AppDriver.waitFor(() -> screen.getBinding().flOilNoData.getVisibility() == View.VISIBLE, 8000));
            assertEquals(0, screen.getBinding().trlOilStats.getTabCount());
            assertTrue(AppDriver.screenTexts(screen).contains(screen.getString(R.string.data_is_empty)));
            assertFalse(AppDriver.screenTexts(screen).contains(refuel));
        } finally {
            sensors.add(0, tank);
        }
    }

    @Test
    public void aPickedStartDateBecomesTheQuerysStart() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        RecentOilActivity screen = (RecentOilActivity) AppDriver.openForCar("227", "1001", "SZ-1001");
        screen.getBinding().tvTimeStart.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 5, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals("2025-06-09", screen.getBinding().tvTimeStart.getText().toString());
        assertEquals("2025-06-09", screen.getViewModel().getStartTime());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void thePresetsSitOnAPhonesScreen() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        RecentOilActivity screen = (RecentOilActivity) AppDriver.openForCar("227", "1001", "SZ-1001");
        // Position 0 is the "Time" header; the presets follow it in one row.
        assertTrue(AppDriver.waitFor(() -> screen.getBinding().rvList.findViewHolderForAdapterPosition(1) != null, 3000));
        View preset = screen.getBinding().rvList.findViewHolderForAdapterPosition(1).itemView;
        View root = preset.getRootView();
        int[] at = new int[2];
        preset.getLocationInWindow(at);
        assertTrue(preset.getHeight() > 0);
        assertTrue(at[1] + " of " + root.getHeight(), at[1] >= 0 && at[1] < root.getHeight());
        assertTrue(at[0] + " of " + root.getWidth(), at[0] >= 0 && at[0] < root.getWidth());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theBackPictureClosesTheScreen() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        RecentOilActivity screen = (RecentOilActivity) AppDriver.openForCar("227", "1001", "SZ-1001");
        com.qc31.amap.Taps.touch(screen.getBinding().ivBack);
        assertTrue(screen.isFinishing());
    }
}
