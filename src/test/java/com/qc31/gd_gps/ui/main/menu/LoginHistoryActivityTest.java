package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginHistoryActivityTest {

    @Test
    public void eachLoginOfTheUserIsListedWithItsAddress() throws Exception {
        assertEquals("1", AppDriver.login("east", "east123", "user"));
        assertEquals("1", AppDriver.login("east", "east123", "user"));
        LoginHistoryActivity screen = AppDriver.launch(LoginHistoryActivity.class, null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("127.0.0.1"), 8000));
        int rows = screen.getHistoryAdapter().getData().size();
        assertTrue("two logins, " + rows + " rows", rows >= 2);
        List<String> texts = AppDriver.screenTexts(screen);
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.history_s, rows)));
    }
}
