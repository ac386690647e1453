/*
 * Gives typed access to the views of the activity_car_user layout, whose root is a DrawerLayout
 * holding a toolbar, a content frame, a tab RecyclerView and a set of menu text entries. inflate
 * builds the layout and passes its root to bind. bind casts the root to DrawerLayout and reuses it
 * as the drawerLayout field. It then looks up each other child by id in a fixed order and throws
 * with the first missing id's name; otherwise it builds the binding. As a result, rootView and
 * drawerLayout refer to the same object.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityCarUserBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same instance as rootView; bind fills it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flCarContent;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ImageView ivHomeMenu;

  @NonNull
  public final RelativeLayout mRlToolbar;

  @NonNull
  public final RecyclerView recyclerTab;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvMenuAbout;

  @NonNull
  public final TextView tvMenuChange;

  @NonNull
  public final TextView tvMenuExit;

  @NonNull
  public final TextView tvMenuHistory;

  @NonNull
  public final TextView tvMenuMessage;

  @NonNull
  public final TextView tvMenuNum;

  @NonNull
  public final TextView tvModifyPwd;

  /**
   * Private; only bind calls it, after every lookup has succeeded, which is why every field can be
   * marked non-null.
   */
  private ActivityCarUserBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flCarContent, @NonNull ImageView ivHomeLogo,
      @NonNull ImageView ivHomeMenu, @NonNull RelativeLayout mRlToolbar,
      @NonNull RecyclerView recyclerTab, @NonNull TextView tvHomeTitle,
      @NonNull TextView tvMenuAbout, @NonNull TextView tvMenuChange, @NonNull TextView tvMenuExit,
      @NonNull TextView tvMenuHistory, @NonNull TextView tvMenuMessage, @NonNull TextView tvMenuNum,
      @NonNull TextView tvModifyPwd) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flCarContent = flCarContent;
    this.ivHomeLogo = ivHomeLogo;
    this.ivHomeMenu = ivHomeMenu;
    this.mRlToolbar = mRlToolbar;
    this.recyclerTab = recyclerTab;
    this.tvHomeTitle = tvHomeTitle;
    this.tvMenuAbout = tvMenuAbout;
    this.tvMenuChange = tvMenuChange;
    this.tvMenuExit = tvMenuExit;
    this.tvMenuHistory = tvMenuHistory;
    this.tvMenuMessage = tvMenuMessage;
    this.tvMenuNum = tvMenuNum;
    this.tvModifyPwd = tvModifyPwd;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the call returns the inflated DrawerLayout rather than parent;
    // parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_car_user, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarUserBinding bind(@NonNull View rootView) {
    // The root view itself is the drawer layout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;
      // The cast above runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any missing-id check; findChildViewById searches only the root's
      // descendants, so a lookup would never find the root itself, and the drawer is taken from
      // the cast instead.
      int id;
      // Each failed lookup breaks out of this block with id still set to the id it tried, which
      // skips the later lookups and the constructor.
      missingId: {
          id = R.id.flCarContent;
          FrameLayout flCarContent = ViewBindings.findChildViewById(rootView, id);
          if (flCarContent == null) {
              break missingId;
          }

          id = R.id.ivHomeLogo;
          ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
          if (ivHomeLogo == null) {
              break missingId;
          }

          id = R.id.ivHomeMenu;
          ImageView ivHomeMenu = ViewBindings.findChildViewById(rootView, id);
          if (ivHomeMenu == null) {
              break missingId;
          }

          id = R.id.mRlToolbar;
          RelativeLayout mRlToolbar = ViewBindings.findChildViewById(rootView, id);
          if (mRlToolbar == null) {
              break missingId;
          }

          id = R.id.recyclerTab;
          RecyclerView recyclerTab = ViewBindings.findChildViewById(rootView, id);
          if (recyclerTab == null) {
              break missingId;
          }

          id = R.id.tvHomeTitle;
          TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvHomeTitle == null) {
              break missingId;
          }

          id = R.id.tvMenuAbout;
          TextView tvMenuAbout = ViewBindings.findChildViewById(rootView, id);
          if (tvMenuAbout == null) {
              break missingId;
          }

          id = R.id.tvMenuChange;
          TextView tvMenuChange = ViewBindings.findChildViewById(rootView, id);
          if (tvMenuChange == null) {
              break missingId;
          }

          id = R.id.tvMenuExit;
          TextView tvMenuExit = ViewBindings.findChildViewById(rootView, id);
          if (tvMenuExit == null) {
              break missingId;
          }

          id = R.id.tvMenuHistory;
          TextView tvMenuHistory = ViewBindings.findChildViewById(rootView, id);
          if (tvMenuHistory == null) {
              break missingId;
          }

          id = R.id.tvMenuMessage;
          TextView tvMenuMessage = ViewBindings.findChildViewById(rootView, id);
          if (tvMenuMessage == null) {
              break missingId;
          }

          id = R.id.tvMenuNum;
          TextView tvMenuNum = ViewBindings.findChildViewById(rootView, id);
          if (tvMenuNum == null) {
              break missingId;
          }

          id = R.id.tvModifyPwd;
          TextView tvModifyPwd = ViewBindings.findChildViewById(rootView, id);
          if (tvModifyPwd == null) {
              break missingId;
          }

          // The same object is passed twice, once as the root and once as drawerLayout, because
          // both come from the same cast.
          return new ActivityCarUserBinding((DrawerLayout) rootView, drawerLayout, flCarContent,
                  ivHomeLogo, ivHomeMenu, mRlToolbar, recyclerTab, tvHomeTitle, tvMenuAbout,
                  tvMenuChange, tvMenuExit, tvMenuHistory, tvMenuMessage, tvMenuNum, tvModifyPwd);
      }
    // Reached only through a break; for example, if tvMenuExit is absent while all earlier views
    // exist, the message ends in id/tvMenuExit and the later menu views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
