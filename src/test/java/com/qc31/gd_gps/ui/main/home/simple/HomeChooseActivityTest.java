package com.qc31.gd_gps.ui.main.home.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.care.HomeFragment;
import app.config.AppSettings;
import app.util2.CarConfigSaver;
import app.util2.MenuManager;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class HomeChooseActivityTest {

    /** Runs a save and waits for the server's answer to it. */
    public static boolean saved(Runnable save) throws InterruptedException {
        boolean[] ok = new boolean[1];
        io.reactivex.rxjava3.disposables.Disposable d = CarConfigSaver.INSTANCE.getLoadingConsumer().subscribe(v -> ok[0] = v);
        save.run();
        boolean done = AppDriver.waitFor(() -> ok[0], 8000);
        d.dispose();
        return done;
    }

    @After
    public void restoreHomePage() throws Exception {
        saved(() -> CarConfigSaver.saveConfigItem(1, "homeSet", false));
    }

    @Test
    public void theChosenMenuIsTheHomePageOfTheNextLogin() throws Exception {
        // Opened from its row on the "me" tab of the home screen.
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        home.getBinding().recyclerTab.getChildAt(3).performClick();
        AppDriver.waitFor(() -> false, 1000);
        ((HomeFragment) home.getFragments().get(3)).bindingVB().itemAddMonitor.performClick();
        HomeChooseActivity screen = (HomeChooseActivity) AppDriver.next(home, 3000);
        String track = screen.getString(MenuManager.INSTANCE.findMenuConfig("104").getTitleId());

        assertTrue(Taps.tapRow(screen.getBinding().menuList, track));
        assertEquals("the chosen menu is not shown above the list", track, screen.getBinding().titleText.getText().toString());
        MToolbar toolbar = screen.findViewById(R.id.toolbar);
        assertTrue(saved(() -> toolbar.getBinding().getTvRight().performClick()));

        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        assertEquals("104", AppSettings.INSTANCE.getHomeSetting());
    }
}
