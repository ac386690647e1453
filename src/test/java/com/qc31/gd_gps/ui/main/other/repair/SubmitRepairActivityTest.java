package com.qc31.gd_gps.ui.main.other.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubmitRepairActivityTest {

    @Test
    public void aRepairIsSubmittedOnceAndAnUnchangedResendIsRefused() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        SubmitRepairActivity form = (SubmitRepairActivity) AppDriver.launch(MenuRouter.activityClassOf("912"), null);
        // One titled toolbar; the car row is labelled and the rows the form never reads are hidden.
        assertFalse(form.findViewById(R.id.toolbar).isShown());
        assertFalse(form.findViewById(R.id.editSubmitRepairDesc).isShown() || form.findViewById(R.id.lrvChooseCar).isShown());
        assertTrue(AppDriver.screenTexts(form).contains(form.getString(R.string.query_car)));
        // The empty photo slot shows, to be tapped for a photo.
        assertTrue(form.findViewById(R.id.photo).getHeight() > 0);
        form.getBinding().plateItem.performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("carId", "1002").putExtra("carName", "SZ-1002"));
        form.getBinding().faultPointEdit.setText("Wang");
        form.getBinding().faultNameEdit.setText("13900000009");
        form.getBinding().descEdit.setText("Antenna loose");
        form.findViewById(R.id.textView).performClick();
        assertTrue(AppDriver.waitFor(() -> form.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()), 8000));
        AppDriver.waitFor(() -> false, 1000);
        form.findViewById(R.id.textView).performClick();
        assertEquals(form.getString(R.string.noRepair), ShadowToast.getTextOfLatestToast());
    }
}
