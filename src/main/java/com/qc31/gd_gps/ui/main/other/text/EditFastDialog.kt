/*
 * Hosts a web page in an activity and returns a result from it. onCreate inflates the layout,
 * throws if the web view or seek bar is absent, configures the WebView, and attaches the view
 * clients and a JsBridge. It builds a page address from the base server URL and session id and
 * asks the API to check it while loading is shown. UrlLoadCallback observes viewModel.sendSuccess
 * and loads either that address or fallbackLazy. onDestroy tears down the WebView and clears the
 * shared LoadingDialogHelper state.
 */
package com.qc31.gd_gps.ui.main.other.text

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.Observer
import app.analytics.LoadingDialogHelper
import app.binding.MultiViewBinding
import app.binding3.TabSwitchBinding
import app.callbacks.MultiWebChromeClient
import app.callbacks.MultiWebViewClient
import app.core.ServerUrls
import app.di.ViewUtils
import app.locale.Logger
import events.UiEventConsumer
import app.util.ViewFinder
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import com.qc31.gd_gps.R

class EditFastDialog : AppCompatActivity() {
    /**
     * Assigned in onCreate only when both views are found; ReloadUrlTask and UrlLoadCallback read
     * it, so neither may run before onCreate has succeeded.
     */
    lateinit var binding: TabSwitchBinding
    lateinit var mSureVB: MultiViewBinding
    private val viewModel by viewModels<TextViewModel>()
    /**
     * Its value is cast to AndroidLifecycleScopeProvider when the toast stream is bound, so the
     * factory with code 1 must produce that type.
     */
    private val scopeProviderLazy = lazy(TextSendLazyFactory(this, 1))
    /** The page shown when the checked address does not answer. */
    val fallbackLazy = lazy { "about:blank" }
    private val webViewClient = MultiWebViewClient(this, 1)
    private val webChromeClient = MultiWebChromeClient(this, 1)

    /**
     * Ignores nonRoot and always passes true, so the task moves to the back even when this
     * activity is not the root of its task.
     */
    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        return super.moveTaskToBack(true)
    }

    @SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 绑定布局，缺少控件时抛出异常
        val view = layoutInflater.inflate(R.layout.activity_edit_fast, null, false)
        // missingId always holds the id being looked up, so the exception at the end names
        // whichever of webView or seekBar was absent.
        var missingId = R.id.webView
        val webView = ViewFinder.find(missingId, view) as WebView?
        if (webView != null) {
            missingId = R.id.seekBar
            val seekBar = ViewFinder.find(missingId, view) as AppCompatSeekBar?
            if (seekBar != null) {
                // The inflated root is cast to LinearLayout; any other root type throws
                // ClassCastException here.
                val layout = view as LinearLayout
                binding = TabSwitchBinding(layout, webView, seekBar, 1)
                mSureVB = MultiViewBinding.bindSure(layout)
                setContentView(binding.root)
                val webSettings = binding.webView.settings
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true
                webSettings.domStorageEnabled = true
                webSettings.javaScriptEnabled = true
                webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                webSettings.setSupportZoom(true)
                webSettings.builtInZoomControls = true
                webSettings.displayZoomControls = false
                webSettings.allowFileAccess = true
                webSettings.javaScriptCanOpenWindowsAutomatically = true
                webSettings.loadsImagesAutomatically = true
                webSettings.defaultTextEncodingName = "utf-8"
                webSettings.defaultFontSize = 14
                webSettings.minimumFontSize = 10
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                webSettings.blockNetworkImage = false
                binding.webView.run {
                    webViewClient = this@EditFastDialog.webViewClient
                    webChromeClient = this@EditFastDialog.webChromeClient
                    // Scripts in loaded pages reach the bridge's annotated methods through the
                    // global name android, for example android.callback(json).
                    addJavascriptInterface(JsBridge(this@EditFastDialog), "android")
                }

                mSureVB.tvRight.setText(R.string.txt_0106)
                mSureVB.tvRight.setOnClickListener(SureClickListener(this, 0))

                // Built once per onCreate; the same string is checked by requestUrl and, on a true
                // result, loaded by UrlLoadCallback.
                val url = ServerUrls.baseServerUrl + "/msg.html?sessionId=" + com.bumptech.glide.AppSession.sessionId
                viewModel.observeToast()
                    .autoDispose(scopeProviderLazy.value as AndroidLifecycleScopeProvider)
                    .subscribe(UiEventConsumer(this, 9))
                // Every sendSuccess value reloads the web view: true loads url, false loads
                // fallbackLazy.
                viewModel.sendSuccess.observe(this, Observer(UrlLoadCallback(url, this)))
                // 校验地址，结果决定加载目标页或备用页
                // Loading is shown before the request. Consumer 5 takes the success value and
                // consumer 6 takes the error.
                viewModel.setLoading(true)
                ViewUtils.apiManager().api.requestUrl(url)
                    .autoDispose(viewModel)
                    .subscribe(TextTaskConsumer(viewModel, 5), TextTaskConsumer(viewModel, 6))
                // Returning here skips the throw; reaching the throw means one of the two views
                // was not found.
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // The page is replaced with empty HTML and history cleared, then the WebView is detached
        // from its parent before destroy(), after which it must not be touched.
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        binding.webView.clearHistory()
        val parent = binding.webView.parent as ViewGroup
        parent.removeView(binding.webView)
        binding.webView.destroy()
        super.onDestroy()
        Logger.log("上下文   clear     ")
        // 释放加载框
        val dialog = LoadingDialogHelper.alertDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        LoadingDialogHelper.alertDialog = null
        LoadingDialogHelper.activityWeakReference?.clear()
        LoadingDialogHelper.activityWeakReference = null
        LoadingDialogHelper.loadingAnimator?.cancel()
        LoadingDialogHelper.loadingAnimator = null
    }


    //按返回键操作并不是退出浏览器
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only while the WebView has history; otherwise the key falls through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
