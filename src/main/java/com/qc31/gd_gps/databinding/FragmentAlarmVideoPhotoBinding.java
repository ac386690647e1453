/*
 * Binds the fragment_alarm_video_photo layout, whose NestedScrollView root holds an included
 * recycler layout, an ImageView, three LeftRightTextViews, a ControlVideo and an address TextView.
 * Both inflate overloads delegate to bind, which resolves each child by ID in a fixed order and
 * throws a NullPointerException naming the first missing one. The included layout is wrapped in
 * its own IncludeRecyclerMathMBinding, so callers reach its views through includeRecycler rather
 * than through fields here.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.ui.video.ControlVideo;

public final class FragmentAlarmVideoPhotoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field holds a nested binding, not a view; the included root and its children are reached
   * through it.
   */
  @NonNull
  public final IncludeRecyclerMathMBinding includeRecycler;

  @NonNull
  public final ImageView ivAlarmMedia;

  @NonNull
  public final LeftRightTextView lrTvAlarmReason;

  @NonNull
  public final LeftRightTextView lrTvAlarmSpeed;

  @NonNull
  public final LeftRightTextView lrTvAlarmTime;

  @NonNull
  public final ControlVideo mControlVideo;

  @NonNull
  public final TextView tvAlarmAddress;

  private FragmentAlarmVideoPhotoBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludeRecyclerMathMBinding includeRecycler, @NonNull ImageView ivAlarmMedia,
      @NonNull LeftRightTextView lrTvAlarmReason, @NonNull LeftRightTextView lrTvAlarmSpeed,
      @NonNull LeftRightTextView lrTvAlarmTime, @NonNull ControlVideo mControlVideo,
      @NonNull TextView tvAlarmAddress) {
    this.rootView = rootView;
    this.includeRecycler = includeRecycler;
    this.ivAlarmMedia = ivAlarmMedia;
    this.lrTvAlarmReason = lrTvAlarmReason;
    this.lrTvAlarmSpeed = lrTvAlarmSpeed;
    this.lrTvAlarmTime = lrTvAlarmTime;
    this.mControlVideo = mControlVideo;
    this.tvAlarmAddress = tvAlarmAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmVideoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmVideoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the addView below attaches it only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_alarm_video_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmVideoPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The include is found as a plain View first, so a missing include is reported under
      // include_recycler before the nested binding is built.
      id = R.id.include_recycler;
      View includeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRecycler == null) {
        break missingId;
      }
      // IncludeRecyclerMathMBinding.bind performs its own child lookups on the included view; if
      // one of those fails, its exception is thrown from here and the remaining lookups below
      // never run.
      IncludeRecyclerMathMBinding binding_includeRecycler = IncludeRecyclerMathMBinding.bind(includeRecycler);

      id = R.id.ivAlarmMedia;
      ImageView ivAlarmMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmMedia == null) {
        break missingId;
      }

      id = R.id.lrTvAlarmReason;
      LeftRightTextView lrTvAlarmReason = ViewBindings.findChildViewById(rootView, id);
      if (lrTvAlarmReason == null) {
        break missingId;
      }

      id = R.id.lrTvAlarmSpeed;
      LeftRightTextView lrTvAlarmSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lrTvAlarmSpeed == null) {
        break missingId;
      }

      id = R.id.lrTvAlarmTime;
      LeftRightTextView lrTvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvAlarmTime == null) {
        break missingId;
      }

      // If the view under this ID is not a ControlVideo, the assignment throws ClassCastException
      // instead of taking the missing-ID path.
      id = R.id.mControlVideo;
      ControlVideo mControlVideo = ViewBindings.findChildViewById(rootView, id);
      if (mControlVideo == null) {
        break missingId;
      }

      id = R.id.tvAlarmAddress;
      TextView tvAlarmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmAddress == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException; the nested
      // binding is passed in, not the raw include view.
      return new FragmentAlarmVideoPhotoBinding((NestedScrollView) rootView, binding_includeRecycler,
          ivAlarmMedia, lrTvAlarmReason, lrTvAlarmSpeed, lrTvAlarmTime, mControlVideo,
          tvAlarmAddress);
    }
    // Only lookups in this method reach this point; failures inside the nested bind throw their
    // own exception first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
