package viewbinding;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

/** The web view found inside a screen's layout (id mWebView). */
public final class LayoutWebViewBinding implements ViewBinding {
  private final View rootView;
  public final WebView webView;

  private LayoutWebViewBinding(View rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutWebViewBinding bind(View rootView) {
    WebView webView = rootView.findViewById(R.id.mWebView);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.mWebView));
    }
    return new LayoutWebViewBinding(rootView, webView);
  }
}
