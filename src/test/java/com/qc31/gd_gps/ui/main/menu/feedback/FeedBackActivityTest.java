package com.qc31.gd_gps.ui.main.menu.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void offersAPhotoSlotAndAsksForWhatTheFormLacks() throws Exception {
        AppDriver.login("admin", "admin123", "user");
        FeedBackActivity screen = AppDriver.launch(FeedBackActivity.class, null);
        RecyclerView photos = screen.findViewById(R.id.recyclerView);
        assertEquals(1, photos.getAdapter().getItemCount());

        screen.findViewById(R.id.tvSure).performClick();
        assertTrue(AppDriver.waitFor(() -> screen.getString(R.string.hint_toast_feedback_module).equals(ShadowToast.getTextOfLatestToast()), 3000));
        ((TextView) screen.findViewById(R.id.editFeedbackModule)).setText("map");
        ((TextView) screen.findViewById(R.id.editFeedbackPhone)).setText("13800000000");
        AppDriver.waitFor(() -> false, 1000);
        screen.findViewById(R.id.tvSure).performClick();
        assertTrue(AppDriver.waitFor(() -> screen.getString(R.string.hint_toast_desc).equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    /** Three of six photos picked: the list shows them and still offers a slot for a fourth. */
    @Test
    public void threePickedPhotosLeaveASlotForMore() throws Exception {
        AppDriver.login("admin", "admin123", "user");
        FeedBackActivity screen = AppDriver.launch(FeedBackActivity.class, null);
        java.util.ArrayList<com.huantansheng.easyphotos.models.album.entity.Photo> picked = new java.util.ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            picked.add(new com.huantansheng.easyphotos.models.album.entity.Photo("p" + i, null, "/sdcard/p" + i + ".jpg", 0, 0, "image/jpeg"));
        }
        screen.onActivityResult(1002, android.app.Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        RecyclerView photos = screen.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.waitFor(() -> photos.getAdapter().getItemCount() == 4, 3000));
    }
}
