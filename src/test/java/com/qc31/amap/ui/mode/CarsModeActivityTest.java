package com.qc31.amap.ui.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import app.binding4.ScrollListBinding;
import app.dialog.ApiService;
import app.realvideo.TalkManager;
import app.realvideo.TalkState;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import com.qc31.amap.AppDriver;
import com.qc31.amap.CarsPopupRows;
import com.qc31.amap.Taps;
import com.qc31.amap.ui.zalleno.CarAroundActivity;
import com.qc31.gd_gps.ui.popup.CarsPopup;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CarsModeActivityTest {

    @Test
    public void modeTwoAccountOpensTheCarsMapWithItsCarCount() throws Exception {
        Activity home = AppDriver.homeAfterLogin("map", "map123");
        assertEquals(CarsModeActivity.class, home.getClass());
        List<String> texts = AppDriver.screenTexts(home);
        assertTrue(texts.toString(), texts.contains("map"));
        // The account sees the five cars of its team and the team under it.
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.monitor_task_count) + "  (5)"));
    }

    @Test
    public void aCarPickedInTheCarsListIsFollowedOnTheMap() throws Exception {
        CarsModeActivity home = (CarsModeActivity) AppDriver.homeAfterLogin("map", "map123");
        // The car panel stands hidden until a car is picked; the list opens by finger.
        ScrollListBinding info = home.getInfoBinding();
        assertFalse(info.panel.isShown());
        Taps.touch(home.getBinding().getListToggleButton());
        CarsPopup popup = (CarsPopup) home.getAlarmHelper().getValue();
        popup.binding.searchText.setText("SZ-1003"); // the Clear image empties the search, by finger
        Taps.touch(popup.getContentView().findViewById(R.id.iv_arrow));
        assertEquals("", popup.binding.searchText.getText().toString());
        assertTrue(CarsPopupRows.tap(popup, "1002"));
        assertEquals("1002", home.getCarsViewModel().getSelectedCarId());
        assertTrue(home.isFollowing());
        assertFalse(popup.isShowing());
        // Its panel, over the map, labels the time, satellites and signal as the other car panels do.
        assertTrue(AppDriver.waitFor(() -> info.text3.getText().toString().startsWith(home.getString(R.string.gps_time) + ":20")
                && info.text8.isShown() && info.text8.getHeight() > 0, 5000));
        QueryChargeActivityTest.reach(info.text8);
        assertTrue(info.text7.getText().toString().startsWith(home.getString(R.string.satellites_label)));
        assertTrue(info.text8.getText().toString().startsWith(home.getString(R.string.signal_label)));
    }

    @Test
    public void theMapFillsTheWindowUnderTheBarsAndAFingerOnACarsMarkerFollowsIt() throws Exception {
        CarsModeActivity home = (CarsModeActivity) AppDriver.homeAfterLogin("map", "map123");
        View map = home.findViewById(R.id.mapView);
        Rect seen = new Rect();
        assertTrue(map.getGlobalVisibleRect(seen) && seen.height() > 400 && seen.bottom == home.getWindow().getDecorView().getHeight());
        // Zoomed in on SZ-1002, its own marker stands on the map's shown part; a finger on it follows it.
        home.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.5431, 114.0579), 18));
        Marker[] car = new Marker[1];
        assertTrue(AppDriver.waitFor(() -> (car[0] = Taps.carMarker(home.getMap(), "1002")) != null, 8000));
        Point at = home.getMap().getProjection().toScreenLocation(car[0].getPosition());
        assertTrue(seen.contains(seen.left + at.x, seen.top + at.y));
        Taps.tapMarker(home.getWindow().getDecorView(), home.getMap(), car[0]);
        assertTrue(AppDriver.waitFor(() -> "1002".equals(home.getCarsViewModel().getSelectedCarId()) && home.getInfoBinding().panel.isShown(), 5000));
    }

    @Test
    public void theDrawerOpensByFingerAndItsRowsOpenTheirScreens() throws Exception {
        CarsModeActivity home = (CarsModeActivity) AppDriver.homeAfterLogin("map", "map123");
        Taps.touch(home.getBinding().getMoreButton());
        androidx.drawerlayout.widget.DrawerLayout drawer = home.getBinding().drawerLayout;
        assertTrue(AppDriver.waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(android.view.Gravity.START); }, 3000));
        Taps.touch(home.getBinding().getSettingsButton());
        assertEquals(CarAroundActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCarWithoutAPositionIsRefused() throws Exception {
        CarsModeActivity home = (CarsModeActivity) AppDriver.homeAfterLogin("map", "map123");
        home.getBinding().getListToggleButton().performClick();
        assertTrue(CarsPopupRows.tap((CarsPopup) home.getAlarmHelper().getValue(), "1005"));
        assertEquals(home.getString(R.string.trackFail), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFollowing());
    }

    @Test
    public void theMoreRowsClusterAndClearTheMap() throws Exception {
        CarsModeActivity home = (CarsModeActivity) AppDriver.homeAfterLogin("map", "map123");
        android.view.View rows = home.getMapMorePopup().getContentView();
        android.widget.TextView cluster = rows.findViewById(R.id.map_refresh_layout_content_satellite_map);
        boolean clustering = home.getCarsViewModel().getClusterEnabled();
        cluster.performClick();
        assertEquals(!clustering, home.getCarsViewModel().getClusterEnabled());
        assertEquals(home.getString(clustering ? R.string.map_cluster_start : R.string.map_cluster_stop), cluster.getText().toString());
        rows.findViewById(R.id.map_refresh_layout_street_view_map).performClick();
        assertEquals(home.getString(R.string.frequency_refresh), home.getBinding().getTvFrequency().getText().toString());
    }

    @Test
    public void theMoreOpenerAtTheTopOpensThePopupAgainByFinger() throws Exception {
        CarsModeActivity home = (CarsModeActivity) AppDriver.homeAfterLogin("map", "map123");
        home.getMapMorePopup().dismiss();
        android.widget.ImageView opener = home.getBinding().getZoomButton();
        assertEquals(home.getString(R.string.popup_more), opener.getContentDescription());
        Taps.touch(opener);
        assertTrue(home.getMapMorePopup().isShowing());
        assertFalse(home.isFinishing());
    }

    /** The Cars home, opened while the server offers a newer version, with its update popup shown over it. */
    private static com.qc31.gd_gps.ui.popup.UpdatePopup updatePopupOverHome() throws Exception {
        com.google.gson.JsonObject version = ((com.google.gson.JsonObject) AppDriver.serverData("platform")).getAsJsonObject("version");
        String published = version.get("version").getAsString();
        version.addProperty("version", "1.1.6");
        try {
            CarsModeActivity home = (CarsModeActivity) AppDriver.homeAfterLogin("map", "map123");
            com.qc31.gd_gps.ui.popup.UpdatePopup update = home.getNotifyDialogLazy().getValue();
            assertTrue(AppDriver.waitFor(update::isShowing, 8000));
            return update;
        } finally {
            version.addProperty("version", published);
        }
    }

    /** A newer version on the server shows the update popup over the home; its Close image closes it by finger. */
    @Test
    public void theUpdatePopupClosesByFinger() throws Exception {
        com.qc31.gd_gps.ui.popup.UpdatePopup update = updatePopupOverHome();
        Taps.touch(update.getContentView().findViewById(R.id.ivPopupClose));
        assertFalse(update.isShowing());
    }

    /** The update popup's update line reads its word and, by finger, opens the update. */
    @Test
    public void theUpdatePopupsUpdateLineOpensTheUpdateByFinger() throws Exception {
        com.qc31.gd_gps.ui.popup.UpdatePopup update = updatePopupOverHome();
        android.widget.TextView line = update.getContentView().findViewById(R.id.tvUpdate);
        assertEquals(line.getContext().getString(R.string.update), line.getText().toString());
        Taps.touch(line);
        assertEquals(android.content.Intent.ACTION_VIEW, Shadows.shadowOf((Activity) line.getContext()).getNextStartedActivity().getAction());
        assertFalse(update.isShowing());
        // The home's answers still on their way land while the app stands, not in the next test's setup.
        AppDriver.waitFor(() -> false, 300);
    }

    /** The cars list hints its plate search and closes by finger on its Cancel line. */
    @Test
    public void theCarsListHintsItsSearchAndClosesByItsCancelLine() throws Exception {
        CarsModeActivity home = (CarsModeActivity) AppDriver.homeAfterLogin("map", "map123");
        Taps.touch(home.getBinding().getListToggleButton());
        CarsPopup popup = (CarsPopup) home.getAlarmHelper().getValue();
        assertEquals(home.getString(R.string.base_enter_car_hint), popup.binding.searchText.getHint().toString());
        assertEquals(home.getString(R.string.cancel), popup.binding.searchButton.getText().toString());
        Taps.touch(popup.binding.searchButton);
        assertFalse(popup.isShowing());
    }

    /**
     * An account with live video (menu 106) picks SZ-1001, which has video channels; its panel's
     * Intercom, allowed, talks: the talk dialog shows the car's channel and the talk's time, the host
     * hears the microphone, and the dialog's Cancel ends the talk.
     */
    @Test
    public void anAllowedIntercomShowsTheTalkDialogAndItsCancelEndsTheTalk() throws Exception {
        stubserver.GpsServer server = AppDriver.serverForApp();
        AppDriver.talkMedia((short) 1000);
        com.google.gson.JsonArray menus = null;
        for (Object u : (List<?>) AppDriver.serverData("users")) {
            com.google.gson.JsonObject user = (com.google.gson.JsonObject) u;
            if (user.get("userId").getAsString().equals("map")) menus = user.getAsJsonArray("menuIds");
        }
        menus.add("106");
        // A fresh install: the car panel's grid holds its default rows, Intercom among them.
        app.storage.MmkvHolder.put(null, "InfoKey");
        app.callbacks.FunInfoRegistry.INSTANCE.setInfoFirst(true);
        CarsModeActivity home;
        try {
            home = (CarsModeActivity) AppDriver.homeAfterLogin("map", "map123");
        } finally {
            menus.remove(menus.size() - 1);
        }
        Taps.touch(home.getBinding().getListToggleButton());
        assertTrue(CarsPopupRows.tap((CarsPopup) home.getAlarmHelper().getValue(), "1001"));
        ScrollListBinding info = home.getInfoBinding();
        assertTrue(AppDriver.waitFor(() -> info.panel.isShown() && home.getOperInfoAdapterProperty().getVideoEnabled(), 8000));
        android.widget.TextView intercom = null;
        for (int i = 0; i < info.listView2.getChildCount(); i++) {
            android.widget.TextView item = info.listView2.getChildAt(i).findViewById(R.id.tvOper);
            if (home.getString(R.string.oper_talk).contentEquals(item.getText())) intercom = item;
        }
        Shadows.shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO); // Allow
        Taps.touch(intercom);

        ApiService dialog = home.getMapControlsProperty();
        android.view.ViewGroup lines = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(AppDriver.waitFor(() -> dialog.isShowing() && TalkManager.INSTANCE.getTalkState().getValue() == TalkState.TALKING, 8000));
        String channel = home.getCarsViewModel().getVideoCode();
        assertFalse(channel.isEmpty());
        assertEquals(home.getString(R.string.channel_prefix) + channel, ((android.widget.TextView) lines.getChildAt(0)).getText().toString());
        android.widget.TextView status = (android.widget.TextView) lines.getChildAt(1);
        assertTrue(status.getText().toString(), AppDriver.waitFor(() -> "00:02".contentEquals(status.getText()), 8000));
        String talkId = TalkManager.INSTANCE.getTalkId();
        assertTrue(AppDriver.waitFor(() -> server.talkAudio(talkId).length >= 4, 5000));

        android.widget.TextView cancel = (android.widget.TextView) lines.getChildAt(2);
        assertEquals(home.getString(R.string.cancel), cancel.getText().toString());
        Taps.touch(cancel);
        assertTrue(AppDriver.waitFor(() -> !dialog.isShowing() && TalkManager.INSTANCE.getTalkState().getValue() == TalkState.CLOSED, 5000));
        assertFalse(home.isFinishing());
    }
}
