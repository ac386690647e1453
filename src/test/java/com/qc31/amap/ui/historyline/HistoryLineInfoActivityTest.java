package com.qc31.amap.ui.historyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;

import com.amap.api.maps.model.LatLng;
import com.qc31.amap.AppDriver;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import app.menu.MenuRouter;

@RunWith(RobolectricTestRunner.class)
public class HistoryLineInfoActivityTest {

    @Test
    public void playMovesTheCarAlongItsTrack() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000);
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Class<? extends Activity> type = MenuRouter.INSTANCE.activityClassOf("104");
        Activity query = AppDriver.launch(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("carId", "1001").putExtra("plate", "SZ-1001"));
        ((LeftRightTextView) query.findViewById(R.id.multi_layout_left_right_text_view3)).setRightText(LocalDate.now() + " 23:59");
        query.findViewById(R.id.textView).performClick();
        HistoryLineInfoActivity track = (HistoryLineInfoActivity) AppDriver.next(query, 8000);

        SeekBar seek = track.getMapFragment().getBinding().seekBar;
        LatLng start = track.getMapFragment().getPlaybackController().getMarker().getPosition();
        track.getMapFragment().getBinding().label5.performClick(); // play
        assertTrue(AppDriver.waitFor(() -> seek.getProgress() > 0, 8000));
        LatLng now = track.getMapFragment().getPlaybackController().getMarker().getPosition();
        assertTrue(now.latitude != start.latitude || now.longitude != start.longitude);
    }
}
