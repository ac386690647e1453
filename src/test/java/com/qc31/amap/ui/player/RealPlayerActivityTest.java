package com.qc31.amap.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.menu.MenuRouter;
import app.storage.MmkvHolder;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RealPlayerActivityTest {

    @Test
    public void menu106PlaysTheChannelsOfTheChosenCar() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MmkvHolder.INSTANCE.putString("", "ChooseVideoCarIds"); // the chooser opens at the top team
        RealPlayerActivity screen = (RealPlayerActivity) AppDriver.launch(MenuRouter.activityClassOf("106"), null);
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity chooser = AppDriver.next(screen, 5000);
        assertTrue(Taps.tapRow(chooser.getWindow().getDecorView(), "Head Office (2)"));
        assertTrue(Taps.tapRow(chooser.getWindow().getDecorView(), "SZ-1001(Truck 01)[Header acc 1](Car video)"));
        assertTrue(AppDriver.waitFor(chooser::isFinishing, 5000));
        shadowOf(screen).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("Cabin"), 5000));
        assertTrue(AppDriver.screenTexts(screen).containsAll(List.of("SZ-1001", "Front")));
        assertTrue(screen.getAdapter().getPlayerMap().get("1").isInPlayingState());
        // The live stream the player was given names the car and the channel.
        Field url = GSYVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        assertTrue(((String) url.get(screen.getAdapter().getPlayerMap().get("1"))).matches(".*/httpflv\\.rplay\\..*\\.1001\\.1\\.0\\.0"));
    }
}
