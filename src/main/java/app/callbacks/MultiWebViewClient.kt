package app.callbacks

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Page navigation of the app's web screens; [kind] names the screen (1 the fast-message page).
 * Links open inside the same web view, so back steps through the page history.
 */
class MultiWebViewClient(private val target: Any, private val kind: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        view.loadUrl(request.url.toString())
        return true
    }
}
