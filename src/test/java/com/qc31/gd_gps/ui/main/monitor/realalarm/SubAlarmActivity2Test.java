package com.qc31.gd_gps.ui.main.monitor.realalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.menu.MenuRouter;

@RunWith(RobolectricTestRunner.class)
public class SubAlarmActivity2Test {

    /** Opens the subscription from the alarm list, taps choice (none/all) and row, saves and returns. */
    private static void subscribe(RealAlarmActivity alarms, boolean all, String row) throws Exception {
        AppDriver.waitFor(() -> false, 600); // taps in quick succession are dropped
        ((MToolbar) alarms.findViewById(R.id.toolBar)).getActionView().performClick();
        SubAlarmActivity2 sub = (SubAlarmActivity2) AppDriver.next(alarms, 3000);
        View choice = all ? sub.getBinding().title : sub.getBinding().subtitle;
        choice.performClick();
        if (row != null) assertTrue(Taps.tapRow(sub.getWindow().getDecorView(), row));
        for (int i = 0; i < sub.getBinding().list.getChildCount(); i++) { // each row shows its name and no empty line
            android.view.ViewGroup r = (android.view.ViewGroup) sub.getBinding().list.getChildAt(i);
            for (int j = 0; j < r.getChildCount(); j++) assertTrue(!r.getChildAt(j).isShown() || ((android.widget.TextView) r.getChildAt(j)).length() > 0);
        }
        AppDriver.waitFor(() -> false, 600);
        ((MToolbar) sub.findViewById(R.id.toolBar)).getActionView().performClick();
        assertTrue(AppDriver.waitFor(sub::isFinishing, 8000));
        shadowOf(alarms).receiveResult(shadowOf(alarms).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    @Test
    public void subscribingToOneTypeLeavesOnlyItsAlarms() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        RealAlarmActivity alarms = (RealAlarmActivity) AppDriver.launch(MenuRouter.INSTANCE.activityClassOf("105"), null);
        assertTrue(AppDriver.waitFor(() -> alarms.getAdapter().getItemCount() > 1, 8000));
        subscribe(alarms, false, "Emergency");
        assertTrue(AppDriver.waitFor(() -> alarms.getAdapter().getItemCount() == 1, 8000));
        assertTrue(AppDriver.screenTexts(alarms).contains("Emergency"));

        subscribe(alarms, true, null); // every normal type again (the other tests look at overspeed)
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(alarms).contains("Overspeed"), 8000));
    }
}
