package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import app.util2.AppUtils;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VersionActivityTest {

    @Test
    public void showsTheInstalledVersionAndOpensTheVersionDialogOnATap() throws Exception {
        AppDriver.serverForApp();
        VersionActivity screen = AppDriver.launch(VersionActivity.class, null);
        assertEquals(screen.getString(R.string.version_name) + ": " + AppUtils.INSTANCE.getVersionName(),
                screen.getBinding().versionNameView.getText().toString());
        assertEquals(String.valueOf(AppUtils.INSTANCE.getVersionCode()), screen.getBinding().versionCodeView.getText().toString());

        screen.getBinding().nameButton.performClick();
        AppDriver.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
