/*
 * Wraps the popup_test layout: a FrameLayout root holding an EditText, an ImageView and a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind finds the edit field,
 * then the image, then the linear layout, and throws a NullPointerException naming the first one
 * absent. The fields never change after construction.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class PopupTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editCustomRefreshTime;

  @NonNull
  public final ImageView ivCustomRefreshTime;

  @NonNull
  public final LinearLayout llTimeRefresh;

  private PopupTestBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editCustomRefreshTime, @NonNull ImageView ivCustomRefreshTime,
      @NonNull LinearLayout llTimeRefresh) {
    this.rootView = rootView;
    this.editCustomRefreshTime = editCustomRefreshTime;
    this.ivCustomRefreshTime = ivCustomRefreshTime;
    this.llTimeRefresh = llTimeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching below keeps a single add path, used only
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.popup_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTestBinding bind(@NonNull View rootView) {
    int id;
    // All three lookups share this label. A null result breaks out with id set to the view just
    // tried, so if only the linear layout is missing, the message names ll_time_refresh.
    missingId: {
      id = R.id.edit_custom_refresh_time;
      EditText editCustomRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (editCustomRefreshTime == null) {
        break missingId;
      }

      id = R.id.iv_custom_refresh_time;
      ImageView ivCustomRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomRefreshTime == null) {
        break missingId;
      }

      id = R.id.ll_time_refresh;
      LinearLayout llTimeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new PopupTestBinding((FrameLayout) rootView, editCustomRefreshTime,
          ivCustomRefreshTime, llTimeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
