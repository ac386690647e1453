package com.qc31.gd_gps.ui.main.other.cost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.home.SearchAllActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OilFeeActivityTest {

    @Test
    public void theOilFeeWebMenuSendsAReceiptPhotoForThePickedCar() throws Exception { // menu link ".../OilFee#"
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        SearchAllActivity search = AppDriver.launch(SearchAllActivity.class, null);
        search.getBinding().etKeyWord.setText("Oil receipts");
        assertTrue(Taps.tapRow(search.getBinding().rv, "Oil receipts"));
        OilFeeActivity screen = (OilFeeActivity) AppDriver.next(search, 3000);

        screen.getBinding().tvChooseBrand.performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("carId", "1001").putExtra("carName", "SZ-1001"));
        File photo = File.createTempFile("receipt", ".png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        screen.getBinding().addImage.performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The receipt date row shows the picked day.
        AppDriver.waitFor(() -> false, 600);
        screen.getBinding().pager.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 5, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(screen.getBinding().pager.getText().toString().startsWith("2025-06-09"));
        AppDriver.waitFor(() -> false, 600);
        screen.findViewById(R.id.editText).performClick();
        assertTrue(AppDriver.waitFor(() -> screen.getString(R.string.commit_suc).equals(ShadowToast.getTextOfLatestToast()), 8000));
    }
}
