/*
 * Exposes a method to web page JavaScript that logs its arguments and shares the title, link and
 * text as a WeChat web page.
 */
package app.web

import android.webkit.JavascriptInterface
import app.locale.Logger
import app.util2.WeChatShareHelper
import com.bumptech.glide.SharedHelpers

class WxShareBridge {
    /**
     * Only annotated methods can be called from JavaScript.
     */
    @JavascriptInterface
    fun shareWxLocation(title: String, url: String, content: String) {
        val msg = StringBuilder("被调用=====")
        msg.append(title).append("    ")
        msg.append(url).append("  ")
        msg.append(content)
        Logger.log(msg.toString())

        val helper = WeChatShareHelper.lazyInstance
        val helper2 = SharedHelpers.shareHelper()
        helper2.shareWebpage(title, url, content)
    }
}
