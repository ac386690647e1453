package com.qc31.gd_gps.ui.main.other.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;
import com.qc31.gd_gps.utils.NetDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyCarActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRenamedCarShowsItsNewNameNextTime() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        assertTrue(AppDriver.waitFor(() -> NetDataUtil.INSTANCE.getColors() != null, 5000));
        Activity form = openCar();
        QueryChargeActivityTest.tap(form.findViewById(R.id.lrvChooseColor)); // the colour popup closes by its Close image
        android.widget.PopupWindow colors = shadowOf(form.getApplication()).getLatestPopupWindow();
        Taps.touch(colors.getContentView().findViewById(R.id.ivClose));
        assertFalse(colors.isShowing());
        assertTrue(AppDriver.screenTexts(form).contains(form.getString(R.string.desc_car_name)));
        ((TextView) form.findViewById(R.id.editCarName)).setText("Cold Van 2");
        AppDriver.idle();
        form.findViewById(R.id.tvSure).performClick();
        // The confirm popup with the old and new values: submit from it.
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        TextView submit = WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]).findViewById(R.id.tvModifyNegative);
        assertEquals(form.getString(R.string.confirm), submit.getText().toString());
        submit.performClick();
        assertTrue(AppDriver.waitFor(() -> form.getString(R.string.toast_car_modify_success).equals(ShadowToast.getTextOfLatestToast()), 8000));
        Activity again = openCar();
        assertEquals("Cold Van 2", ((TextView) again.findViewById(R.id.editCarName)).getText().toString());
    }

    /** Opens key 910 and picks car SZ-1002 the way the car picker hands it back. */
    private static Activity openCar() throws Exception {
        Activity form = AppDriver.launch(MenuRouter.activityClassOf("910"), null);
        QueryChargeActivityTest.tap(form.findViewById(R.id.lrvChooseCar));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("carId", "1002"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(form).contains("SZ-1002"), 5000));
        // The team row's value stands beside its label, with a width.
        View team = form.findViewById(R.id.lrvChooseTeam);
        assertTrue(QueryChargeActivityTest.reach(team.findViewById(R.id.tvRight)).getWidth() > 0);
        assertTrue(team.findViewById(R.id.tvRight).getLeft() >= team.findViewById(R.id.tvLeft).getRight());
        return form;
    }
}
