package com.qc31.amap.fortify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.SeekBar;

import app.menu.MenuRouter;
import app.util2.MenuManager;

import com.qc31.amap.AppDriver;
import com.qc31.amap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FortifyActivityTest {

    @Test
    public void armingAChosenCarCirclesItWhereItStandsAndDisarmingClearsIt() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        FortifyActivity screen = (FortifyActivity) AppDriver.launch(MenuRouter.activityClassOf("903"), null);
        // The menu key is named as the screen it opens.
        String title = screen.getString(MenuManager.INSTANCE.findMenuConfig("903").getTitleId());
        assertTrue(AppDriver.screenTexts(screen).contains(title));
        // The car screen's function lists name it the same.
        assertEquals(title, screen.getString(R.string.set_fun_shutdown_time_count));
        assertEquals(title, screen.getString(R.string.oper_audio));
        // The car and radius rows are labelled; the controls the screen never binds are hidden.
        assertTrue(AppDriver.screenTexts(screen).containsAll(java.util.Arrays.asList(
                screen.getString(R.string.query_car), screen.getString(R.string.fortify_radius))));
        assertFalse(screen.findViewById(R.id.btnFinish).isShown() || screen.findViewById(R.id.seekBar).isShown());
        // The system binds the screen to the arming service.
        Intent bind = new Intent(screen, FortifyService.class);
        FortifyService service = Robolectric.setupService(FortifyService.class);
        shadowOf(screen.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(screen, FortifyService.class), service.onBind(bind));

        screen.findViewById(R.id.lrvChooseCar).performClick();
        AppDriver.idle();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("carId", "1001").putExtra("carName", "SZ-1001"));
        // The radius bar reaches 300 m.
        SeekBar bar = screen.findViewById(R.id.seekbarRadius);
        bar.setProgress(bar.getMax());
        assertEquals(300, screen.getRadius());
        screen.findViewById(R.id.tvSure).performClick();
        assertTrue(AppDriver.waitFor(() -> screen.mAMap.getMapScreenMarkers().size() > 0, 5000));
        assertEquals(22.576, screen.mAMap.getMapScreenMarkers().get(0).getPosition().latitude, 0.01);
        assertTrue(AppDriver.screenTexts(screen).contains(screen.getString(R.string.desc_fortify_close)));

        AppDriver.waitFor(() -> false, 1000);
        screen.findViewById(R.id.tvSure).performClick();
        assertTrue(screen.mAMap.getMapScreenMarkers().isEmpty());
        assertTrue(AppDriver.screenTexts(screen).contains(screen.getString(R.string.desc_fortify_open)));
    }
}
