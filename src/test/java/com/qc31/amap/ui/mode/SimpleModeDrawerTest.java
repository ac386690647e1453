package com.qc31.amap.ui.mode;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.menu.LoginHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleModeDrawerTest {

    @Test
    public void theDrawersLoginHistoryButtonOpensTheLoginHistory() throws Exception {
        SimpleModeActivity home = (SimpleModeActivity) AppDriver.homeAfterLogin("east", "east123");
        home.getBinding().tipView.performClick();
        Activity next = AppDriver.next(home, 3000);
        assertEquals(LoginHistoryActivity.class, next.getClass());
    }
}
