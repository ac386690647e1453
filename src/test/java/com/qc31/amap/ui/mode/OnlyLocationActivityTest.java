package com.qc31.amap.ui.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.realvideo.TalkManager;
import app.realvideo.TalkState;

import com.qc31.amap.AppDriver;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.qc31.amap.Taps;
import com.qc31.amap.databinding.FragmentVehicleMultiBinding;
import com.qc31.amap.ui.zalleno.CarAroundActivity;
import com.qc31.amap.CarsPopupRows;
import com.qc31.amap.maplib.MapUtil;
import com.qc31.gd_gps.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OnlyLocationActivityTest {

    @Test
    public void modeThreeAccountOpensTheLocationOnlyHome() throws Exception {
        Activity home = AppDriver.homeAfterLogin("locate", "locate123");
        assertEquals(OnlyLocationActivity.class, home.getClass());
        List<String> texts = AppDriver.screenTexts(home);
        assertTrue(texts.toString(), texts.contains("locate"));
        // The team row counts the five cars the account sees.
        assertTrue(texts.toString(), texts.contains(home.getString(2131886665) + "  (5)"));
    }

    @Test
    public void aCarPickedInTheMapsCarsListIsFollowed() throws Exception {
        OnlyLocationActivity home = (OnlyLocationActivity) AppDriver.homeAfterLogin("locate", "locate123");
        MultiVehicleFragment map = home.getMultiVehicleFragment();
        map.getBinding().getTeamLayout().performClick();
        assertTrue(CarsPopupRows.tap(map.getCarsPopup(), "1002"));
        assertEquals("1002", map.getViewModel().getSelectedCarId());
        assertTrue(map.isFollowingLocation());
    }

    @Test
    public void theLocationMarkersWindowShowsTheDistanceToTheStart() throws Exception {
        OnlyLocationActivity home = (OnlyLocationActivity) AppDriver.homeAfterLogin("locate", "locate123");
        MultiVehicleFragment map = home.getMultiVehicleFragment();
        map.setMStartPoint(new LatLng(22.5, 114.0));
        map.setMCurrentLatLng(new LatLng(22.51, 114.0));
        map.setMLocationMarker(MapUtil.INSTANCE.addMarkerWithIcon(map.getMAMap(), map.getMCurrentLatLng(), 2131689897));
        map.getMLocationMarker().showInfoWindow();
        ShadowLooper.idleMainLooper();
        List<String> texts = AppDriver.screenTexts(home);
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.distance_to_start) + "1.1 " + home.getString(R.string.car_unit_km)));
        assertTrue(texts.toString(), !texts.contains(home.getString(R.string.no_data)));
    }

    @Test
    public void theAlarmTabListsEachTypeWithItsLabelledCount() throws Exception {
        OnlyLocationActivity home = (OnlyLocationActivity) AppDriver.homeAfterLogin("locate", "locate123");
        home.switchFragment(home.getFragments().get(1));
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(home).contains("Overspeed"), 8000));
        List<String> texts = AppDriver.screenTexts(home);
        assertEquals(home.getString(R.string.alarm_type_count, 1), texts.get(texts.indexOf("Overspeed") + 1));
        // The line under the list names the screen it opens, and that screen's controls and box read their words.
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.tracinglib_gd_alarm_select_event)));
        home.findViewById(R.id.left).performClick();
        Activity types = AppDriver.next(home, 5000);
        List<String> typeTexts = AppDriver.screenTexts(types);
        for (int word : new int[] {R.string.select_all, R.string.alarm_select_none, R.string.search}) {
            assertTrue(typeTexts.toString(), typeTexts.contains(types.getString(word)));
        }
        assertTrue(typeTexts.toString(), typeTexts.contains("[" + types.getString(R.string.alarm_search_name_hint) + "]"));
    }

    @Test
    public void theMapsRefreshCountdownReadsSeconds() throws Exception {
        OnlyLocationActivity home = (OnlyLocationActivity) AppDriver.homeAfterLogin("locate", "locate123");
        TextView countdown = home.getMultiVehicleFragment().getBinding().getTvCountdown();
        assertTrue(AppDriver.waitFor(() -> countdown.getText().length() > 0, 8000));
        String unit = Pattern.quote(home.getString(R.string.text_second));
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("\\d+" + unit));
    }

    @Test
    public void eachMoreRowOnTheMapDoesWhatItReads() throws Exception {
        OnlyLocationActivity home = (OnlyLocationActivity) AppDriver.homeAfterLogin("locate", "locate123");
        MultiVehicleFragment map = home.getMultiVehicleFragment();
        View rows = map.getMapMorePopup().getContentView();
        TextView cluster = rows.findViewById(R.id.map_refresh_layout_content_satellite_map);
        boolean clustering = map.getViewModel().getClusterEnabled();
        assertEquals(home.getString(clustering ? R.string.map_cluster_stop : R.string.map_cluster_start), cluster.getText().toString());
        cluster.performClick();
        assertEquals(!clustering, map.getViewModel().getClusterEnabled());
        assertEquals(home.getString(clustering ? R.string.map_cluster_start : R.string.map_cluster_stop), cluster.getText().toString());
        boolean autoPopup = map.getViewModel().getShowPopup();
        rows.findViewById(R.id.map_refresh_layout_content_terrain_map).performClick();
        assertEquals(!autoPopup, map.getViewModel().getShowPopup());
        TextView header = map.getBinding().getHeaderText();
        rows.findViewById(R.id.map_refresh_layout_street_view_map).performClick();
        assertEquals(home.getString(R.string.pending_search), header.getText().toString());
        rows.findViewById(R.id.map_refresh_layout_ic_more_arrow).performClick();
        assertTrue(header.getText().toString(), header.getText().toString().startsWith(home.getString(R.string.show_all)));
    }

    @Test
    public void eachMapControlDoesWhatItReadsByFinger() throws Exception {
        OnlyLocationActivity home = (OnlyLocationActivity) AppDriver.homeAfterLogin("locate", "locate123");
        MultiVehicleFragment map = home.getMultiVehicleFragment();
        FragmentVehicleMultiBinding b = map.getBinding();
        AMap amap = map.getMAMap();
        float zoom = amap.getCameraPosition().zoom;
        Taps.touch(b.getLocationButton());
        assertTrue(AppDriver.waitFor(() -> amap.getCameraPosition().zoom > zoom, 3000));
        Taps.touch(b.getAutoRefreshButton());
        assertTrue(AppDriver.waitFor(() -> amap.getCameraPosition().zoom == zoom, 3000));
        // The More popup shown at the start opens again once closed.
        map.getMapMorePopup().dismiss();
        Taps.touch(b.getPopupButton());
        assertTrue(map.getMapMorePopup().isShowing());
        map.getMapMorePopup().dismiss();
        Taps.touch(b.getShowAllButton());
        assertTrue(AppDriver.waitFor(() -> map.getAllCarAdapter().getData().size() == 5, 8000));
        Taps.touch(b.getHideAllButton());
        assertEquals(0, map.getAllCarAdapter().getData().size());
        amap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30, 120), 10));
        Taps.touch(b.getClearButton());
        assertTrue(AppDriver.waitFor(() -> Math.abs(amap.getCameraPosition().target.latitude - 22.55) < 0.1, 3000));
        Taps.touch(b.getLegendButton());
        assertEquals(CarAroundActivity.class, AppDriver.next(home, 3000).getClass());
    }

    @Test
    public void theMapPagesBarsListAndDrawerAreTouchedByFinger() throws Exception {
        OnlyLocationActivity home = (OnlyLocationActivity) AppDriver.homeAfterLogin("locate", "locate123");
        MultiVehicleFragment map = home.getMultiVehicleFragment();
        FragmentVehicleMultiBinding b = map.getBinding();
        map.getMapMorePopup().dismiss();
        followFromShowAll(map, "1002");
        // The list closes under its Show all button; the car's panel shows and closes by its icon row.
        assertEquals(0, map.getAllCarAdapter().getData().size());
        assertTrue(AppDriver.waitFor(() -> map.getMInfoVB().panel.isShown() && map.getMInfoVB().panel.getHeight() > 0, 8000));
        // The panel's last line is reached over the map.
        com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.reach(lastLine(map.getMInfoVB().panel));
        Taps.touch(map.getMInfoVB().getCloseIcon());
        assertFalse(map.getMInfoVB().panel.isShown());
        followFromShowAll(map, "1004");
        String mapType = b.getMapTypeText().getText().toString();
        Taps.touch(b.getMapTypeText());
        assertTrue(!mapType.equals(b.getMapTypeText().getText().toString()));
        Taps.touch(b.getTeamLayout());
        assertTrue(map.getCarsPopup().isShowing());
        map.getCarsPopup().dismiss();
        Taps.touch(b.getUserLayout());
        androidx.drawerlayout.widget.DrawerLayout drawer = b.drawerLayout;
        assertTrue(AppDriver.waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(android.view.Gravity.START); }, 3000));
        // A row shows only with its icon: Share's is hidden at load, System settings' once no notice is unread.
        assertEquals(0, wordOf(b.getMenuIcon()).getHeight());
        map.setHasMessage(false);
        AppDriver.waitFor(() -> wordOf(b.getMessageIcon()).getHeight() == 0, 2000);
        assertEquals(0, wordOf(b.getMessageIcon()).getHeight());
        Taps.touch(wordOf(b.getSwitchIcon())); // the word "About us"
        assertEquals(com.qc31.gd_gps.ui.main.menu.AboutUsActivity.class, AppDriver.next(home, 3000).getClass());
    }

    @Test
    public void aTalkElsewhereReachesTheHomeAndTheHomeOpensAfterItWithNoThrow() throws Exception {
        List<Throwable> crashes = new ArrayList<>(); // what would close the app: an error no subscriber takes
        RxJavaPlugins.setErrorHandler(crashes::add);
        AppDriver.talkMedia((short) 0);
        OnlyLocationActivity home = (OnlyLocationActivity) AppDriver.homeAfterLogin("locate", "locate123");
        // This account's home offers no Intercom: a talk on SZ-1004's channel 2 runs as another screen starts it,
        // its state and time coming to the home while it lives.
        TalkManager.startTalk(home, "1004", "2", false);
        assertTrue(AppDriver.waitFor(() -> TalkManager.INSTANCE.getTalkState().getValue() == TalkState.TALKING, 5000));
        AppDriver.waitFor(() -> false, 2100);
        TalkManager.stopTalk();
        // The talk's last state stands for every later subscriber: the home opens on it.
        OnlyLocationActivity again = AppDriver.launch(OnlyLocationActivity.class, null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(again).contains("locate"), 8000));
        RxJavaPlugins.setErrorHandler(null);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** Opens Show all's list over the map's top and follows {@code carId} by a finger on its one-line row. */
    private static View lastLine(View v) {
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View c = ((ViewGroup) v).getChildAt(i);
            View line = c.getVisibility() == View.VISIBLE ? lastLine(c) : null;
            if (line != null) return line;
        }
        return v instanceof TextView && ((TextView) v).length() > 0 ? v : null;
    }

    private static void followFromShowAll(MultiVehicleFragment map, String carId) throws Exception {
        Taps.touch(map.getBinding().getShowAllButton());
        assertTrue(AppDriver.waitFor(() -> map.getAllCarAdapter().getData().size() == 5, 8000));
        int row = 0;
        while (!map.getAllCarAdapter().getData().get(row).getCarId().equals(carId)) row++;
        View rowView = map.getBinding().getAllRecycler().getChildAt(row);
        assertEquals(View.GONE, rowView.findViewById(R.id.carplate).getVisibility());
        Taps.touch(rowView);
        assertEquals(carId, map.getViewModel().getSelectedCarId());
    }

    private static View wordOf(View icon) {
        android.view.ViewGroup rows = (android.view.ViewGroup) icon.getParent();
        return rows.getChildAt(rows.indexOfChild(icon) + 1);
    }
}
