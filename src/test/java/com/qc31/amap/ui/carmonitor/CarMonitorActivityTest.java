package com.qc31.amap.ui.carmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.carline.HistoryLineFragment;
import app.history2.HistoryFragment;
import app.privira.LiveVideoFragment;
import app.realvideo.TalkManager;
import app.realvideo.TalkState;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.ui.main.carsingle.video.HistoryVideoInfoActivity;
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnManagerActivityTest;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CarMonitorActivityTest {

    @Test
    public void stateTabShowsTheOpenedCar() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.openForCar("109", "1001", "SZ-1001");
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("15209.8 km"), 8000));
        assertTrue(AppDriver.screenTexts(screen).toString().contains("42.0 km/h"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRefusedMicrophoneOnTheIntercomNamesTheMicrophone() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        for (com.qc31.gd_gps.entity.FunInfo f : app.callbacks.FunInfoRegistry.INSTANCE.getSelectedItems()) if (f.getKey().equals("FunTalk")) f.setChoose(true);
        Activity screen = AppDriver.openForCar("109", "1001", "SZ-1001");
        org.robolectric.Shadows.shadowOf(screen.getApplication()).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The car's panel has come (the talk row is enabled with it).
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("15209.8 km") && AppDriver.screenTexts(screen).contains(screen.getString(R.string.oper_talk)), 8000));
        assertTrue(Taps.tapRow(screen.getWindow().getDecorView(), screen.getString(R.string.oper_talk)));
        com.qc31.gd_gps.ui.main.other.scan.ScanCarActivityTest.refuseLastRequest(screen);
        assertEquals("The microphone permission was denied", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * 109's Intercom, the microphone allowed, shows the talk dialog with the car's channel and the talk's
     * time counting while the host hears the microphone; its Cancel ends the talk, and leaving 109 ends a
     * talk that runs.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anAllowedIntercomShowsTheTalkCountingItsCancelEndsItAndLeavingEndsARunningOne() throws Exception {
        stubserver.GpsServer server = AppDriver.serverForApp();
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = open109WithIntercom();
        CarMonitorActivity screen = (CarMonitorActivity) controller.get();
        app.gps.detail.MapFragment tab = (app.gps.detail.MapFragment) screen.getFragments().get(0);
        RecyclerView grid = tab.getInfoBinding().listView2;
        View[] intercom = new View[1];
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("15209.8 km")
                && (intercom[0] = shown(grid, screen.getString(R.string.oper_talk))) != null, 8000));
        org.robolectric.Shadows.shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Taps.touch(intercom[0]);
        app.dialog.ApiService dialog = tab.getApi();
        assertTrue(AppDriver.waitFor(() -> dialog.isShowing() && TalkManager.INSTANCE.getTalkState().getValue() == TalkState.TALKING, 8000));
        android.view.ViewGroup lines = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        String channel = tab.getMapViewModel().getTeamCode();
        assertFalse(channel.isEmpty());
        assertEquals("Channel " + channel, ((TextView) lines.getChildAt(0)).getText().toString());
        TextView status = (TextView) lines.getChildAt(1);
        assertTrue(status.getText().toString(), AppDriver.waitFor(() -> "00:02".contentEquals(status.getText()), 8000));
        String talkId = TalkManager.INSTANCE.getTalkId();
        assertTrue(AppDriver.waitFor(() -> server.talkAudio(talkId).length >= 4, 5000));
        // Its Cancel, by finger, ends the talk.
        Taps.touch(shown(lines, screen.getString(R.string.cancel)));
        assertTrue(AppDriver.waitFor(() -> !dialog.isShowing() && TalkManager.INSTANCE.getTalkState().getValue() == TalkState.CLOSED, 5000));
        // Another talk, and the user leaves 109: the talk ends and the host hears no more.
        Taps.touch(intercom[0]);
        assertTrue(AppDriver.waitFor(() -> TalkManager.INSTANCE.getTalkState().getValue() == TalkState.TALKING, 8000));
        String second = TalkManager.INSTANCE.getTalkId();
        assertTrue(AppDriver.waitFor(() -> server.talkAudio(second).length >= 4, 5000));
        screen.finish();
        controller.pause().stop().destroy();
        assertEquals(TalkState.CLOSED, TalkManager.INSTANCE.getTalkState().getValue());
        AppDriver.waitFor(() -> false, 500);
        int heard = server.talkAudio(second).length;
        AppDriver.waitFor(() -> false, 1500);
        assertEquals(heard, server.talkAudio(second).length);
    }

    /** Back on 109 from the car's details (opened from its grid by finger), an allowed Intercom still shows the talk. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void backFromTheCarsDetailsAnIntercomStillShowsTheTalk() throws Exception {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = open109WithIntercom();
        CarMonitorActivity screen = (CarMonitorActivity) controller.get();
        app.gps.detail.MapFragment tab = (app.gps.detail.MapFragment) screen.getFragments().get(0);
        RecyclerView grid = tab.getInfoBinding().listView2;
        assertTrue(AppDriver.waitFor(() -> shown(grid, screen.getString(R.string.oper_talk)) != null && shown(grid, screen.getString(R.string.sita)) != null, 8000));
        Taps.touch(shown(grid, screen.getString(R.string.sita)));
        Intent details = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        controller.pause().stop();
        org.robolectric.Shadows.shadowOf(screen).receiveResult(details, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
        org.robolectric.Shadows.shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        AppDriver.waitFor(() -> false, 600);
        Taps.touch(shown(grid, screen.getString(R.string.oper_talk)));
        assertTrue(AppDriver.waitFor(() -> tab.getApi().isShowing(), 8000));
        screen.finish();
        controller.pause().stop().destroy();
    }

    /** Logs in, with the Intercom in 109's grid and a talk stream that plays, and opens 109 for SZ-1001 as the car list does. */
    private static org.robolectric.android.controller.ActivityController<? extends Activity> open109WithIntercom() throws Exception {
        AppDriver.talkMedia((short) 1000);
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        for (com.qc31.gd_gps.entity.FunInfo f : app.callbacks.FunInfoRegistry.INSTANCE.getSelectedItems()) if (f.getKey().equals("FunTalk")) f.setChoose(true);
        Class<? extends Activity> type = app.menu.MenuRouter.activityClassOf("109");
        return org.robolectric.Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type).putExtra("carId", "1001").putExtra("plate", "SZ-1001")).setup();
    }

    /** The view under {@code root} shown with {@code text}; null while none is. */
    private static View shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && root.getHeight() > 0 && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Turned, the screen shows one state page: the page it gets back does not lie over the new one. */
    @Test
    public void aTurnedScreenShowsOneStatePage() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        CarMonitorActivity screen = org.robolectric.Robolectric.buildActivity(CarMonitorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarMonitorActivity.class).putExtra("carId", "1001").putExtra("plate", "SZ-1001"))
                .setup().recreate().get();
        AppDriver.idle();
        List<Fragment> shown = new java.util.ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.fragment && !f.isHidden()) shown.add(f);
        assertEquals(List.of(screen.getFragments().get(0)), shown);
    }

    @Test
    public void aCarWithoutVideoChannelsShowsItsOwnPanel() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity screen = AppDriver.openForCar("109", "1002", "SZ-1002");
        // SZ-1002 has no video channels; its panel shows its own mileage.
        assertTrue(AppDriver.screenTexts(screen).toString(),
                AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("8211.0 km"), 8000));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void trackTabQueriesTheOpenedCarsTrack() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000); // the start registers the track screens
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        CarMonitorActivity screen = (CarMonitorActivity) AppDriver.openForCar("109", "1001", "SZ-1001");
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("15209.8 km"), 8000));
        assertTrue(Taps.tapRow(screen.getWindow().getDecorView(), screen.getString(R.string.tabTrackQuery)));
        AppDriver.waitFor(() -> false, 600); // taps within half a second of another are dropped
        View track = screen.getFragments().get(1).requireView();
        // One set of filters shows: the boxes the query reads, each input after its label.
        assertEquals(1, Collections.frequency(AppDriver.screenTexts(screen), screen.getString(R.string.track_filter_stop)));
        assertEquals(R.id.speed, track.findViewById(R.id.tvThresholdSpeed).getLabelFor());
        assertEquals(R.id.duration, track.findViewById(R.id.tvThresholdStop).getLabelFor());
        // The mileage calendar button shows its icon; its popup reads the month's total as such.
        ImageView calendar = track.findViewById(R.id.back_button);
        assertTrue(AppDriver.waitFor(() -> calendar.isShown() && calendar.getWidth() > 0, 5000));
        assertNotNull(calendar.getDrawable());
        calendar.performClick();
        HistoryLineFragment tab = (HistoryLineFragment) screen.getFragments().get(1);
        String total = screen.getString(R.string.month_mileage) + " ";
        assertTrue(AppDriver.waitFor(() -> ((TextView) tab.getLinePopup().binding.quaternaryView).getText().toString().startsWith(total), 8000));
        tab.getLinePopup().dismiss();
        // The presets scroll into reach under the form, and "Today" starts the range at midnight.
        AppDriver.waitFor(() -> false, 600);
        View presets = track.findViewById(R.id.time_lines);
        presets.requestRectangleOnScreen(new Rect(0, 0, presets.getWidth(), presets.getHeight()), true);
        AppDriver.idle();
        Rect seen = new Rect();
        assertTrue(presets.getHeight() > 0 && presets.getGlobalVisibleRect(seen));
        assertEquals(presets.getWidth() * presets.getHeight(), seen.width() * seen.height());
        assertTrue(Taps.tapRow(presets, screen.getString(R.string._first_month)));
        assertEquals(LocalDate.now() + " 00:00", ((LeftRightTextView) track.findViewById(R.id.start)).getRightText());
        ((LeftRightTextView) track.findViewById(R.id.end)).setRightText(LocalDate.now() + " 23:59");
        track.findViewById(R.id.tvSure).performClick();
        // Today's track of the car (08:00 to 09:30 of the data) opens its playback.
        Activity playback = AppDriver.next(screen, 8000);
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), playback);
        assertEquals("1001", playback.getIntent().getStringExtra("carId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void historyVideoTabQueriesThePresetRangeOfTheCar() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        // A car's row opens 109 with its video channels (CarMonitorPermissionCallback's isVideo).
        CarMonitorActivity screen = AppDriver.launch(CarMonitorActivity.class, new Intent(RuntimeEnvironment.getApplication(), CarMonitorActivity.class)
                .putExtra("carId", "1001").putExtra("plate", "SZ-1001").putExtra("isVideo", "{\"vs\":\"1:Front,2:Cabin\"}"));
        assertTrue(Taps.tapRow(screen.getWindow().getDecorView(), screen.getString(R.string.tabLiveVideo)));
        LiveVideoFragment tab = (LiveVideoFragment) screen.getFragments().get(3);
        assertTrue(AppDriver.waitFor(() -> tab.isVisible(), 3000));
        View page = tab.requireView();
        LeftRightTextView start = page.findViewById(R.id.lrvStartTime), end = page.findViewById(R.id.lrvEndTime);
        // Each row reads its label, Start time above End time.
        assertTrue(AppDriver.screenTexts(screen).containsAll(List.of(screen.getString(R.string.video_channel),
                screen.getString(R.string.video_record_type), screen.getString(R.string.video_stream_type))));
        assertTrue(start.getBottom() <= end.getTop());
        // Terminal (the query's default source) and Platform exclude each other.
        android.widget.RadioButton tmn = page.findViewById(R.id.rdbVideoTmn), plate = page.findViewById(R.id.rdbVideoPlate);
        assertTrue(tmn.isChecked());
        plate.performClick();
        tmn.performClick();
        assertTrue(tmn.isChecked() && !plate.isChecked());
        // The third preset is the two days before today; the range then ends today 23:59.
        AppDriver.waitFor(() -> false, 600);
        TmnManagerActivityTest.reach(((RecyclerView) page.findViewById(R.id.recyclerWrap)).getChildAt(2)).performClick();
        assertEquals(LocalDate.now().minusDays(2) + " 00:00 - " + LocalDate.now().minusDays(1) + " 23:59",
                start.getRightText() + " - " + end.getRightText());
        end.setRightText(LocalDate.now() + " 23:59");
        AppDriver.waitFor(() -> false, 600);
        TmnManagerActivityTest.reach(page.findViewById(R.id.tvSure)).performClick();
        // The terminal's files of today (08:00-09:00) are in that range.
        HistoryVideoInfoActivity files = (HistoryVideoInfoActivity) AppDriver.next(screen, 5000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(files).containsAll(List.of("SZ-1001", "Front", "Cabin")), 5000));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void reportTabsQueryTheCarsAlarms() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        CarMonitorActivity screen = (CarMonitorActivity) AppDriver.openForCar("109", "1001", "SZ-1001");
        assertTrue(Taps.tapRow(screen.getWindow().getDecorView(), screen.getString(R.string.tabFeeReport)));
        AppDriver.waitFor(() -> false, 600);
        com.qc31.amap.ui.caruser.CarUserActivityTest.queryAlarms(screen, screen.getFragments().get(screen.getFragments().size() - 1));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void mapButtonsZoomAndShowTheCarAndTheSearchClears() throws Exception {
        app.gps.detail.MapFragment tab = mapTabOfCar1001();
        Activity screen = tab.requireActivity();
        com.amap.api.maps.AMap map = tab.getMap();
        float zoom = map.getCameraPosition().zoom;
        Taps.touch(tab.getBinding().ivLess);
        assertEquals(zoom - 1, map.getCameraPosition().zoom, 0.01);
        Taps.touch(tab.getBinding().ivAdd);
        assertEquals(zoom, map.getCameraPosition().zoom, 0.01);
        map.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLng(new com.amap.api.maps.model.LatLng(30, 100)));
        Taps.touch(tab.getBinding().ivLocate);
        assertEquals(tab.getStartLatLng(), map.getCameraPosition().target);
        Taps.touch(tab.getBinding().ivUp);
        // The search's clear control empties the plate typed in it.
        Taps.touch(screen.findViewById(R.id.tertiaryButton));
        assertEquals("", ((TextView) screen.findViewById(R.id.secondaryButton)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void hideDetailsHidesAndShowsTheCarsPanelWhichShowsNoIdlePicture() throws Exception {
        app.gps.detail.MapFragment tab = mapTabOfCar1001();
        Taps.tapMarker(tab.requireView(), tab.getMap(), tab.getStartMarker());
        AppDriver.idle();
        TextView line = (TextView) tab.getMTrafficVB().secondaryView;
        View panel = tab.getInfoBinding().panel;
        assertTrue(panel.isShown());
        Taps.touch(line);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(line.getContext().getString(R.string.show_water_state), line.getText().toString());
        // The car's next fix (the refresh button's) leaves it hidden.
        Object fix = tab.getMapViewModel().getDetail();
        Taps.touch(tab.getBinding().ivUp);
        assertTrue(AppDriver.waitFor(() -> tab.getMapViewModel().getDetail() != fix, 8000));
        AppDriver.idle();
        assertEquals(View.GONE, panel.getVisibility());
        Taps.touch(line);
        assertTrue(panel.isShown());
        assertEquals(line.getContext().getString(R.string.state_detail), line.getText().toString());
        // The panel's pictures have no action on this tab, so none shows.
        app.binding4.ScrollListBinding info = tab.getInfoBinding();
        for (View icon : new View[] {info.icon1, info.icon2, info.icon3, info.icon4, info.icon5, info.icon6}) assertFalse(icon.isShown());
    }

    /** Logs in and opens 109 on SZ-1001; its map tab once the car's panel has come. */
    private static app.gps.detail.MapFragment mapTabOfCar1001() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        CarMonitorActivity screen = (CarMonitorActivity) AppDriver.openForCar("109", "1001", "SZ-1001");
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("15209.8 km"), 8000));
        return (app.gps.detail.MapFragment) screen.getFragments().get(0);
    }

    @Test
    public void feeReportTabListsTheCarsDays() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        CarMonitorActivity screen = (CarMonitorActivity) AppDriver.openForCar("109", "1001", "SZ-1001");
        assertTrue(Taps.tapRow(screen.getWindow().getDecorView(), screen.getString(R.string.tabFeeReport)));
        Fragment reports = screen.getFragments().get(screen.getFragments().size() - 1);
        HistoryFragment[] days = new HistoryFragment[1];
        // The first report page lists the car's daily mileage of the last week.
        assertTrue(AppDriver.waitFor(() -> {
            for (Fragment f : reports.getChildFragmentManager().getFragments()) {
                if (f instanceof HistoryFragment) days[0] = (HistoryFragment) f;
            }
            return days[0] != null && !days[0].getDayAdapter().getData().isEmpty();
        }, 8000));
        assertTrue(AppDriver.screenTexts(screen).contains(screen.getString(R.string.last_week)));
    }
}
