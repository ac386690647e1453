package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertEquals;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.home.CareModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void sharingToWeChatWithoutWeChatSaysSo() throws Exception {
        // The care-mode home's third entry opens the share screen.
        CareModeActivity home = (CareModeActivity) AppDriver.homeAfterLogin("care", "care123");
        home.getBinding().thirdEntry.performClick();
        ShareActivity screen = (ShareActivity) AppDriver.next(home, 3000);
        screen.getBinding().wechat.performClick();
        AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null, 3000);
        assertEquals(screen.getString(R.string.msg_no_wechat_app), ShadowToast.getTextOfLatestToast());
    }
}
