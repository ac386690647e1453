package com.qc31.gd_gps.ui.main.other.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModifyCarActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRenamedCarShowsItsNewNameNextTime() throws Exception {
        Activity form = openColours(); // the colour popup closes by its Close image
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

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlateColourPickedFromItsListStandsInTheForm() throws Exception {
        Activity form = openColours();
        assertNotEquals("Black", ((TextView) form.findViewById(R.id.lrvChooseColor).findViewById(R.id.tvRight)).getText().toString());
        View colors = shadowOf(form.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup rows = colors.findViewById(R.id.recyclerWrap);
        TextView black = null;
        // Each row shows its value as its one line of text: no blank line stands above it.
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<TextView> lines = shownTexts(rows.getChildAt(i), new ArrayList<>());
            assertEquals(1, lines.size());
            assertTrue(lines.get(0).getText().length() > 0);
            if ("Black".contentEquals(lines.get(0).getText())) black = lines.get(0);
        }
        Taps.touch(black);
        Taps.touch(colors.findViewById(R.id.tvSure));
        assertEquals("Black", ((TextView) form.findViewById(R.id.lrvChooseColor).findViewById(R.id.tvRight)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCarThePlatformHasNoDetailsForOpensTheConfirmPopup() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        assertTrue(AppDriver.waitFor(() -> NetDataUtil.INSTANCE.getColors() != null, 5000));
        Activity form = AppDriver.launch(MenuRouter.activityClassOf("910"), null);
        QueryChargeActivityTest.tap(form.findViewById(R.id.lrvChooseCar));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("carId", "9999"));
        assertTrue(AppDriver.waitFor(() -> form.getString(R.string.desc_no_about_data).equals(ShadowToast.getTextOfLatestToast()), 5000));
        QueryChargeActivityTest.tap(form.findViewById(R.id.lrvChooseTeam));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("teamId", "t1").putExtra("teamName", "Head Office"));
        ((TextView) form.findViewById(R.id.editCarPlate)).setText("SZ-9999");
        AppDriver.idle();
        form.findViewById(R.id.tvSure).performClick();
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        View confirm = WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
        assertEquals("SZ-9999", ((TextView) confirm.findViewById(R.id.tvModifyPlateN)).getText().toString());
    }

    private static List<TextView> shownTexts(View view, List<TextView> out) {
        if (view instanceof TextView && view.isShown()) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownTexts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Logs in, opens car SZ-1002 on key 910 and taps its plate colour, which opens the colour list. */
    private static Activity openColours() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        assertTrue(AppDriver.waitFor(() -> NetDataUtil.INSTANCE.getColors() != null, 5000));
        Activity form = openCar();
        QueryChargeActivityTest.tap(form.findViewById(R.id.lrvChooseColor));
        return form;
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
