/*
 * Loads the checked url into EditFastDialog's web view when the result is true, and its fallback
 * page otherwise.
 */
package com.qc31.gd_gps.ui.main.other.text

class UrlLoadCallback(private val url: String, private val dialog: EditFastDialog) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        val url = if (isSuccess) url else dialog.fallbackLazy.value
        dialog.binding.webView.loadUrl(url)
    }

}
