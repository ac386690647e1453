/*
 * Wraps the fragment_car_state layout so callers get its views as typed, non-null fields instead
 * of repeated lookups. Both inflate overloads end in bind, which can also be called on a view
 * inflated elsewhere. bind looks up all eleven child views by id in a fixed order and builds the
 * object only when each one is found. The first id that finds nothing is turned into its resource
 * name and thrown as a NullPointerException, so a built binding never holds a null field. The root
 * must be a NestedScrollView, since bind casts it to that type.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class FragmentCarStateBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is the NestedScrollView itself
   * rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llCarState;

  @NonNull
  public final TextView tvCarAccOff;

  @NonNull
  public final TextView tvCarAccOn;

  @NonNull
  public final TextView tvCarStateAlarm;

  @NonNull
  public final TextView tvCarStateException;

  @NonNull
  public final TextView tvCarStateLocation;

  @NonNull
  public final TextView tvCarStateNum;

  @NonNull
  public final TextView tvCarStateOffline;

  @NonNull
  public final TextView tvCarStateOnline;

  @NonNull
  public final TextView tvCarStateRun;

  @NonNull
  public final TextView tvCarStateStop;

  private FragmentCarStateBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llCarState, @NonNull TextView tvCarAccOff, @NonNull TextView tvCarAccOn,
      @NonNull TextView tvCarStateAlarm, @NonNull TextView tvCarStateException,
      @NonNull TextView tvCarStateLocation, @NonNull TextView tvCarStateNum,
      @NonNull TextView tvCarStateOffline, @NonNull TextView tvCarStateOnline,
      @NonNull TextView tvCarStateRun, @NonNull TextView tvCarStateStop) {
    // Only bind calls this constructor, and only after every argument has passed its null check,
    // which is what backs the @NonNull markers on the fields.
    this.rootView = rootView;
    this.llCarState = llCarState;
    this.tvCarAccOff = tvCarAccOff;
    this.tvCarAccOn = tvCarAccOn;
    this.tvCarStateAlarm = tvCarStateAlarm;
    this.tvCarStateException = tvCarStateException;
    this.tvCarStateLocation = tvCarStateLocation;
    this.tvCarStateNum = tvCarStateNum;
    this.tvCarStateOffline = tvCarStateOffline;
    this.tvCarStateOnline = tvCarStateOnline;
    this.tvCarStateRun = tvCarStateRun;
    this.tvCarStateStop = tvCarStateStop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies layout params; attaching,
    // if asked for, is done by the explicit addView below, and bind runs on the same root either
    // way.
    View root = inflater.inflate(R.layout.fragment_car_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarStateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out
    // of this block, id still names the missing view; the order of lookups decides which one is
    // reported if several are absent.
    missingId: {
      id = R.id.llCarState;
      LinearLayout llCarState = ViewBindings.findChildViewById(rootView, id);
      if (llCarState == null) {
        break missingId;
      }

      id = R.id.tvCarAccOff;
      TextView tvCarAccOff = ViewBindings.findChildViewById(rootView, id);
      if (tvCarAccOff == null) {
        break missingId;
      }

      id = R.id.tvCarAccOn;
      TextView tvCarAccOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCarAccOn == null) {
        break missingId;
      }

      id = R.id.tvCarStateAlarm;
      TextView tvCarStateAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvCarStateAlarm == null) {
        break missingId;
      }

      id = R.id.tvCarStateException;
      TextView tvCarStateException = ViewBindings.findChildViewById(rootView, id);
      if (tvCarStateException == null) {
        break missingId;
      }

      id = R.id.tvCarStateLocation;
      TextView tvCarStateLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCarStateLocation == null) {
        break missingId;
      }

      id = R.id.tvCarStateNum;
      TextView tvCarStateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCarStateNum == null) {
        break missingId;
      }

      id = R.id.tvCarStateOffline;
      TextView tvCarStateOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvCarStateOffline == null) {
        break missingId;
      }

      id = R.id.tvCarStateOnline;
      TextView tvCarStateOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvCarStateOnline == null) {
        break missingId;
      }

      id = R.id.tvCarStateRun;
      TextView tvCarStateRun = ViewBindings.findChildViewById(rootView, id);
      if (tvCarStateRun == null) {
        break missingId;
      }

      id = R.id.tvCarStateStop;
      TextView tvCarStateStop = ViewBindings.findChildViewById(rootView, id);
      if (tvCarStateStop == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException instead
      // of the null error if the root is some other view type.
      return new FragmentCarStateBinding((NestedScrollView) rootView, llCarState, tvCarAccOff,
          tvCarAccOn, tvCarStateAlarm, tvCarStateException, tvCarStateLocation, tvCarStateNum,
          tvCarStateOffline, tvCarStateOnline, tvCarStateRun, tvCarStateStop);
    }
    // getResourceName gives the package:type/name form, so a missing tvCarStateStop is reported by
    // its resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
