/*
 * Binds a detail row layout with a LinearLayout root and seven LeftRightTextView children, which
 * bind finds by id and the private constructor stores in final fields. Both inflate overloads end
 * in bind, so the same checks apply whether the view was inflated here or passed in from
 * elsewhere. A binding is returned only when all seven children are present; otherwise bind
 * throws, naming the first absent id.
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

public final class ItemFlowDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvFlowDate;

  @NonNull
  public final LeftRightTextView lrTvFlowDay;

  @NonNull
  public final LeftRightTextView lrTvFlowFile;

  @NonNull
  public final LeftRightTextView lrTvFlowLocation;

  @NonNull
  public final LeftRightTextView lrTvFlowOther;

  @NonNull
  public final LeftRightTextView lrTvFlowPhoto;

  @NonNull
  public final LeftRightTextView lrTvFlowVideo;

  /**
   * Private, so a binding can only be made by bind once every child has been found.
   */
  private ItemFlowDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvFlowDate, @NonNull LeftRightTextView lrTvFlowDay,
      @NonNull LeftRightTextView lrTvFlowFile, @NonNull LeftRightTextView lrTvFlowLocation,
      @NonNull LeftRightTextView lrTvFlowOther, @NonNull LeftRightTextView lrTvFlowPhoto,
      @NonNull LeftRightTextView lrTvFlowVideo) {
    this.rootView = rootView;
    this.lrTvFlowDate = lrTvFlowDate;
    this.lrTvFlowDay = lrTvFlowDay;
    this.lrTvFlowFile = lrTvFlowFile;
    this.lrTvFlowLocation = lrTvFlowLocation;
    this.lrTvFlowOther = lrTvFlowOther;
    this.lrTvFlowPhoto = lrTvFlowPhoto;
    this.lrTvFlowVideo = lrTvFlowVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still shapes the layout params. The
    // manual addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flow_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order written, and id is set before each one. If lr_tv_flow_photo is
    // absent, the first five views are found, id equals R.id.lr_tv_flow_photo at the break, and
    // lr_tv_flow_video is never looked up.
    missingId: {
      id = R.id.lr_tv_flow_date;
      LeftRightTextView lrTvFlowDate = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFlowDate == null) {
        break missingId;
      }

      id = R.id.lr_tv_flow_day;
      LeftRightTextView lrTvFlowDay = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFlowDay == null) {
        break missingId;
      }

      id = R.id.lr_tv_flow_file;
      LeftRightTextView lrTvFlowFile = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFlowFile == null) {
        break missingId;
      }

      id = R.id.lr_tv_flow_location;
      LeftRightTextView lrTvFlowLocation = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFlowLocation == null) {
        break missingId;
      }

      id = R.id.lr_tv_flow_other;
      LeftRightTextView lrTvFlowOther = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFlowOther == null) {
        break missingId;
      }

      id = R.id.lr_tv_flow_photo;
      LeftRightTextView lrTvFlowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFlowPhoto == null) {
        break missingId;
      }

      id = R.id.lr_tv_flow_video;
      LeftRightTextView lrTvFlowVideo = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFlowVideo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A root of another
      // type throws ClassCastException.
      return new ItemFlowDetailBinding((LinearLayout) rootView, lrTvFlowDate, lrTvFlowDay,
          lrTvFlowFile, lrTvFlowLocation, lrTvFlowOther, lrTvFlowPhoto, lrTvFlowVideo);
    }
    // Only reachable by a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
