/*
 * Binds the item_data layout, which has a LinearLayout root and fourteen child views: three
 * LinearLayouts, four LeftRightTextViews and seven TextViews. Inflate creates the tree and bind
 * resolves every child by id in a fixed order. Bind either builds the binding through the private
 * constructor or throws a NullPointerException naming the first id not found. Callers read the
 * public final fields directly. Those fields stay fixed for the life of the binding, because
 * nothing reassigns them after construction.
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

public final class ItemDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemFive;

  @NonNull
  public final LinearLayout llItemFour;

  @NonNull
  public final LinearLayout llItemSix;

  @NonNull
  public final LeftRightTextView lrvItemFour;

  @NonNull
  public final LeftRightTextView lrvItemOne;

  @NonNull
  public final LeftRightTextView lrvItemThree;

  @NonNull
  public final LeftRightTextView lrvItemTwo;

  @NonNull
  public final TextView tvItemFive;

  @NonNull
  public final TextView tvItemFiveValue;

  @NonNull
  public final TextView tvItemFour;

  @NonNull
  public final TextView tvItemFourValue;

  @NonNull
  public final TextView tvItemNum;

  @NonNull
  public final TextView tvItemSix;

  @NonNull
  public final TextView tvItemSixValue;

  /**
   * Arguments are matched by position, and many share a type, such as the seven TextViews.
   * Swapping two of them here or in bind still compiles but wires each field to the wrong view, so
   * the parameter order must match the call at the end of bind.
   */
  private ItemDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemFive,
      @NonNull LinearLayout llItemFour, @NonNull LinearLayout llItemSix,
      @NonNull LeftRightTextView lrvItemFour, @NonNull LeftRightTextView lrvItemOne,
      @NonNull LeftRightTextView lrvItemThree, @NonNull LeftRightTextView lrvItemTwo,
      @NonNull TextView tvItemFive, @NonNull TextView tvItemFiveValue, @NonNull TextView tvItemFour,
      @NonNull TextView tvItemFourValue, @NonNull TextView tvItemNum, @NonNull TextView tvItemSix,
      @NonNull TextView tvItemSixValue) {
    this.rootView = rootView;
    this.llItemFive = llItemFive;
    this.llItemFour = llItemFour;
    this.llItemSix = llItemSix;
    this.lrvItemFour = lrvItemFour;
    this.lrvItemOne = lrvItemOne;
    this.lrvItemThree = lrvItemThree;
    this.lrvItemTwo = lrvItemTwo;
    this.tvItemFive = tvItemFive;
    this.tvItemFiveValue = tvItemFiveValue;
    this.tvItemFour = tvItemFour;
    this.tvItemFourValue = tvItemFourValue;
    this.tvItemNum = tvItemNum;
    this.tvItemSix = tvItemSix;
    this.tvItemSixValue = tvItemSixValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attach is false. Real attaching
    // happens in addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup writes its id before searching, so that on a break the id left behind is the one
    // that failed. Reordering these steps changes which view is reported when several are absent,
    // but not whether bind succeeds.
    missingId: {
      id = R.id.ll_item_five;
      LinearLayout llItemFive = ViewBindings.findChildViewById(rootView, id);
      if (llItemFive == null) {
        break missingId;
      }

      id = R.id.ll_item_four;
      LinearLayout llItemFour = ViewBindings.findChildViewById(rootView, id);
      if (llItemFour == null) {
        break missingId;
      }

      id = R.id.ll_item_six;
      LinearLayout llItemSix = ViewBindings.findChildViewById(rootView, id);
      if (llItemSix == null) {
        break missingId;
      }

      id = R.id.lrv_item_four;
      LeftRightTextView lrvItemFour = ViewBindings.findChildViewById(rootView, id);
      if (lrvItemFour == null) {
        break missingId;
      }

      id = R.id.lrv_item_one;
      LeftRightTextView lrvItemOne = ViewBindings.findChildViewById(rootView, id);
      if (lrvItemOne == null) {
        break missingId;
      }

      id = R.id.lrv_item_three;
      LeftRightTextView lrvItemThree = ViewBindings.findChildViewById(rootView, id);
      if (lrvItemThree == null) {
        break missingId;
      }

      id = R.id.lrv_item_two;
      LeftRightTextView lrvItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (lrvItemTwo == null) {
        break missingId;
      }

      // The plain TextViews come in name and value pairs for items four to six, such as
      // tv_item_five and tv_item_five_value. Each half of a pair is checked separately, so either
      // one being absent is an error.
      id = R.id.tv_item_five;
      TextView tvItemFive = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFive == null) {
        break missingId;
      }

      id = R.id.tv_item_five_value;
      TextView tvItemFiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFiveValue == null) {
        break missingId;
      }

      id = R.id.tv_item_four;
      TextView tvItemFour = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFour == null) {
        break missingId;
      }

      id = R.id.tv_item_four_value;
      TextView tvItemFourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFourValue == null) {
        break missingId;
      }

      id = R.id.tv_item_num;
      TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      id = R.id.tv_item_six;
      TextView tvItemSix = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSix == null) {
        break missingId;
      }

      id = R.id.tv_item_six_value;
      TextView tvItemSixValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSixValue == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups found a view. The root cast requires
      // item_data's top element to be a LinearLayout, or it throws ClassCastException.
      return new ItemDataBinding((LinearLayout) rootView, llItemFive, llItemFour, llItemSix,
          lrvItemFour, lrvItemOne, lrvItemThree, lrvItemTwo, tvItemFive, tvItemFiveValue,
          tvItemFour, tvItemFourValue, tvItemNum, tvItemSix, tvItemSixValue);
    }
    // The id here is the last one assigned before the break. For example, if the first thirteen
    // children resolve but tv_item_six_value does not, that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
