/*
 * Connects the activity_customer layout to typed references for its tab bar, two CarBaseTextView
 * fields, a content LinearLayout and five TextView labels. Both inflate methods build the tree and
 * pass it to bind, which looks up the nine children in a fixed order. It returns an instance only
 * when all nine are found, and otherwise throws a NullPointerException naming the first missing
 * id.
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

import com.google.android.material.tabs.TabLayout;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.CarBaseTextView;

/**
 * @Summary: 用户相关信息界面,如微信号,qq公司电话地址等
 */
public final class ActivityCustomerBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the root it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine public fields are assigned once and, because bind builds an instance only after every
   * lookup succeeded, are never null.
   */
  @NonNull
  public final CarBaseTextView cbTvComName;

  @NonNull
  public final CarBaseTextView cbTvPhone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvQQCopy;

  @NonNull
  public final TextView tvQQNum;

  @NonNull
  public final TextView tvWeChatCopy;

  @NonNull
  public final TextView tvWeChatNum;

  private ActivityCustomerBinding(@NonNull LinearLayout rootView, @NonNull CarBaseTextView cbTvComName,
      @NonNull CarBaseTextView cbTvPhone, @NonNull LinearLayout llContent,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAddress, @NonNull TextView tvQQCopy,
      @NonNull TextView tvQQNum, @NonNull TextView tvWeChatCopy, @NonNull TextView tvWeChatNum) {
    this.rootView = rootView;
    this.cbTvComName = cbTvComName;
    this.cbTvPhone = cbTvPhone;
    this.llContent = llContent;
    this.tabLayout = tabLayout;
    this.tvAddress = tvAddress;
    this.tvQQCopy = tvQQCopy;
    this.tvQQNum = tvQQNum;
    this.tvWeChatCopy = tvWeChatCopy;
    this.tvWeChatNum = tvWeChatNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches only through addView below; if attachToParent is
    // true and parent is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error code, and id keeps the value of the lookup that
    // failed.
    missingId: {
      id = R.id.cbTvComName;
      // Searches descendants of the root only; a view with this id but a different class throws
      // ClassCastException at this assignment.
      CarBaseTextView cbTvComName = ViewBindings.findChildViewById(rootView, id);
      if (cbTvComName == null) {
        break missingId;
      }

      id = R.id.cbTvPhone;
      CarBaseTextView cbTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (cbTvPhone == null) {
        break missingId;
      }

      // The resource id is ll_content while the field is llContent, so a failure here names
      // "ll_content" in the message, not the field name.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvQQCopy;
      TextView tvQQCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvQQCopy == null) {
        break missingId;
      }

      id = R.id.tvQQNum;
      TextView tvQQNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQQNum == null) {
        break missingId;
      }

      id = R.id.tvWeChatCopy;
      TextView tvWeChatCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatCopy == null) {
        break missingId;
      }

      id = R.id.tvWeChatNum;
      TextView tvWeChatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatNum == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityCustomerBinding((LinearLayout) rootView, cbTvComName, cbTvPhone,
          llContent, tabLayout, tvAddress, tvQQCopy, tvQQNum, tvWeChatCopy, tvWeChatNum);
    }
    // getResourceName gives the full "package:type/entry" name of the failed id, such as
    // "com.qc31.gd_gps:id/tabLayout" when only the tab bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
