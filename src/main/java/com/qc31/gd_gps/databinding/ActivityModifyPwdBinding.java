/*
 * Binds activity_modify_pwd: a LinearLayout root with three EditTexts and three ImageViews, each
 * reachable as a final field. inflate builds the layout and passes it to bind. bind looks up the
 * six children by id and returns the binding only when every one exists; otherwise it throws with
 * the first missing id's name.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityModifyPwdBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final EditText editNewPwd;

@NonNull
public final EditText editOldPwd;

@NonNull
public final EditText editSurePwd;

@NonNull
public final ImageView ivDeleteNew;

@NonNull
public final ImageView ivDeleteOle;

@NonNull
public final ImageView ivSurePwd;

/**
 * Private, so every instance passes through bind's lookups; the arguments are stored unchanged.
 */
private ActivityModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText editNewPwd,
    @NonNull EditText editOldPwd, @NonNull EditText editSurePwd, @NonNull ImageView ivDeleteNew,
    @NonNull ImageView ivDeleteOle, @NonNull ImageView ivSurePwd) {
  this.rootView = rootView;
  this.editNewPwd = editNewPwd;
  this.editOldPwd = editOldPwd;
  this.editSurePwd = editSurePwd;
  this.ivDeleteNew = ivDeleteNew;
  this.ivDeleteOle = ivDeleteOle;
  this.ivSurePwd = ivSurePwd;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout parameters and attaching happens below; attachToParent true
  // with a null parent throws NullPointerException there.
  View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
  int id;
  // Lookups go in the order listed here, and id tracks the current one. If editNewPwd and
  // editOldPwd exist but editSurePwd does not, the message names editSurePwd and the three image
  // lookups never run.
  missingId: {
    id = R.id.editNewPwd;
    EditText editNewPwd = ViewBindings.findChildViewById(rootView, id);
    if (editNewPwd == null) {
      break missingId;
    }

    id = R.id.editOldPwd;
    EditText editOldPwd = ViewBindings.findChildViewById(rootView, id);
    if (editOldPwd == null) {
      break missingId;
    }

    id = R.id.editSurePwd;
    EditText editSurePwd = ViewBindings.findChildViewById(rootView, id);
    if (editSurePwd == null) {
      break missingId;
    }

    id = R.id.ivDeleteNew;
    ImageView ivDeleteNew = ViewBindings.findChildViewById(rootView, id);
    if (ivDeleteNew == null) {
      break missingId;
    }

    id = R.id.ivDeleteOle;
    ImageView ivDeleteOle = ViewBindings.findChildViewById(rootView, id);
    if (ivDeleteOle == null) {
      break missingId;
    }

    id = R.id.ivSurePwd;
    ImageView ivSurePwd = ViewBindings.findChildViewById(rootView, id);
    if (ivSurePwd == null) {
      break missingId;
    }

    // Reached only when all six views were found; the root is cast unchecked, so a root of another
    // class throws ClassCastException.
    return new ActivityModifyPwdBinding((LinearLayout) rootView, editNewPwd, editOldPwd,
        editSurePwd, ivDeleteNew, ivDeleteOle, ivSurePwd);
  }
  String missingId = rootView.getResources().getResourceName(id);
  // Failing here, at bind time, means a layout lacking one of the six views is rejected before any
  // field can be used.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
