package com.qc31.gd_gps.ui.main.other.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.ScanQrActivity;
import com.qc31.gd_gps.ui.main.home.home.SearchAllActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanCarActivityTest {

    private Intent scanRequest;

    /** Menu 911 from the menu search: the scanner opens for a car. */
    private ScanQrActivity openScanner(SearchAllActivity search) throws Exception {
        shadowOf(search.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String scanCar = search.getString(R.string.uin);
        search.getBinding().etKeyWord.setText(scanCar);
        assertTrue(Taps.tapRow(search.getBinding().rv, scanCar));
        scanRequest = shadowOf(search).getNextStartedActivity();
        // This machine has no camera: the scanner opens without one and gets its frames below.
        shadowOf(search.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        return AppDriver.launch(ScanQrActivity.class, scanRequest);
    }

    /** What the camera sees: a white frame with the code drawn in its middle. */
    private static void show(ScanQrActivity scanner, String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        byte[] luma = new byte[400 * 400];
        Arrays.fill(luma, (byte) 255);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) if (code.get(x, y)) luma[(y + 100) * 400 + x + 100] = 0;
        }
        scanner.getCaptureManager().onFrame(400, 400, luma);
        AppDriver.idle();
    }

    @Test
    public void aScannedCarCodeShowsThatCar() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        SearchAllActivity search = AppDriver.launch(SearchAllActivity.class, null);
        ScanQrActivity scanner = openScanner(search);
        show(scanner, "http://127.0.0.1:" + AppDriver.serverForApp().port() + "/gps-web/app/scanCar?carId=1001");
        assertTrue(scanner.isFinishing());

        shadowOf(search).receiveResult(scanRequest, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Activity car = AppDriver.next(search, 8000);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), car instanceof ScanCarActivity);
        List<String> texts = AppDriver.screenTexts(car);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("SZ-1001", "Truck 01", "Head Office", "1440000001001")));
        // Each value follows its label; the rows the card never fills are hidden.
        assertEquals(texts.indexOf(car.getString(R.string.plate_number)), texts.indexOf("SZ-1001") - 1);
        assertEquals(texts.indexOf(car.getString(R.string.list_col_driver)), texts.indexOf("Zhang San") - 1);
        // The car category by the name the platform's dictionary gives its code.
        assertEquals(texts.indexOf(car.getString(R.string.car_type_2)), texts.indexOf("Truck") - 1);
        assertFalse(car.findViewById(R.id.lrTvScanDriver).isShown());
    }

    @Test
    public void aRefusedCameraSaysWhyNoScannerOpens() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        SearchAllActivity search = AppDriver.launch(SearchAllActivity.class, null);
        shadowOf(search.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        search.getBinding().etKeyWord.setText(search.getString(R.string.uin));
        assertTrue(Taps.tapRow(search.getBinding().rv, search.getString(R.string.uin)));
        refuseLastRequest(search);
        assertEquals("Permission refused: " + search.getString(R.string.permission_camera), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The user answers the system's permission dialog with Deny. */
    public static void refuseLastRequest(Activity screen) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        AppDriver.idle();
    }

    @Test
    public void aCodeNotOfThisPlatformKeepsTheScannerOpen() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ScanQrActivity scanner = openScanner(AppDriver.launch(SearchAllActivity.class, null));
        assertEquals(View.GONE, scanner.findViewById(R.id.tv_scan_tip).getVisibility());
        show(scanner, "https://example.com/menu");

        assertFalse(scanner.isFinishing());
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.tv_scan_tip).getVisibility());
        assertEquals(scanner.getString(R.string.error_invalid_qrcode), ((android.widget.TextView) scanner.findViewById(R.id.tv_scan_tip)).getText().toString());
        assertTrue("scanning did not go on", scanner.getCaptureManager().analyzeEnabled);
    }
}
