package com.qc31.gd_gps.ui.main.other.text

import android.view.View

/**
 * The confirm text of the fast-message page ([kind] 0): asks the page to submit; the page hands
 * its result back through JsBridge.callback, which ends the screen with the page's JSON.
 */
class SureClickListener(private val dialog: EditFastDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.binding.webView.evaluateJavascript("submit()", null)
    }
}
