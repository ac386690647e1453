package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionInfoActivityTest {

    @Test
    public void showsTheReleaseNotesOfTheVersionFromTheServer() throws Exception {
        AppDriver.serverForApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VersionInfoActivity.class)
                .putExtra(Intent.EXTRA_TEXT, "1.1.5").putExtra(Intent.EXTRA_UID, "115");
        VersionInfoActivity screen = AppDriver.launch(VersionInfoActivity.class, intent);
        assertTrue(AppDriver.waitFor(
                () -> "Current release".equals(screen.getBinding().contentView.getText().toString()), 8000));
        assertTrue(AppDriver.screenTexts(screen).contains("1.1.5 115"));
    }
}
