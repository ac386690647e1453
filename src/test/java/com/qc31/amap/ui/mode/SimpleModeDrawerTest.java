package com.qc31.amap.ui.mode;

import static org.junit.Assert.assertEquals;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.home.massage.MassageInfoActivity;
import com.qc31.gd_gps.ui.main.menu.LoginHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleModeDrawerTest {

    @Test
    public void theDrawersLoginHistoryAndMessagesRowsOpenTheirScreens() throws Exception {
        SimpleModeActivity home = (SimpleModeActivity) AppDriver.homeAfterLogin("east", "east123");
        home.getBinding().tipView.performClick();
        assertEquals(LoginHistoryActivity.class, AppDriver.next(home, 3000).getClass());
        AppDriver.waitFor(() -> false, 600);
        home.getBinding().mineItem3.performClick();
        assertEquals(MassageInfoActivity.class, AppDriver.next(home, 3000).getClass());
    }
}
