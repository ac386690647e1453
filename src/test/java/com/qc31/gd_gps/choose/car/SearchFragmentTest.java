package com.qc31.gd_gps.choose.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.other.text.TextSendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchFragmentTest {

    @Test
    public void theSearchTypeLabelOpensTheTypeListAndShowsThePickedType() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        TextSendActivity send = (TextSendActivity) AppDriver.launch(MenuRouter.activityClassOf("907"), null);
        send.getBinding().carName.performClick();
        ChooseCarActivity picker = (ChooseCarActivity) AppDriver.next(send, 3000);
        ((ViewPager) picker.getMViewPagerVB().contentView).setCurrentItem(1);
        AppDriver.idle();
        SearchFragment search = null;
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchFragment) search = (SearchFragment) f;
        }

        // The page opens on the first type, its search and clear-history controls worded.
        assertEquals(search.getTypeNames().get(0), search.getBinding().labelText.getText().toString());
        assertEquals(search.getString(R.string.car_number), search.getBinding().inputField.getHint().toString());
        assertEquals(search.getString(R.string.search), search.getBinding().valueText.getText().toString());
        assertEquals(search.getString(R.string.search_clear_history), search.getBinding().helperText.getText().toString());
        search.getBinding().labelText.performClick();
        assertTrue(search.getTypePopup().isShowing());
        String type = search.getTypeNames().get(3);
        assertTrue(Taps.tapRow(search.getTypePopup().getContentView(), type));
        assertEquals(3, search.getViewModel().getSelectedIndex());
        assertEquals(type, search.getBinding().labelText.getText().toString());
        // The input asks for the picked type.
        assertEquals(type, search.getBinding().inputField.getHint().toString());
        // A search lists the car; its picked row shows the check.
        search.getBinding().inputField.setText("013800001001");
        AppDriver.waitFor(() -> false, 600);
        search.getBinding().valueText.performClick();
        assertTrue(Taps.tapRow(search.getBinding().getRoot(), "SZ-1001"));
        ImageView check = search.getBinding().getRoot().findViewById(R.id.check);
        assertTrue(check.isSelected() && check.getDrawable() != null);
        // A second search lists and picks its own car.
        search.getBinding().inputField.setText("013800001002");
        AppDriver.waitFor(() -> false, 600);
        search.getBinding().valueText.performClick();
        assertTrue(Taps.tapRow(search.getBinding().getRoot(), "SZ-1002"));
        assertEquals(1, search.getBinding().actionBar.recyclerView.getChildCount());
        assertEquals("SZ-1002", search.getSelectedCar().getCarPlate());
        // A search that finds nothing says so.
        search.getBinding().inputField.setText("999");
        AppDriver.waitFor(() -> false, 600);
        search.getBinding().valueText.performClick();
        String none = search.getString(R.string.no_teams);
        assertTrue(AppDriver.waitFor(() -> none.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
