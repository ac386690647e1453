/*
 * Shows a web page under a toolbar, taking the title and the address from the launching intent.
 */
package com.qc31.gd_gps.ui.login;

import android.webkit.WebViewClient;

import app.base.ToolbarActivity;
import app.binding3.WebViewBinding;
import app.login.AgreementInflater;

import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;

/**
 * 用户协议页面
 */
public final class AgreementActivity extends ToolbarActivity<WebViewBinding> {



    public AgreementActivity() {
        super(AgreementInflater.INSTANCE);
    }

    @Override
    public final void initViews() {
        // A missing extra becomes an empty string rather than null.
        String title = getIntent().getStringExtra("title");
        if (title == null) title = "";

        ((MToolbar) findViewById(R.id.toolbar)).setTitle(title);

        String other = getIntent().getStringExtra("other");
        if (other == null) other = "";

        getBinding().web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        getBinding().web.setWebViewClient(new WebViewClient());
        getBinding().web.loadUrl(other);
    }

    @Override
    public final void initData() {}
}
