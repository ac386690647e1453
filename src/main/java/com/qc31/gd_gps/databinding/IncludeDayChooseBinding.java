/*
 * Wraps the include_day_choose layout, exposing four RadioButton fields: rdbReportToday,
 * rdbReportYesterday, rdbReportThree and rdbReportWeek. inflate adds the layout's views straight
 * into the supplied parent and binds against that parent, so the parent serves as root. bind
 * resolves the buttons in a fixed order, checking each one before moving on. It either returns an
 * instance with all four set or throws, naming the missing view.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

/**
 * Holds only the looked-up views as final fields. Selection state lives in the RadioButtons
 * themselves, and this class keeps none of its own.
 */
public final class IncludeDayChooseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton rdbReportThree;

  @NonNull
  public final RadioButton rdbReportToday;

  @NonNull
  public final RadioButton rdbReportWeek;

  @NonNull
  public final RadioButton rdbReportYesterday;

  private IncludeDayChooseBinding(@NonNull View rootView, @NonNull RadioButton rdbReportThree,
      @NonNull RadioButton rdbReportToday, @NonNull RadioButton rdbReportWeek,
      @NonNull RadioButton rdbReportYesterday) {
    this.rootView = rootView;
    this.rdbReportThree = rdbReportThree;
    this.rdbReportToday = rdbReportToday;
    this.rdbReportWeek = rdbReportWeek;
    this.rdbReportYesterday = rdbReportYesterday;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_day_choose, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeDayChooseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any missing button breaks out with id still
    // set to it. So if rdbReportThree and rdbReportToday resolve but rdbReportWeek does not, the
    // exception names rdbReportWeek, even if rdbReportYesterday is also absent.
    missingId: {
      id = R.id.rdbReportThree;
      RadioButton rdbReportThree = ViewBindings.findChildViewById(rootView, id);
      if (rdbReportThree == null) {
        break missingId;
      }

      id = R.id.rdbReportToday;
      RadioButton rdbReportToday = ViewBindings.findChildViewById(rootView, id);
      if (rdbReportToday == null) {
        break missingId;
      }

      id = R.id.rdbReportWeek;
      RadioButton rdbReportWeek = ViewBindings.findChildViewById(rootView, id);
      if (rdbReportWeek == null) {
        break missingId;
      }

      id = R.id.rdbReportYesterday;
      RadioButton rdbReportYesterday = ViewBindings.findChildViewById(rootView, id);
      if (rdbReportYesterday == null) {
        break missingId;
      }

      return new IncludeDayChooseBinding(rootView, rdbReportThree, rdbReportToday, rdbReportWeek,
          rdbReportYesterday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
