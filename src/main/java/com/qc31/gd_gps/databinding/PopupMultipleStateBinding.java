/*
 * Wraps the popup_multiple_state layout, whose root is a RadioGroup holding five radio buttons.
 * bind looks up each button by id and exposes the group twice: through getRoot, and as the
 * rdgMultiple field, which point to the same object. A missing button makes bind throw
 * NullPointerException with that button's resource name. No selection state is set here.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class PopupMultipleStateBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rdbMultipleEight;

  @NonNull
  public final RadioButton rdbMultipleFour;

  @NonNull
  public final RadioButton rdbMultipleOne;

  @NonNull
  public final RadioButton rdbMultipleSixteen;

  @NonNull
  public final RadioButton rdbMultipleTwo;

  @NonNull
  public final RadioGroup rdgMultiple;

  /**
   * rootView and rdgMultiple are always given the same RadioGroup by bind.
   */
  private PopupMultipleStateBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton rdbMultipleEight, @NonNull RadioButton rdbMultipleFour,
      @NonNull RadioButton rdbMultipleOne, @NonNull RadioButton rdbMultipleSixteen,
      @NonNull RadioButton rdbMultipleTwo, @NonNull RadioGroup rdgMultiple) {
    this.rootView = rootView;
    this.rdbMultipleEight = rdbMultipleEight;
    this.rdbMultipleFour = rdbMultipleFour;
    this.rdbMultipleOne = rdbMultipleOne;
    this.rdbMultipleSixteen = rdbMultipleSixteen;
    this.rdbMultipleTwo = rdbMultipleTwo;
    this.rdgMultiple = rdgMultiple;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMultipleStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMultipleStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the RadioGroup root, not the parent; attaching afterward
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_multiple_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMultipleStateBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is eight, four, one, sixteen, two, following the id names and not their
    // numbers. For example, if rdb_multiple_four and rdb_multiple_two are both missing, only
    // rdb_multiple_four is reported.
    missingId: {
      id = R.id.rdb_multiple_eight;
      RadioButton rdbMultipleEight = ViewBindings.findChildViewById(rootView, id);
      if (rdbMultipleEight == null) {
        break missingId;
      }

      id = R.id.rdb_multiple_four;
      RadioButton rdbMultipleFour = ViewBindings.findChildViewById(rootView, id);
      if (rdbMultipleFour == null) {
        break missingId;
      }

      id = R.id.rdb_multiple_one;
      RadioButton rdbMultipleOne = ViewBindings.findChildViewById(rootView, id);
      if (rdbMultipleOne == null) {
        break missingId;
      }

      id = R.id.rdb_multiple_sixteen;
      RadioButton rdbMultipleSixteen = ViewBindings.findChildViewById(rootView, id);
      if (rdbMultipleSixteen == null) {
        break missingId;
      }

      id = R.id.rdb_multiple_two;
      RadioButton rdbMultipleTwo = ViewBindings.findChildViewById(rootView, id);
      if (rdbMultipleTwo == null) {
        break missingId;
      }

      // The group is the root, not a child, so it is cast directly and not searched for. A root
      // that is not a RadioGroup gets through all five button lookups and throws
      // ClassCastException here.
      RadioGroup rdgMultiple = (RadioGroup) rootView;

      return new PopupMultipleStateBinding((RadioGroup) rootView, rdbMultipleEight, rdbMultipleFour,
          rdbMultipleOne, rdbMultipleSixteen, rdbMultipleTwo, rdgMultiple);
    }
    // Only reached by a break; id is the first button id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
