package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.home.CareModeActivity;
import com.qc31.gd_gps.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /** WeChat's answer to a share opens the entry screen, which tells how the share went and closes. */
    @Test
    public void weChatsAnswerToAShareIsToldAndItsScreenCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle answer = new Bundle();
        new SendMessageToWX.Resp().toBundle(answer); // errCode 0: sent
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = answer;
        args.launchMode = 0;
        MMessageActV2.send(app, args);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.errcode_success) + ", type=2", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
