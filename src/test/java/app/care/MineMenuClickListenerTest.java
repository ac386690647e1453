package app.care;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bumptech.glide.c_2;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.login.LoginActivity;
import com.qc31.gd_gps.ui.main.home.home.MainActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineMenuClickListenerTest {

    @Test
    public void logOutOnTheMeTabClosesTheSessionAndOpensTheLogin() throws Exception {
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        Field f = AppDriver.serverForApp().getClass().getDeclaredField("sessions");
        f.setAccessible(true);
        Map<?, ?> sessions = (Map<?, ?>) f.get(AppDriver.serverForApp());
        String session = c_2.j;
        assertTrue(sessions.containsKey(session));
        home.getBinding().recyclerTab.getChildAt(3).performClick();
        AppDriver.waitFor(() -> false, 1000);
        ((HomeFragment) home.getFragments().get(3)).bindingVB().itemOpenMulti.performClick();
        Activity next = AppDriver.next(home, 3000);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        assertTrue(home.isFinishing());
        assertTrue(AppDriver.waitFor(() -> !sessions.containsKey(session), 5000));
    }
}
