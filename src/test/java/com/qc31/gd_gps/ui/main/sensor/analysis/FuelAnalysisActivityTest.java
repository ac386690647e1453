package com.qc31.gd_gps.ui.main.sensor.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.binding3.ListScreenBinding;
import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Keys 233-235: a team's fuel use, refuels and leaks, each from the oil sensors' readings. */
@RunWith(RobolectricTestRunner.class)
public class FuelAnalysisActivityTest {

    /** Key's screen for the team Head Office, once it shows {@code shows}. */
    private Activity teamScreen(String key, String shows) throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Class<? extends Activity> type = MenuRouter.activityClassOf(key);
        Activity screen = AppDriver.launch(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("carId", "").putExtra("teamId", "t1").putExtra("teamName", "Head Office"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains(shows), 8000));
        return screen;
    }

    /** Taps the date chip {@code chip}: the chips follow the time header in their list, scrolled to, then tapped. */
    private static void tapChip(Activity screen, int position, int chip) throws Exception {
        RecyclerView chips = ((ListScreenBinding) ((BaseActivity<?>) screen).getBinding()).secondaryList;
        chips.scrollToPosition(position);
        assertTrue(Taps.tapRow(screen.getWindow().getDecorView(), screen.getString(chip)));
    }

    private static boolean marked(RecyclerView chips, int position) {
        RecyclerView.ViewHolder row = chips.findViewHolderForAdapterPosition(position);
        return row != null && row.itemView.findViewById(R.id.timeView).isSelected();
    }

    private String textsOf(String key, String shows) throws Exception {
        Activity screen = teamScreen(key, shows);
        String texts = AppDriver.screenTexts(screen).toString();
        if (key.equals("234")) {
            screen.findViewById(R.id.tvDetail).performClick();
            Activity info = AppDriver.next(screen, 8000);
            assertNotNull("no refuel records opened", info);
            texts += AppDriver.screenTexts(info);
        }
        // A finished screen's loading dialog is not reused by the next one.
        screen.finish();
        return texts;
    }

    /** What key's screen shows once, after another chip, yesterday's chip reloads its list without today's {@code today} (and, given, with {@code yesterday}); null when it does not. */
    private List<String> yesterdaysChipReloads(String key, String today, String yesterday) throws Exception {
        Activity screen = teamScreen(key, today);
        tapChip(screen, 2, R.string._1h);
        AppDriver.waitFor(() -> false, 500);
        // The tapped chip is the one marked (the time header is row 0).
        RecyclerView chips = ((ListScreenBinding) ((BaseActivity<?>) screen).getBinding()).secondaryList;
        assertTrue(AppDriver.waitFor(() -> marked(chips, 2) && !marked(chips, 1), 3000));
        tapChip(screen, 1, R.string._1days);
        boolean reloaded = AppDriver.waitFor(() -> !AppDriver.screenTexts(screen).contains(today)
                && (yesterday == null || AppDriver.screenTexts(screen).contains(yesterday)), 8000);
        List<String> texts = AppDriver.screenTexts(screen);
        screen.finish();
        return reloaded ? texts : null;
    }

    @Test
    public void aDateChipReloadsTheFuelRefuelAndLeakLists() throws Exception {
        // Yesterday the main tank was only filled up: no fuel used, no leak.
        assertNotNull(yesterdaysChipReloads("233", "21.3", null));
        String none = RuntimeEnvironment.getApplication().getString(R.string.no_data);
        List<String> leak = yesterdaysChipReloads("235", "12.3", none);
        // The empty leak list says so.
        assertTrue(String.valueOf(leak), leak != null && leak.contains(none));
        // Refuels: yesterday's one of 36.5 L, then the two of the last two days.
        Activity refuels = teamScreen("234", "36.5");
        tapChip(refuels, 2, R.string._1h);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(refuels).contains("64.0"), 8000));
        refuels.finish();
    }

    @Test
    public void theRefuelsOfThePickedTeamAndRangeOpenTheirRecords() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        AddAnalysisActivity screen = (AddAnalysisActivity) AppDriver.launch(MenuRouter.activityClassOf("234"), null);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // What the team picker hands back for "Head Office".
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("teamId", "t1").putExtra("teamName", "Head Office"));
        shadowOf(screen).clearNextStartedActivities();
        // The team and range controls read their words, the picked team its label; the unbound line is hidden.
        assertEquals(screen.getString(R.string.car_tt) + "/" + screen.getString(R.string.analysis_range),
                screen.getBinding().nameText.getText() + "/" + screen.getBinding().countText.getText());
        assertTrue(AppDriver.screenTexts(screen).contains(screen.getString(R.string.team_label)));
        assertEquals(View.GONE, screen.findViewById(R.id.one_video_text_view).getVisibility());
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("36.5"), 8000));
        // Today alone, picked in the range dialog: the refuel at 09:05 (27.5 L).
        screen.getBinding().countText.performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        // An empty start box says what is missing.
        range.findViewById(R.id.tvConfirm).performClick();
        assertEquals(screen.getString(R.string.date_dialog_start_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) range.findViewById(R.id.sdfTestDate)).setText(LocalDate.now().toString());
        ((EditText) range.findViewById(R.id.edfTestDate)).setText(LocalDate.now().toString());
        range.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("27.5"), 8000));
        screen.findViewById(R.id.tvDetail).performClick();
        Activity info = AppDriver.next(screen, 8000);
        AppDriver.waitFor(() -> false, 300);
        String texts = AppDriver.screenTexts(info).toString();
        assertTrue(texts, texts.contains(" 08:50:00") && !texts.contains(" 17:40:00"));
        // The records label their own values: the sensor lists' column headers are hidden.
        assertFalse(texts, texts.contains(info.getString(R.string.first_fuel)));
        screen.finish();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneALeakRowShowsItsCarAndLeakAndARemarkLineOnlyWithARemark() throws Exception {
        Activity screen = teamScreen("235", "SZ-1001");
        for (int id : new int[] {R.id.car_name_view, R.id.oil_view}) {
            com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.reach(screen.findViewById(id));
        }
        assertFalse(screen.findViewById(R.id.car_name_root).isShown()); // this leak has no remark
    }

    @Test
    public void fuelUseRefuelsAndLeaksOfTheTeamsCars() throws Exception {
        // Today: 21.3 L gone from the main tank over 9.8 km; 12.3 L of it in one leak.
        String fuel = textsOf("233", "SZ-1001");
        assertTrue(fuel, fuel.contains("21.3") && fuel.contains("9.8") && fuel.contains("217.3"));
        String leak = textsOf("235", "SZ-1001");
        assertTrue(leak, leak.contains("12.3"));
        // The refuel analysis starts on yesterday: one refuel of 36.5 L, then its record.
        String add = textsOf("234", "SZ-1001");
        assertTrue(add, add.contains("36.5") && add.contains("17:40:00") && add.contains("Futian Road, Shenzhen"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void theTeamPictureOpensTheTeamPicker() throws Exception {
        Activity screen = teamScreen("233", "Head Office");
        Taps.touch(((ListScreenBinding) ((BaseActivity<?>) screen).getBinding()).icon);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("TeamActivity")
                || next.getComponent().getClassName().endsWith("TeamsActivity"));
        assertTrue(next.getBooleanExtra("isMap", false));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void theRangePopupsOkIsReachedByFingerAndSetsTheRange() throws Exception {
        Activity screen = teamScreen("233", "SZ-1001");
        TextView time = screen.findViewById(R.id.header_time_text);
        Taps.touch(time);
        View popup = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        ArrayList<View> ok = new ArrayList<>();
        popup.findViewsWithText(ok, screen.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        Taps.touch(com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.reach(ok.get(0)));
        assertTrue(time.getText().toString(), time.getText().toString().contains("\u81f3"));
    }
}
