package com.qc31.gd_gps.choose.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.car.picker.HistoryCarFragment;
import app.car.picker.HistoryCarStore;
import app.menu.MenuRouter;
import app.storage.MmkvHolder;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.other.text.TextSendActivity;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ChooseCarActivityTest {

    @Test
    public void aPickedCarShowsOnTheTextSendScreen() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        TextSendActivity send = (TextSendActivity) AppDriver.launch(MenuRouter.activityClassOf("907"), null);
        send.getBinding().carName.performClick();
        Activity picker = AppDriver.next(send, 3000);
        assertEquals(ChooseCarActivity.class, picker.getClass());
        // The header names the team on show, the root at first; a row tells its ACC in words.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(picker).contains("SZ-1003(Truck 03)[ACC off]"), 5000));
        assertEquals(picker.getString(R.string.all_team), ((TextView) picker.findViewById(R.id.tvTeamName)).getText().toString());
        assertTrue(Taps.tapRow(picker.getWindow().getDecorView(), "SZ-1002(Van 02)[ACC on]"));
        // A tap only selects the car, and a team row after it is no car; the confirm button under the list returns the car.
        assertTrue(Taps.tapRow(picker.getWindow().getDecorView(), "East Depot (3)"));
        assertFalse(picker.isFinishing());
        // The one-level list has no Parent team / Top team lines.
        assertEquals(View.GONE, picker.findViewById(R.id.tvTeamBack).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.tvTeamHome).getVisibility());
        picker.findViewById(R.id.tvChooseSure).performClick();
        assertTrue(AppDriver.waitFor(picker::isFinishing, 3000));
        assertEquals("Head Office", shadowOf(picker).getResultIntent().getStringExtra("teamName"));
        // The picker's answer goes back to the screen that asked, which shows the plate.
        shadowOf(send).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("SZ-1002", send.getBinding().carName.getText().toString());
        assertEquals("1002", send.getViewModel().getTeamId());
    }

    /** A history list that comes empty after cars drops their rows and shows the empty page, confirm hidden. */
    @Test
    public void aHistoryThatComesEmptyDropsItsRows() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        HistoryCarStore.INSTANCE.saveHistoryCar("1002", "Van 02", "SZ-1002", "", null, false);
        ChooseCarActivity picker = AppDriver.launch(ChooseCarActivity.class, null);
        ((androidx.viewpager.widget.ViewPager) picker.mViewPagerVB.contentView).setCurrentItem(2); // the History tab
        AppDriver.idle();
        HistoryCarFragment history = null;
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) if (f instanceof HistoryCarFragment) history = (HistoryCarFragment) f;
        HistoryCarFragment page = history;
        assertTrue(AppDriver.waitFor(() -> !page.getAdapter().getData().isEmpty(), 8000));
        // A video-only picker refreshes the shared history: this car has no video, so the list comes empty.
        HistoryCarStore.INSTANCE.setVideoOnly(true);
        try {
            HistoryCarStore.INSTANCE.refreshHistoryList();
            assertTrue(AppDriver.waitFor(() -> page.mSureVB.contentView.getVisibility() == View.GONE, 8000));
        } finally {
            HistoryCarStore.INSTANCE.setVideoOnly(false);
        }
        assertTrue(page.getAdapter().getData().isEmpty());
    }

    /** Turned while it picks a video car, the picker stays a video picker: it opens the team its video picks keep. */
    @Test
    public void aTurnedVideoPickerKeepsItsVideoTeam() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        String top = RuntimeEnvironment.getApplication().getString(R.string.all_team);
        MmkvHolder.INSTANCE.putString("", "ChooseCarIds");
        MmkvHolder.INSTANCE.putString("0,t1", "ChooseVideoCarIds"); // the last video pick was in Head Office
        MmkvHolder.INSTANCE.putString(top + ",Head Office", "ChooseVideoCarNames");
        ChooseCarActivity picker = Robolectric.buildActivity(ChooseCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseCarActivity.class).putExtra("isVideo", true))
                .setup().recreate().get();
        AppDriver.idle();
        ChooseCarFragment cars = null;
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) if (f instanceof ChooseCarFragment) cars = (ChooseCarFragment) f;
        assertEquals("Head Office", cars.getMChooseTeamVB().tvTeamName.getText().toString());
        assertTrue(HistoryCarStore.INSTANCE.getVideoOnly()); // the history page still lists video cars only
    }
}
