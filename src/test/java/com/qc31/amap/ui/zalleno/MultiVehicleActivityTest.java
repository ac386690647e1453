package com.qc31.amap.ui.zalleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.FunInfoRegistry;
import app.dialog.ApiService;
import app.map.cluster.MarkerItem;
import app.menu.MenuRouter;
import app.realvideo.TalkManager;
import app.realvideo.TalkState;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.qc31.amap.AppDriver;
import com.qc31.amap.CarsPopupRows;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.entity.FunInfo;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.GpsServer;

@RunWith(RobolectricTestRunner.class)
public class MultiVehicleActivityTest {

    @Test
    public void allCarsWithAPositionAreClusteredOnTheMap() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MultiVehicleActivity screen = (MultiVehicleActivity) AppDriver.launch(MenuRouter.activityClassOf("101"), null);
        // The marker is added, then its object set, on the cluster's own thread: wait for both.
        Object[] cluster = new Object[1];
        assertTrue(AppDriver.waitFor(() -> {
            List<Marker> markers = screen.getMap().getMapScreenMarkers();
            cluster[0] = markers.size() == 1 ? markers.get(0).getObject() : null;
            return cluster[0] != null;
        }, 8000));
        assertTrue(AppDriver.screenTexts(screen).toString(),
                AppDriver.screenTexts(screen).stream().anyMatch(t -> t.endsWith("(5)")));
        // Five cars, four with a position: at the zoom that fits them all they form one cluster.
        assertEquals(4, ((MarkerItem) cluster[0]).items.size());
        assertEquals(22.558, screen.getMap().getCameraPosition().target.latitude, 0.01);
        // The refresh countdown names its unit apart from the number.
        assertTrue(AppDriver.waitFor(() -> screen.getBinding().tvCountdown.getText().toString()
                .matches("\\d+ " + screen.getString(R.string.second)), 5000));
    }

    @Test
    public void aCarPickedInTheSearchListIsFollowed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MultiVehicleActivity screen = (MultiVehicleActivity) AppDriver.launch(MenuRouter.activityClassOf("101"), null);
        assertTrue(AppDriver.waitFor(() -> !screen.getMap().getMapScreenMarkers().isEmpty(), 8000));
        // The car panel stands hidden until a car is picked, and shows on the pick.
        assertFalse(screen.getMInfoVB().panel.isShown());
        screen.getBinding().searchButton.performClick();
        assertTrue(CarsPopupRows.tap(screen.getVehiclesPopup(), "1002"));
        assertEquals("1002", screen.getVehicleViewModel().getSelectedCarId());
        assertTrue(screen.getLocationFixed());
        assertFalse(screen.getVehiclesPopup().isShowing());
        assertTrue(AppDriver.waitFor(() -> screen.getMInfoVB().text8.length() > 0 && screen.getMInfoVB().text8.isShown() && screen.getMInfoVB().text8.getHeight() > 0, 5000));
        // Its last line is reached by finger, and the cars list's bar under it shows the list.
        QueryChargeActivityTest.reach(screen.getMInfoVB().text8);
        QueryChargeActivityTest.tap(screen.getBinding().bottomBar);
        QueryChargeActivityTest.reach(screen.getBinding().carRecyclerView);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void withNoCarPickedAMarkerAtTheMapsFootIsPickedByFinger() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MultiVehicleActivity screen = (MultiVehicleActivity) AppDriver.launch(MenuRouter.activityClassOf("101"), null);
        assertTrue(AppDriver.waitFor(() -> screen.getMap().getMapScreenMarkers().size() == 1
                && screen.getMap().getMapScreenMarkers().get(0).getObject() != null, 8000));
        // Zoomed in on SZ-1002, then the map moved so that the car stands 120 px above the window's foot.
        LatLng at = new LatLng(22.5431, 114.0579);
        screen.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(at, 18));
        Point p = screen.getMap().getProjection().toScreenLocation(at);
        int foot = screen.getWindow().getDecorView().getHeight() - 120;
        screen.getMap().moveCamera(CameraUpdateFactory.newLatLng(screen.getMap().getProjection().fromScreenLocation(new Point(p.x, 2 * p.y - foot))));
        Marker[] car = new Marker[1];
        assertTrue(AppDriver.waitFor(() -> (car[0] = Taps.carMarker(screen.getMap(), "1002")) != null, 8000));
        assertEquals("", screen.getVehicleViewModel().getSelectedCarId());
        // A finger on its icon, given to the window (the map lies at its top left), so what lies on top there takes it.
        p = screen.getMap().getProjection().toScreenLocation(car[0].getPosition());
        float x = p.x + 24 * (0.5f - car[0].getAnchorU()), y = p.y + 24 * (0.5f - car[0].getAnchorV());
        long now = SystemClock.uptimeMillis();
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(AppDriver.waitFor(() -> "1002".equals(screen.getVehicleViewModel().getSelectedCarId()), 5000));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void withNoCarPickedTheListBarListsTheLoadedCarsAndARowTappedIsFollowed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MultiVehicleActivity screen = (MultiVehicleActivity) AppDriver.launch(MenuRouter.activityClassOf("101"), null);
        assertTrue(AppDriver.waitFor(() -> screen.getVehicleViewModel().getCarList().size() == 5, 8000));
        Taps.touch(screen.getBinding().bottomBar);
        RecyclerView list = QueryChargeActivityTest.reach(screen.getBinding().carRecyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        String label = screen.getVehicleViewModel().getShowPlate() ? "SZ-1002" : "Van 02";
        View[] row = new View[1];
        assertTrue(AppDriver.waitFor(() -> (row[0] = rowShowing(list, label)) != null, 5000));
        Taps.touch(row[0]);
        assertEquals("1002", screen.getVehicleViewModel().getSelectedCarId());
        // The car's panel fills with its detail, and the map moves onto it.
        assertTrue(AppDriver.waitFor(() -> screen.getMInfoVB().text8.length() > 0
                && Math.abs(screen.getMap().getCameraPosition().target.latitude - 22.5431) < 0.003
                && Math.abs(screen.getMap().getCameraPosition().target.longitude - 114.0579) < 0.003, 5000));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anAllowedIntercomShowsTheTalkOnTheCarsChannelCountingAndItsCancelEndsIt() throws Exception {
        List<Throwable> crashes = new ArrayList<>(); // what would close the app: an error no subscriber takes
        RxJavaPlugins.setErrorHandler(crashes::add);
        GpsServer server = AppDriver.serverForApp();
        // The host's talk stream plays, and the microphone hears a steady tone at 8000 samples a second.
        AppDriver.talkMedia((short) 1000);
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        for (FunInfo f : FunInfoRegistry.INSTANCE.getSelectedItems()) if (f.getKey().equals("FunTalk")) f.setChoose(true);
        MultiVehicleActivity screen = (MultiVehicleActivity) AppDriver.launch(MenuRouter.activityClassOf("101"), null);
        assertTrue(AppDriver.waitFor(() -> screen.getVehicleViewModel().getCarList().size() == 5, 8000));
        // SZ-1001, a car with video channels, picked from the list bar; its panel's grid offers the Intercom.
        Taps.touch(screen.getBinding().bottomBar);
        RecyclerView list = QueryChargeActivityTest.reach(screen.getBinding().carRecyclerView);
        String label = screen.getVehicleViewModel().getShowPlate() ? "SZ-1001" : "Truck 01";
        View[] row = new View[1];
        assertTrue(AppDriver.waitFor(() -> (row[0] = rowShowing(list, label)) != null, 5000));
        Taps.touch(row[0]);
        RecyclerView grid = screen.getMInfoVB().listView2;
        View[] intercom = new View[1];
        assertTrue(AppDriver.waitFor(() -> screen.getOperInfoAdapter().getVideoEnabled() && grid.isShown()
                && (intercom[0] = textView(grid, screen.getString(R.string.oper_talk))) != null && intercom[0].getHeight() > 0, 8000));
        // The microphone allowed, the Intercom by finger starts the talk.
        org.robolectric.Shadows.shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Taps.touch(intercom[0]);
        // The talk dialog shows the car's channel, and the talk's time counts while the host hears the microphone.
        ApiService dialog = MultiVehicleActivity.getMapBinding(screen);
        assertTrue(AppDriver.waitFor(() -> dialog.isShowing() && TalkManager.INSTANCE.getTalkState().getValue() == TalkState.TALKING, 5000));
        View shown = dialog.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> QueryChargeActivityTest.shownTexts(shown, new ArrayList<>()).contains("00:02"), 8000));
        List<String> texts = QueryChargeActivityTest.shownTexts(shown, new ArrayList<>());
        String channel = screen.getVehicleViewModel().getVideoCode();
        assertFalse(channel.isEmpty());
        assertTrue(texts.toString(), texts.contains("Channel " + channel));
        String talkId = TalkManager.INSTANCE.getTalkId();
        assertTrue(AppDriver.waitFor(() -> server.talkAudio(talkId).length >= 4, 5000));
        // Its Cancel, by finger, closes the dialog and ends the talk.
        Taps.touch(textView(shown, screen.getString(R.string.cancel)));
        assertTrue(AppDriver.waitFor(() -> !dialog.isShowing() && TalkManager.INSTANCE.getTalkState().getValue() == TalkState.CLOSED, 5000));
        RxJavaPlugins.setErrorHandler(null);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** The TextView under {@code root} shown with {@code text}; null while none is. */
    private static View textView(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = textView(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The row of {@code list} that shows {@code text}; null while none does. */
    private static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (QueryChargeActivityTest.shownTexts(row, new java.util.ArrayList<>()).contains(text)) return row;
        }
        return null;
    }

    @Test
    public void aCarWithoutVideoChannelsShowsItsOwnLabelledPanel() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MultiVehicleActivity screen = (MultiVehicleActivity) AppDriver.launch(MenuRouter.activityClassOf("101"), null);
        assertTrue(AppDriver.waitFor(() -> screen.getMap().getMapScreenMarkers().size() == 1
                && screen.getMap().getMapScreenMarkers().get(0).getObject() != null, 8000));
        // Zoomed in on SZ-1002 (no video channels), it stands alone; a tap on it shows its panel.
        screen.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.5431, 114.0579), 18));
        Marker[] car = new Marker[1];
        assertTrue(AppDriver.waitFor(() -> (car[0] = Taps.carMarker(screen.getMap(), "1002")) != null, 8000));
        Taps.tapMarker(screen.getWindow().getDecorView(), screen.getMap(), car[0]);
        boolean shown = AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("8211.0 km"), 8000);
        assertTrue(AppDriver.screenTexts(screen).toString(), shown);
        // The speed and mileage numbers are labelled by their words.
        assertTrue(screen.getMInfoVB().getTvSpeed().getText().toString().endsWith("\n" + screen.getString(R.string.speed_label_speed)));
        assertTrue(screen.getMInfoVB().getTvPreMile().getText().toString().endsWith("\n" + screen.getString(R.string.speed_label_pre_mile)));
    }

    @Test
    public void hideSpeedThenRefreshDrawsTheMarkersWithoutTheSpeed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MultiVehicleActivity screen = (MultiVehicleActivity) AppDriver.launch(MenuRouter.activityClassOf("101"), null);
        int[] plain = new int[1];
        assertTrue(AppDriver.waitFor(() -> (plain[0] = iconHeight(screen)) > 0, 8000));
        View rows = screen.getMapMorePopup().getContentView();
        for (boolean show : new boolean[] {true, false}) {
            QueryChargeActivityTest.tap(screen.getBinding().moreButton);
            TextView speed = rows.findViewById(R.id.map_refresh_layout_content_satellite_map);
            assertEquals(screen.getString(show ? R.string.btn_start_record_video : R.string.btn_stop_record_video), speed.getText().toString());
            Taps.touch(speed);
            QueryChargeActivityTest.tap(screen.getBinding().moreButton);
            Taps.touch(rows.findViewById(R.id.map_refresh_layout_content_standard_map));
            // Drawn with its speed the icon is taller; hidden, it is the plain icon again.
            assertTrue(AppDriver.waitFor(() -> show == iconHeight(screen) > plain[0] && iconHeight(screen) > 0, 8000));
        }
    }

    /** The height of SZ-1002's own marker icon, zoomed in where it stands alone; 0 while none shows. */
    private static int iconHeight(MultiVehicleActivity screen) {
        if (screen.getMap().getCameraPosition().zoom < 18) {
            screen.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.5431, 114.0579), 18));
        }
        Marker car = Taps.carMarker(screen.getMap(), "1002");
        return car == null ? 0 : car.getIcon().getHeight();
    }

    @Test
    public void closingTheScreenEndsItsClusterThreads() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ActivityController<MultiVehicleActivity> controller = Robolectric.buildActivity(MultiVehicleActivity.class).setup();
        Thread calc = controller.get().getMapOverlay().getCalcHandler().getLooper().getThread();
        Thread add = controller.get().getMapOverlay().getAddHandler().getLooper().getThread();
        controller.pause().stop().destroy();
        calc.join(5000);
        add.join(5000);
        assertFalse(calc.isAlive() || add.isAlive());
    }
}
