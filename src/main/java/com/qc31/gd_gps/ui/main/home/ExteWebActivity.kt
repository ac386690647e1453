/*
 * Hosts a WebView that loads the "other" URL under the "title" toolbar text. Links that do not
 * start with "http" are sent to other apps through openExternalUrl. A page file chooser request is
 * answered through filePickerLauncher, and at most one chooser callback is held in
 * filePathCallback. A page call to JsScan.toScan opens ScanQrActivity, and scanResultLauncher
 * hands the result to callScanBack, which calls the page's scanBack function. The WeChat API is
 * initialised first and a WxShareBridge is exposed to the page as JsShareWx.
 */
package com.qc31.gd_gps.ui.main.home

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.base.ToolbarActivity
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import databinding.ActivityExtwebBinding
import app.util2.WeChatShareHelper
import viewbinding.LayoutWebViewBinding
import app.web.WxShareBridge

/**
 * 加载外部网页
 * [ExteWebActivity]
 * @property mWebViewVB LayoutWebViewBinding
 * @property filePathCallback ValueCallback<Array<Uri>>?
 * @property scanType Int
 * @property webViewClient WebViewClient
 * @property chromeClient WebChromeClient
 * @property filePickerLauncher ActivityResultLauncher<Intent>
 * @property scanResultLauncher ActivityResultLauncher<Intent>
 */
class ExteWebActivity : ToolbarActivity<ActivityExtwebBinding>(ActivityExtwebBinding::inflate) {
    /**
     * Bound to the same root view as the activity binding in initViews; it is lateinit, so every
     * use must come after initViews.
     */
    private lateinit var mWebViewVB: LayoutWebViewBinding
    /**
     * The pending file chooser answer; it is cleared once a picker result is delivered, replaced
     * by a newer request, or answered with null on destroy.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val webViewClient = object : WebViewClient() {
        // Anything starting with "http", which also covers "https", returns false so the WebView
        // loads it; other schemes such as "tel:" or "mailto:" are opened outside and true marks
        // them handled.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (url.startsWith("http")) return false
            // 非网页链接交给外部应用打开
            openExternalUrl(this@ExteWebActivity, url)
            return true
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // An earlier request still waiting gets null first, so the page is not left waiting
            // after a second chooser opens.
            this@ExteWebActivity.filePathCallback?.onReceiveValue(null)
            this@ExteWebActivity.filePathCallback = filePathCallback
            // The intent is built from the page's chooser parameters, such as the accepted types.
            filePickerLauncher.launch(fileChooserParams.createIntent())
            return true
        }
    }

    override fun initViews() {
        WeChatShareHelper.instance.initApi(applicationContext)
        mWebViewVB = LayoutWebViewBinding.bind(binding.root)
        val title = intent.getStringExtra("title") ?: ""
        findViewById<MToolbar>(R.id.toolbar).setTitleText(title)
        val url = intent.getStringExtra("other") ?: ""

        mWebViewVB.webView.webViewClient = webViewClient
        mWebViewVB.webView.webChromeClient = chromeClient
        // The page reaches these as window.JsShareWx and window.JsScan; only methods marked
        // @JavascriptInterface are callable, which here means toScan on JsScan.
        mWebViewVB.webView.addJavascriptInterface(WxShareBridge(), "JsShareWx")
        mWebViewVB.webView.addJavascriptInterface(this, "JsScan")

        mWebViewVB.webView.loadUrl(url)

        mWebViewVB.webView.settings.apply {
            // 是否支持viewport属性，默认值false
            // 当值为true: 页面可通过<meta>标签的viewport属性来控制页面宽度
            useWideViewPort = true
            //  缩放至屏幕的大小
            loadWithOverviewMode = true
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // 是否支持缩放，默认true. 当此属性为true，setBuiltInZoomControls(boolean)才起作用
            setSupportZoom(true)
            // 是否使用内置缩放机制，默认false
            builtInZoomControls = true
            // 是否显示缩放按钮，默认false
            displayZoomControls = false
            // 设置是否允许访问文件数据
            setAllowFileAccess(true)
            // 设置此属性，可在js中调用window.open方法
            javaScriptCanOpenWindowsAutomatically = true
            // 支持网页自动加载图片
            loadsImagesAutomatically = true
            // 设置编码格式
            defaultTextEncodingName = "utf-8"
            defaultFontSize = 14
            minimumFontSize = 10
            // https页面不加载http脚本，图片等被动内容照常
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Combined with loadsImagesAutomatically, network images load with the page.
            blockNetworkImage = false
        }
    }
    override fun initData() {
    }
    /**
     * 二维码扫描结果回传给网页
     * @param code 扫码类型
     * @param json 扫码内容
     * @param isOpen 是否扫码成功
     */
    fun callScanBack(code: Int, json: String, isOpen: Boolean) {
        // 转义扫码内容，避免破坏js字符串
        val safeJson = json.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")
        // With code 2, isOpen true and json abc this runs scanBack('2','true','abc'), so the page
        // receives all three values as strings; the scan result callback runs on the main thread,
        // where evaluateJavascript is called.
        val call = "scanBack('$code','$isOpen','$safeJson')"
        mWebViewVB.webView.evaluateJavascript(call, null)
    }

