package com.qc31.gd_gps.ui.main.report;

import android.app.Activity;


import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

import java.time.LocalDate;


/** Runs a car report the way a user does: the menu key's screen for one car, today's range, "Sure". */
public final class ReportQuery {

    private ReportQuery() {
    }

    /** Opens the report of menu {@code key} for the car, queries today and returns the result screen (or null). */
    public static Activity today(String key, String carId, String plate) throws Exception {
        Activity query = AppDriver.openForCar(key, carId, plate);
        // What the date pickers write into the start and end rows (days only where the screen counts days).
        LeftRightTextView start = query.findViewById(R.id.multi_layout_left_right_text_view3);
        boolean days = start.getRightText().length() == 10;
        start.setRightText(LocalDate.now() + (days ? "" : " 00:00"));
        ((LeftRightTextView) query.findViewById(R.id.thirdRow)).setRightText(LocalDate.now() + (days ? "" : " 23:59"));
        query.findViewById(R.id.tvSure).performClick();
        Activity result = AppDriver.next(query, 8000);
        AppDriver.waitFor(() -> false, 300);
        return result;
    }
}
