package com.qc31.gd_gps.ui.main.report;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

import java.time.LocalDate;

import static org.junit.Assert.assertTrue;


/** Runs a car report the way a user does: the menu key's screen for one car, today's range, "Sure". */
public final class ReportQuery {

    private ReportQuery() {
    }

    /** Opens the report of menu {@code key} for the car, queries today and returns the result screen (or null). */
    public static Activity today(String key, String carId, String plate) throws Exception {
        return since(key, carId, plate, LocalDate.now());
    }

    /** Opens the report of menu {@code key} for the car, queries {@code from} to today and returns the result screen (or null). */
    public static Activity since(String key, String carId, String plate, LocalDate from) throws Exception {
        Activity query = AppDriver.openForCar(key, carId, plate);
        // What the date pickers write into the start and end rows (days only where the screen counts days).
        LeftRightTextView start = query.findViewById(R.id.multi_layout_left_right_text_view3);
        boolean days = start.getRightText().length() == 10;
        start.setRightText(from + (days ? "" : " 00:00"));
        ((LeftRightTextView) query.findViewById(R.id.thirdRow)).setRightText(LocalDate.now() + (days ? "" : " 23:59"));
        query.findViewById(R.id.tvSure).performClick();
        Activity result = AppDriver.next(query, 8000);
        AppDriver.waitFor(() -> false, 300);
        return result;
    }

    /** Taps the query screen's preset at {@code position} once the grid shows (has a height) and returns its label. */
    public static String tapPreset(Activity query, int position) throws Exception {
        RecyclerView grid = query.findViewById(R.id.recyclerView);
        assertTrue("the preset grid has no height", AppDriver.waitFor(() -> grid.getHeight() > 0 && grid.getChildCount() > position, 3000));
        String label = ((TextView) grid.getChildAt(position).findViewById(R.id.item_choose_time_text_view)).getText().toString();
        grid.getChildAt(position).performClick();
        AppDriver.idle();
        return label;
    }

    /** The start row's text. */
    public static String start(Activity query) {
        return ((LeftRightTextView) query.findViewById(R.id.multi_layout_left_right_text_view3)).getRightText();
    }

    /** Asserts that the preset grid and the OK button show whole inside the window (a phone's, under its qualifiers). */
    public static void assertFits(Activity query) throws Exception {
        View window = query.getWindow().getDecorView();
        for (int id : new int[] {R.id.recyclerView, R.id.tvSure}) {
            View view = query.findViewById(id);
            int[] at = new int[2];
            AppDriver.waitFor(() -> view.getHeight() > 0, 3000);
            view.getLocationInWindow(at);
            assertTrue(view + " at " + at[1] + "+" + view.getHeight() + " of " + window.getHeight(),
                    view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= window.getHeight());
        }
    }
}
