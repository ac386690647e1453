/*
 * Binds a layout that adds a single WebView into a caller's container. inflate attaches the views
 * to parent and then binds parent itself, so getRoot returns the container. bind finds the WebView
 * by id under that root and throws a NullPointerException naming the id if it is not there.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeWebViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebView mWebView;

  private IncludeWebViewBinding(@NonNull View rootView, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because the inflated views must be attached somewhere.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_web_view, parent);
    // Binding against parent works because the WebView was added under it by the previous line.
    return bind(parent);
  }

  @NonNull
  public static IncludeWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      return new IncludeWebViewBinding(rootView, mWebView);
    }
    // Only the missing-view path gets here, and it turns the stored id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
