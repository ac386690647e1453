/*
 * Inflates the agreement layout with no parent and wraps its root and its web view child in a
 * WebViewBinding.
 */
package app.login

import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.LinearLayout
import app.util.ViewBindings
import com.qc31.gd_gps.R
import app.binding3.WebViewBinding

object AgreementInflater : Function1<LayoutInflater, WebViewBinding> {

    override fun invoke(inflater: LayoutInflater): WebViewBinding {
        val binding = inflater.inflate(R.layout.activity_agreement, null, false)
        // If the child is missing, this throws NullPointerException with the resource name, so no
        // binding is built around a null view.
        val webView = ViewBindings.findChildViewById(R.id.webView, binding) as WebView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    binding.resources
                        .getResourceName(R.id.webView)
                )
            )
        return WebViewBinding(
            binding as LinearLayout,
            webView
        )
    }
}
