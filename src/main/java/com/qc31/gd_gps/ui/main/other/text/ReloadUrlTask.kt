/*
 * Runnable that loads EditFastDialog's fallback page into its web view; JsBridge posts it to the
 * UI thread.
 */
package com.qc31.gd_gps.ui.main.other.text

class ReloadUrlTask(private val dialog: EditFastDialog) : Runnable {
    override fun run() {
        val binding = dialog.binding
        val fallbackUrl = dialog.fallbackLazy.value
        binding.webView.loadUrl(fallbackUrl)
    }
}
