package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity;
import com.qc31.amap.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoSet2ActivityTest {

    private int toggleAddressAndGoBack() throws Exception {
        return toggleAddressAndGoBack("east", "east123", "user", "1");
    }

    private int toggleAddressAndGoBack(String user, String password, String type, String mode) throws Exception {
        assertEquals(mode, AppDriver.login(user, password, type));
        SystemSetActivity set = AppDriver.launch(SystemSetActivity.class, null);
        set.getBinding().permissionItem.performClick();
        InfoSet2Activity screen = (InfoSet2Activity) AppDriver.next(set, 3000);
        int before = screen.getInfoSetAdapter().getData().get(0).getSwitch();
        assertTrue(Taps.tapRow(screen.getWindow().getDecorView(), screen.getString(com.qc31.gd_gps.R.string.car_addr)));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(AppDriver.waitFor(screen::isFinishing, 3000));
        AppDriver.waitFor(() -> false, 1000);
        return before;
    }

    @Test
    public void aSwitchedOffColumnComesBackOffFromTheServerAtTheNextLogin() throws Exception {
        assertEquals(1, toggleAddressAndGoBack());
        // The next login reads the columns back from the server; this turns it on again.
        assertEquals(0, toggleAddressAndGoBack());
    }

    @Test
    public void aCarAccountsColumnsAreKeptOnTheServer() throws Exception {
        assertEquals(1, toggleAddressAndGoBack("SZ-1001", "1001", "car", "car"));
        // Another phone logs in as the car: nothing of this phone's own store.
        app.storage.MmkvHolder.getDefaultMMKV().removeValueForKey("AppGpsColumn");
        app.config.AppSettings.INSTANCE.setRouteList(null);
        assertEquals(0, toggleAddressAndGoBack("SZ-1001", "1001", "car", "car"));
    }
}
