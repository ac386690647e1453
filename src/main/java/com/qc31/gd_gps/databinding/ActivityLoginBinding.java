/*
 * Wraps the inflated login layout, whose root is a drawer, in an object with final fields giving
 * typed access to twenty-three child views found by id, plus the drawer root. Callers either call
 * inflate, which builds activity_login and hands it to bind, or call bind on a view tree they
 * already hold. bind looks the views up in a fixed order and returns the object only when every
 * one is found. The first absent view stops the lookups and raises an exception naming its id. The
 * fields are set once in the private constructor and never change afterwards.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityLoginBinding implements ViewBinding {
@NonNull
private final DrawerLayout rootView;

@NonNull
public final Button btnLogin;

@NonNull
public final CheckBox cbLoginAuto;

@NonNull
public final CheckBox cbLoginEye;

@NonNull
public final CheckBox cbLoginPwd;

@NonNull
public final EditText editLoginPwd;

@NonNull
public final EditText editLoginUser;

@NonNull
public final EditText editVerifyCode;

@NonNull
public final ImageView ivAgree;

@NonNull
public final ImageView ivLoginClear;

@NonNull
public final ImageView ivLoginLogo;

@NonNull
public final ImageView ivLoginTop;

@NonNull
public final ImageView ivLoginWX;

@NonNull
public final LinearLayout llAgree;

@NonNull
public final LinearLayout llVerifyCode;

/**
 * Not looked up by id: bind fills it by casting the root, so it is the same object as getRoot()
 * and needs no null check of its own.
 */
@NonNull
public final DrawerLayout loginDrawer;

@NonNull
public final RadioButton rdbLoginCar;

@NonNull
public final RadioButton rdbLoginUser;

@NonNull
public final RelativeLayout rlBg;

@NonNull
public final TextView tvLoginLink;

@NonNull
public final TextView tvLoginSet;

@NonNull
public final TextView tvPlatMange;

@NonNull
public final TextView tvPlateColor;

@NonNull
public final TextView tvUserPrivacy;

@NonNull
public final TextView tvVerifyCode;

/**
 * Private so that instances come only from bind, which passes arguments already checked to be
 * non-null; each argument is stored unchanged in the field of the same name.
 */
private ActivityLoginBinding(@NonNull DrawerLayout rootView, @NonNull Button btnLogin,
        @NonNull CheckBox cbLoginAuto, @NonNull CheckBox cbLoginEye, @NonNull CheckBox cbLoginPwd,
        @NonNull EditText editLoginPwd, @NonNull EditText editLoginUser,
        @NonNull EditText editVerifyCode, @NonNull ImageView ivAgree, @NonNull ImageView ivLoginClear,
        @NonNull ImageView ivLoginLogo, @NonNull ImageView ivLoginTop, @NonNull ImageView ivLoginWX,
        @NonNull LinearLayout llAgree, @NonNull LinearLayout llVerifyCode,
        @NonNull DrawerLayout loginDrawer, @NonNull RadioButton rdbLoginCar,
        @NonNull RadioButton rdbLoginUser, @NonNull RelativeLayout rlBg, @NonNull TextView tvLoginLink,
        @NonNull TextView tvLoginSet, @NonNull TextView tvPlatMange, @NonNull TextView tvPlateColor,
        @NonNull TextView tvUserPrivacy, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbLoginAuto = cbLoginAuto;
    this.cbLoginEye = cbLoginEye;
    this.cbLoginPwd = cbLoginPwd;
    this.editLoginPwd = editLoginPwd;
    this.editLoginUser = editLoginUser;
    this.editVerifyCode = editVerifyCode;
    this.ivAgree = ivAgree;
    this.ivLoginClear = ivLoginClear;
    this.ivLoginLogo = ivLoginLogo;
    this.ivLoginTop = ivLoginTop;
    this.ivLoginWX = ivLoginWX;
    this.llAgree = llAgree;
    this.llVerifyCode = llVerifyCode;
    this.loginDrawer = loginDrawer;
    this.rdbLoginCar = rdbLoginCar;
    this.rdbLoginUser = rdbLoginUser;
    this.rlBg = rlBg;
    this.tvLoginLink = tvLoginLink;
    this.tvLoginSet = tvLoginSet;
    this.tvPlatMange = tvPlatMange;
    this.tvPlateColor = tvPlateColor;
    this.tvUserPrivacy = tvUserPrivacy;
    this.tvVerifyCode = tvVerifyCode;
}

