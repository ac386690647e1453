package com.qc31.gd_gps.ui.login;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.login.PlatformPopup;

import com.bumptech.glide.c_2;
import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatFromActivityTest {

    @Test
    public void aPlatformWhoseServerAnswersIsAddedToTheList() throws Exception {
        String port = String.valueOf(AppDriver.serverForApp().port());
        PlatFromActivity screen = AppDriver.launch(PlatFromActivity.class, null);
        screen.getBinding().firstButton.performClick();
        PlatformPopup popup = screen.getPlatformPopup();
        assertTrue(popup.isShowing());
        ((EditText) popup.getBinding().platformNameEdit).setText("Depot server");
        ((EditText) popup.getBinding().ipEdit).setText("localhost");
        ((EditText) popup.getBinding().portEdit).setText(port);
        popup.getBinding().confirmButton.performClick();

        assertTrue("the platform is not listed", AppDriver.waitFor(() -> c_2.i().c().stream()
                .anyMatch(u -> "Depot server".equals(u.getPlatform()) && port.equals(u.getPort())), 5000));
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitFor(
                () -> AppDriver.screenTexts(screen).toString().contains("Depot server"), 3000));
    }
}
