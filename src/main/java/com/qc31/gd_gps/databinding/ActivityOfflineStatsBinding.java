/*
 * Binds the activity_offline_stats layout, a LinearLayout root holding two EditText fields, a
 * CarBaseTextView and three TextViews. inflate creates the tree and hands it to bind. bind finds
 * all six views in a fixed order and returns a binding only if every one is present; otherwise it
 * throws a NullPointerException that names the first id it could not find.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.CarBaseTextView;

public final class ActivityOfflineStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editOfflineIn;

  @NonNull
  public final EditText editOfflineOver;

  /**
   * 车组选取
   */
  @NonNull
  public final CarBaseTextView lrvChooseTeam;

  @NonNull
  public final TextView tvOfflineIn;

  @NonNull
  public final TextView tvOfflineNever;

  @NonNull
  public final TextView tvOfflineOver;

  private ActivityOfflineStatsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editOfflineIn, @NonNull EditText editOfflineOver,
      @NonNull CarBaseTextView lrvChooseTeam, @NonNull TextView tvOfflineIn,
      @NonNull TextView tvOfflineNever, @NonNull TextView tvOfflineOver) {
    this.rootView = rootView;
    this.editOfflineIn = editOfflineIn;
    this.editOfflineOver = editOfflineOver;
    this.lrvChooseTeam = lrvChooseTeam;
    this.tvOfflineIn = tvOfflineIn;
    this.tvOfflineNever = tvOfflineNever;
    this.tvOfflineOver = tvOfflineOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the parent only shapes the layout
    // params. Adding to the parent is done next, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_offline_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that failed.
    // For example, if tvOfflineNever is absent, the first four lookups succeed and the fifth
    // breaks out. The message then ends with the resource name for tvOfflineNever, and
    // tvOfflineOver is never looked up.
    missingId: {
      id = R.id.editOfflineIn;
      EditText editOfflineIn = ViewBindings.findChildViewById(rootView, id);
      if (editOfflineIn == null) {
        break missingId;
      }

      id = R.id.editOfflineOver;
      EditText editOfflineOver = ViewBindings.findChildViewById(rootView, id);
      if (editOfflineOver == null) {
        break missingId;
      }

      id = R.id.lrvChooseTeam;
      CarBaseTextView lrvChooseTeam = ViewBindings.findChildViewById(rootView, id);
      if (lrvChooseTeam == null) {
        break missingId;
      }

      id = R.id.tvOfflineIn;
      TextView tvOfflineIn = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineIn == null) {
        break missingId;
      }

      id = R.id.tvOfflineNever;
      TextView tvOfflineNever = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineNever == null) {
        break missingId;
      }

      id = R.id.tvOfflineOver;
      TextView tvOfflineOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineOver == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root gives a
      // ClassCastException even when all six children are found.
      return new ActivityOfflineStatsBinding((LinearLayout) rootView, editOfflineIn, editOfflineOver,
          lrvChooseTeam, tvOfflineIn, tvOfflineNever, tvOfflineOver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
