/*
 * Hosts a WebView with a fixed start page and lets the back key walk the page history before
 * closing the activity. The home button reloads the start page and the back button closes at once.
 * onDestroy clears, detaches and destroys the WebView before the activity is torn down.
 */
package com.qc31.gd_gps.ui.main.menu

import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import app.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import app.ext.click
import databinding.StudyBinding

class StudyActivity : BaseActivity<StudyBinding>(StudyBinding::inflate) {
    private val webViewClient = object : WebViewClient() {}
    private val webChromeClient = object : WebChromeClient() {}
    override fun initViews() {
        // Gives the title bar status-bar padding so the content below it is not hidden.
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBar(binding.titleBar)
        immersionBar.init()
        val webSettings = binding.webView.settings

        // Lays the page out at its own viewport width, then zooms out so it fits the screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        webSettings.javaScriptEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.setSupportZoom(true)
        // Pinch zoom works, but no on-screen zoom buttons appear.
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.allowFileAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.defaultFontSize = 14
        webSettings.minimumFontSize = 10
        // Lets an https page load some http content, such as images, instead of blocking all of
        // it.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.blockNetworkImage = false

        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = webChromeClient
        binding.webView.loadUrl( "https://zs.vendor.example:8888/classroom/index.html")

        binding.backButton.click {
            finish()
        }
        binding.homeButton.click {
            binding.webView.loadUrl("https://zs.vendor.example:8888/classroom/index.html")
        }
    }

    override fun initData() {

    }
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
    override fun onDestroy() {
        // Detach and destroy the WebView so it does not leak the activity
        val webView = binding.webView
        // A blank page is loaded first so the current page stops before the view is removed.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.clearHistory()

        val parent = webView.parent as ViewGroup
        parent.removeView(webView)
        webView.destroy()

        super.onDestroy()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // This catches back before onBackPressed while the WebView has history; without history
        // the key falls through to super, reaching onBackPressed, whose own check then fails and
        // closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
