package com.qc31.gd_gps.ui.main.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.care.HomeMoreFragment;
import app.menu.MenuRouter;
import app.util2.MenuManager;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchAllActivityTest {

    @Test
    public void aFoundNativeMenuOpensTheScreenOfItsKeyUnderTheSameTitle() throws Exception {
        // The "all menus" tab of the home screen opens the search from its title bar.
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        home.getBinding().recyclerTab.getChildAt(1).performClick();
        AppDriver.waitFor(() -> false, 1000);
        ((HomeMoreFragment) home.getFragments().get(1)).getBinding().titleBar.performClick();
        SearchAllActivity search = (SearchAllActivity) AppDriver.next(home, 3000);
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
}
