package com.qc31.gd_gps.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.home.SearchAllActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExteWebActivityTest {

    @Test
    public void aServerWebMenuOpensItsPageForTheUser() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        SearchAllActivity search = AppDriver.launch(SearchAllActivity.class, null);
        search.getBinding().etKeyWord.setText("Fuel prices");
        assertTrue(Taps.tapRow(search.getBinding().rv, "Fuel prices"));

        Activity web = AppDriver.next(search, 3000);
        assertTrue(web instanceof ExteWebActivity);
        assertTrue(AppDriver.screenTexts(web).contains("Fuel prices"));
        WebView page = web.findViewById(R.id.mWebView);
        assertEquals("http://127.0.0.1:" + AppDriver.serverForApp().port() + "/gps-web/ext/fuel.html?user=admin",
                shadowOf(page).getLastLoadedUrl());
    }
}
