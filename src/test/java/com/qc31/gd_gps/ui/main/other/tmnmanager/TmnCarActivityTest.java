package com.qc31.gd_gps.ui.main.other.tmnmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.di.ViewUtils;
import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TmnCarActivityTest {

    /** Menu 914: the bind icon of a terminal with no car opens the car picker; the car picked is linked, said so, and the list's row shows it. */
    @Test
    public void aFreeTerminalIsBoundToThePickedCar() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ViewUtils.getApiHolder().getTimedApi().unbindTmn("1005").blockingFirst(); // frees K1005 and SZ-1005
        Activity list = AppDriver.launch(MenuRouter.activityClassOf("914"), null);
        ((EditText) list.findViewById(R.id.filter_edit)).setText("K1005");
        list.findViewById(R.id.filter_submit_btn).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains("K1005") && !AppDriver.screenTexts(list).contains("K1001"), 8000));
        list.findViewById(R.id.bind_car_img).performClick();
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity pick = AppDriver.next(list, 5000);
        assertTrue(pick instanceof TmnCarActivity);
        assertTrue(Taps.tapRow(pick.getWindow().getDecorView(), "SZ-1005"));
        AppDriver.waitFor(() -> false, 1000);
        pick.findViewById(R.id.tvSure).performClick();
        assertTrue(AppDriver.waitFor(pick::isFinishing, 8000));
        assertTrue(AppDriver.waitFor(() -> pick.getString(R.string.message_bind_success).equals(ShadowToast.getTextOfLatestToast()), 8000));
        shadowOf(list).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains("SZ-1005"), 8000));
    }
}
