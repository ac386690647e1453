package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertEquals;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void sharingToWeChatWithoutWeChatSaysSo() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ShareActivity screen = AppDriver.launch(ShareActivity.class, null);
        screen.getBinding().wechat.performClick();
        AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null, 3000);
        assertEquals(screen.getString(R.string.msg_no_wechat_app), ShadowToast.getTextOfLatestToast());
    }
}
