/*
 * Wraps the item_check_detail layout, a LinearLayout containing six LeftRightTextView rows and two
 * plain TextViews, and exposes each as a public final field. The inflate overloads inflate the
 * layout and feed its root into bind. bind looks up the eight ids one after another and builds the
 * object only when all of them resolve. A missing view ends the search and raises a
 * NullPointerException that names its resource.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ItemCheckDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvCheckDate;

  @NonNull
  public final LeftRightTextView lrTvCheckId;

  @NonNull
  public final LeftRightTextView lrTvCheckObj;

  @NonNull
  public final LeftRightTextView lrTvCheckObjId;

  @NonNull
  public final LeftRightTextView lrTvCheckObjType;

  @NonNull
  public final LeftRightTextView lrTvCheckReplyTime;

  @NonNull
  public final TextView tvCheckContent;

  @NonNull
  public final TextView tvCheckReply;

  /**
   * Private; bind is the only path in, so every field is set to a view already checked to be
   * non-null.
   */
  private ItemCheckDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvCheckDate, @NonNull LeftRightTextView lrTvCheckId,
      @NonNull LeftRightTextView lrTvCheckObj, @NonNull LeftRightTextView lrTvCheckObjId,
      @NonNull LeftRightTextView lrTvCheckObjType, @NonNull LeftRightTextView lrTvCheckReplyTime,
      @NonNull TextView tvCheckContent, @NonNull TextView tvCheckReply) {
    this.rootView = rootView;
    this.lrTvCheckDate = lrTvCheckDate;
    this.lrTvCheckId = lrTvCheckId;
    this.lrTvCheckObj = lrTvCheckObj;
    this.lrTvCheckObjId = lrTvCheckObjId;
    this.lrTvCheckObjType = lrTvCheckObjType;
    this.lrTvCheckReplyTime = lrTvCheckReplyTime;
    this.tvCheckContent = tvCheckContent;
    this.tvCheckReply = tvCheckReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than parent; attaching is done
    // manually below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_check_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.lr_tv_check_date;
      // findChildViewById returns null when no view below rootView has this id; a view with the id
      // but of another class fails the assignment with ClassCastException instead.
      LeftRightTextView lrTvCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCheckDate == null) {
        break missingId;
      }

      id = R.id.lr_tv_check_id;
      LeftRightTextView lrTvCheckId = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCheckId == null) {
        break missingId;
      }

      id = R.id.lr_tv_check_obj;
      LeftRightTextView lrTvCheckObj = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCheckObj == null) {
        break missingId;
      }

      id = R.id.lr_tv_check_obj_id;
      LeftRightTextView lrTvCheckObjId = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCheckObjId == null) {
        break missingId;
      }

      id = R.id.lr_tv_check_obj_type;
      LeftRightTextView lrTvCheckObjType = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCheckObjType == null) {
        break missingId;
      }

      id = R.id.lr_tv_check_reply_time;
      LeftRightTextView lrTvCheckReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCheckReplyTime == null) {
        break missingId;
      }

      // The last two lookups expect plain TextViews rather than LeftRightTextView; a
      // LeftRightTextView placed here would pass only if it extends TextView.
      id = R.id.tv_check_content;
      TextView tvCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckContent == null) {
        break missingId;
      }

      id = R.id.tv_check_reply;
      TextView tvCheckReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReply == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new ItemCheckDetailBinding((LinearLayout) rootView, lrTvCheckDate, lrTvCheckId,
          lrTvCheckObj, lrTvCheckObjId, lrTvCheckObjType, lrTvCheckReplyTime, tvCheckContent,
          tvCheckReply);
    }
    // id holds the id that failed, for example tv_check_reply when only that view is absent, and
    // getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
