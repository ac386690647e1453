package com.qc31.gd_gps.ui.main.menu.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.widget.RadioButton;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SystemSetActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pushTurnedOnWithNotificationsOffIsOnOnceThePermissionIsGranted() throws Exception {
        AppDriver.homeAfterLogin("admin", "admin123");
        SystemSetActivity set = AppDriver.launch(SystemSetActivity.class, null);
        // The rows below the toolbar scroll: the last one comes on screen on a phone.
        QueryChargeActivityTest.reach(set.getBinding().permissionItem);
        shadowOf(set.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        shadowOf(set.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.FOREGROUND_SERVICE);
        set.pushEnabled = false;
        set.getBinding().pushSwitch.setOpen(false);

        set.getBinding().pushSwitch.binding.tertiaryView.performClick();
        assertTrue(AppDriver.waitFor(() -> set.pushEnabled, 3000));
        assertTrue(((RadioButton) set.getBinding().pushSwitch.binding.tertiaryView).isChecked());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theChangePasswordRowOpensThePasswordScreenByFinger() throws Exception {
        AppDriver.homeAfterLogin("admin", "admin123"); // the account may change its password
        SystemSetActivity set = AppDriver.launch(SystemSetActivity.class, null);
        QueryChargeActivityTest.tap(set.getBinding().adSettingRow);
        assertEquals(com.qc31.gd_gps.ui.main.menu.modify.ModifyPwdActivity.class.getName(),
                shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }
}
