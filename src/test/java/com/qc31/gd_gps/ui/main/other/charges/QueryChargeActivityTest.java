package com.qc31.gd_gps.ui.main.other.charges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import app.charge.ChargeDialog;
import app.dialog.ConfirmDialog;
import app.menu.MenuRouter;

import com.google.gson.JsonObject;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QueryChargeActivityTest {

    @Test
    public void aPickedCarShowsItsRechargeAndOpensTheAddScreenForIt() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        QueryChargeActivity screen = (QueryChargeActivity) AppDriver.launch(MenuRouter.activityClassOf("918"), null);
        screen.binding().filterItem.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("carId", "1001").putExtra("carName", "SZ-1001"));
        assertTrue(AppDriver.waitFor(() -> "Annual service".equals(screen.binding().desEdit.getText().toString()), 8000));
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).contains("12"));

        screen.binding().optionItem.performClick();
        AddModifyChargeActivity add = (AddModifyChargeActivity) AppDriver.next(screen, 3000);
        assertTrue(AppDriver.screenTexts(add).contains("SZ-1001"));
        assertTrue(AppDriver.screenTexts(add).contains(add.getString(R.string.label_start_date)));
        // The interval, phone and service info boxes have their labels.
        assertTrue(AppDriver.screenTexts(add).containsAll(java.util.List.of(add.getString(R.string.charge_service_interval),
                add.getString(R.string.repair_contact_phone), add.getString(R.string.charge_service_info))));

        // The picked start and end dates are the ones the recharge is saved with.
        add.getBinding().startDateItem.performClick();
        pick(2025, 2, 1);
        add.getBinding().endDateItem.performClick();
        pick(2026, 2, 1);
        assertEquals("2025-03-01", add.getBinding().startDateItem.getRightText());
        assertEquals("2026-03-01", add.getBinding().endDateItem.getRightText());
        assertEquals("2025-03-01", add.getViewModel().getSessionId());
        assertEquals("2026-03-01", add.getViewModel().getNextSessionId());
        // Service days below the interval stop the save with a tip that names them.
        add.getBinding().dayEdit.setText("5");
        add.getBinding().intervalEdit.setText("12");
        tap(add.getBinding().extraOptionItem);
        assertTrue(AppDriver.waitFor(() -> "Service days are below the service interval".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneARechargeIsEditedAndAddedByTaps() throws Exception {
        QueryChargeActivity screen = pickByFinger("1001");
        // The phone and service info values have their labels.
        assertTrue(AppDriver.screenTexts(screen).containsAll(java.util.List.of(screen.getString(R.string.repair_contact_phone),
                screen.getString(R.string.charge_service_info))));

        tap(screen.binding().extraOptionItem);
        AddModifyChargeActivity edit = (AddModifyChargeActivity) AppDriver.next(screen, 3000);
        fill(edit, "700", "30", "Monthly service");
        tap(edit.getBinding().extraOptionItem);
        ChargeDialog compare = (ChargeDialog) edit.getDaysLabel().getValue();
        assertTrue(compare.isShowing());
        compare.getBinding().getConfirm().performClick();
        assertTrue(AppDriver.waitFor(edit::isFinishing, 8000));
        assertEquals(java.util.List.of("700|30|Monthly service"), charges("1001"));

        tap(screen.binding().optionItem);
        AddModifyChargeActivity add = (AddModifyChargeActivity) AppDriver.next(screen, 3000);
        fill(add, "900", "60", "Road service");
        tap(add.getBinding().modeAItem);
        tap(add.getBinding().extraOptionItem);
        assertTrue(AppDriver.waitFor(add::isFinishing, 8000));
        assertEquals(java.util.List.of("700|30|Monthly service", "900|60|Road service"), charges("1001"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneARechargeIsCancelledThroughADialogThatReads() throws Exception {
        QueryChargeActivity screen = pickByFinger("1005");

        tap(screen.binding().lastOptionItem);
        ConfirmDialog dialog = screen.getConfirmDialog();
        assertTrue(dialog.isShowing());
        dialog.onBackPressed(); // back closes it and cancels nothing
        assertFalse(dialog.isShowing());
        assertEquals(1, charges("1005").size());

        tap(screen.binding().lastOptionItem);
        View root = dialog.getWindow().getDecorView();
        // It asks its question and names its two buttons, each wide enough for its word; no line shows blank.
        java.util.List<String> words = new java.util.ArrayList<>();
        for (int id : new int[]{R.id.tv_content, R.id.tv_left, R.id.tv_right}) {
            TextView t = reach((TextView) root.findViewById(id));
            assertTrue(t.getWidth() >= t.getPaint().measureText(t.getText().toString()) + t.getTotalPaddingLeft() + t.getTotalPaddingRight());
            words.add(t.getText().toString());
        }
        assertEquals(java.util.List.of(screen.getString(R.string.confirm_cancel_charge), screen.getString(R.string.cancel),
                screen.getString(android.R.string.ok)), words);
        assertEquals(words, shownTexts(root, new java.util.ArrayList<>()));
        tap(root.findViewById(R.id.tv_right));
        assertTrue(AppDriver.waitFor(() -> !dialog.isShowing(), 8000));
        assertTrue(charges("1005").isEmpty());
        // With no recharge left, its "Service info" label goes with its box.
        assertFalse(AppDriver.screenTexts(screen).contains(screen.getString(R.string.charge_service_info)));
    }

    /** Opens 918 and picks car {@code carId} by taps, until its recharge shows. */
    private static QueryChargeActivity pickByFinger(String carId) throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        QueryChargeActivity screen = (QueryChargeActivity) AppDriver.launch(MenuRouter.activityClassOf("918"), null);
        tap(screen.binding().filterItem);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("carId", carId).putExtra("carName", "SZ-" + carId));
        assertTrue(AppDriver.waitFor(() -> "Annual service".equals(screen.binding().desEdit.getText().toString()), 8000));
        return screen;
    }

    /** The texts of the shown text views under {@code view}, an empty one included as "". */
    public static java.util.List<String> shownTexts(View view, java.util.List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) shownTexts(((android.view.ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Types the amount, service days, interval and info into their boxes, each reached as a finger reaches it. */
    private static void fill(AddModifyChargeActivity form, String money, String days, String info) throws Exception {
        reach(form.getBinding().moneyInput.getEditText()).setText(money);
        ((android.widget.EditText) reach(form.getBinding().dayEdit)).setText(days);
        ((android.widget.EditText) reach(form.getBinding().intervalEdit)).setText("12");
        ((android.widget.EditText) reach(form.getBinding().desEdit)).setText(info);
    }

    /** Scrolls {@code control} into the window as a finger would and checks that it shows whole, with a size. */
    public static <T extends View> T reach(T control) {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        AppDriver.idle();
        Rect seen = new Rect();
        assertTrue(control.getHeight() > 0 && control.isShown() && control.getGlobalVisibleRect(seen));
        assertEquals(control.getWidth() * control.getHeight(), seen.width() * seen.height());
        return control;
    }

    /** Taps {@code control} once in reach, after the app's double-tap throttle. */
    public static void tap(View control) throws Exception {
        AppDriver.waitFor(() -> false, 600);
        reach(control).performClick();
        AppDriver.idle();
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<String> charges(String carId) throws Exception {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonObject c : (java.util.List<JsonObject>) AppDriver.serverData("charges")) {
            if (carId.equals(c.get("carId").getAsString())) {
                out.add(c.get("money").getAsString() + "|" + c.get("day").getAsString() + "|" + c.get("des").getAsString());
            }
        }
        return out;
    }

    private static void pick(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }
}