    override fun onDestroy() {
        mWebViewVB.webView.run {
            // Blanks the page and history before detaching the view from its parent and destroying
            // it.
            this.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            this.clearHistory()
            (this.parent as ViewGroup).removeView(this)
            this.destroy()
        }
        super.onDestroy()
        try {
            // A chooser request still open at destroy is answered with null.
            if (filePathCallback != null) {
                filePathCallback?.onReceiveValue(null)
            }
            filePathCallback = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back walks the WebView history first; only when there is no earlier page does the
        // activity handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebViewVB.webView.canGoBack()) {
                //如果有上一个页面则返回上一个页面
                mWebViewVB.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    /* *******************************************js联动************************************************
    * 说明：url加载html中的js调用App中相应方法
    */
    private var scanType = 0
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            try {
                // Stays null on cancel or when no data comes back, which tells the page nothing
                // was picked.
                var results: Array<Uri>? = null
                // Check that the response is a good one
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val dataString = data.dataString
                        val clipData = data.clipData
                        // clipData holds a multiple selection, but when dataString is also present
                        // it replaces the array with that single Uri.
                        if (clipData != null) {
                            results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                        }
                        if (dataString != null) results =
                            arrayOf(Uri.parse(dataString))
                    }
                }
                // Cleared after delivery so the next chooser request starts with no pending
                // callback.
                filePathCallback?.onReceiveValue(results)
                filePathCallback = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    private val scanResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            var data = ""
            try {
                if (result.resultCode == RESULT_OK) {
                    data = result.data?.getStringExtra("ScanResult") ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            callScanBack(scanType, data, data.isNotEmpty())
        }

    /**
     * 打开扫码
     * @param type Int 扫码类型
     */
    @JavascriptInterface
    fun toScan(type: Int) {
        // Page calls arrive on a WebView thread rather than the main thread, so the launch is
        // posted with runOnUiThread; scanType is stored before posting.
        scanType = type
        runOnUiThread {
            val intent =
                Intent(this@ExteWebActivity, ScanQrActivity::class.java).putExtra("isOnlyResult", true)
            scanResultLauncher.launch(intent)
        }
    }

    /* *******************************************外部调用************************************************ */
    companion object {
        /**
         * 使用外部应用打开链接，失败时提示
         * @param activity ExteWebActivity
         * @param url String
         */
        fun openExternalUrl(activity: ExteWebActivity, url: String) {
            // ACTION_VIEW on the parsed URL; when no app can handle it, the exception from
            // startActivity is caught and the default_call_error toast is shown instead.
            try {
                val openTxt = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(openTxt)
            } catch (e: Exception) {
                AppSession.showToast(R.string.default_call_error, activity)
            }
        }

    }
}
