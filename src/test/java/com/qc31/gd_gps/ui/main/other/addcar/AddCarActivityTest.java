package com.qc31.gd_gps.ui.main.other.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.utils.NetDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCarActivityTest {

    @Test
    public void anAddedCarIsListedInItsTeam() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        // The plate colours the login asks for on the older request stack.
        assertTrue(AppDriver.waitFor(() -> NetDataUtil.INSTANCE.getColors() != null, 5000));
        AddCarActivity form = (AddCarActivity) AppDriver.launch(MenuRouter.activityClassOf("905"), null);
        assertTrue(AppDriver.screenTexts(form).contains("Blue"));
        form.getBinding().seePlate.getEndEditText().setText("SZ-2001");
        form.getBinding().editTmnEnd.setText("013800002001");
        form.getBinding().editSimEnd.setText("1440000002001");
        form.getBinding().lrTvChooseTeam.performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("teamId", "t1").putExtra("teamName", "Head Office"));
        AppDriver.idle();
        form.findViewById(R.id.tvSure).performClick();
        assertTrue(AppDriver.waitFor(() -> form.getString(R.string.toast_add_success).equals(ShadowToast.getTextOfLatestToast()), 8000));
        Activity modify = AppDriver.launch(MenuRouter.activityClassOf("910"), null);
        modify.findViewById(R.id.lrvChooseCar).performClick();
        Activity cars = AppDriver.next(modify, 3000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(cars).contains("Head Office (6)"), 5000));
        RecyclerView list = cars.findViewById(R.id.include_recycler);
        // The team's rows may be refilled while they show: scroll to the last row again until the new car is tapped.
        boolean tapped = false;
        for (int i = 0; i < 4 && !tapped; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            tapped = Taps.tapRow(list, "SZ-2001[ACC off]");
        }
        assertTrue(tapped);
        cars.findViewById(R.id.tvChooseSure).performClick(); // the tap selects, the confirm returns it
        shadowOf(modify).receiveResult(cars.getIntent(), shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(modify).contains("Head Office"), 5000));
        assertTrue(AppDriver.screenTexts(modify).contains("SZ-2001"));
    }
}
