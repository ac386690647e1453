/*
 * Binds a layout whose single ViewPager is inflated directly into a caller-supplied container.
 * inflate adds the views to parent and hands parent to bind, so the binding's root is that
 * container. bind looks up the pager by id under the root and, if it is absent, throws a
 * NullPointerException that names the missing id.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeViewpagerMatchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager mViewPager;

  private IncludeViewpagerMatchBinding(@NonNull View rootView, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewpagerMatchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating with attachment needs a non-null parent, so null is refused up front.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_viewpager_match, parent);
    // bind receives parent because the pager now sits among parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static IncludeViewpagerMatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      return new IncludeViewpagerMatchBinding(rootView, mViewPager);
    }
    // The id recorded before the break is converted to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
