package com.qc31.gd_gps.ui.main.report.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qc31.gd_gps.custom.LeftRightTextView;

@RunWith(RobolectricTestRunner.class)
public class FeesActivityTest {

    @Test
    public void feesOfTodayAreSummed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity info = ReportQuery.today("206", "1001", "SZ-1001");
        assertTrue(info instanceof FeeInfoActivity);
        // Only the fuel bought today: yesterday's toll is out of the range.
        String rmb = " " + info.getString(R.string.unit_rmb);
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("200.00" + rmb));
        assertFalse(AppDriver.screenTexts(info).contains("35.00" + rmb));
        assertEquals(info.getString(R.string.fee_filter_fuel),
                ((TextView) ((FeeInfoActivity) info).feeInfoVB.lrTvFeeAddOil.findViewById(R.id.tv_left)).getText().toString());
        // The fuel total opens its records.
        ((FeeInfoActivity) info).feeInfoVB.lrTvFeeAddOil.performClick();
        Activity detail = AppDriver.next(info, 8000);
        assertTrue(detail instanceof FeeDetailActivity);
        assertTrue(AppDriver.screenTexts(detail).toString(), AppDriver.screenTexts(detail).contains(LocalDate.now() + " 09:00:00"));
        // Each row the record shows has its label; rows it never fills are hidden.
        assertEquals(0, unlabelledRows(detail.getWindow().getDecorView()));
    }

    private static int unlabelledRows(View view) {
        if (view.getVisibility() != View.VISIBLE) return 0;
        if (view instanceof LeftRightTextView) return ((TextView) view.findViewById(R.id.tv_left)).length() == 0 ? 1 : 0;
        int n = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) n += unlabelledRows(((ViewGroup) view).getChildAt(i));
        return n;
    }
}
