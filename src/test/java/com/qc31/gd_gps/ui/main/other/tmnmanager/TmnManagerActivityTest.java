package com.qc31.gd_gps.ui.main.other.tmnmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TmnManagerActivityTest {

    /** Menu 914 lists the terminals with their cars; a search by the type the label shows (auth key) keeps only the match. */
    @Test
    public void theTerminalListShowsTheDataAndFilters() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity list = AppDriver.launch(MenuRouter.activityClassOf("914"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).containsAll(java.util.List.of("K1001", "SZ-1001")), 8000));
        ((android.widget.EditText) list.findViewById(R.id.filter_edit)).setText("K1003");
        list.findViewById(R.id.filter_submit_btn).performClick();
        assertTrue(AppDriver.waitFor(() -> !AppDriver.screenTexts(list).contains("K1001"), 8000));
        assertTrue(AppDriver.screenTexts(list).contains("K1003"));
    }

    /** The type picker's "bind plate" shows on the label and as the search hint, and a plate finds the terminal of its car. */
    @Test
    public void aPlateSearchFindsItsTerminal() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity list = AppDriver.launch(MenuRouter.activityClassOf("914"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains("K1001"), 8000));
        list.findViewById(R.id.type_title).performClick();
        String plateType = list.getString(R.string.text_tmn_manager_bind_plate);
        assertTrue(Taps.tapRow(shadowOf(list.getApplication()).getLatestPopupWindow().getContentView(), plateType));
        assertEquals(plateType, ((TextView) list.findViewById(R.id.type_title)).getText().toString());
        assertEquals(plateType, ((android.widget.EditText) list.findViewById(R.id.filter_edit)).getHint().toString());
        ((android.widget.EditText) list.findViewById(R.id.filter_edit)).setText("SZ-1004");
        list.findViewById(R.id.filter_submit_btn).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains("K1004") && !AppDriver.screenTexts(list).contains("K1001"), 8000));
    }

    /** A status pick keeps the terminals of that status and counts them on the status line; a plate keyword then keeps its car's. */
    @Test
    public void aStatusPickAndAPlateKeywordNarrowTheList() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity list = AppDriver.launch(MenuRouter.activityClassOf("914"), null);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.productRecyclerView);
        assertTrue(AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 6, 8000));
        list.findViewById(R.id.status_title).performClick();
        String online = list.getString(R.string.text_tmn_status_on_line);
        assertTrue(Taps.tapRow(shadowOf(list.getApplication()).getLatestPopupWindow().getContentView(), online));
        assertEquals(online, ((TextView) list.findViewById(R.id.status_title)).getText().toString());
        // K1001, K1002 and K1004 report with ACC on; K1003 is offline, K1005 and K1006 never reported.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains(online + ": 3"), 8000));
        assertEquals(3, rows.getAdapter().getItemCount());
        list.findViewById(R.id.type_title).performClick();
        assertTrue(Taps.tapRow(shadowOf(list.getApplication()).getLatestPopupWindow().getContentView(), list.getString(R.string.text_keyword)));
        assertEquals(list.getString(R.string.text_input_car_plate), ((android.widget.EditText) list.findViewById(R.id.filter_edit)).getHint().toString());
        ((android.widget.EditText) list.findViewById(R.id.filter_edit)).setText("SZ-1004");
        list.findViewById(R.id.filter_submit_btn).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(list).contains(online + ": 1") && AppDriver.screenTexts(list).contains("K1004"), 8000));
    }

    /**
     * The add-terminal form on a phone: each key type is a row of the form's width and the Scan button
     * has a finger's width; the key type is picked, the form filled and submitted by taps.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneATerminalIsAddedByTaps() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        AddTmnActivity add = AppDriver.launch(AddTmnActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                AddTmnActivity.class).putExtra("teamId", "t1").putExtra("teamName", "Head Office").putExtra("isAdd", true));
        int finger = Math.round(48 * add.getResources().getDisplayMetrics().density);
        RadioGroup types = add.getBinding().typeGroup;
        for (int i = 0; i < types.getChildCount(); i++) {
            View type = reach(types.getChildAt(i));
            assertTrue(type.getWidth() == types.getWidth() && type.getHeight() >= finger);
        }
        assertTrue(AppDriver.screenTexts(add).contains(add.getString(R.string.tmn_scan)));
        assertTrue(reach(add.getBinding().extraButton).getWidth() >= finger);
        // An empty photo slot, which opens the picker, shows with a finger's height.
        assertTrue(reach(add.getBinding().photoList.getChildAt(0)).getHeight() >= finger);

        tap(add.findViewById(R.id.optionOne));
        type(add.getBinding().inputText, "013800009001");
        type(add.getBinding().mainItem.getEditText(), "1440000009001");
        type(add.getBinding().extraItem.getEditText(), "K9001");
        tap(add.findViewById(R.id.tvSure));
        assertTrue(AppDriver.waitFor(add::isFinishing, 8000));
        @SuppressWarnings("unchecked")
        java.util.List<com.google.gson.JsonObject> terminals = (java.util.List<com.google.gson.JsonObject>) AppDriver.serverData("terminals");
        com.google.gson.JsonObject added = terminals.get(terminals.size() - 1);
        assertEquals("t1|013800009001|1440000009001|K9001|3", String.join("|", added.get("teamId").getAsString(),
                added.get("tmnNo").getAsString(), added.get("simCard").getAsString(), added.get("tmnKey").getAsString(), added.get("keyType").getAsString()));
    }

    /** The modify form of a terminal with no car: a tap on its team row opens the team picker. */
    @Test
    public void theTeamRowOfAFreeTerminalOpensTheTeamPicker() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        String tmn = "{\"tmnId\":\"m6\",\"teamId\":\"t1\",\"teamName\":\"Head Office\",\"keyType\":\"1\",\"simCard\":\"1440000001006\",\"tmnKey\":\"K1006\",\"tmnNo\":\"013800001006\"}";
        ModifyTmnActivity modify = AppDriver.launch(ModifyTmnActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                ModifyTmnActivity.class).putExtra("data", tmn));
        tap(modify.getBinding().getItemTeam());
        Activity picker = AppDriver.next(modify, 3000);
        assertTrue(picker instanceof com.qc31.gd_gps.choose.team.ChooseTeamActivity
                || picker instanceof com.qc31.gd_gps.choose.teamcars.TeamsActivity);
    }

    /** Scrolls {@code view} into the window as a finger would; it must then show whole. */
    public static <T extends View> T reach(T view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppDriver.idle();
        Rect shown = new Rect();
        assertTrue(view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight() && shown.height() > 0);
        return view;
    }

    /** Types {@code text} into {@code box} in reach, one key at a time. */
    private static void type(android.widget.EditText box, String text) {
        reach(box);
        for (char key : text.toCharArray()) box.append(String.valueOf(key));
    }

    /** One tap on {@code view} in reach, after the app's double-tap throttle. */
    private static void tap(View view) throws Exception {
        AppDriver.waitFor(() -> false, 600);
        reach(view).performClick();
        AppDriver.idle();
    }
}
