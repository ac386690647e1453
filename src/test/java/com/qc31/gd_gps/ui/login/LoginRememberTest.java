package com.qc31.gd_gps.ui.login;

import static org.junit.Assert.*;

import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.login.UserSession;
import com.bumptech.glide.AppSession;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.entity.UserInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginRememberTest {

    @Test
    public void aRememberedAccountIsListedFillsTheFormWhenPickedAndOutlivesTheProcess() throws Exception {
        AppDriver.serverForApp();
        UserSession session = AppSession.userSession(); // two platform entries of its own; the second is chosen
        UserInfo other = new UserInfo(), depot = new UserInfo();
        other.setPlatform("Other " + System.nanoTime());
        depot.setPlatform("Depot " + System.nanoTime());
        session.getUsers().add(other);
        session.getUsers().add(depot);
        int index = session.getUsers().size() - 1;
        session.selectUser(index);
        LoginActivity login = (LoginActivity) AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000);
        ((TextView) login.findViewById(R.id.etAccount)).setText("admin");
        ((TextView) login.findViewById(R.id.etPassword)).setText("admin123");
        ((CheckBox) login.findViewById(R.id.cbAutoLogin)).setChecked(false);
        login.findViewById(R.id.btnLogin).performClick();
        assertNotNull("the login opened no screen", AppDriver.next(login, 10000));
        // The next start: the welcome screen (auto login off) opens the login screen again.
        LoginActivity again = (LoginActivity) AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000);
        TextView account = again.findViewById(R.id.etAccount);
        RecyclerView list = again.findViewById(R.id.recyclerView);
        list.scrollToPosition(index - 1);
        assertTrue(Taps.tapRow(list, other.getPlatform()));
        assertEquals("", account.getText().toString());
        list.scrollToPosition(index);
        assertTrue("the platform is not listed", Taps.tapRow(list, depot.getPlatform()));
        assertEquals("admin admin123 false", account.getText() + " "
                + ((TextView) again.findViewById(R.id.etPassword)).getText() + " "
                + ((CheckBox) again.findViewById(R.id.cbAutoLogin)).isChecked());
        assertEquals("admin", new UserSession().getUsers().get(index).getUserName()); // a new process's read
    }
}
