/*
 * Binds the fragment_alarm_state layout: a LinearLayout root holding a NoScrollViewPager and three
 * RadioButtons named for normal, video and Adas alarms. The inflate overloads inflate the layout
 * and hand the root to bind, which can also wrap an existing view. bind resolves the four children
 * in a fixed order and throws a NullPointerException naming the first missing ID, so a returned
 * instance has every field set. Connecting the buttons to the pager's pages is left to the caller.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.NoScrollViewPager;

public final class FragmentAlarmStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final RadioButton rdbAlarmAdas;

  @NonNull
  public final RadioButton rdbAlarmNormal;

  @NonNull
  public final RadioButton rdbAlarmVideo;

  private FragmentAlarmStateBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager mViewPager, @NonNull RadioButton rdbAlarmAdas,
      @NonNull RadioButton rdbAlarmNormal, @NonNull RadioButton rdbAlarmVideo) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.rdbAlarmAdas = rdbAlarmAdas;
    this.rdbAlarmNormal = rdbAlarmNormal;
    this.rdbAlarmVideo = rdbAlarmVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; the root is added to it below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alarm_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The pager is looked up first, so a missing pager is reported before any missing radio
    // button.
    missingId: {
      id = R.id.mViewPager;
      // Assigning to NoScrollViewPager means a view of another class under this ID throws
      // ClassCastException.
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.rdbAlarmAdas;
      RadioButton rdbAlarmAdas = ViewBindings.findChildViewById(rootView, id);
      if (rdbAlarmAdas == null) {
        break missingId;
      }

      id = R.id.rdbAlarmNormal;
      RadioButton rdbAlarmNormal = ViewBindings.findChildViewById(rootView, id);
      if (rdbAlarmNormal == null) {
        break missingId;
      }

      id = R.id.rdbAlarmVideo;
      RadioButton rdbAlarmVideo = ViewBindings.findChildViewById(rootView, id);
      if (rdbAlarmVideo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new FragmentAlarmStateBinding((LinearLayout) rootView, mViewPager, rdbAlarmAdas,
          rdbAlarmNormal, rdbAlarmVideo);
    }
    // Reached only after a break, so id names the lookup that returned null; getResourceName
    // renders it as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
