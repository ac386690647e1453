package com.qc31.amap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstStartShowsWelcomeThenLogin() throws Exception {
        AppDriver.serverForApp();
        WelcomeActivity welcome = AppDriver.launch(WelcomeActivity.class, null);
        assertNotNull(welcome.findViewById(R.id.banner));

        Activity next = AppDriver.next(welcome, 8000);
        assertNotNull("the welcome screen opened no screen", next);
        assertEquals(LoginActivity.class, next.getClass());
        View login = next.findViewById(R.id.btnLogin);
        assertTrue(login.isShown());
        assertTrue(next.findViewById(R.id.etAccount).isShown());
    }
}
