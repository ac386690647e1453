package com.qc31.gd_gps.ui.main.home.arrears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.binding3.MultiVariantBinding;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.entity.ArrearsNotice;
import com.qc31.gd_gps.ui.main.home.home.MainActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArrearsInfoActivityTest {

    @Test
    public void expiredAndSoonExpiringCarsShowOnTheirOwnPages() throws Exception {
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        // After the login the home asks for the arrears notice and pops up its counts.
        assertTrue(AppDriver.waitFor(() -> home.getArrearsDialog().isShowing(), 8000));
        ArrearsNotice notice = home.getArrearsNotice();
        AppDriver.waitFor(() -> false, 1000);
        MultiVariantBinding.bindTwoTitles(home.getArrearsDialog().getContentView()).firstText.performClick();
        Activity screen = AppDriver.next(home, 3000);
        assertEquals(ArrearsInfoActivity.class, screen.getClass());
        String expired = notice.getExpire().get(0).getPlate();
        String soon = notice.getWillExpire().get(0).getPlate();
        // Page 0 lists the expired cars, page 1 the soon expiring ones: each plate shows once.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains(soon), 3000));
        List<String> texts = AppDriver.screenTexts(screen);
        assertEquals(texts.toString(), 1, Collections.frequency(texts, expired));
        assertEquals(1, Collections.frequency(texts, soon));
    }
}
