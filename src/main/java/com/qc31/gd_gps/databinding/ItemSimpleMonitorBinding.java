/*
 * Binds the item_simple_monitor layout, whose root is an EasySwipeMenuLayout, to typed fields for
 * its content row, car image, delete label and three text views. inflate builds the tree and
 * passes its root to bind, or a caller passes an existing tree straight to bind. bind resolves
 * each child id once in a fixed order and throws a NullPointerException naming the first id it
 * cannot find; the returned object just holds the references.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.qc31.gd_gps.R;

public final class ItemSimpleMonitorBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Same object as the root: bind takes it from rootView rather than from a lookup, so easySwipe
   * and getRoot() always return one instance.
   */
  @NonNull
  public final EasySwipeMenuLayout easySwipe;

  @NonNull
  public final ImageView ivSimpleCar;

  @NonNull
  public final TextView tvSimpleDelete;

  @NonNull
  public final TextView tvSimpleInfo;

  @NonNull
  public final TextView tvSimpleTime;

  @NonNull
  public final TextView tvSimpleTitle;

  private ItemSimpleMonitorBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull LinearLayout content, @NonNull EasySwipeMenuLayout easySwipe,
      @NonNull ImageView ivSimpleCar, @NonNull TextView tvSimpleDelete,
      @NonNull TextView tvSimpleInfo, @NonNull TextView tvSimpleTime,
      @NonNull TextView tvSimpleTitle) {
    this.rootView = rootView;
    this.content = content;
    this.easySwipe = easySwipe;
    this.ivSimpleCar = ivSimpleCar;
    this.tvSimpleDelete = tvSimpleDelete;
    this.tvSimpleInfo = tvSimpleInfo;
    this.tvSimpleTime = tvSimpleTime;
    this.tvSimpleTitle = tvSimpleTitle;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent, as bind needs; the
    // parent, when given, still supplies layout parameters. With attachToParent true the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_simple_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleMonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so a break leaves it on the failed view; if content
    // through tv_simple_info are found but tv_simple_time is missing, the exception names
    // tv_simple_time and tv_simple_title is never searched.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so there is no lookup or null check; a root of
      // another type fails this cast with ClassCastException.
      EasySwipeMenuLayout easySwipe = (EasySwipeMenuLayout) rootView;

      id = R.id.iv_simple_car;
      ImageView ivSimpleCar = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleCar == null) {
        break missingId;
      }

      id = R.id.tv_simple_delete;
      TextView tvSimpleDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleDelete == null) {
        break missingId;
      }

      id = R.id.tv_simple_info;
      TextView tvSimpleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleInfo == null) {
        break missingId;
      }

      id = R.id.tv_simple_time;
      TextView tvSimpleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleTime == null) {
        break missingId;
      }

      id = R.id.tv_simple_title;
      TextView tvSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleTitle == null) {
        break missingId;
      }

      return new ItemSimpleMonitorBinding((EasySwipeMenuLayout) rootView, content, easySwipe,
          ivSimpleCar, tvSimpleDelete, tvSimpleInfo, tvSimpleTime, tvSimpleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
