package app.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bumptech.glide.AppSession;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.login.LoginActivity;
import com.qc31.gd_gps.ui.main.home.home.MainActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.binding3.ActivityHomeBinding;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.menu.set.SystemSet2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineMenuClickListenerTest {

    @Test
    public void theMeTabsRowsShowTheirTitlesAndOpenTheirScreens() throws Exception {
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        home.getBinding().recyclerTab.getChildAt(3).performClick();
        AppDriver.waitFor(() -> false, 1000);
        ActivityHomeBinding me = ((HomeFragment) home.getFragments().get(3)).bindingVB();
        assertEquals(home.getString(R.string.m_me), me.titleBar.getText().toString());
        List<String> texts = AppDriver.screenTexts(home);
        for (int title : new int[] {R.string.mine_about_us, R.string.mine_log_out, R.string.mine_exit, R.string.mine_user_guide,
                R.string.mine_customer_service, R.string.mine_login_history, R.string.mine_system_settings}) {
            assertTrue(texts.toString(), texts.contains(home.getString(title)));
        }
        assertTrue(me.itemInsurance.getHeight() > 0 && me.itemAlarm.getHeight() > 0 && me.itemOpenSingle.getHeight() > 0);
        // The system settings row opens its screen, whose rows name the settings they open.
        me.itemInsurance.performClick();
        Activity set = AppDriver.next(home, 3000);
        assertEquals(SystemSet2Activity.class, set.getClass());
        List<String> setTexts = AppDriver.screenTexts(set);
        for (int title : new int[] {R.string.alarm_set, R.string.map_config, R.string.normal_set, R.string.video_set}) {
            assertTrue(setTexts.toString(), setTexts.contains(set.getString(title)));
        }
    }

    @Test
    public void logOutOnTheMeTabClosesTheSessionAndOpensTheLogin() throws Exception {
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        Field f = AppDriver.serverForApp().getClass().getDeclaredField("sessions");
        f.setAccessible(true);
        Map<?, ?> sessions = (Map<?, ?>) f.get(AppDriver.serverForApp());
        String session = AppSession.sessionId;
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
