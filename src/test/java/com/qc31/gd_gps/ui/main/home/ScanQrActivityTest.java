package com.qc31.gd_gps.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.login.PlatformPopup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;
import com.qc31.gd_gps.ui.login.PlatFromActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScanQrActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aScannedServerCodeFillsTheNewPlatformsAddress() throws Exception {
        String port = String.valueOf(AppDriver.serverForApp().port());
        PlatFromActivity platforms = AppDriver.launch(PlatFromActivity.class, null);
        platforms.getBinding().firstButton.performClick();
        PlatformPopup popup = platforms.getPlatformPopup();
        shadowOf(platforms.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        popup.getBinding().scanButton.performClick();
        AppDriver.idle();
        Intent request = shadowOf(platforms).getNextStartedActivity();
        // This machine has no camera: the scanner opens without one and is shown the code's frame.
        shadowOf(platforms.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ScanQrActivity scanner = AppDriver.launch(ScanQrActivity.class, request);
        // The finder stands over the preview, which takes the page; Flashlight and the torch switch (backView) are on screen.
        View preview = QueryChargeActivityTest.reach(scanner.findViewById(R.id.preview_view));
        assertEquals(preview.getHeight(), scanner.findViewById(R.id.viewfinder_view).getHeight());
        QueryChargeActivityTest.tap(scanner.findViewById(R.id.iv_flash_light));
        QueryChargeActivityTest.tap(scanner.getBackView());
        assertTrue(scanner.getBackView().isSelected());
        BitMatrix code = new QRCodeWriter().encode("localhost:" + port, BarcodeFormat.QR_CODE, 200, 200);
        byte[] luma = new byte[400 * 400];
        Arrays.fill(luma, (byte) 255);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) if (code.get(x, y)) luma[(y + 100) * 400 + x + 100] = 0;
        }
        scanner.getCaptureManager().onFrame(400, 400, luma);
        AppDriver.idle();
        assertTrue(scanner.isFinishing());

        shadowOf(platforms).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppDriver.idle();
        assertEquals("localhost", ((EditText) popup.getBinding().ipEdit).getText().toString());
        assertEquals(port, ((EditText) popup.getBinding().portEdit).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theScannerOpensWithTheCameraGranted() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanQrActivity scanner = AppDriver.launch(ScanQrActivity.class, null);
        // CameraX starts (here it finds no camera device) without taking the screen down.
        assertTrue(AppDriver.waitFor(() -> scanner.getCaptureManager().cameraProviderFuture.isDone(), 30000));
        QueryChargeActivityTest.reach(scanner.findViewById(R.id.preview_view));
        QueryChargeActivityTest.tap(scanner.findViewById(R.id.iv_flash_light));
        assertFalse(scanner.isFinishing());
    }
}
