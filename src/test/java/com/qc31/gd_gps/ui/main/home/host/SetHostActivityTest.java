package com.qc31.gd_gps.ui.main.home.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.core.ServerUrls;

import com.bumptech.glide.AppSession;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetHostActivityTest {

    @Test
    public void anAnsweringHostBecomesTheServerAndTheLoginOpens() throws Exception {
        String port = String.valueOf(AppDriver.serverForApp().port());
        AppSession.host = "";
        SetHostActivity screen = AppDriver.launch(SetHostActivity.class, null);
        screen.getBinding().etHost.setText("127.0.0.1");
        screen.getBinding().etPort.setText(port);
        screen.getBinding().btnLogin.performClick();
        assertNull("the host was taken without accepting the terms", AppDriver.next(screen, 500));

        screen.getBinding().ivCheck.performClick();
        screen.getBinding().btnLogin.performClick();
        Activity next = AppDriver.next(screen, 5000);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        assertEquals("127.0.0.1", AppSession.host);
        assertEquals(port, AppSession.port);
    }

    @Test
    public void aHostChosenWithHttpsIsAskedOverHttps() {
        AppSession.https = true;
        try {
            assertTrue(ServerUrls.Companion.getAppUrl(), ServerUrls.Companion.getAppUrl().startsWith("https://"));
        } finally {
            AppSession.https = false;
        }
    }
}
