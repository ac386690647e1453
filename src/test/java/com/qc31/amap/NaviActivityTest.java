package com.qc31.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import app.callbacks.FunInfoRegistry;
import app.config.AppSettings;
import app.menu.MenuRouter;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.entity.FunInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NaviActivityTest {

    @Test
    public void navigateFromTheCarsGridHandsItsPointToTheMapApp() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        AppSettings.mapCarOpen = true; // the car info panel is shown
        // The user keeps navigation in the car's function grid (chosen in InfoSet2Activity).
        for (FunInfo f : FunInfoRegistry.INSTANCE.getSelectedItems()) if (f.getKey().equals("FunNavi")) f.setChoose(true);
        Class<? extends Activity> type = MenuRouter.activityClassOf("103");
        Activity car = AppDriver.launch(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("carId", "1001").putExtra("plate", "SZ-1001"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(car).contains("North-east"), 8000));
        assertTrue(Taps.tapRow(car.getWindow().getDecorView(), car.getString(R.string.oper_nav)));
        NaviActivity navi = (NaviActivity) AppDriver.next(car, 3000);
        assertEquals("SZ-1001", navi.plate);
        assertTrue(navi.endLat, navi.endLat.startsWith("22."));

        // A map app that takes geo: points is installed.
        ComponentName maps = new ComponentName("maps.app", "maps.app.Main");
        shadowOf(navi.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addDataScheme("geo");
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(navi.getPackageManager()).addIntentFilterForActivity(maps, geo);
        navi.getBinding().tencentButton.performClick();
        Intent view = shadowOf(navi).getNextStartedActivity();
        assertTrue(view.getDataString(), view.getDataString().startsWith("geo:" + navi.endLat + "," + navi.endLng));
        assertTrue(navi.isFinishing());
    }
}
