package com.qc31.gd_gps.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.AppSession;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.home.MainActivity;

import app.util2.MenuManager;

import com.google.gson.JsonObject;
import com.qc31.amap.ui.caruser.CarUserActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        AppDriver.serverForApp();
        login = (LoginActivity) AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000);
    }

    private void submit(String account, String password) {
        ((TextView) login.findViewById(R.id.etAccount)).setText(account);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    private String alertText() throws Exception {
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null, 8000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no message was shown", dialog);
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    @Test
    public void userLoginStoresSessionBuildsMenusAndOpensHome() throws Exception {
        submit("admin", "admin123");
        Activity home = AppDriver.next(login, 10000);
        assertNotNull("login opened no screen", home);
        assertEquals(MainActivity.class, home.getClass());
        assertEquals("admin", AppSession.account);
        assertFalse(AppSession.sessionId == null || AppSession.sessionId.isEmpty());
        assertFalse(MenuManager.INSTANCE.getAllMenus().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPlateInTwoColoursLogsInWithThePickedColour() throws Exception {
        // A white SZ-1001 beside the yellow one of the data (blue, the first colour, is the default).
        List<JsonObject> cars = (List<JsonObject>) AppDriver.serverData("cars");
        JsonObject white = cars.get(0).deepCopy();
        white.addProperty("id", "1009");
        white.addProperty("plateColor", "4");
        white.addProperty("password", "9009");
        cars.add(white);
        login.findViewById(R.id.rbCar).performClick();
        ((TextView) login.findViewById(R.id.etAccount)).setText("SZ-1001");
        ((TextView) login.findViewById(R.id.etPassword)).setText("9009");
        AppDriver.pickPlateColour(login, "White");
        assertEquals("White", ((TextView) login.findViewById(R.id.tvPlateColor)).getText().toString());
        login.findViewById(R.id.btnLogin).performClick();
        Activity car = AppDriver.next(login, 10000);
        assertNotNull("the car login opened no screen", car);
        assertEquals(CarUserActivity.class, car.getClass());
        assertEquals("1009", car.getIntent().getStringExtra("carId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theAccountsClearPictureShowsOnceTypedAndEmptiesItByFinger() throws Exception {
        TextView account = login.findViewById(R.id.etAccount);
        account.setText("admin");
        android.widget.ImageView clear = login.findViewById(R.id.ivClear);
        assertNotNull(clear.getDrawable());
        Taps.touch(clear);
        assertEquals("", account.getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        submit("admin", "wrong");
        assertEquals("user or pwd error", alertText());
        assertNull(AppDriver.next(login, 500));
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        submit("admin", "");
        assertEquals(login.getString(R.string.app_lhc_041), alertText());
    }

    @Test
    public void theAuthorizePopupNamesItsFields() throws Exception {
        login.findViewById(R.id.tvAuthorize).performClick();
        View popup = Shadows.shadowOf(login.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(login.getString(R.string.authorize), ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(login.getString(R.string.auth_login), ((TextView) popup.findViewById(R.id.tv_login)).getText().toString());
        TextView phone = (TextView) ((ViewGroup) popup.findViewById(R.id.ll_phone)).getChildAt(1);
        assertEquals(login.getString(R.string.auth_phone_hint), phone.getHint().toString());
    }
}
