package com.qc31.gd_gps.ui.main.report.psirpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.dialog.KeyValuePopup;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PsiRptActivityTest {

    @Test
    public void tyreReadingsOfTodayAreListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity info = ReportQuery.today("226", "1001", "SZ-1001");
        assertTrue(info instanceof PsiRptInfoActivity);
        // Tyre 1 of the 09:30 reading today, in the default unit.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("820.00 Kpa"));
        AppDriver.waitFor(() -> false, 600);
        // The sample number opens the sample choice; sample 3 shows tyre 3's reading.
        ((PsiRptInfoActivity) info).getRecyclerBinding().listView.getChildAt(0).findViewById(R.id.has).performClick();
        KeyValuePopup samples = (KeyValuePopup) ((PsiRptInfoActivity) info).getExportHelperLazy().getValue();
        assertTrue(samples.isShowing());
        assertTrue(Taps.tapRow(samples.getContentView(), "3"));
        samples.getContentView().findViewById(R.id.tv_popup_action).performClick();
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.waitFor(() -> AppDriver.screenTexts(info).contains("640.00 Kpa"), 3000));
        // The reading opens its tyres, each in its place.
        ((PsiRptInfoActivity) info).getRecyclerBinding().listView.getChildAt(0).findViewById(R.id.there).performClick();
        Activity tyres = AppDriver.next(info, 3000);
        assertTrue(tyres instanceof TyreInfoActivity);
        assertTrue(AppDriver.screenTexts(tyres).toString(), AppDriver.screenTexts(tyres).contains("820.00 \nKpa"));
    }

    @Test
    public void aCarWithoutReadingsInTheRangeHasNoTyreData() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity query = AppDriver.openForCar("226", "1002", "SZ-1002");
        query.findViewById(R.id.tvSure).performClick();
        assertTrue(AppDriver.waitFor(() -> query.getString(R.string.no_tyre_data).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
