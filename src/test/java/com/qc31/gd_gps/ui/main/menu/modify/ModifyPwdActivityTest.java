package com.qc31.gd_gps.ui.main.menu.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

    private ModifyPwdActivity fill(String oldPwd, String newPwd, String confirm) throws Exception {
        // SystemSetActivity's password row opens the screen.
        SystemSetActivity set = AppDriver.launch(SystemSetActivity.class, null);
        set.getBinding().adSettingRow.performClick();
        ModifyPwdActivity screen = (ModifyPwdActivity) AppDriver.next(set, 3000);
        ((TextView) screen.findViewById(R.id.pwdOld)).setText(oldPwd);
        ((TextView) screen.findViewById(R.id.pwdNew)).setText(newPwd);
        ((TextView) screen.findViewById(R.id.pwdConfirm)).setText(confirm);
        Taps.touch(screen.findViewById(R.id.tvSure));
        return screen;
    }

    @Test
    public void newPasswordReplacesTheOldOneOnTheServer() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ModifyPwdActivity screen = fill("admin123", "654321", "654321");
        boolean closed = AppDriver.waitFor(screen::isFinishing, 8000);
        assertTrue("the screen did not close after the change", closed);

        assertNull(AppDriver.login("admin", "admin123", "user"));
        assertEquals("0", AppDriver.login("admin", "654321", "user"));

        // The server stand-in serves the whole run: the other tests log in with the first password.
        screen = fill("654321", "admin123", "admin123");
        assertTrue(AppDriver.waitFor(screen::isFinishing, 8000));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void unmatchedConfirmationAndWrongOldPasswordAreRefused() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ModifyPwdActivity screen = fill("admin123", "654321", "654320");
        AppDriver.waitFor(() -> false, 300);
        assertFalse(screen.isFinishing());

        screen = fill("wrong", "654321", "654321");
        AppDriver.waitFor(() -> false, 500);
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.toast_hint_login_old_error), ShadowToast.getTextOfLatestToast());
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
    }
}
