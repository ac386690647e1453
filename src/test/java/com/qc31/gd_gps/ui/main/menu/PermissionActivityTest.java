package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.entity.Permissions;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void listsOnlyTheGrantedPermissions() throws Exception {
        AppDriver.serverForApp();
        // The camera is granted; location is not.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = new String[] {Manifest.permission.CAMERA};
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        PermissionActivity screen = AppDriver.launch(PermissionActivity.class, null);

        List<String> rows = new ArrayList<>();
        for (Permissions p : ((PermissionActivity.PermissionAdapter) screen.getBinding().recyclerView.getAdapter()).getData()) {
            rows.add(p.getType());
        }
        assertTrue(rows.contains(screen.getString(R.string.permission_list2_1)));
        assertFalse(rows.contains(screen.getString(R.string.permission_list2_3)));

        screen.getBinding().confirmButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
