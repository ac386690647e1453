package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/** Choose-terminal page (layout activity_choose_tmn). */
public final class ActivityChooseTmnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  public ActivityChooseTmnBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent) {
    this.rootView = rootView;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The terminal list (the page's productRecyclerView). */
  @NonNull
  public RecyclerView getRecyclerView() {
    return rootView.findViewById(R.id.productRecyclerView);
  }

  @NonNull
  public static ActivityChooseTmnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTmnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_tmn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTmnBinding bind(@NonNull View rootView) {
    int id = R.id.frameContent;
    FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
    if (frameContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityChooseTmnBinding((LinearLayout) rootView, frameContent);
  }
}
