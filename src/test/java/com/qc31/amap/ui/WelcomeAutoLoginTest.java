package com.qc31.amap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import app.storage.MmkvHolder;
import com.qc31.amap.AppDriver;
import com.qc31.amap.ui.mode.CarsModeActivity;
import com.qc31.gd_gps.ui.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeAutoLoginTest {
    private static WelcomeActivity welcome;
    private static Activity startWithSaved(String user, String password) throws Exception {
        AppDriver.serverForApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MmkvHolder.INSTANCE.putString(user, "userId"); // what a login with auto on saved
        MmkvHolder.INSTANCE.putString("user", "login_type");
        MmkvHolder.INSTANCE.putString(password, "password");
        MmkvHolder.INSTANCE.putBoolean(true, "isAuto");
        welcome = AppDriver.launch(WelcomeActivity.class, null);
        return AppDriver.next(welcome, 15000);
    }

    @Test
    public void theSavedAccountLogsInByItselfAndOpensItsHomeMode() throws Exception {
        assertEquals(CarsModeActivity.class, startWithSaved("map", "map123").getClass());
        assertTrue("the next start would not log in", MmkvHolder.INSTANCE.getSaveMMKV().decodeBool("isAuto", false));
    }

    @Test
    public void aRefusedSavedAccountOpensTheLoginScreen() throws Exception {
        assertEquals(LoginActivity.class, startWithSaved("map", "wrong").getClass());
        assertTrue("the welcome screen stays under the login screen", welcome.isFinishing());
    }
}
