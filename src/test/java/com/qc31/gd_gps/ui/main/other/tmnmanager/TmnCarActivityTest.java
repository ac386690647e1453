package com.qc31.gd_gps.ui.main.other.tmnmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import app.di.ViewUtils;
import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmnCarActivityTest {

    /** Menu 914: the bind icon of a terminal with no car opens the car picker; the car picked is bound to it. */
    @Test
    public void aFreeTerminalIsBoundToThePickedCar() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ViewUtils.getApiHolder().getTimedApi().unbindTmn("1005").blockingFirst(); // frees K1005 and SZ-1005
        Activity list = AppDriver.launch(MenuRouter.activityClassOf("914"), null);
        ((EditText) list.findViewById(R.id.filter_edit)).setText("013800001005");
        list.findViewById(R.id.filter_submit_btn).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains("K1005") && !AppDriver.screenTexts(list).contains("K1001"), 8000));
        list.findViewById(R.id.bind_car_img).performClick();
        Activity pick = AppDriver.next(list, 5000);
        assertTrue(pick instanceof TmnCarActivity);
        assertTrue(Taps.tapRow(pick.getWindow().getDecorView(), "SZ-1005"));
        AppDriver.waitFor(() -> false, 1000);
        pick.findViewById(R.id.tvSure).performClick();
        assertTrue(AppDriver.waitFor(pick::isFinishing, 8000));
        list.findViewById(R.id.filter_submit_btn).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains("SZ-1005"), 8000));
    }
}
