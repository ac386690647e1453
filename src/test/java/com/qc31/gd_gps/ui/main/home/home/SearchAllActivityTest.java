package com.qc31.gd_gps.ui.main.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.care.HomeMoreFragment;
import app.menu.MenuRouter;
import app.util2.MenuManager;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.ScanQrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SearchAllActivityTest {

    /** The "all menus" tab of the home screen opens the search from its title bar. */
    private static SearchAllActivity openSearch() throws Exception {
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        home.getBinding().recyclerTab.getChildAt(1).performClick();
        AppDriver.waitFor(() -> false, 1000);
        ((HomeMoreFragment) home.getFragments().get(1)).getBinding().titleBar.performClick();
        return (SearchAllActivity) AppDriver.next(home, 3000);
    }

    @Test
    public void aFoundNativeMenuOpensTheScreenOfItsKeyUnderTheSameTitle() throws Exception {
        SearchAllActivity search = openSearch();
        String title = search.getString(MenuManager.INSTANCE.findMenuConfig("201").getTitleId());
        search.getBinding().etKeyWord.setText(title);
        AppDriver.idle();
        assertEquals("only the matching menu is listed", 1, search.getSearchAdapter().getData().size());
        assertTrue(Taps.tapRow(search.getBinding().rv, title));

        Activity opened = AppDriver.next(search, 3000);
        assertNotNull("the menu opened no screen", opened);
        assertEquals(MenuRouter.activityClassOf("201"), opened.getClass());
        assertEquals("com.qc31.gd_gps.ui.main.report.mile.MileActivity", opened.getClass().getName());
        // The menu is named as the screen it opens.
        MToolbar toolbar = opened.findViewById(R.id.toolbar);
        assertEquals(title, toolbar.getBinding().getToolbarTitle().getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scanAndCancelAreReachedByFingerAndEachResultRowShowsNoBlankLine() throws Exception {
        SearchAllActivity search = openSearch();
        // Each result row shows only lines that hold words.
        assertTrue(AppDriver.waitFor(() -> search.getBinding().rv.getChildCount() > 0, 3000));
        ViewGroup row = (ViewGroup) search.getBinding().rv.getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            View line = row.getChildAt(i);
            if (line instanceof TextView && line.getVisibility() == View.VISIBLE) {
                assertTrue("a blank line in a result row", ((TextView) line).getText().length() > 0);
            }
        }
        // Scan opens the code scanner for a car.
        shadowOf(search.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Taps.touch(search.getBinding().ivScan);
        Intent scan = shadowOf(search).getNextStartedActivity();
        assertEquals(ScanQrActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("isCar", false));
        // Cancel leaves the search.
        Taps.touch(search.getBinding().llRight);
        assertTrue(search.isFinishing());
    }
}
