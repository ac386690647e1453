/*
 * Receives calls from page scripts in EditFastDialog. callback returns the JSON as the "other"
 * extra with RESULT_OK and finishes the activity; sendStateToAndroid reloads the fallback page for
 * any state except "1".
 */
package com.qc31.gd_gps.ui.main.other.text

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface

class JsBridge(private val dialog: EditFastDialog) {
    @JavascriptInterface
    fun callback(json: String?) {
        val data = Intent()
        data.putExtra("other", json)
        dialog.setResult(Activity.RESULT_OK, data)
        dialog.finish()
    }

    /**
     * js 动态判断状态值
     */
    @JavascriptInterface
    fun sendStateToAndroid(state: String) {
        // Interface methods run on a WebView background thread, so the reload is posted to the UI
        // thread.
        when (state) {
            "1" -> {}
            else -> dialog.runOnUiThread(ReloadUrlTask(dialog))
        }
    }
}
