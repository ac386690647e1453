package com.qc31.gd_gps.ui.videos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import app.menu.MenuRouter;
import app.storage.MmkvHolder;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity;
import com.qc31.gd_gps.ui.videos.players.StopPlayer;
import java.time.LocalDate;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class StopVideoActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aStopOfTheTrackOpensItsVideo() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000); // the start registers the map screens
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MmkvHolder.INSTANCE.putString("", "ChooseCarIds"); // the chooser opens at the top team
        HistoryLineActivity query = (HistoryLineActivity) AppDriver.launch(MenuRouter.activityClassOf("104"), null);
        query.getBinding().getLtPlate().findViewById(R.id.tv_right).performClick();
        Intent request = shadowOf(query).peekNextStartedActivityForResult().intent;
        Activity chooser = AppDriver.next(query, 5000);
        assertTrue(Taps.tapRow(chooser.getWindow().getDecorView(), "Head Office (5)"));
        assertTrue(Taps.tapRow(chooser.getWindow().getDecorView(), "SZ-1001(Truck 01)[" + chooser.getString(R.string.header_acc) + " on]"));
        shadowOf(query).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        ((LeftRightTextView) query.findViewById(R.id.content)).setRightText(LocalDate.now() + " 23:59"); // the end row
        query.findViewById(R.id.textView).performClick();
        HistoryLineInfoActivity track = (HistoryLineInfoActivity) AppDriver.next(query, 8000);
        track.getListAdapter().getRecyclerView().scrollToPosition(2); // the tab row scrolls to "Stops"
        assertTrue(Taps.tapRow(track.getWindow().getDecorView(), track.getString(R.string.history_line_tab_stop)));
        track.findViewById(R.id.ivShowLine).performClick(); // the first stop's video
        StopVideoActivity screen = (StopVideoActivity) AppDriver.next(track, 5000);
        // The stop's five minutes on the car's first channel.
        assertTrue(AppDriver.screenTexts(screen).containsAll(List.of("SZ-1001", "Front", "00:05:00")));
        // Its voice and back pictures show and work by finger: voice turns off, back leaves.
        StopPlayer player = screen.getBinding().player;
        assertTrue(player.getVoiceEnabled());
        Taps.touch(player.ivSwitchVoice);
        assertFalse(player.getVoiceEnabled());
        // The channel and the plate stand in the window under the player; the channel opens the
        // fullscreen copy by finger, and its leave picture returns to the screen.
        assertEquals("SZ-1001", QueryChargeActivityTest.reach(screen.getBinding().tvPlate).getText().toString());
        Taps.touch(screen.getBinding().tvChannel);
        ViewGroup content = screen.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        assertTrue(top instanceof ViewGroup && ((ViewGroup) top).getChildAt(0) instanceof StopPlayer);
        Taps.touch(((StopPlayer) ((ViewGroup) top).getChildAt(0)).getFullscreenButton());
        assertEquals(screen.getBinding().getRoot(), content.getChildAt(content.getChildCount() - 1));
        Taps.touch(screen.getBinding().ivBack);
        assertTrue(screen.isFinishing());
    }

    /** A car with no video channels is sent no videos; its stop's video closes again at once. */
    @Test
    public void theVideoOfAStopOfACarWithoutChannelsCloses() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        StopVideoActivity screen = AppDriver.launch(StopVideoActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StopVideoActivity.class)
                        .putExtra("startTime", "2025-06-08 14:35:00").putExtra("endTime", "2025-06-09 17:20:00")
                        .putExtra("plate", "SZ-1003").putExtra("carId", "1003").putExtra("videos", ""));
        assertTrue(screen.isFinishing());
    }
}
