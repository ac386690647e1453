package com.qc31.amap;

import android.app.Activity;
import android.widget.TextView;

import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.login.LoginActivity;

import app.care.MenuItemLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the server stand-in, launches the manifest's launcher
 * screen and follows the screens the app opens, printing what each one shows.
 * Options: -Dstart.screens=N (how many screens to follow), -Dstart.user and -Dstart.password (log
 * in on the login screen), -Dstart.key (after the login, open this menu key from the home screen).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.serverForApp();
        int screens = Integer.getInteger("start.screens", 3);
        String user = System.getProperty("start.user", "");
        String key = System.getProperty("start.key", "");
        Activity screen = AppDriver.launch(WelcomeActivity.class, null);
        for (int i = 0; screen != null && i < screens; i++) {
            print(screen);
            if (screen instanceof LoginActivity && !user.isEmpty()) {
                ((TextView) screen.findViewById(R.id.etAccount)).setText(user);
                ((TextView) screen.findViewById(R.id.etPassword)).setText(System.getProperty("start.password", ""));
                screen.findViewById(R.id.btnLogin).performClick();
                user = "";
            } else if (i > 0 && !(screen instanceof LoginActivity) && !key.isEmpty()) {
                new MenuItemLauncher(screen, key, 1).launch();
                key = "";
            }
            screen = AppDriver.next(screen, 10000);
        }
    }

    static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getName() + " ===");
        for (String text : AppDriver.screenTexts(screen)) System.out.println("  " + text);
    }
}
