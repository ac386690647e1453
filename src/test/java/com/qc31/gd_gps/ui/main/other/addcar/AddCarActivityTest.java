package com.qc31.gd_gps.ui.main.other.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.databinding.ActivityAddCarBinding;
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2Test;
import com.qc31.gd_gps.utils.NetDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCarActivityTest {

    /** Drags the form, as a finger scrolls it, until {@code view} shows whole, and asserts that it does. */
    private static void scrollTo(View view) {
        View form = view;
        while (form != null && !(form instanceof ScrollView)) form = form.getParent() instanceof View ? (View) form.getParent() : null;
        assertNotNull("the form does not scroll", form);
        for (int i = 0; i < 20 && !whole(view); i++) {
            int[] at = new int[2], top = new int[2];
            view.getLocationInWindow(at);
            form.getLocationInWindow(top);
            int step = at[1] < top[1] ? 20 : -20; // down to a control above, up to one below
            long t = SystemClock.uptimeMillis();
            float x = form.getWidth() / 2f, y = form.getHeight() / 2f;
            form.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int k = 1; k <= 5; k++) {
                form.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, x, y + step * k, 0));
            }
            form.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + step * 5, 0));
            AppDriver.idle();
        }
        assertTrue(view + " is not scrolled to", whole(view));
        AlarmInfoActivity2Test.assertOnScreen(view);
    }

    private static boolean whole(View view) {
        Rect seen = new Rect();
        return view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight();
    }

    private static void type(EditText box, String text) {
        scrollTo(box);
        box.setText(text);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anAddedCarIsListedInItsTeam() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        // The plate colours the login asks for on the older request stack.
        assertTrue(AppDriver.waitFor(() -> NetDataUtil.INSTANCE.getColors() != null, 5000));
        AddCarActivity form = (AddCarActivity) AppDriver.launch(MenuRouter.activityClassOf("905"), null);
        ActivityAddCarBinding ui = form.getBinding();
        assertTrue(AppDriver.screenTexts(form).contains("Blue"));
        // On a phone the form scrolls under a finger; each box stands beside its label.
        type(ui.seePlate.getEndEditText(), "SZ-2001");
        type(ui.editTmnEnd, "013800002001");
        assertTrue(ui.tvTmnCode.getBottom() > ui.editTmnEnd.getTop() && ui.tvTmnCode.getTop() < ui.editTmnEnd.getBottom());
        type(ui.editSimEnd, "1440000002001");
        scrollTo(ui.ivAddPhotoTmn); // the form's last control
        scrollTo(ui.lrTvChooseTeam);
        ui.lrTvChooseTeam.performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("teamId", "t1").putExtra("teamName", "Head Office"));
        AppDriver.idle();
        // A custom device id is asked for only once Custom is picked, in place of the SIM number.
        assertFalse(ui.seeLogoDefine.isShown());
        View sure = form.findViewById(R.id.tvSure);
        scrollTo(ui.rdbDefine);
        ui.rdbDefine.performClick();
        assertTrue(ui.seeLogoDefine.isShown() && !ui.rdbSim.isChecked());
        AlarmInfoActivity2Test.assertOnScreen(sure);
        sure.performClick();
        assertEquals(form.getString(R.string.hint_toast_sign_define), ShadowToast.getTextOfLatestToast());
        scrollTo(ui.rdbSim);
        ui.rdbSim.performClick();
        assertFalse(ui.seeLogoDefine.isShown() || ui.rdbDefine.isChecked());
        AppDriver.waitFor(() -> false, 600);
        sure.performClick();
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

    /** The car photo's opener asks by worded lines for the album, the camera or neither; Album opens the album. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void thePhotoPopupsLinesReadTheirWordsAndAlbumOpensTheAlbum() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddCarActivity form = (AddCarActivity) AppDriver.launch(MenuRouter.activityClassOf("905"), null);
        scrollTo(form.getBinding().ivAddPhotoCar);
        Taps.touch(form.getBinding().ivAddPhotoCar);
        java.lang.reflect.Field lazy = AddCarActivity.class.getDeclaredField("mPhotoPopup$delegate");
        lazy.setAccessible(true);
        android.widget.PopupWindow popup = (android.widget.PopupWindow) ((kotlin.Lazy<?>) lazy.get(form)).getValue();
        assertTrue(popup.isShowing());
        View lines = popup.getContentView();
        assertEquals(form.getString(R.string.photo_album), ((android.widget.TextView) lines.findViewById(R.id.tv_popup_photo_album)).getText().toString());
        assertEquals(form.getString(R.string.camera), ((android.widget.TextView) lines.findViewById(R.id.tv_popup_photo_camera)).getText().toString());
        assertEquals(form.getString(R.string.cancel), ((android.widget.TextView) lines.findViewById(R.id.tv_popup_photo_cancel)).getText().toString());
        Taps.touch(lines.findViewById(R.id.tv_popup_photo_album));
        assertEquals(com.huantansheng.easyphotos.ui.EasyPhotosActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertFalse(popup.isShowing());
    }

    /** Opened with no network, the form says so in a dialog whose Cancel line reads its word and closes it by finger. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theNoNetworkDialogClosesByItsCancelLine() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        shadowOf((android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AddCarActivity form = (AddCarActivity) AppDriver.launch(MenuRouter.activityClassOf("905"), null);
        java.lang.reflect.Field held = com.qc31.baselibrary.base.BaseActivity.class.getDeclaredField("dialog");
        held.setAccessible(true);
        android.app.Dialog dialog = (android.app.Dialog) held.get(form);
        assertTrue(dialog.isShowing());
        android.widget.TextView cancel = dialog.findViewById(R.id.tvNegative);
        assertEquals(form.getString(R.string.cancel), cancel.getText().toString());
        Taps.touch(cancel);
        assertFalse(dialog.isShowing());
    }
}
