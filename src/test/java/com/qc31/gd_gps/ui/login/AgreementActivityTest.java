package com.qc31.gd_gps.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Test
    public void theLoginsAgreementLinkOpensThePolicyPageOfTheServer() throws Exception {
        int port = AppDriver.serverForApp().port();
        LoginActivity login = AppDriver.launch(LoginActivity.class, null);
        TextView links = login.findViewById(R.id.tvAgreement);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links);

        Activity page = AppDriver.next(login, 3000);
        assertTrue(page instanceof AgreementActivity);
        assertTrue(AppDriver.screenTexts(page).contains(login.getString(R.string.user_agreement)));
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + port + "/policy/agreement.html", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("User agreement"));
        }
    }
}
