package com.qc31.gd_gps.ui.main.monitor.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import app.menu.MenuRouter;
import app.storage.MmkvHolder;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegionStatiActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void unsubscribedRegionLeavesTheMonitorList() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.launch(MenuRouter.activityClassOf("110"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("City centre"), 8000));

        ((MToolbar) screen.findViewById(R.id.toolbar)).getActionView().performClick();
        ShadowActivity.IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
        RegionSubActivity sub = AppDriver.launch(RegionSubActivity.class, sent.intent);
        assertTrue(Taps.tapRow(sub.getWindow().getDecorView(), "City centre"));
        TextView save = sub.findViewById(R.id.countText);
        assertEquals(sub.getString(R.string.save), save.getText().toString());
        Taps.touch(save);
        sub.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        shadowOf(screen).receiveResult(sent.intent, shadowOf(sub).getResultCode(), null);

        assertTrue(AppDriver.waitFor(() -> !AppDriver.screenTexts(screen).contains("City centre"), 8000));
        assertTrue(AppDriver.screenTexts(screen).contains("Bay depot"));
        MmkvHolder.INSTANCE.putString("", "regionIds"); // the other tests see the default subscription
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void itsTabsSwitchBetweenAreasAndPoisAndTheAreasAreSearched() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.launch(MenuRouter.activityClassOf("110"), null);
        ViewPager2 pages = screen.findViewById(R.id.pager);
        TextView pois = screen.findViewById(R.id.tabOne);
        TextView areas = screen.findViewById(R.id.tabTwo);
        assertEquals(screen.getString(R.string.poi_label), pois.getText().toString());
        assertEquals(screen.getString(R.string.region_label), areas.getText().toString());
        Taps.touch(pois);
        assertEquals(1, pages.getCurrentItem());
        Taps.touch(areas);
        assertEquals(0, pages.getCurrentItem());
        // The areas page's Search keeps the areas whose name holds the typed word.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("City centre"), 8000));
        ((TextView) screen.findViewById(R.id.etContent)).setText("Bay");
        TextView search = screen.findViewById(R.id.tvContentLeft);
        assertEquals(screen.getString(R.string.search), search.getText().toString());
        Taps.touch(search);
        assertTrue(AppDriver.waitFor(() -> !AppDriver.screenTexts(screen).contains("City centre"), 3000));
        assertTrue(AppDriver.screenTexts(screen).contains("Bay depot"));
    }

    @Test
    public void aRegionRowListsItsCarsInADialogTitledWithTheRegion() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.launch(MenuRouter.activityClassOf("110"), null);
        assertTrue(Taps.tapRow(screen.getWindow().getDecorView(), "City centre"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("City centre", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("1002", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
