package com.qc31.gd_gps.ui.main.monitor.alldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarStateInfoActivityTest {

    private int shown(Activity board, String row) throws Exception {
        assertTrue(Taps.tapRow(board.getWindow().getDecorView(), row));
        CarStateInfoActivity screen = (CarStateInfoActivity) AppDriver.next(board, 3000);
        RecyclerView list = screen.getRecyclerBinding().listView;
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 8000);
        int count = list.getAdapter().getItemCount();
        // Only the titled toolbar of the shared list layout shows.
        assertFalse(screen.findViewById(R.id.toolBar).isShown() || screen.findViewById(R.id.mToolbar).isShown());
        // Its title shows; the action it never sets does not.
        MToolbar toolbar = screen.findViewById(R.id.toolbar);
        assertTrue(toolbar.getBinding().getToolbarTitle().isShown());
        assertFalse(toolbar.getBinding().getTvRight().isShown());
        // The board sends no title, so the title is the count alone.
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).contains("" + count));
        AppDriver.waitFor(() -> false, 1000);
        return count;
    }

    @Test
    public void dashboardRowListsItsCarsAndCountsThemInTheTitle() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity board = AppDriver.launch(MenuRouter.activityClassOf("108"), null);
        assertEquals(5, shown(board, "Total"));
        int offline = shown(board, "Offline");
        assertTrue("offline cars " + offline, offline > 0 && offline < 5);
    }
}
