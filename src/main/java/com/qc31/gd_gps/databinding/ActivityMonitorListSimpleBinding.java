/*
 * Binds the activity_monitor_list_simple layout and exposes its views under two sets of names:
 * listDrawerLayout and recyclerView, and lyDrawer, ryGpsDetail, edSearch, ivBack and tvTitle. bind
 * requires only the drawer and the recycler, and builds the object through the private
 * constructor. The public constructor instead lets a caller supply all six views it has found
 * itself. In both paths the two drawer fields point at one view object, and so do the two list
 * fields.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityMonitorListSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout listDrawerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public final EditText edSearch;

  public final ImageView ivBack;

  public final DrawerLayout lyDrawer;

  public final RecyclerView ryGpsDetail;

  public final TextView tvTitle;

  /**
   * Used by bind: lyDrawer and ryGpsDetail alias the two views found, while edSearch, ivBack and
   * tvTitle stay null, so code that reads those three needs an object built by the public
   * constructor.
   */
  private ActivityMonitorListSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout listDrawerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.listDrawerLayout = listDrawerLayout;
    this.recyclerView = recyclerView;
    this.edSearch = null;
    this.ivBack = null;
    this.lyDrawer = listDrawerLayout;
    this.ryGpsDetail = recyclerView;
    this.tvTitle = null;
  }

  /**
   * The simple monitor's views, as app.monitor.simple.MonitorBindingInflater finds them: the search
   * box, its clear icon, the drawer, the car list and the title.
   */
  public ActivityMonitorListSimpleBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageView ivBack, @NonNull DrawerLayout lyDrawer, @NonNull RecyclerView ryGpsDetail,
      @NonNull TextView tvTitle) {
    // listDrawerLayout and recyclerView are filled from the same arguments as lyDrawer and
    // ryGpsDetail, so either name reaches the same view whichever constructor built the object.
    this.rootView = rootView;
    this.listDrawerLayout = lyDrawer;
    this.recyclerView = ryGpsDetail;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.lyDrawer = lyDrawer;
    this.ryGpsDetail = ryGpsDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The root, under the name the screen's tip popup anchors to. */
  @NonNull
  public LinearLayout getRootView() {
    // Returns the same object as getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityMonitorListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the view is added on the next
    // line, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_monitor_list_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorListSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    missingId: {
      id = R.id.listDrawerLayout;
      DrawerLayout listDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (listDrawerLayout == null) {
        break missingId;
      }

      // Checked after the drawer, so if both views are absent the error names listDrawerLayout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMonitorListSimpleBinding((LinearLayout) rootView, listDrawerLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
