/*
 * Pairs a LinearLayout root with the WebView inside it as one ViewBinding; nothing is looked up,
 * and getRoot returns the layout.
 */
package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
  public final LinearLayout root;

  public final WebView web;

  public WebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView first) {
    this.root = rootView;
    this.web = first;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
