package app.callbacks

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.qc31.gd_gps.ui.main.other.text.EditFastDialog

/**
 * Page load progress of the app's web screens; [kind] names the screen (1 the fast-message page,
 * whose progress bar follows the load and hides once the page is complete).
 */
class MultiWebChromeClient(private val target: Any, private val kind: Int) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        val seekBar = (target as EditFastDialog).binding.seekBar
        seekBar.progress = newProgress
        seekBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }
}
