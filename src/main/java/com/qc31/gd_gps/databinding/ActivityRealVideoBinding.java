/*
 * Binds the activity_real_video layout to typed references for its car row, toolbar, video
 * RecyclerView and two text views. inflate turns the layout resource into a view tree and hands
 * the root to bind. bind resolves each child by id before calling the private constructor, so a
 * binding only exists once all five were found. Any lookup that fails ends in a
 * NullPointerException naming the missing id.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ActivityRealVideoBinding implements ViewBinding {
  /**
   * The root is private and returned only through getRoot, typed as RelativeLayout rather than
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LeftRightTextView lrvChooseCar;

  @NonNull
  public final MToolbar mToolbar;

  @NonNull
  public final RecyclerView recyclerVideo;

  @NonNull
  public final TextView tvRealVideoInfo;

  @NonNull
  public final TextView tvRealVideoTalk;

  private ActivityRealVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LeftRightTextView lrvChooseCar, @NonNull MToolbar mToolbar,
      @NonNull RecyclerView recyclerVideo, @NonNull TextView tvRealVideoInfo,
      @NonNull TextView tvRealVideoTalk) {
    this.rootView = rootView;
    this.lrvChooseCar = lrvChooseCar;
    this.mToolbar = mToolbar;
    this.recyclerVideo = recyclerVideo;
    this.tvRealVideoInfo = tvRealVideoInfo;
    this.tvRealVideoTalk = tvRealVideoTalk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's own root and bind can search
    // it; attachment, if requested, follows on the next lines.
    View root = inflater.inflate(R.layout.activity_real_video, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, so the break leaves the id of the first missing
    // view for the message below. Views after it are never looked up.
    missingId: {
      id = R.id.lrvChooseCar;
      LeftRightTextView lrvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (lrvChooseCar == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      MToolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerVideo;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id, which sends control to the error path.
      RecyclerView recyclerVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideo == null) {
        break missingId;
      }

      id = R.id.tvRealVideoInfo;
      TextView tvRealVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRealVideoInfo == null) {
        break missingId;
      }

      id = R.id.tvRealVideoTalk;
      TextView tvRealVideoTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvRealVideoTalk == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityRealVideoBinding((RelativeLayout) rootView, lrvChooseCar, mToolbar,
          recyclerVideo, tvRealVideoInfo, tvRealVideoTalk);
    }
    // For example, if recyclerVideo is absent the message ends in ":id/recyclerVideo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
