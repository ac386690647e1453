package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * Binding of layout/activity_login for com.qc31.gd_gps.ui.login.LoginActivity. The root is the
 * DrawerLayout, whose end drawer (includeRecycler) holds the saved platforms list.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAutoLogin;

  @NonNull
  public final CheckBox cbRemember;

  @NonNull
  public final CheckBox cbShowPwd;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final FrameLayout includeRecycler;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RadioButton rbCar;

  @NonNull
  public final RadioButton rbUser;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAuthorize;

  @NonNull
  public final TextView tvCarLogin;

  @NonNull
  public final TextView tvPlateColor;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserLogin;

  @NonNull
  public final TextView tvVersion;

  private ActivityLoginBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull Button btnLogin,
      @NonNull CheckBox cbAutoLogin,
      @NonNull CheckBox cbRemember,
      @NonNull CheckBox cbShowPwd,
      @NonNull EditText etAccount,
      @NonNull EditText etInput,
      @NonNull EditText etPassword,
      @NonNull FrameLayout includeRecycler,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivClear,
      @NonNull ImageView ivLogo,
      @NonNull ImageView ivSwitch,
      @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llSwitch,
      @NonNull RadioButton rbCar,
      @NonNull RadioButton rbUser,
      @NonNull LinearLayout titleBar,
      @NonNull TextView tvAgreement,
      @NonNull TextView tvAuthorize,
      @NonNull TextView tvCarLogin,
      @NonNull TextView tvPlateColor,
      @NonNull TextView tvRegister,
      @NonNull TextView tvUserLogin,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.btnLogin = btnLogin;
    this.cbAutoLogin = cbAutoLogin;
    this.cbRemember = cbRemember;
    this.cbShowPwd = cbShowPwd;
    this.etAccount = etAccount;
    this.etInput = etInput;
    this.etPassword = etPassword;
    this.includeRecycler = includeRecycler;
    this.ivBg = ivBg;
    this.ivClear = ivClear;
    this.ivLogo = ivLogo;
    this.ivSwitch = ivSwitch;
    this.llPassword = llPassword;
    this.llSwitch = llSwitch;
    this.rbCar = rbCar;
    this.rbUser = rbUser;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvAuthorize = tvAuthorize;
    this.tvCarLogin = tvCarLogin;
    this.tvPlateColor = tvPlateColor;
    this.tvRegister = tvRegister;
    this.tvUserLogin = tvUserLogin;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbAutoLogin;
      CheckBox cbAutoLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoLogin == null) {
        break missingId;
      }

      id = R.id.cbRemember;
      CheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbRemember == null) {
        break missingId;
      }

      id = R.id.cbShowPwd;
      CheckBox cbShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPwd == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.includeRecycler;
      FrameLayout includeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRecycler == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.rbCar;
      RadioButton rbCar = ViewBindings.findChildViewById(rootView, id);
      if (rbCar == null) {
        break missingId;
      }

      id = R.id.rbUser;
      RadioButton rbUser = ViewBindings.findChildViewById(rootView, id);
      if (rbUser == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAuthorize;
      TextView tvAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorize == null) {
        break missingId;
      }

      id = R.id.tvCarLogin;
      TextView tvCarLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLogin == null) {
        break missingId;
      }

      id = R.id.tvPlateColor;
      TextView tvPlateColor = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateColor == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvUserLogin;
      TextView tvUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLogin == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityLoginBinding((DrawerLayout) rootView, drawerLayout, btnLogin, cbAutoLogin, cbRemember, cbShowPwd, etAccount, etInput, etPassword, includeRecycler, ivBg, ivClear, ivLogo, ivSwitch, llPassword, llSwitch, rbCar, rbUser, titleBar, tvAgreement, tvAuthorize, tvCarLogin, tvPlateColor, tvRegister, tvUserLogin, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
