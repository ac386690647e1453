package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertTrue;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {

    @Test
    public void opensUnderTheLogOutTitle() throws Exception {
        AppDriver.serverForApp();
        LogoutActivity screen = AppDriver.launch(LogoutActivity.class, null);
        assertTrue(AppDriver.screenTexts(screen).contains(screen.getString(R.string.app_loginOut)));
    }
}
