package com.qc31.gd_gps.ui.main.other.cost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.home.SearchAllActivity;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OilFeeActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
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
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        red.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        // A picked photo shows in its slot, whose Delete empties it; picked again for the save.
        pickPhoto(screen, photo);
        QueryChargeActivityTest.tap(screen.getPhotoAdapter().getViewByPosition(0, R.id.delete));
        assertFalse(screen.getPhotoAdapter().getViewByPosition(0, R.id.delete).isShown());
        pickPhoto(screen, photo);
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

    /** Picks the red {@code photo} in the photo chooser; it shows in the first slot. */
    private static void pickPhoto(OilFeeActivity screen, File photo) throws Exception {
        screen.getBinding().addImage.performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        AppDriver.idle();
        ImageView image = (ImageView) screen.getPhotoAdapter().getViewByPosition(0, R.id.image);
        assertTrue(AppDriver.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED, 3000));
    }
}
