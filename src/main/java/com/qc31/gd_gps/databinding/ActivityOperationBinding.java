/*
 * Binds the activity_operation layout, a LinearLayout root with one required LeftRightTextView.
 * inflate creates the views and bind resolves that single child, throwing a NullPointerException
 * with its resource name when it is absent.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ActivityOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 到期时间
   */
  @NonNull
  public final LeftRightTextView lrTvOverDate;

  private ActivityOperationBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvOverDate) {
    this.rootView = rootView;
    this.lrTvOverDate = lrTvOverDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // With one lookup, the only way to reach the throw below is an absent lrTvOverDate, so the
    // message always names that id.
    missingId: {
      id = R.id.lrTvOverDate;
      LeftRightTextView lrTvOverDate = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOverDate == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityOperationBinding((LinearLayout) rootView, lrTvOverDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
