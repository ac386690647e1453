/*
 * Binds activity_modify_car: a LinearLayout root with three EditTexts, a nested LinearLayout and
 * three CarBaseTextView instances, all exposed as final fields set once. inflate builds the layout
 * and delegates to bind. bind looks the seven children up by id in declaration order. The binding
 * is returned only if all of them exist; otherwise a NullPointerException reports the first
 * missing id.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.CarBaseTextView;

public final class ActivityModifyCarBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final EditText editAddVideoPass;

@NonNull
public final EditText editCarName;

@NonNull
public final EditText editCarPlate;

@NonNull
public final LinearLayout llCarInfo;

/**
 * Declared as the custom CarBaseTextView, and the found view is cast to this class, so each of the
 * three lrv ids must be a CarBaseTextView in the layout or bind throws ClassCastException.
 */
@NonNull
public final CarBaseTextView lrvChooseCar;

@NonNull
public final CarBaseTextView lrvChooseColor;

@NonNull
public final CarBaseTextView lrvChooseTeam;

/**
 * Private; bind is the only caller and passes views already known to be non-null.
 */
private ActivityModifyCarBinding(@NonNull LinearLayout rootView,
    @NonNull EditText editAddVideoPass, @NonNull EditText editCarName,
    @NonNull EditText editCarPlate, @NonNull LinearLayout llCarInfo,
    @NonNull CarBaseTextView lrvChooseCar, @NonNull CarBaseTextView lrvChooseColor,
    @NonNull CarBaseTextView lrvChooseTeam) {
  this.rootView = rootView;
  this.editAddVideoPass = editAddVideoPass;
  this.editCarName = editCarName;
  this.editCarPlate = editCarPlate;
  this.llCarInfo = llCarInfo;
  this.lrvChooseCar = lrvChooseCar;
  this.lrvChooseColor = lrvChooseColor;
  this.lrvChooseTeam = lrvChooseTeam;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityModifyCarBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityModifyCarBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false limits the parent to supplying layout parameters, and the root is attached
  // below; attachToParent true with a null parent throws NullPointerException.
  View root = inflater.inflate(R.layout.activity_modify_car, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityModifyCarBinding bind(@NonNull View rootView) {
  int id;
  // Lookups stop at the first absent view. For example, if the three EditTexts and llCarInfo exist
  // but lrvChooseCar does not, id is left as R.id.lrvChooseCar and the lookups for lrvChooseColor
  // and lrvChooseTeam are skipped.
  missingId: {
    id = R.id.editAddVideoPass;
    EditText editAddVideoPass = ViewBindings.findChildViewById(rootView, id);
    if (editAddVideoPass == null) {
      break missingId;
    }

    id = R.id.editCarName;
    EditText editCarName = ViewBindings.findChildViewById(rootView, id);
    if (editCarName == null) {
      break missingId;
    }

    id = R.id.editCarPlate;
    EditText editCarPlate = ViewBindings.findChildViewById(rootView, id);
    if (editCarPlate == null) {
      break missingId;
    }

    id = R.id.llCarInfo;
    LinearLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
    if (llCarInfo == null) {
      break missingId;
    }

    id = R.id.lrvChooseCar;
    CarBaseTextView lrvChooseCar = ViewBindings.findChildViewById(rootView, id);
    if (lrvChooseCar == null) {
      break missingId;
    }

    id = R.id.lrvChooseColor;
    CarBaseTextView lrvChooseColor = ViewBindings.findChildViewById(rootView, id);
    if (lrvChooseColor == null) {
      break missingId;
    }

    id = R.id.lrvChooseTeam;
    CarBaseTextView lrvChooseTeam = ViewBindings.findChildViewById(rootView, id);
    if (lrvChooseTeam == null) {
      break missingId;
    }

    // Reached only with all seven views found; the unchecked cast throws ClassCastException if the
    // root is not a LinearLayout.
    return new ActivityModifyCarBinding((LinearLayout) rootView, editAddVideoPass, editCarName,
        editCarPlate, llCarInfo, lrvChooseCar, lrvChooseColor, lrvChooseTeam);
  }
  // Resolves the failing id to its resource name for the message below.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
