package com.qc31.gd_gps.ui.main.monitor.simplemonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SimpleMonitorActivityTest {

    @Test
    public void simpleListShowsEveryCarWithItsState() throws Exception {
        SimpleMonitorActivity screen = open();
        List<String> texts = AppDriver.screenTexts(screen);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("(5)")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("42.0km/h | Running")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRowSwipedOpenIsRemovedByItsDelete() throws Exception {
        SimpleMonitorActivity screen = open();
        View row = screen.getBinding().ryGpsDetail.getChildAt(0);
        String plate = ((TextView) row.findViewById(R.id.item_gps_detail2_text_view4)).getText().toString();
        // A finger drags the row to the left: its Delete comes out at the row's end.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = row.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int k = 1; k <= 10; k++) root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, 300 - 25 * k, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 50, y, 0));
        AppDriver.idle();
        TextView delete = row.findViewById(R.id.item_gps_detail2_text_view);
        assertEquals(screen.getString(R.string.dialog_delete), delete.getText().toString());
        Taps.touch(delete);
        assertEquals(4, screen.getAdapter().getItemCount());
        assertTrue(AppDriver.waitFor(() -> !AppDriver.screenTexts(screen).contains(plate), 2000));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void searchKeepsTheCarsWhosePlateHoldsTheWord() throws Exception {
        SimpleMonitorActivity screen = open();
        // The empty box says what it searches for.
        assertEquals(screen.getString(R.string.search_box_hint_car), QueryChargeActivityTest.reach(screen.getBinding().edSearch).getHint().toString());
        screen.getBinding().edSearch.setText("1002");
        TextView search = screen.getBinding().tvTitle;
        assertEquals(screen.getString(R.string.search), search.getText().toString());
        Taps.touch(search);
        assertTrue(AppDriver.waitFor(() -> screen.getAdapter().getItemCount() == 1, 3000));
        assertTrue(AppDriver.screenTexts(screen).contains("SZ-1002"));
        // Its Clear empties the box and the whole list is back.
        Taps.touch(screen.getBinding().ivBack);
        assertTrue(AppDriver.waitFor(() -> screen.getAdapter().getItemCount() == 5, 3000));
        assertFalse(screen.getBinding().edSearch.getText().length() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anOfflineCarsRowTakesItsStatesBackground() throws Exception {
        SimpleMonitorActivity screen = open();
        assertTrue(AppDriver.waitFor(() -> offlineRow(screen) != null, 5000));
        View offline = offlineRow(screen);
        assertEquals(screen.getDrawable(R.drawable.speedzone).getConstantState(),
                offline.findViewById(R.id.drawer_screen_frame_layout).getBackground().getConstantState());
    }

    @Test
    public void aSortChosenAfterTheLoadReordersTheList() throws Exception {
        SimpleMonitorActivity screen = open();
        // By plate (as opened) the cars run SZ-1001 to SZ-1005; by name "Bus 04" (SZ-1004) comes first.
        try {
            screen.getListBinding().radioFirst.performClick();
            assertTrue(AppDriver.waitFor(() -> "SZ-1004".equals(screen.getAdapter().getItem(0).getCarPlate()), 5000));
        } finally {
            AppDriver.waitFor(() -> false, 600); // a click within 500 ms of the last is dropped
            screen.getListBinding().radioSecond.performClick(); // the other cases search by plate
        }
        assertTrue(AppDriver.waitFor(() -> "SZ-1001".equals(screen.getAdapter().getItem(0).getCarPlate()), 5000));
    }

    /** Logs in and opens 111 once it lists the five cars. */
    private static View offlineRow(SimpleMonitorActivity screen) {
        for (int i = 0; i < screen.getBinding().ryGpsDetail.getChildCount(); i++) {
            View row = screen.getBinding().ryGpsDetail.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_gps_detail2_text_view2)).getText().toString().contains("Offline")) return row;
        }
        return null;
    }

    private static SimpleMonitorActivity open() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        SimpleMonitorActivity screen = (SimpleMonitorActivity) AppDriver.launch(MenuRouter.activityClassOf("111"), null);
        assertTrue(AppDriver.waitFor(() -> screen.getAdapter().getItemCount() == 5, 8000));
        return screen;
    }
}
