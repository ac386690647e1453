package com.qc31.amap;

import android.app.Activity;

import com.qc31.amap.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the server stand-in, launches the manifest's launcher
 * screen and follows the screens the app opens, printing what each one shows.
 * Options: -Dstart.screens=N (how many screens to follow).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.serverForApp();
        int screens = Integer.getInteger("start.screens", 3);
        Activity screen = AppDriver.launch(WelcomeActivity.class, null);
        for (int i = 0; screen != null && i < screens; i++) {
            print(screen);
            Activity current = screen;
            Activity[] next = new Activity[1];
            AppDriver.waitFor(() -> {
                try {
                    next[0] = AppDriver.follow(current);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return next[0] != null;
            }, 8000);
            screen = next[0];
        }
    }

    static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getName() + " ===");
        for (String text : AppDriver.screenTexts(screen)) System.out.println("  " + text);
    }
}
