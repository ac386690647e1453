package com.qc31.amap.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.alarm2.TalkFragment;
import app.config.AppSettings;
import app.menu.MenuRouter;
import app.realvideo.TalkManager;
import app.realvideo.TalkState;
import app.storage.MmkvHolder;
import app.util.ViewBindings;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.databinding.ActivityRealplayerBinding;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;
import com.qc31.gd_gps.ui.main.other.scan.ScanCarActivityTest;
import com.qc31.gd_gps.ui.videos.players.RealPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import audio.AudioStreamer;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubserver.GpsServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RealPlayerActivityTest {

    /** Key 106's screen with car SZ-1001 chosen the way a user chooses it. */
    private static RealPlayerActivity openWithCar() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MmkvHolder.INSTANCE.putString("", "ChooseVideoCarIds"); // the chooser opens at the top team
        RealPlayerActivity screen = (RealPlayerActivity) AppDriver.launch(MenuRouter.activityClassOf("106"), null);
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity chooser = AppDriver.next(screen, 5000);
        assertTrue(Taps.tapRow(chooser.getWindow().getDecorView(), "Head Office (2)"));
        assertTrue(Taps.tapRow(chooser.getWindow().getDecorView(), "SZ-1001(Truck 01)[" + chooser.getString(R.string.header_acc) + " on](" + chooser.getString(R.string.car_video) + ")"));
        assertTrue(AppDriver.waitFor(chooser::isFinishing, 5000));
        shadowOf(screen).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("Cabin"), 5000));
        return screen;
    }

    @Test
    public void menu106PlaysTheChannelsOfTheChosenCar() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        RealPlayerActivity screen = openWithCar();
        assertTrue(AppDriver.screenTexts(screen).containsAll(List.of("SZ-1001", "Front")));
        assertTrue(AppDriver.waitFor(() -> screen.getAdapter().getPlayerMap().get("1").getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING, 5000));
        // The live stream the player was given names the car and the channel.
        Field url = GSYVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        assertTrue(((String) url.get(screen.getAdapter().getPlayerMap().get("1"))).matches(".*/httpflv\\.rplay\\..*\\.1001\\.1\\.0\\.0"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCarRowNamesWhatItShows() throws Exception {
        RealPlayerActivity screen = openWithCar();
        TextView label = screen.getBinding().carBar.findViewById(R.id.tv_left);
        assertEquals(screen.getString(R.string.desc_car_plate), QueryChargeActivityTest.reach(label).getText().toString());
    }

    /** A channel whose stream the platform player can't open is not left playing; its play picture tries again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aChannelThatFailedToPlayIsNotPlayingAndItsPlayPictureTriesAgain() throws Exception {
        RealPlayer channel = openWithCar().getAdapter().getPlayerMap().get("1");
        assertTrue(AppDriver.waitFor(() -> channel.getCurrentState() == GSYVideoView.CURRENT_STATE_ERROR, 5000));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Taps.touch(QueryChargeActivityTest.reach(channel.getStartButton()));
        assertTrue(AppDriver.waitFor(() -> channel.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING, 5000));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aChannelsFullscreenIsEnteredAndLeftByFinger() throws Exception {
        RealPlayerActivity screen = openWithCar();
        RealPlayer channel = screen.getAdapter().getPlayerMap().get("1");
        ViewGroup content = screen.findViewById(android.R.id.content);
        // In the list the channel's picture has its row's height.
        assertTrue(channel.findViewById(R.id.surface_container).getHeight() > 100);
        // Its back picture, then its fullscreen picture, each lead back to the channels.
        for (boolean byBack : new boolean[] {true, false}) {
            Taps.touch(channel.getFullscreenButton());
            RealPlayer full = (RealPlayer) content.findViewById(com.shuyu.gsyvideoplayer.R.id.full_id);
            assertNotNull(full);
            Taps.touch(byBack ? full.getBackButton() : full.getFullscreenButton());
            assertNull(content.findViewById(com.shuyu.gsyvideoplayer.R.id.full_id));
            assertTrue(channel.isShown() && AppDriver.screenTexts(screen).contains("Cabin"));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theFloatingMenuOpensAndClosesTheTabRowClearOfTheChannels() throws Exception {
        RealPlayerActivity screen = openWithCar();
        ActivityRealplayerBinding views = screen.getBinding();
        // Shown and hidden with no tab opened, then with the track panel open, which it closes.
        for (boolean withPanel : new boolean[] {false, true}) {
            Taps.touch(views.floatMenu);
            QueryChargeActivityTest.reach(views.tvTrack);
            if (withPanel) Taps.touch(views.tvTrack);
            assertEquals(withPanel ? View.VISIBLE : View.GONE, views.panelLayout.getVisibility());
            Taps.touch(views.floatMenu);
            assertEquals(View.GONE, views.menuLayout.getVisibility());
            assertEquals(View.GONE, views.panelLayout.getVisibility());
        }
        // With Cabin unticked on the channel tab, three channels stand in one column, which scrolls;
        // the last one's fullscreen picture, at the list's end, takes the finger.
        Taps.touch(views.floatMenu);
        Taps.touch(views.tvChannel);
        assertTrue(Taps.tapRow(views.panelLayout, "Cabin"));
        Taps.touch(views.floatMenu);
        assertEquals(3, screen.getAdapter().getData().size());
        views.recyclerView.scrollBy(0, 100_000);
        AppDriver.idle();
        Taps.touch(screen.getAdapter().getPlayerMap().get("4").getFullscreenButton());
        assertNotNull(screen.findViewById(com.shuyu.gsyvideoplayer.R.id.full_id));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void talkSendsWhatTheMicrophoneHearsToTheVideoHost() throws Exception {
        GpsServer server = AppDriver.serverForApp();
        // The host's talk stream plays (the platform player knows no FLV here), and the
        // microphone hears a steady tone of 1000, at the pace of 8000 samples a second.
        AppDriver.talkMedia((short) 1000);
        RealPlayerActivity screen = openWithCar();

        screen.getBinding().tvTalk.performClick();
        assertTrue(AppDriver.waitFor(() -> TalkManager.INSTANCE.getTalkState().getValue() == TalkState.TALKING, 5000));
        String talkId = TalkManager.INSTANCE.getTalkId();
        assertTrue(AppDriver.waitFor(() -> server.talkAudio(talkId).length >= 4, 5000));
        // 16-bit PCM, low byte first: 1000 is 0xE8 0x03.
        byte[] audio = server.talkAudio(talkId);
        assertEquals((byte) 0xE8, audio[0]);
        assertEquals((byte) 0x03, audio[1]);
        // The talk panel shows the tone's level (mean square 10^6: the sixth face).
        ImageView mic = TalkFragment.requireBinding(screen.getFragment0().getValue()).talkImage;
        assertTrue(AppDriver.waitFor(() -> mic.getDrawable() != null
                && shadowOf(mic.getDrawable()).getCreatedFromResId() == AudioStreamer.Companion.getIconIds()[6], 5000));
        // The panel's button, by finger, ends the running talk at the host and then starts a new one.
        TextView button = TalkFragment.requireBinding(screen.getFragment0().getValue()).talkButton;
        assertEquals(screen.getString(R.string.oper_talk), button.getText().toString());
        assertTrue(button.getHeight() >= 48 * screen.getResources().getDisplayMetrics().density);
        Taps.touch(button);
        assertTrue(AppDriver.waitFor(() -> TalkManager.INSTANCE.getTalkState().getValue() == TalkState.CLOSED && server.talkClosed(talkId), 5000));
        Taps.touch(button);
        assertTrue(AppDriver.waitFor(() -> TalkManager.INSTANCE.getTalkState().getValue() == TalkState.TALKING, 5000));
        String again = TalkManager.INSTANCE.getTalkId();
        assertTrue(AppDriver.waitFor(() -> server.talkAudio(again).length >= 4, 5000));
        // Leaving the talk tab ends the talk and its recording.
        screen.getBinding().tvTalk.performClick();
        assertTrue(AppDriver.waitFor(() -> TalkManager.INSTANCE.getTalkState().getValue() == TalkState.CLOSED, 5000));
    }

    /** The tab row's "more" picture opens six lines that read the tabs' words, each opening its tab by finger; Talk asks for the microphone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void moreMenuLinesReadTheirTabsAndOpenThemByFinger() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0)); // the host's talk stream plays
        RealPlayerActivity screen = openWithCar();
        ActivityRealplayerBinding views = screen.getBinding();
        View popup = screen.getPopupWindow().getValue().getContentView();
        int[] lines = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6};
        TextView[] tabs = {views.tvAlarm, views.tvTrack, views.tvRecord, views.tvMonitor, views.tvChannel, views.tvTalk};
        int[] opens = {2, 1, 5, 3, 4};
        Taps.touch(views.floatMenu); // shows the tab row
        Taps.touch(views.moreButton);
        for (int i = 0; i < 6; i++) {
            TextView line = QueryChargeActivityTest.reach((TextView) popup.findViewById(lines[i]));
            assertEquals(tabs[i].getText().toString(), line.getText().toString());
            assertTrue(line.getHeight() >= 48 * screen.getResources().getDisplayMetrics().density && line.getWidth() >= 2 * line.getHeight());
        }
        for (int i = 0; i < 5; i++) {
            if (i > 0) Taps.touch(views.moreButton);
            Taps.touch(popup.findViewById(lines[i]));
            int tab = opens[i];
            assertTrue(AppDriver.waitFor(() -> screen.getSelectedIndex() == tab, 5000));
            assertEquals(View.VISIBLE, views.panelLayout.getVisibility());
            assertTrue(!screen.getPopupWindow().getValue().isShowing());
        }
        shadowOf(screen.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Taps.touch(views.moreButton);
        Taps.touch(popup.findViewById(R.id.text6));
        ScanCarActivityTest.refuseLastRequest(screen);
        assertEquals(screen.getString(R.string.permission_denied_format, screen.getString(R.string.permission_microphone_name)), ShadowToast.getTextOfLatestToast());
        assertEquals(4, screen.getSelectedIndex());
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Taps.touch(views.moreButton);
        Taps.touch(popup.findViewById(R.id.text6));
        assertTrue(AppDriver.waitFor(() -> TalkManager.INSTANCE.getTalkState().getValue() == TalkState.TALKING, 5000));
        TalkManager.INSTANCE.stopTalk();
    }

    /** "more" -> Display by finger: four picture types and two streams, each reading its word at a finger's size in the panel, one ticked in each group; a pick unticks the last one and is applied. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void displayPanelShowsOneTickedRadioInEachGroupAndAppliesAPickByFinger() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        RealPlayerActivity screen = openWithCar();
        ActivityRealplayerBinding views = screen.getBinding();
        Taps.touch(views.floatMenu);
        Taps.touch(views.moreButton);
        Taps.touch(screen.getPopupWindow().getValue().getContentView().findViewById(R.id.text3));
        assertTrue(AppDriver.waitFor(() -> screen.getSelectedIndex() == 5, 5000));
        int[][] groups = {{R.id.id_function_normal_badge, R.id.id_function_normal_badge_1, R.id.id_function_normal_badge_2, R.id.id_function_normal_badge_3},
                {R.id.id_function_normal_badge_4, R.id.id_function_normal_badge_5}};
        String[][] words = {{screen.getString(R.string.video_original), "16:9", "4:3", screen.getString(R.string.video_fill)},
                {screen.getString(R.string.video_stream_sub), screen.getString(R.string.video_stream_main)}};
        Rect panel = new Rect(), at = new Rect();
        views.panelLayout.getGlobalVisibleRect(panel);
        for (int g = 0; g < 2; g++) {
            int ticked = 0;
            for (int i = 0; i < groups[g].length; i++) {
                RadioButton radio = QueryChargeActivityTest.reach((RadioButton) views.panelLayout.findViewById(groups[g][i]));
                radio.getGlobalVisibleRect(at);
                assertEquals(words[g][i], radio.getText().toString());
                assertTrue(panel.contains(at) && radio.getHeight() >= 48 * screen.getResources().getDisplayMetrics().density);
                if (radio.isChecked()) ticked++;
            }
            assertEquals(1, ticked);
        }
        // Picked by finger, last to first: the picture type is saved; the stream is set and switched on the playing channel.
        RealPlayer channel = screen.getAdapter().getPlayerMap().get("1");
        for (int g = 0; g < 2; g++) {
            for (int i = groups[g].length - 1; i >= 0; i--) {
                Taps.touch(views.panelLayout.findViewById(groups[g][i]));
                for (int j = 0; j < groups[g].length; j++) assertEquals(i == j, ((RadioButton) views.panelLayout.findViewById(groups[g][j])).isChecked());
                if (g == 0) {
                    assertEquals(i, ViewBindings.GetInt("GSYVideoType"));
                } else {
                    assertEquals(i == 0 ? "1" : "0", AppSettings.streamType);
                    assertEquals(AppSettings.streamType, channel.getStreamState());
                }
            }
        }
    }
}
