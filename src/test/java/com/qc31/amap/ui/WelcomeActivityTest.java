package com.qc31.amap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.base2.MainViewModel;
import app.media.MediaFiles;

import com.google.gson.JsonObject;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.login.LoginActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // The version check was answered by the stand-in (its data's 1.1.5), and no host error shows.
        assertEquals(1001005000L, welcome.getViewModel().getLatestVersionCode());
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast == null || !toast.contains("Exception"));
    }

    @Test
    public void versionsCompareByTheirPartsAndDigits() {
        MainViewModel.Companion versions = MainViewModel.Companion;
        assertTrue(versions.parseVersionCode("2.1.0") > versions.parseVersionCode("2.0.10"));
        assertTrue(versions.parseVersionCode("1.1.1.6-beta") > versions.parseVersionCode("1.1.1.5"));
    }

    @Test
    public void aNewerVersionOnTheServerDownloadsAndStartsItsInstall() throws Exception {
        JsonObject version = ((JsonObject) AppDriver.serverData("platform")).getAsJsonObject("version");
        JsonObject published = version.deepCopy();
        try {
            update(version);
        } finally {
            for (String key : published.keySet()) version.add(key, published.get(key));
        }
    }

    private static void update(JsonObject version) throws Exception {
        version.addProperty("version", "1.1.1.6");
        version.addProperty("url", "http://127.0.0.1:" + AppDriver.serverForApp().port() + "/gps-web/upload/gps.apk");
        LoginActivity login = (LoginActivity) AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000);

        // The finished download asks for the permission to install it.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 8000));
        assertTrue(new File(MediaFiles.INSTANCE.getGpsApkPath()).length() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_permission_right).performClick();
        Intent settings = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());

        shadowOf(login.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(login).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(login).getNextStartedActivity();
        assertNotNull("no install was started", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
