package com.qc31.amap.ui.caruser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.privira.LiveVideoFragment;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.databinding.FragmentPriviRaVideoBinding;
import com.qc31.gd_gps.ui.login.LoginActivity;
import com.qc31.gd_gps.ui.main.home.massage.MassageInfoActivity;
import com.qc31.gd_gps.ui.main.carsingle.video.HistoryVideoInfoActivity;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;
import com.qc31.gd_gps.ui.videos.RealPlayerAdapter;
import com.qc31.gd_gps.ui.videos.players.RealPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.time.LocalDate;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarUserActivityTest {

    /** Logs in from the start as car account SZ-1001 / 1001; the screen it opens. */
    private static Activity carLogin() throws Exception {
        return carLogin("SZ-1001", "1001", "Yellow");
    }

    private static Activity carLogin(String plate, String password, String colour) throws Exception {
        AppDriver.serverForApp();
        Activity login = AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000);
        login.findViewById(R.id.rbCar).performClick();
        ((TextView) login.findViewById(R.id.etAccount)).setText(plate);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        AppDriver.pickPlateColour(login, colour);
        login.findViewById(R.id.btnLogin).performClick();
        Activity car = AppDriver.next(login, 10000);
        assertNotNull("the car login opened no screen", car);
        return car;
    }

    @Test
    public void carAccountOpensItsOwnCarOnTheMap() throws Exception {
        Activity car = carLogin();
        assertEquals(CarUserActivity.class, car.getClass());
        assertEquals("1001", car.getIntent().getStringExtra("carId"));
        List<String> texts = AppDriver.screenTexts(car);
        assertTrue(texts.toString(), texts.contains("SZ-1001"));
        // The map tab shows the car's last position from the server.
        assertTrue(texts.toString(), texts.toString().contains("42.0 km/h"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith(car.getString(R.string.gps_time) + ":20")));
        assertTrue(texts.toString(), texts.contains(car.getString(R.string.txt_history_track)));
        // The map tab's function grid comes up with the default functions chosen (navigate, call, ...).
        assertTrue(((CarUserActivity) car).getMapFragment().getOperAdapter().getData().stream().anyMatch(f -> ((com.qc31.gd_gps.entity.FunInfo) f).getKey().equals("FunNavi")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theMessagesAndTheLiveVideosFullscreenPicturesWorkByFinger() throws Exception {
        CarUserActivity car = (CarUserActivity) carLogin();
        // The title bar's messages picture opens the messages.
        assertNotNull(car.getBinding().btnMenu.getDrawable());
        Taps.touch(car.getBinding().btnMenu);
        assertEquals(MassageInfoActivity.class, AppDriver.next(car, 3000).getClass());
        // A live video's fullscreen picture lays the video over the whole screen.
        tapTab(car, R.string.txt_real_video);
        RealPlayer[] player = new RealPlayer[1];
        assertTrue(AppDriver.waitFor(() -> (player[0] = shownPlayer(car.getWindow().getDecorView())) != null, 5000));
        assertNotNull(player[0].getFullscreenButton().getDrawable());
        Taps.touch(player[0].getFullscreenButton());
        ViewGroup content = car.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        assertTrue(top instanceof ViewGroup && ((ViewGroup) top).getChildAt(0) instanceof RealPlayer);
    }

    /** A channel row shows no line over its playing video, and names a play that failed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aChannelRowNamesAFailedPlayAndNothingWhileItPlays() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        CarUserActivity car = (CarUserActivity) carLogin();
        tapTab(car, R.string.txt_real_video);
        RealPlayerAdapter rows = car.getMapBinding().getAdapter();
        assertTrue(AppDriver.waitFor(() -> rows.getViewByPosition(0, R.id.videoPlayer) instanceof RealPlayer
                && ((RealPlayer) rows.getViewByPosition(0, R.id.videoPlayer)).getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING, 5000));
        TextView line = (TextView) rows.getViewByPosition(0, R.id.textView);
        assertFalse(line.isShown());
        // Played again, the stream is refused.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        Taps.touch(((RealPlayer) rows.getViewByPosition(0, R.id.videoPlayer)).getStartButton());
        assertTrue(AppDriver.waitFor(line::isShown, 5000));
        assertEquals(car.getString(R.string.str_84b7), line.getText().toString());
    }

    /** The drawer's exit sends the log-out and closes the screens on the server's answer, and on a failed log-out too. */
    @Test
    public void theExitClosesTheScreensOnTheLogOutsAnswerOrItsFailure() throws Exception {
        CarUserActivity car = (CarUserActivity) carLogin();
        List<Throwable> crashes = new java.util.ArrayList<>(); // what would end the app
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            AppDriver.waitFor(() -> false, 600); // past the app's double-tap throttle
            car.getBinding().itemClearCache.performClick();
            assertTrue(AppDriver.waitFor(car::isFinishing, 8000));
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(List.of(), crashes);
        new ui.caruser.ErrorConsumer(5).accept(new java.net.ConnectException());
    }

    /** A light command with no car yet says so and leaves no loading shown. */
    @Test
    public void aLightCommandWithNoCarLeavesNoLoadingShown() throws Exception {
        app.realvideo.RealVideoViewData video = new app.realvideo.RealVideoViewData();
        List<com.qc31.baselibrary.entity.ToastEntity> told = new java.util.ArrayList<>();
        video.observeToast().subscribe(told::add);
        video.sendCtrlCommand(4, 1);
        assertEquals(R.string.enter_car_id, told.get(told.size() - 1).getToastId());
        assertFalse(told.toString(), told.stream().anyMatch(com.qc31.baselibrary.entity.ToastEntity::isShowLoading));
    }

    private static RealPlayer shownPlayer(View view) {
        if (view instanceof RealPlayer && view.isShown()) return (RealPlayer) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RealPlayer found = shownPlayer(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhoneQueriesTheCarsTrackAndVideosOnItsPages() throws Exception {
        CarUserActivity car = (CarUserActivity) carLogin();
        tapTab(car, R.string.txt_history_track);
        View track = car.getFragments().get(1).requireView();
        ((LeftRightTextView) track.findViewById(R.id.start)).setRightText(LocalDate.now() + " 00:00");
        ((LeftRightTextView) track.findViewById(R.id.end)).setRightText(LocalDate.now() + " 23:59");
        QueryChargeActivityTest.tap(track.findViewById(R.id.tvSure));
        // Today's track of the car (08:00 to 09:30 of the data) opens its playback.
        Activity playback = AppDriver.next(car, 8000);
        assertNotNull(ShadowToast.getTextOfLatestToast(), playback);
        assertEquals("1001", playback.getIntent().getStringExtra("carId"));

        tapTab(car, R.string.txt_history_video);
        LiveVideoFragment videos = (LiveVideoFragment) car.getFragments().stream().filter(f -> f instanceof LiveVideoFragment).findFirst().get();
        // The day's files run 08:00-09:00: the range ends at 23:59, so the query finds them at any hour.
        ((FragmentPriviRaVideoBinding) videos.getBinding()).lrvEndTime.setRightText(LocalDate.now() + " 23:59");
        QueryChargeActivityTest.tap(videos.requireView().findViewById(R.id.tvSure));
        Activity files = AppDriver.next(car, 8000);
        assertNotNull(ShadowToast.getTextOfLatestToast(), files);
        assertEquals(HistoryVideoInfoActivity.class, files.getClass());

        // The account rows stand in the start drawer, each a row's height: its "Log out" leads to the login.
        car.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        QueryChargeActivityTest.tap(car.getBinding().itemSettings);
        assertEquals(LoginActivity.class, AppDriver.next(car, 5000).getClass());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhoneQueriesTheCarsAlarmsOnItsReportTabs() throws Exception {
        CarUserActivity car = (CarUserActivity) carLogin();
        tapTab(car, R.string.menu_txt_report);
        queryAlarms(car, car.getFragments().get(car.getFragments().size() - 1));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhoneLeavesTheCarsPhotosForAnotherReportTab() throws Exception {
        CarUserActivity car = (CarUserActivity) carLogin();
        tapTab(car, R.string.menu_txt_report);
        app.history2.ReportTabsFragment reports = (app.history2.ReportTabsFragment) car.getFragments().get(car.getFragments().size() - 1);
        com.google.android.material.tabs.TabLayout tabs = reports.requireView().findViewById(R.id.tabs);
        com.qc31.amap.Taps.touch(tabs.getTabAt(3).view);
        app.history2.HistoryFragment photos = (app.history2.HistoryFragment) reports.getTabFragments().get(3);
        // The week's photos of the car, more than the page shows.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppDriver.waitFor(() -> photos.getPhotosAdapter().getItemCount() >= 8, 8000));
        // The tabs stay under the page: a finger on Mileage leaves Photos for it.
        com.qc31.amap.Taps.touch(tabs.getTabAt(0).view);
        assertTrue(photos.isHidden());
        assertTrue(reports.getTabFragments().get(0).isVisible());
    }

    /** SZ-1002 has sent no photos: its Photos page says so in words that fit photos. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCarWithNoPhotosIsToldThereAreNone() throws Exception {
        CarUserActivity car = (CarUserActivity) carLogin("SZ-1002", "1002", "Blue");
        tapTab(car, R.string.menu_txt_report);
        app.history2.ReportTabsFragment reports = (app.history2.ReportTabsFragment) car.getFragments().get(car.getFragments().size() - 1);
        com.google.android.material.tabs.TabLayout tabs = reports.requireView().findViewById(R.id.tabs);
        ShadowToast.reset(); // the Mileage page's own answer is not the one read
        com.qc31.amap.Taps.touch(tabs.getTabAt(3).view);
        assertTrue(ShadowToast.getTextOfLatestToast(), AppDriver.waitFor(() -> "No records in this period".equals(ShadowToast.getTextOfLatestToast()), 8000));
    }

    /** On the report pages {@code reports}: each tab names its page; on the Alarms page, by finger, the types are chosen and the ranges query the car's alarms. */
    public static void queryAlarms(Activity screen, androidx.fragment.app.Fragment reports) throws Exception {
        com.google.android.material.tabs.TabLayout tabs = reports.requireView().findViewById(R.id.tabs);
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(List.of("Mileage", "Alarms", "ADAS alarms", "Photos"), titles);
        QueryChargeActivityTest.tap(tabs.getTabAt(1).view);
        app.alarm4.AlarmFragment alarms = (app.alarm4.AlarmFragment) ((app.history2.ReportTabsFragment) reports).getTabFragments().get(1);
        View page = alarms.requireView();
        // The conditions open under their row; their type row opens the chooser, where every type is picked.
        com.qc31.amap.Taps.touch(page.findViewById(R.id.ivOpenClose));
        QueryChargeActivityTest.tap(page.findViewById(R.id.lrTvCarSetAlarm));
        com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2 choose = (com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2) AppDriver.next(screen, 3000);
        QueryChargeActivityTest.tap(choose.getBinding().title);
        QueryChargeActivityTest.tap(((com.qc31.baselibrary.custom.MToolbar) choose.findViewById(R.id.toolbar)).getActionView());
        // Query closes the conditions; today's overspeeds (08:15, 08:20) show under their column heads.
        QueryChargeActivityTest.tap(page.findViewById(R.id.textView));
        assertEquals(View.GONE, page.findViewById(R.id.llAlarmCondition).getVisibility());
        com.qc31.amap.Taps.touch(page.findViewById(R.id.screen_text_view3));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppDriver.waitFor(() -> AppDriver.screenTexts(screen).containsAll(List.of("Overspeed", "2",
                screen.getString(R.string.rpt_head_no), screen.getString(R.string.total))), 8000));
        // Yesterday held none of them.
        com.qc31.amap.Taps.touch(page.findViewById(R.id.primaryView));
        assertTrue(AppDriver.waitFor(() -> !AppDriver.screenTexts(screen).contains("Overspeed"), 8000));
    }

    /** Taps the bottom tab titled {@code title} as a finger does. */
    private static void tapTab(CarUserActivity car, int title) throws Exception {
        RecyclerView tabs = car.getBinding().rvTabs;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (car.getString(title).contentEquals(((TextView) tab.findViewById(R.id.itemTabTitle)).getText())) {
                QueryChargeActivityTest.tap(tab);
                AppDriver.waitFor(() -> false, 600); // the page sets its default range first
                return;
            }
        }
        throw new AssertionError("no tab " + car.getString(title));
    }
}
