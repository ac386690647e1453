package com.qc31.gd_gps.ui.main.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.config.AppSettings;
import app.storage.MmkvHolder;

import com.bumptech.glide.AppSession;
import com.qc31.amap.AppDriver;
import com.qc31.amap.ui.caruser.CarUserActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity;
import com.qc31.gd_gps.ui.main.menu.modify.ModifyPwdActivity;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SydeMexActivityTest {

    private static SydeMexActivity carSettings() throws Exception {
        return carSettings("1001");
    }

    private static SydeMexActivity carSettings(String password) throws Exception {
        assertEquals("car", AppDriver.login("SZ-1001", password, "car"));
        // The car's home as the login opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarUserActivity.class)
                .putExtra("carId", AppSession.carId).putExtra("carName", AppSession.account).putExtra("videos", AppSession.videoChannels);
        CarUserActivity home = AppDriver.launch(CarUserActivity.class, intent);
        // The drawer entry the home wires to its settings (CarUserClickHandler 8).
        home.getBinding().itemAbout.performClick();
        Activity settings = AppDriver.next(home, 3000);
        assertTrue(String.valueOf(settings), settings instanceof SydeMexActivity);
        return (SydeMexActivity) settings;
    }

    /** Changes the car account's password by finger from its Setting page (the rows below the switches scroll). */
    private static void changePassword(String from, String to) throws Exception {
        SydeMexActivity settings = carSettings(from);
        QueryChargeActivityTest.tap(settings.getBinding().uploadItem);
        ModifyPwdActivity screen = (ModifyPwdActivity) AppDriver.next(settings, 3000);
        ((TextView) screen.findViewById(R.id.pwdOld)).setText(from);
        ((TextView) screen.findViewById(R.id.pwdNew)).setText(to);
        ((TextView) screen.findViewById(R.id.pwdConfirm)).setText(to);
        QueryChargeActivityTest.tap(screen.findViewById(R.id.tvSure));
        assertTrue(AppDriver.waitFor(screen::isFinishing, 8000));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheCarAccountChangesItsPasswordFromSetting() throws Exception {
        changePassword("1001", "654321");
        assertNull(AppDriver.login("SZ-1001", "1001", "car"));
        // The server stand-in serves the whole run: the other tests log in with the first password.
        changePassword("654321", "1001");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCarAccountSettingShowsNoBlankLine() throws Exception {
        SydeMexActivity settings = carSettings();
        // No empty box or blank line: the rows no code fills stand hidden.
        assertFalse(String.valueOf(AppDriver.screenTexts(settings)),
                QueryChargeActivityTest.shownTexts(settings.getWindow().getDecorView(), new java.util.ArrayList<>()).contains(""));
    }

    @Test
    public void carAccountTurnsTheMapInfoPanelOff() throws Exception {
        SydeMexActivity settings = carSettings();
        assertTrue(AppSettings.mapCarOpen);
        settings.getBinding().mapCarSwitch.binding.secondaryView.performClick();
        assertFalse(AppSettings.mapCarOpen);
        // Kept for the car's next login.
        assertFalse(MmkvHolder.getSaveMmkv().decodeBool("isMapCarOpen", true));
    }

    @Test
    public void theInfoDisplayOfACarNeverSetListsTheDefaultFields() throws Exception {
        SydeMexActivity settings = carSettings();
        settings.getBinding().thirdItem.performClick();
        InfoSet2Activity info = (InfoSet2Activity) AppDriver.next(settings, 3000);
        assertFalse(info.getInfoSetAdapter().getData().isEmpty());
        List<String> texts = AppDriver.screenTexts(info);
        assertTrue(texts.toString(), texts.contains(info.getString(R.string.car_addr)));
        // The presets read the fields they pick.
        assertTrue(texts.toString(), texts.contains(info.getString(R.string.info_mode_driver)));
    }

    /** The refresh-time popup of Setting closes by its Cancel image, by finger. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theRefreshTimePopupClosesByFinger() throws Exception {
        SydeMexActivity settings = carSettings();
        QueryChargeActivityTest.tap(settings.getBinding().cycleItem);
        app.dialog.RefreshTimePopup popup = (app.dialog.RefreshTimePopup) settings.getLazyBinding().getValue();
        assertTrue(popup.isShowing());
        com.qc31.amap.Taps.touch(popup.getContentView().findViewById(R.id.edtName));
        assertFalse(popup.isShowing());
    }
}
