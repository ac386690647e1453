package com.qc31.gd_gps.ui.main.monitor.nordemex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import app.menu.MenuRouter;
import app.storage.MmkvHolder;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivityTest;
import app.privira.DownloadState;
import com.qc31.gd_gps.entity.HistoryVideo;
import com.qc31.gd_gps.ui.main.carsingle.video.HistoryVideoInfoActivity;
import app.dialog.KeyValuePopup;
import com.qc31.gd_gps.ui.main.carsingle.video.PlayDownActivity;
import com.qc31.gd_gps.ui.videos.PlatPlayerActivity;
import com.qc31.gd_gps.ui.videos.TmnPlayerActivity;
import com.qc31.gd_gps.ui.videos.players.DownPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import java.io.File;
import java.time.LocalDate;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class NordemexActivityTest {

    /** Menu 107: picks car SZ-1001, queries the terminal's or the platform's files, returns the file list. */
    private Activity queryFiles(boolean platform) throws Exception {
        Activity files = listFiles(platform);
        files.findViewById(R.id.textClick).performClick();
        return files;
    }

    private Activity listFiles(boolean platform) throws Exception {
        NordemexActivity screen = withCar(platform);
        // The day's files run 08:00-09:00: the range ends at 23:59, so the query finds them at any hour.
        ((LeftRightTextView) screen.timeBinding.secondText).setRightText(LocalDate.now() + " 23:59");
        screen.contentBinding.contentView.performClick();
        Activity files = AppDriver.next(screen, 5000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(files).containsAll(List.of("Front", "Cabin", "50.00 MB")), 5000));
        // Each row names its values, and its storage as the storage filter does (the data's files are on the main one).
        assertTrue(AppDriver.screenTexts(files).containsAll(List.of(files.getString(R.string.video_record_type), files.getString(R.string.video_size))));
        assertEquals(files.getString(R.string.level_accurate), ((LeftRightTextView) files.findViewById(R.id.storeTypeView)).getRightText());
        return files;
    }

    private NordemexActivity withCar(boolean platform) throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MmkvHolder.INSTANCE.putString("", "ChooseVideoCarIds"); // the chooser opens at the top team
        NordemexActivity screen = (NordemexActivity) AppDriver.launch(MenuRouter.activityClassOf("107"), null);
        if (platform) screen.tabBinding.secondText.performClick();
        screen.carVideoBinding.fifthRow.performClick();
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity chooser = AppDriver.next(screen, 5000);
        assertTrue(Taps.tapRow(chooser.getWindow().getDecorView(), "Head Office (2)"));
        assertTrue(Taps.tapRow(chooser.getWindow().getDecorView(), "SZ-1001(Truck 01)[" + chooser.getString(R.string.header_acc) + " on](" + chooser.getString(R.string.car_video) + ")"));
        shadowOf(screen).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        return screen;
    }

    @Test
    public void aPresetOrAPickedRangeIsTheRangeQueried() throws Exception {
        NordemexActivity screen = withCar(false);
        LeftRightTextView start = (LeftRightTextView) screen.timeBinding.firstText;
        LeftRightTextView end = (LeftRightTextView) screen.timeBinding.secondText;
        // The second preset is the whole of yesterday, when the car recorded nothing.
        assertTrue(Taps.tapRow(screen.getWindow().getDecorView(), screen.getString(R.string._1days)));
        String yesterday = LocalDate.now().minusDays(1).toString();
        assertEquals(yesterday + " 00:00 - " + yesterday + " 23:59", start.getRightText() + " - " + end.getRightText());
        screen.contentBinding.contentView.performClick();
        assertTrue(AppDriver.waitFor(() -> screen.getString(R.string.desc_no_about_data).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        // Today 08:00-08:20, picked on the rows: the front camera's file (08:00-08:30) alone.
        StopCarActivityTest.pickTime(start, 8, 0);
        StopCarActivityTest.pickTime(end, 8, 20);
        screen.contentBinding.contentView.performClick();
        Activity files = AppDriver.next(screen, 5000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(files).contains("Front"), 5000));
        assertFalse(AppDriver.screenTexts(files).contains("Cabin"));
    }

    private static String urlOf(GSYVideoView player) throws Exception {
        Field url = GSYVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        return (String) url.get(player);
    }

    /** The query's first row picks a channel (all videos, dash, rear, cargo): its popup says so. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theQuerysChannelRowOpensAPopupTitledChannel() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        NordemexActivity screen = (NordemexActivity) AppDriver.launch(MenuRouter.activityClassOf("107"), null);
        com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.tap(screen.carVideoBinding.firstRow);
        KeyValuePopup popup = screen.getPlayerHolder().getValue();
        assertTrue(popup.isShowing());
        assertEquals("Channel", popup.getTitleView().getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theChannelPickerShowsOnlyThePickedChannelsFiles() throws Exception {
        HistoryVideoInfoActivity files = (HistoryVideoInfoActivity) listFiles(false);
        files.getBinding().passView.performClick();
        KeyValuePopup popup = files.getExportHelper();
        assertTrue(popup.isShowing());
        assertEquals(files.getString(R.string.choose_channel), popup.getTitleView().getText().toString());
        assertTrue(Taps.tapRow(popup.getContentView(), "Cabin"));
        popup.getContentView().findViewById(R.id.tv_popup_action).performClick();
        AppDriver.idle();
        List<HistoryVideo.Result> shown = files.getVideoAdapter().getData();
        assertFalse(shown.isEmpty());
        for (HistoryVideo.Result r : shown) assertEquals("Cabin", r.getChannelName());
        assertEquals("Cabin", files.getBinding().passView.getRightText());
        com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.tap(files.getBinding().passView); // reopened, it closes by its Close image
        Taps.touch(popup.getContentView().findViewById(R.id.iv_popup_close));
        assertFalse(popup.isShowing());
    }

    @Test
    public void menu107PlaysTwoFilesOfTheTerminalEachUnderItsOwnName() throws Exception {
        // The terminal uploads each file to the platform; the app fetches it, saves it under the
        // file's own name and plays the saved copy.
        HistoryVideoInfoActivity files = (HistoryVideoInfoActivity) listFiles(false);
        for (int i = 0; i < 2; i++) {
            files.getBinding().recyclerView.getChildAt(i).findViewById(R.id.textClick).performClick();
            PlayDownActivity down = (PlayDownActivity) AppDriver.next(files, 15000);
            String name = files.getVideoAdapter().getData().get(i).getFileName();
            File saved = new File(urlOf(down.getBinding().player));
            assertEquals(name, saved.getName());
            assertEquals(name, down.getIntent().getStringExtra("title"));
            assertTrue(saved.length() > 0);
        }
    }

    /** A file's Play opens its player over the screen: by finger its play picture plays the saved file, its fullscreen picture enters fullscreen, and back leaves it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theSavedFilesPlayerPlaysAndEntersAndLeavesFullscreenByFinger() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        try {
            HistoryVideoInfoActivity files = (HistoryVideoInfoActivity) listFiles(false);
            Taps.touch(files.getBinding().recyclerView.getChildAt(0).findViewById(R.id.textClick));
            PlayDownActivity down = (PlayDownActivity) AppDriver.next(files, 15000);
            DownPlayer player = down.getBinding().player;
            Taps.touch(player.getStartButton());
            assertTrue(AppDriver.waitFor(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING, 5000));
            ViewGroup content = down.findViewById(android.R.id.content);
            Taps.touch(player.getFullscreenButton());
            assertNotNull(content.findViewById(GSYVideoManager.FULLSCREEN_ID));
            down.onBackPressed();
            assertNull(content.findViewById(GSYVideoManager.FULLSCREEN_ID));
            assertFalse(down.isFinishing());
        } finally {
            ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        }
    }

    @Test
    public void menu107DownloadsAndPlaysAFileOfThePlatform() throws Exception {
        HistoryVideoInfoActivity files = (HistoryVideoInfoActivity) listFiles(true);
        files.findViewById(R.id.textDown).performClick();
        assertTrue(AppDriver.waitFor(() -> files.getViewModel().getDownloadStatus().getValue() == DownloadState.DownSuccess, 8000));
        // A download alone opens nothing; playing then shows the file saved on the phone.
        assertNull(shadowOf(files).peekNextStartedActivity());
        files.findViewById(R.id.textClick).performClick();
        PlayDownActivity down = (PlayDownActivity) AppDriver.next(files, 8000);
        assertTrue(new File(urlOf(down.getBinding().player)).length() > 0);
    }

    @Test
    public void theTerminalAndPlatformPlayersStreamAFileOfTheList() throws Exception {
        // Nothing in this version opens the two players (their opener belongs to another version
        // of the file list); they are started with the extras that opener gives.
        HistoryVideoInfoActivity files = (HistoryVideoInfoActivity) listFiles(false);
        HistoryVideo.Result file = files.getVideoAdapter().getData().get(0);
        Intent tmn = new Intent().putExtra("carId", files.getCarId()).putExtra("title", "SZ-1001").putExtra("data", file);
        TmnPlayerActivity player = AppDriver.launch(TmnPlayerActivity.class, tmn);
        assertTrue(AppDriver.screenTexts(player).contains("SZ-1001--Front "));
        // The terminal replays the file: car, channel 1, its type fields and its time range.
        assertTrue(urlOf(player.getBinding().player).matches(".*/httpflv\\.hplay\\..*\\.1001\\.1\\.0\\.1\\.1\\.0\\.0\\.\\d{12}\\.\\d{12}"));
        Intent plat = new Intent().putExtra("carId", files.getCarId()).putExtra("title", "SZ-1001  Front")
                .putExtra("data", "1001_1_" + file.getStartTime() + ".flv").putExtra("other", file.getDuration());
        PlatPlayerActivity platPlayer = AppDriver.launch(PlatPlayerActivity.class, plat);
        assertTrue(AppDriver.screenTexts(platPlayer).contains("SZ-1001  Front"));
        assertTrue(urlOf(platPlayer.getBinding().player).matches(".*/httpflv\\.splay\\..*\\.1001\\.1001_1_\\d{12}\\.flv"));
    }

    /** A download shows its progress dialog, its two lines worded; its Cancel line closes it by finger. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theDownloadsProgressDialogClosesByItsCancelLine() throws Exception {
        HistoryVideoInfoActivity files = (HistoryVideoInfoActivity) listFiles(true);
        Taps.touch(files.findViewById(R.id.textDown));
        app.dialog.ProgressDialog progress = files.getDataHelper();
        assertTrue(progress.isShowing());
        assertEquals(files.getString(R.string.confirm), progress.getBinding().tvTitle.getText().toString());
        assertEquals(files.getString(R.string.cancel), progress.getBinding().tvCancel.getText().toString());
        Taps.touch(progress.getBinding().tvCancel);
        assertFalse(progress.isShowing());
    }
}