@Override
@NonNull
public DrawerLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent, so the root gets no layout parameters from a container and is not
  // attached anywhere.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // False is passed even when attaching, so the parent only supplies layout parameters and the
  // inflater returns the layout's own root rather than the parent; attaching is done explicitly
  // just below.
  View root = inflater.inflate(R.layout.activity_login, parent, false);
  if (attachToParent) {
    // Needs a non-null parent whenever attachToParent is true; with a null parent this call throws
    // NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityLoginBinding bind(@NonNull View rootView) {
  // Set before each lookup, so after a break it still holds the id of the view that was not found.
  int id;
  // A failed lookup breaks out of this block past the return, and later lookups never run.
  // Example: if btnLogin is found but cbLoginAuto is not, id is left as R.id.cbLoginAuto and the
  // message names cbLoginAuto.
  missingId: {
    id = R.id.btnLogin;
    // The result is assigned to a Button, so a view that has this id but is of another class fails
    // with ClassCastException instead of reaching the break.
    Button btnLogin = ViewBindings.findChildViewById(rootView, id);
    if (btnLogin == null) {
      break missingId;
    }

    id = R.id.cbLoginAuto;
    CheckBox cbLoginAuto = ViewBindings.findChildViewById(rootView, id);
    if (cbLoginAuto == null) {
      break missingId;
    }

    id = R.id.cbLoginEye;
    CheckBox cbLoginEye = ViewBindings.findChildViewById(rootView, id);
    if (cbLoginEye == null) {
      break missingId;
    }

    id = R.id.cbLoginPwd;
    CheckBox cbLoginPwd = ViewBindings.findChildViewById(rootView, id);
    if (cbLoginPwd == null) {
      break missingId;
    }

    id = R.id.editLoginPwd;
    EditText editLoginPwd = ViewBindings.findChildViewById(rootView, id);
    if (editLoginPwd == null) {
      break missingId;
    }

    id = R.id.editLoginUser;
    EditText editLoginUser = ViewBindings.findChildViewById(rootView, id);
    if (editLoginUser == null) {
      break missingId;
    }

    id = R.id.editVerifyCode;
    EditText editVerifyCode = ViewBindings.findChildViewById(rootView, id);
    if (editVerifyCode == null) {
      break missingId;
    }

    id = R.id.ivAgree;
    ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
    if (ivAgree == null) {
      break missingId;
    }

    id = R.id.ivLoginClear;
    ImageView ivLoginClear = ViewBindings.findChildViewById(rootView, id);
    if (ivLoginClear == null) {
      break missingId;
    }

    id = R.id.ivLoginLogo;
    ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
    if (ivLoginLogo == null) {
      break missingId;
    }

    id = R.id.ivLoginTop;
    ImageView ivLoginTop = ViewBindings.findChildViewById(rootView, id);
    if (ivLoginTop == null) {
      break missingId;
    }

    id = R.id.ivLoginWX;
    ImageView ivLoginWX = ViewBindings.findChildViewById(rootView, id);
    if (ivLoginWX == null) {
      break missingId;
    }

    id = R.id.llAgree;
    LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
    if (llAgree == null) {
      break missingId;
    }

    id = R.id.llVerifyCode;
    LinearLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
    if (llVerifyCode == null) {
      break missingId;
    }

    // Taken from the root by a cast, not by a lookup; a root that is not a DrawerLayout throws
    // ClassCastException here, after the earlier lookups have passed.
    DrawerLayout loginDrawer = (DrawerLayout) rootView;

    id = R.id.rdbLoginCar;
    RadioButton rdbLoginCar = ViewBindings.findChildViewById(rootView, id);
    if (rdbLoginCar == null) {
      break missingId;
    }

    id = R.id.rdbLoginUser;
    RadioButton rdbLoginUser = ViewBindings.findChildViewById(rootView, id);
    if (rdbLoginUser == null) {
      break missingId;
    }

    id = R.id.rlBg;
    RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
    if (rlBg == null) {
      break missingId;
    }

    id = R.id.tvLoginLink;
    TextView tvLoginLink = ViewBindings.findChildViewById(rootView, id);
    if (tvLoginLink == null) {
      break missingId;
    }

    id = R.id.tvLoginSet;
    TextView tvLoginSet = ViewBindings.findChildViewById(rootView, id);
    if (tvLoginSet == null) {
      break missingId;
    }

    id = R.id.tvPlatMange;
    TextView tvPlatMange = ViewBindings.findChildViewById(rootView, id);
    if (tvPlatMange == null) {
      break missingId;
    }

    id = R.id.tvPlateColor;
    TextView tvPlateColor = ViewBindings.findChildViewById(rootView, id);
    if (tvPlateColor == null) {
      break missingId;
    }

    id = R.id.tvUserPrivacy;
    TextView tvUserPrivacy = ViewBindings.findChildViewById(rootView, id);
    if (tvUserPrivacy == null) {
      break missingId;
    }

    id = R.id.tvVerifyCode;
    TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
    if (tvVerifyCode == null) {
      break missingId;
    }

    // Reached only when all twenty-three lookups succeeded, which is what makes every constructor
    // argument non-null; the root is cast once more for the rootView field.
    return new ActivityLoginBinding((DrawerLayout) rootView, btnLogin, cbLoginAuto, cbLoginEye,
        cbLoginPwd, editLoginPwd, editLoginUser, editVerifyCode, ivAgree, ivLoginClear, ivLoginLogo,
        ivLoginTop, ivLoginWX, llAgree, llVerifyCode, loginDrawer, rdbLoginCar, rdbLoginUser, rlBg,
        tvLoginLink, tvLoginSet, tvPlatMange, tvPlateColor, tvUserPrivacy, tvVerifyCode);
  }
  // Turns the numeric id into its resource name, in package:type/entry form, so the message shows
  // which view is absent.
  String missingId = rootView.getResources().getResourceName(id);
  // The layout is rejected at bind time, so a missing required view shows up here and not later at
  // the first use of a field.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
