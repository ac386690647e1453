/*
 * Wraps the fragment_main_mine layout: a LinearLayout root holding fifteen views, each exposed as
 * a public final field. These are seven MineItemView rows, a Banner, two ImageViews, two
 * RelativeLayouts, two TextViews and one plain View. Both inflate overloads funnel into bind,
 * which can also be used on a tree inflated elsewhere. bind resolves the fifteen ids in a fixed
 * order and builds the binding only if all are found; otherwise it throws a NullPointerException
 * with the resource name of the first one missing. The fields never change after construction, so
 * a binding keeps pointing at the views of the tree it was bound to.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.MineItemView;
import com.youth.banner.Banner;

public final class FragmentMainMineBinding implements ViewBinding {
  /**
   * Private root behind getRoot, typed as LinearLayout because bind casts the bound view to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCallUs;

  @NonNull
  public final ImageView ivMineImage;

  @NonNull
  public final RelativeLayout mMineToolbar;

  @NonNull
  public final MineItemView mTvMineAbout;

  @NonNull
  public final MineItemView mTvMineExit;

  @NonNull
  public final MineItemView mTvMineFast;

  @NonNull
  public final MineItemView mTvMineHistory;

  @NonNull
  public final MineItemView mTvMineHome;

  @NonNull
  public final MineItemView mTvMineShare;

  @NonNull
  public final MineItemView mTvMineSystem;

  @NonNull
  public final Banner mineBanner;

  @NonNull
  public final RelativeLayout rlMineChange;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvUserId;

  /**
   * Typed as a plain View since bind asks for no subclass; it is found and null-checked like the
   * others.
   */
  @NonNull
  public final View vMineLine;

  private FragmentMainMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCallUs,
      @NonNull ImageView ivMineImage, @NonNull RelativeLayout mMineToolbar,
      @NonNull MineItemView mTvMineAbout, @NonNull MineItemView mTvMineExit,
      @NonNull MineItemView mTvMineFast, @NonNull MineItemView mTvMineHistory,
      @NonNull MineItemView mTvMineHome, @NonNull MineItemView mTvMineShare,
      @NonNull MineItemView mTvMineSystem, @NonNull Banner mineBanner,
      @NonNull RelativeLayout rlMineChange, @NonNull TextView tvMainTitle,
      @NonNull TextView tvUserId, @NonNull View vMineLine) {
    // Reached only from bind after all fifteen checks, so none of these assignments receives null.
    this.rootView = rootView;
    this.ivCallUs = ivCallUs;
    this.ivMineImage = ivMineImage;
    this.mMineToolbar = mMineToolbar;
    this.mTvMineAbout = mTvMineAbout;
    this.mTvMineExit = mTvMineExit;
    this.mTvMineFast = mTvMineFast;
    this.mTvMineHistory = mTvMineHistory;
    this.mTvMineHome = mTvMineHome;
    this.mTvMineShare = mTvMineShare;
    this.mTvMineSystem = mTvMineSystem;
    this.mineBanner = mineBanner;
    this.rlMineChange = rlMineChange;
    this.tvMainTitle = tvMainTitle;
    this.tvUserId = tvUserId;
    this.vMineLine = vMineLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the root's layout params; attaching is left
    // to the addView call that follows when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order below fixes which id is reported when several views are missing: a layout
    // lacking both ivCallUs and mineBanner is reported as missing ivCallUs, because the first
    // failure breaks out before the rest run.
    missingId: {
      id = R.id.ivCallUs;
      ImageView ivCallUs = ViewBindings.findChildViewById(rootView, id);
      if (ivCallUs == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase; renaming the id in the
      // layout means changing this lookup too.
      id = R.id.iv_mine_image;
      ImageView ivMineImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMineImage == null) {
        break missingId;
      }

      id = R.id.mMineToolbar;
      RelativeLayout mMineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mMineToolbar == null) {
        break missingId;
      }

      id = R.id.mTvMineAbout;
      MineItemView mTvMineAbout = ViewBindings.findChildViewById(rootView, id);
      if (mTvMineAbout == null) {
        break missingId;
      }

      id = R.id.mTvMineExit;
      MineItemView mTvMineExit = ViewBindings.findChildViewById(rootView, id);
      if (mTvMineExit == null) {
        break missingId;
      }

      id = R.id.mTvMineFast;
      MineItemView mTvMineFast = ViewBindings.findChildViewById(rootView, id);
      if (mTvMineFast == null) {
        break missingId;
      }

      id = R.id.mTvMineHistory;
      MineItemView mTvMineHistory = ViewBindings.findChildViewById(rootView, id);
      if (mTvMineHistory == null) {
        break missingId;
      }

      id = R.id.mTvMineHome;
      MineItemView mTvMineHome = ViewBindings.findChildViewById(rootView, id);
      if (mTvMineHome == null) {
        break missingId;
      }

      id = R.id.mTvMineShare;
      MineItemView mTvMineShare = ViewBindings.findChildViewById(rootView, id);
      if (mTvMineShare == null) {
        break missingId;
      }

      id = R.id.mTvMineSystem;
      MineItemView mTvMineSystem = ViewBindings.findChildViewById(rootView, id);
      if (mTvMineSystem == null) {
        break missingId;
      }

      id = R.id.mineBanner;
      // The lookup's result takes whatever view type the local declares, so a view of a different
      // class under this id fails with ClassCastException rather than the null error.
      Banner mineBanner = ViewBindings.findChildViewById(rootView, id);
      if (mineBanner == null) {
        break missingId;
      }

      id = R.id.rlMineChange;
      RelativeLayout rlMineChange = ViewBindings.findChildViewById(rootView, id);
      if (rlMineChange == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.v_mine_line;
      View vMineLine = ViewBindings.findChildViewById(rootView, id);
      if (vMineLine == null) {
        break missingId;
      }

      // Casting the root here is what lets getRoot return a LinearLayout; a different root type
      // fails with ClassCastException.
      return new FragmentMainMineBinding((LinearLayout) rootView, ivCallUs, ivMineImage,
          mMineToolbar, mTvMineAbout, mTvMineExit, mTvMineFast, mTvMineHistory, mTvMineHome,
          mTvMineShare, mTvMineSystem, mineBanner, rlMineChange, tvMainTitle, tvUserId, vMineLine);
    }
    // The id left over from the failed step becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
