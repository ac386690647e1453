package com.qc31.amap.ui.historyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.entity.HistoryLine;
import com.qc31.gd_gps.ui.main.monitor.historyline.DataAdapter;
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.binding.SingleRecyclerBinding;
import app.binding3.FragmentWholeBinding;
import app.historyline.MathRecyclerFragment;
import app.historyline.RecyclerListFragment;
import app.historyline.RecyclerListFragmentAlt;
import app.historyline.WholeFragment;
import app.historyline.map.StopFragment;
import app.historyline.map.TrackPlaybackFragment;
import app.menu.MenuRouter;
import app.route.MapEventListener;
import app.route.PlaybackState;
import app.route.RouteAnimator;
import app.util2.DictionaryCache;

@RunWith(RobolectricTestRunner.class)
public class HistoryLineInfoActivityTest {

    /** Key 104's query for car 1001 today, and the playback screen it opens. */
    private static HistoryLineInfoActivity openTrack() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000);
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Class<? extends Activity> type = MenuRouter.INSTANCE.activityClassOf("104");
        Activity query = AppDriver.launch(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("carId", "1001").putExtra("plate", "SZ-1001"));
        ((LeftRightTextView) query.findViewById(R.id.content)).setRightText(LocalDate.now() + " 23:59"); // the end row
        query.findViewById(R.id.textView).performClick();
        return (HistoryLineInfoActivity) AppDriver.next(query, 8000);
    }

    /** A control the user can see whole on the screen, with a size, and the word it reads. */
    private static void assertOnScreen(View control, String word) throws Exception {
        assertTrue(AppDriver.waitFor(() -> control.getHeight() > 0, 5000));
        Rect seen = new Rect();
        assertTrue(control.isShown() && control.getGlobalVisibleRect(seen));
        assertEquals(control.getWidth() * control.getHeight(), seen.width() * seen.height());
        String read = control instanceof TextView ? ((TextView) control).getText().toString() : String.valueOf(control.getContentDescription());
        assertEquals(word, read);
        if (control instanceof ImageView) assertTrue(((ImageView) control).getDrawable() != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void playAndTheStopVideoOpenerShowOnAPhone() throws Exception {
        HistoryLineInfoActivity track = openTrack();
        assertOnScreen(track.getMapFragment().getBinding().label5, track.getString(R.string.video_play));
        assertOnScreen(track.getMapFragment().getBinding().icon9, track.getString(R.string.track_zoom_in));
        // "Satellite map" opens the map type picker: each choice drawn and named, its mark on the type in use.
        track.getMapFragment().getBinding().icon7.performClick();
        AppDriver.idle();
        View types = shadowOf(track.getApplication()).getLatestPopupWindow().getContentView();
        assertOnScreen(types.findViewById(R.id.northImageView), track.getString(R.string.desc_com_map_state_normal));
        assertOnScreen(types.findViewById(R.id.directionImageView), track.getString(R.string.desc_com_map_state_satellite));
        // Beside each tile, its type in words.
        assertOnScreen(((ViewGroup) types.findViewById(R.id.northImageView).getParent()).getChildAt(1), track.getString(R.string.desc_com_map_state_normal));
        assertOnScreen(((ViewGroup) types.findViewById(R.id.directionImageView).getParent()).getChildAt(1), track.getString(R.string.desc_com_map_state_satellite));
        types.findViewById(R.id.directionImageView).performClick();
        assertEquals(AMap.MAP_TYPE_SATELLITE, track.getMapFragment().getMap().getMapType());
        assertOnScreen(types.findViewById(R.id.transformNorthImageView), track.getString(R.string.desc_selected));
        assertFalse(types.findViewById(R.id.northImageViewTwo).isShown());
        types.findViewById(R.id.northImageView).performClick();
        assertEquals(AMap.MAP_TYPE_NORMAL, track.getMapFragment().getMap().getMapType());
        assertFalse(types.findViewById(R.id.transformNorthImageView).isShown());
        shadowOf(track.getApplication()).getLatestPopupWindow().dismiss();

        assertTrue(Taps.tapRow(track.getBinding().recyclerView, track.getString(R.string.history_line_tab_stop)));
        RecyclerView stops = (RecyclerView) page(track, StopFragment.class).getBinding().getVpStopLine().getChildAt(0);
        assertTrue(AppDriver.waitFor(() -> stops.findViewHolderForAdapterPosition(0) != null, 5000));
        View stop = stops.findViewHolderForAdapterPosition(0).itemView;
        assertOnScreen(stop.findViewById(R.id.ivShowLine), track.getString(R.string.track_stop_video));
        assertOnScreen(page(track, StopFragment.class).getBinding().getIvTipStop(), track.getString(R.string.track_zoom_in));
        assertEquals(track.getString(R.string.stop_time), ((TextView) stop.findViewById(R.id.tvStopDate).findViewById(R.id.tv_left)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anAlarmRowsMediaShowsItsCarAndTeam() throws Exception {
        HistoryLineInfoActivity track = openTrack();
        RecyclerView tabs = track.getBinding().recyclerView;
        tabs.scrollToPosition(3);
        assertTrue(Taps.tapRow(tabs, "Alarms"));
        RecyclerView alarms = page(track, MathRecyclerFragment.class).bindingVB().recyclerView;
        // The third alarm has a video: its Media opens the video page under the car's plate, with its team.
        assertTrue(AppDriver.waitFor(() -> alarms.getAdapter() != null && alarms.getAdapter().getItemCount() == 3, 5000));
        alarms.scrollToPosition(2);
        assertTrue(AppDriver.waitFor(() -> alarms.findViewHolderForAdapterPosition(2) != null, 5000));
        Taps.touch(alarms.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvReadVideo));
        MediaInfoActivity media = (MediaInfoActivity) AppDriver.next(track, 8000);
        assertOnScreen(media.findViewById(R.id.toolbar).findViewById(R.id.i13), "SZ-1001");
        LeftRightTextView team = media.getAlarmVideoFragment().getBinding().thirdRow;
        // The team comes with the car's answer; the row is reached once it shows, with its size, and
        // once the picture above it is laid out (a picture that comes later moves the row down).
        android.widget.ImageView picture = media.getAlarmVideoFragment().getBinding().image;
        assertTrue(AppDriver.waitFor(() -> "Head Office".equals(team.getRightText()) && team.isShown() && team.getHeight() > 0
                && picture.getDrawable() != null && picture.getHeight() > 0, 8000));
        com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.reach(team);
    }

    private static <T extends Fragment> T page(HistoryLineInfoActivity track, Class<T> type) {
        for (Fragment f : track.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aLineColourPickedInLineSettingsColoursTheTrackLine() throws Exception {
        TrackPlaybackFragment map = openTrack().getMapFragment();
        Taps.touch(map.getBinding().label5); // Play
        assertTrue(AppDriver.waitFor(() -> map.getPolyline() != null, 20000));
        Taps.touch(map.getBinding().icon2); // Line settings
        Taps.touch(map.getBinding().icon4); // Choose line color
        View colours = map.getStopIconCache().getContentView();
        assertEquals(map.getString(R.string.choose_line_color), ((TextView) colours.findViewById(R.id.tv_title)).getText().toString());
        Taps.touch(((ViewGroup) colours.findViewById(R.id.recycler_view)).getChildAt(4));
        Taps.touch(colours.findViewById(R.id.tv_ok));
        assertEquals(Color.parseColor("#99D5FE"), map.getPolyline().getColor());
        // As the car moves on, its line keeps the colour picked.
        int drawn = map.getPolyline().getPoints().size();
        assertTrue(AppDriver.waitFor(() -> map.getPolyline().getPoints().size() > drawn, 20000));
        assertEquals(Color.parseColor("#99D5FE"), map.getPolyline().getColor());
    }

    @Test
    public void playMovesTheCarAlongItsTrack() throws Exception {
        HistoryLineInfoActivity track = openTrack();

        SeekBar seek = track.getMapFragment().getBinding().seekBar;
        LatLng start = track.getMapFragment().getPlaybackController().getMarker().getPosition();
        track.getMapFragment().getBinding().label5.performClick(); // play
        assertTrue(AppDriver.waitFor(() -> seek.getProgress() > 0, 20000));
        LatLng now = track.getMapFragment().getPlaybackController().getMarker().getPosition();
        assertTrue(now.latitude != start.latitude || now.longitude != start.longitude);
    }

    @Test
    public void overviewShowsTheSpeedChartAndEachTabItsOwnList() throws Exception {
        HistoryLineInfoActivity track = openTrack();
        RecyclerView tabs = track.getBinding().recyclerView;

        assertTrue(Taps.tapRow(tabs, "Overview"));
        LineChart chart = ((FragmentWholeBinding) page(track, WholeFragment.class).bindingVB()).lineChart;
        assertTrue(AppDriver.waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() > 0, 5000));
        assertEquals(DictionaryCache.INSTANCE.getHistoryLineA().getLocations().size(), chart.getData().getEntryCount());
        // The marker shows the time and speed of the point it is put on.
        HistoryLine.Location third = DictionaryCache.INSTANCE.getHistoryLineA().getLocations().get(2);
        chart.getMarker().refreshContent(new Entry(2, 0), new Highlight(2, 0, 0));
        assertTrue(((TextView) chart.getMarker().findViewById(R.id.timeTv)).getText().toString()
                .endsWith(third.getTime().substring(11)));
        // The totals read a number and its unit, with no format marks.
        FragmentWholeBinding whole = (FragmentWholeBinding) page(track, WholeFragment.class).bindingVB();
        String mile = whole.mileText.getText().toString(), speed = whole.maxSpeedText.getText().toString();
        assertFalse(mile + speed, (mile + speed).contains("%"));
        assertEquals(DictionaryCache.INSTANCE.getHistoryLineA().getCountData().getMile() + " " + track.getString(R.string.km), mile);
        assertTrue(speed, speed.endsWith(" " + track.getString(R.string.speed_unit_short)));

        // The car's alarms of the day under "Alarms", its over-speed stretches under "Over speed".
        tabs.scrollToPosition(3);
        assertTrue(Taps.tapRow(tabs, "Alarms"));
        RecyclerView alarms = page(track, MathRecyclerFragment.class).bindingVB().recyclerView;
        assertTrue(AppDriver.waitFor(() -> alarms.getAdapter() != null && alarms.getAdapter().getItemCount() == 3, 5000));
        assertEquals(page(track, MathRecyclerFragment.class), track.getSupportFragmentManager().findFragmentByTag("f" + track.getBinding().viewPager.getCurrentItem()));
        List<?> rows = ((DataAdapter<?>) alarms.getAdapter()).getData();
        assertEquals(LocalDate.now() + " 08:15:00", ((HistoryLine.AlarmData) rows.get(0)).getStartTime());
        assertTrue(Taps.tapRow(tabs, "Over speed"));
        assertEquals(page(track, RecyclerListFragment.class), track.getSupportFragmentManager().findFragmentByTag("f" + track.getBinding().viewPager.getCurrentItem()));
        tabs.scrollToPosition(6);
        assertTrue(Taps.tapRow(tabs, "Mileage"));
        assertEquals(page(track, RecyclerListFragmentAlt.class), track.getSupportFragmentManager().findFragmentByTag("f" + track.getBinding().viewPager.getCurrentItem()));
        // A run's row shows its own distance.
        RecyclerView runs = ((SingleRecyclerBinding) page(track, RecyclerListFragmentAlt.class).bindingVB()).recyclerView;
        assertTrue(AppDriver.waitFor(() -> runs.findViewHolderForAdapterPosition(0) != null, 5000));
        HistoryLine.RunData run = (HistoryLine.RunData) ((DataAdapter<?>) runs.getAdapter()).getData().get(0);
        // It starts with no Media line: only an alarm with media has one.
        assertFalse(runs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvReadVideo).isShown());
        String shown = ((LeftRightTextView) runs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_text4)).getRightText();
        double km = Double.parseDouble(shown.split(" ")[0]) / (shown.endsWith(" " + track.getString(R.string.units_meter)) ? 1000 : 1);
        assertEquals(shown, Double.parseDouble(run.getMile()), km, 0.051);
    }

    @Test
    public void aStopPickedAfterItsPageIsBuiltAgainShowsOnTheNewMap() throws Exception {
        HistoryLineInfoActivity track = openTrack();
        assertTrue(Taps.tapRow(track.getBinding().recyclerView, track.getString(R.string.history_line_tab_stop)));
        StopFragment stops = page(track, StopFragment.class);
        ViewPager2 first = stops.getBinding().getVpStopLine();
        assertTrue(AppDriver.waitFor(() -> first.getAdapter() != null && first.getAdapter().getItemCount() > 1, 5000));
        first.setCurrentItem(1, false);
        AppDriver.idle();
        // The page's view is built again on the same page.
        track.getSupportFragmentManager().beginTransaction().detach(stops).commitNow();
        track.getSupportFragmentManager().beginTransaction().attach(stops).commitNow();
        ViewPager2 pager = stops.getBinding().getVpStopLine();
        assertTrue(AppDriver.waitFor(() -> pager.getAdapter() != null, 5000));
        pager.setCurrentItem(pager.getCurrentItem() == 0 ? 1 : 0, false);
        AppDriver.idle();
        assertTrue(stops.getMap().getMapScreenMarkers().contains(stops.getStopMarker()));
    }

    /** Play on a new route, the old one paused, leaves one worker driving the car: the old route's ends. */
    @Test
    public void playOnANewRouteEndsThePausedOldRoutesWorker() throws Exception {
        long before = routeWorkers();
        RouteAnimator animator = new RouteAnimator(new MapView(RuntimeEnvironment.getApplication()).getMap(), null);
        animator.setPoints(new ArrayList<>(List.of(new LatLng(22.5, 114.0), new LatLng(22.6, 114.0))));
        animator.togglePlay();
        assertTrue(AppDriver.waitFor(() -> animator.getState() == PlaybackState.MOVING, 3000));
        animator.togglePlay();
        animator.setPoints(new ArrayList<>(List.of(new LatLng(22.5, 114.0), new LatLng(22.5001, 114.0))));
        animator.togglePlay();
        try {
            // The new route's ten steps take a tenth of a second; then no worker of this car is left.
            assertTrue(AppDriver.waitFor(() -> routeWorkers() <= before, 5000));
        } finally {
            synchronized (animator.getLock()) { animator.getLock().notifyAll(); }
        }
    }

    /** Closing a track while its car moves leaves no playback worker parked behind it. */
    @Test
    public void closingAPlayingTrackEndsItsWorker() throws Exception {
        long before = routeWorkers();
        TrackPlaybackFragment map = openTrack().getMapFragment();
        SeekBar seek = map.getBinding().seekBar;
        map.getBinding().label5.performClick(); // play
        assertTrue(AppDriver.waitFor(() -> seek.getProgress() > 0, 20000));
        map.getParentFragmentManager().beginTransaction().remove(map).commitNow();
        assertTrue(AppDriver.waitFor(() -> routeWorkers() <= before, 5000));
    }

    /** A route played to its end, sought back and played again runs to its end once more. */
    @Test
    public void aRoutePlayedToItsEndAndSoughtBackPlaysAgain() throws Exception {
        long before = routeWorkers();
        RouteAnimator animator = new RouteAnimator(new MapView(RuntimeEnvironment.getApplication()).getMap(), null);
        animator.setPoints(new ArrayList<>(List.of(new LatLng(22.5, 114.0), new LatLng(22.5001, 114.0))));
        animator.togglePlay();
        assertTrue(AppDriver.waitFor(() -> animator.getState() == PlaybackState.FINISH && routeWorkers() <= before, 3000));
        animator.seekTo(0);
        animator.togglePlay();
        assertTrue(AppDriver.waitFor(() -> animator.getState() == PlaybackState.FINISH, 3000));
    }

    private static long routeWorkers() {
        return Thread.getAllStackTraces().values().stream().filter(stack -> java.util.Arrays.stream(stack)
                .anyMatch(f -> f.getClassName().equals("app.di.RouteRunnable"))).count();
    }

    @Test
    public void playStepsTheCarAlongANorthwardAndAnEastwardStretch() throws Exception {
        RouteAnimator animator = new RouteAnimator(new MapView(RuntimeEnvironment.getApplication()).getMap(), null);
        List<LatLng> steps = new ArrayList<>();
        animator.setListener(new MapEventListener() {
            @Override public void onCameraUpdate(int progress, LatLng newPoint, LatLng mapCenter) {}
            @Override public void onPointAdded(LatLng latLng) { steps.add(latLng); }
            @Override public void onSeekingChanged(boolean value) {}
            @Override public void onPlaybackFinished() {}
        });
        animator.setPoints(new ArrayList<>(List.of(new LatLng(22.5, 114.0), new LatLng(22.5001, 114.0), new LatLng(22.5001, 114.0001))));
        animator.setState(PlaybackState.MOVING);
        animator.moveAlongRoute();
        // About ten steps of 0.00001 degrees on each stretch, between its ends.
        assertTrue(steps.toString(), steps.stream().filter(p -> p.longitude == 114.0 && p.latitude > 22.5).count() >= 5);
        assertTrue(steps.toString(), steps.stream().filter(p -> p.latitude == 22.5001 && p.longitude > 114.0).count() >= 5);
    }
}
