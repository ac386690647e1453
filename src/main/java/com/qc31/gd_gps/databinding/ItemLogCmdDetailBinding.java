/*
 * Wraps the item_login layout, whose root is a single TextView, so one view is both the binding
 * root and tvLoginItemTitle. inflate builds the view and passes it to bind, and bind does no id
 * lookup at all.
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

public final class ItemLogCmdDetailBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemCmd;

  @NonNull
  public final LeftRightTextView lrTvLogFour;

  @NonNull
  public final LeftRightTextView lrTvLogOne;

  /**
   * Unlike the other lrTvLog fields, this one is typed as a plain TextView.
   */
  @NonNull
  public final TextView lrTvLogSeven;

  @NonNull
  public final LeftRightTextView lrTvLogSix;

  @NonNull
  public final LeftRightTextView lrTvLogThree;

  @NonNull
  public final LeftRightTextView lrTvLogTwo;

  @NonNull
  public final TextView tvLogFiveLeft;

  @NonNull
  public final TextView tvLogFiveRight;

  private ItemLogCmdDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemCmd,
      @NonNull LeftRightTextView lrTvLogFour, @NonNull LeftRightTextView lrTvLogOne,
      @NonNull TextView lrTvLogSeven, @NonNull LeftRightTextView lrTvLogSix,
      @NonNull LeftRightTextView lrTvLogThree, @NonNull LeftRightTextView lrTvLogTwo,
      @NonNull TextView tvLogFiveLeft, @NonNull TextView tvLogFiveRight) {
    this.rootView = rootView;
    this.llItemCmd = llItemCmd;
    this.lrTvLogFour = lrTvLogFour;
    this.lrTvLogOne = lrTvLogOne;
    this.lrTvLogSeven = lrTvLogSeven;
    this.lrTvLogSix = lrTvLogSix;
    this.lrTvLogThree = lrTvLogThree;
    this.lrTvLogTwo = lrTvLogTwo;
    this.tvLogFiveLeft = tvLogFiveLeft;
    this.tvLogFiveRight = tvLogFiveRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogCmdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogCmdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return the parent
    // while bind needs the item root. A non-null parent only supplies layout params here, and a
    // true attachToParent requires one, since addView is called on it.
    View root = inflater.inflate(R.layout.item_log_cmd_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogCmdDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a miss breaks out of this block, so
    // afterwards id names the first missing view in field order. For example, if ll_item_cmd is
    // found but lr_tv_log_four is not, id is R.id.lr_tv_log_four and the other seven lookups are
    // skipped.
    missingId: {
      id = R.id.ll_item_cmd;
      LinearLayout llItemCmd = ViewBindings.findChildViewById(rootView, id);
      if (llItemCmd == null) {
        break missingId;
      }

      id = R.id.lr_tv_log_four;
      LeftRightTextView lrTvLogFour = ViewBindings.findChildViewById(rootView, id);
      if (lrTvLogFour == null) {
        break missingId;
      }

      id = R.id.lr_tv_log_one;
      LeftRightTextView lrTvLogOne = ViewBindings.findChildViewById(rootView, id);
      if (lrTvLogOne == null) {
        break missingId;
      }

      id = R.id.lr_tv_log_seven;
      TextView lrTvLogSeven = ViewBindings.findChildViewById(rootView, id);
      if (lrTvLogSeven == null) {
        break missingId;
      }

      id = R.id.lr_tv_log_six;
      LeftRightTextView lrTvLogSix = ViewBindings.findChildViewById(rootView, id);
      if (lrTvLogSix == null) {
        break missingId;
      }

      id = R.id.lr_tv_log_three;
      LeftRightTextView lrTvLogThree = ViewBindings.findChildViewById(rootView, id);
      if (lrTvLogThree == null) {
        break missingId;
      }

      id = R.id.lr_tv_log_two;
      LeftRightTextView lrTvLogTwo = ViewBindings.findChildViewById(rootView, id);
      if (lrTvLogTwo == null) {
        break missingId;
      }

      id = R.id.tv_log_five_left;
      TextView tvLogFiveLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLogFiveLeft == null) {
        break missingId;
      }

      id = R.id.tv_log_five_right;
      TextView tvLogFiveRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLogFiveRight == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemLogCmdDetailBinding((LinearLayout) rootView, llItemCmd, lrTvLogFour,
          lrTvLogOne, lrTvLogSeven, lrTvLogSix, lrTvLogThree, lrTvLogTwo, tvLogFiveLeft,
          tvLogFiveRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
