package com.qc31.gd_gps.ui.main.report.paperwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {

    @Test
    public void transportCertificatesOfTheCarAreListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity query = AppDriver.openForCar("221", "1001", "SZ-1001");
        // The first tab (transport certificates) and the preset range the screen opens with.
        query.findViewById(R.id.tvSure).performClick();
        Activity info = AppDriver.next(query, 8000);
        assertTrue(String.valueOf(info), info instanceof CardInfoActivity);
        AppDriver.waitFor(() -> false, 300);
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("TR-0001"));
    }
}
