package com.qc31.amap.ui.singlemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.FunInfoRegistry;
import app.config.AppSettings;
import app.realvideo.TalkManager;
import app.realvideo.TalkState;

import com.amap.api.maps.model.Marker;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.entity.FunInfo;
import com.qc31.gd_gps.ui.main.other.scan.ScanCarActivityTest;

import java.util.concurrent.atomic.AtomicInteger;

import monitor.MonitorViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.GpsServer;

@RunWith(RobolectricTestRunner.class)
public class SingleMapActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void followedCarShowsItsStateAndItsGridCallsTheDriver() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        AppSettings.mapCarOpen = true; // the car info panel is shown
        // The user keeps calling the driver in the car's function grid (chosen in InfoSet2Activity).
        for (FunInfo f : FunInfoRegistry.INSTANCE.getSelectedItems()) if (f.getKey().equals("FunCall")) f.setChoose(true);
        Activity screen = AppDriver.openForCar("103", "1001", "SZ-1001");
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("North-east"), 8000));
        // each info row shows its title and value, with no blank car-info line under them
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.car_info_ll).getVisibility());
        // The plate bar names its value; no untitled second bar, no blank panel lines the screen never fills.
        assertEquals(screen.getString(R.string.plate_number), ((TextView) screen.findViewById(R.id.plateBar).findViewById(R.id.tv_left)).getText().toString());
        for (int id : new int[]{R.id.toolbar, R.id.text1, R.id.text2, R.id.textView1, R.id.text3}) assertFalse(screen.findViewById(id).isShown());

        assertTrue(Taps.tapRow(screen.getWindow().getDecorView(), screen.getString(R.string.oper_call)));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
    }

    @Test
    public void aStandingVansOpenFrontDoorReadsOpen() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        AppSettings.mapCarOpen = true;
        // The user shows the front door's row alone (as InfoSet2Activity switches it on).
        app.callbacks.GpsColumnConfig.INSTANCE.getEnabledColumns().clear();
        app.callbacks.GpsColumnConfig.INSTANCE.getEnabledColumns().add(new com.qc31.baselibrary.entity.AppGpsColumn("appDoor1", 1));
        Activity screen = AppDriver.openForCar("103", "1002", "SZ-1002");
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains(screen.getString(R.string.str_前门)), 8000));
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).contains("Open"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void intercomAsksForTheMicrophoneAndStartsTheTalkOnACarWithChannels() throws Exception {
        GpsServer server = AppDriver.serverForApp();
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        for (FunInfo f : FunInfoRegistry.INSTANCE.getSelectedItems()) if (f.getKey().equals("FunTalk")) f.setChoose(true);
        AppDriver.talkMedia((short) 1000); // the host's talk stream plays, the microphone hears a tone
        // SZ-1002 has no video channels: no talk.
        SingleMapActivity plain = (SingleMapActivity) AppDriver.openForCar("103", "1002", "SZ-1002");
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(plain).contains("South"), 8000));
        Taps.touch(intercom(plain));
        assertEquals(plain.getString(2131887947), ShadowToast.getTextOfLatestToast());

        SingleMapActivity screen = (SingleMapActivity) AppDriver.openForCar("103", "1001", "SZ-1001");
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("North-east"), 8000));
        shadowOf(screen.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Taps.touch(intercom(screen));
        ScanCarActivityTest.refuseLastRequest(screen);
        assertEquals("The microphone permission was denied", ShadowToast.getTextOfLatestToast());
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Taps.touch(intercom(screen));
        assertTrue(AppDriver.waitFor(() -> TalkManager.INSTANCE.getTalkState().getValue() == TalkState.TALKING, 5000));
        // Intercom again while it talks: the running talk is closed at the host, and the new one talks.
        String first = TalkManager.INSTANCE.getTalkId();
        Taps.touch(intercom(screen));
        assertTrue(AppDriver.waitFor(() -> !TalkManager.INSTANCE.getTalkId().isEmpty() && !first.equals(TalkManager.INSTANCE.getTalkId())
                && TalkManager.INSTANCE.getTalkState().getValue() == TalkState.TALKING, 5000));
        assertTrue(AppDriver.waitFor(() -> server.talkClosed(first), 5000));
        String second = TalkManager.INSTANCE.getTalkId();
        assertTrue(AppDriver.waitFor(() -> server.talkAudio(second).length >= 4, 5000));
        TalkManager.INSTANCE.stopTalk();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void intercomRequestThatComesBackCancelledShowsTheMicrophoneRefusalAndStartsNoTalk() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        for (FunInfo f : FunInfoRegistry.INSTANCE.getSelectedItems()) if (f.getKey().equals("FunTalk")) f.setChoose(true);
        SingleMapActivity screen = (SingleMapActivity) AppDriver.openForCar("103", "1001", "SZ-1001");
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("North-east"), 8000));
        shadowOf(screen.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Taps.touch(intercom(screen));
        // A second Intercom while the first request is still open: Android cancels it with empty arrays.
        Taps.touch(intercom(screen));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("The microphone permission was denied", ShadowToast.getTextOfLatestToast());
        TalkState state = TalkManager.INSTANCE.getTalkState().getValue();
        assertTrue(String.valueOf(state), state != TalkState.CONNECTING && state != TalkState.TALKING);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void reloadingTheCarsPositionLeavesOneCarMarkerOnTheMap() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        SingleMapActivity screen = (SingleMapActivity) AppDriver.openForCar("103", "1001", "SZ-1001");
        assertTrue(AppDriver.waitFor(() -> carMarkers(screen) > 0, 8000));
        AtomicInteger fixes = new AtomicInteger();
        new ViewModelProvider(screen).get(MonitorViewModel.class).gpsObservable().subscribe(p -> fixes.incrementAndGet());
        Taps.touch(screen.findViewById(R.id.btnReload));
        assertTrue(AppDriver.waitFor(() -> fixes.get() > 0, 8000));
        AppDriver.idle();
        assertEquals(1, carMarkers(screen));
    }

    private static int carMarkers(SingleMapActivity screen) {
        int n = 0;
        for (Marker m : screen.getMap().getMapScreenMarkers()) if ("marker".equals(m.getObject())) n++;
        return n;
    }

    private static View intercom(SingleMapActivity screen) {
        RecyclerView grid = screen.mInfoVB.getRvOperInfo();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView item = grid.getChildAt(i).findViewById(R.id.tvOper);
            if (screen.getString(R.string.oper_talk).contentEquals(item.getText())) return item;
        }
        throw new AssertionError("no Intercom in the grid");
    }
}
