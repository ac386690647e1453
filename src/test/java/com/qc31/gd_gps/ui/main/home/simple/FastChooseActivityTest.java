package com.qc31.gd_gps.ui.main.home.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.care.HomeFragment;
import app.util2.CarConfigSaver;
import app.util2.MenuManager;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.home.MainActivity;
import com.qc31.gd_gps.entity.MenuNo;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class FastChooseActivityTest {

    @After
    public void restoreQuickMenus() throws Exception {
        HomeChooseActivityTest.saved(() -> CarConfigSaver.saveConfigItem(2,
                "[\"101\",\"102\",\"104\",\"105\",\"109\",\"201\",\"202\",\"903\"]", false));
    }

    private static String title(FastChooseActivity screen, String key) {
        return screen.getString(MenuManager.INSTANCE.findMenuConfig(key).getTitleId());
    }

    @Test
    public void tappedMenusJoinOrLeaveTheQuickMenusOfTheNextLogin() throws Exception {
        // Opened from its row on the "me" tab of the home screen.
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        home.getBinding().recyclerTab.getChildAt(3).performClick();
        AppDriver.waitFor(() -> false, 1000);
        ((HomeFragment) home.getFragments().get(3)).bindingVB().itemMaintenance.performClick();
        FastChooseActivity screen = (FastChooseActivity) AppDriver.next(home, 3000);
        // Titled after the row that opened it.
        MToolbar toolbar = screen.findViewById(R.id.toolbar);
        assertTrue(toolbar.getBinding().getToolbarTitle().getText().toString().contains(home.getString(R.string.mine_quick_menu)));
        // No group or tile shows a blank line.
        assertFalse(QueryChargeActivityTest.shownTexts(screen.getWindow().getDecorView(), new ArrayList<>()).contains(""));

        // A quick menu tapped in all menus leaves them, another one joins at the end, and one
        // tapped among the chosen leaves.
        assertTrue(Taps.tapRow(screen.getBinding().allMenuList, title(screen, "101")));
        assertTrue(Taps.tapRow(screen.getBinding().allMenuList, title(screen, "103")));
        assertTrue(Taps.tapRow(screen.getBinding().chooseList, title(screen, "102")));
        assertTrue(HomeChooseActivityTest.saved(() -> toolbar.getBinding().getTvRight().performClick()));

        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        List<String> keys = new ArrayList<>();
        for (MenuNo menu : MenuManager.INSTANCE.getSelectedMenus()) keys.add(menu.getKey());
        assertEquals(Arrays.asList("104", "105", "109", "201", "202", "903", "103"), keys);
    }
}
