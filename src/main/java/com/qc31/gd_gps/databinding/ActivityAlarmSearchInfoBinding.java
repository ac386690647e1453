package com.qc31.gd_gps.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_alarm_search_info (the alarms of one type, with a plate / name filter), built
 * by AlarmSearchInfoInflater: the filter input and its clear icon.
 */
public final class ActivityAlarmSearchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  public ActivityAlarmSearchInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchInput, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
