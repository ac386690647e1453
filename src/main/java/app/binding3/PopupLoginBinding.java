package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout/popup_login (the authorization popup of the login screen); built by
 * com.qc31.gd_gps.ui.popup.LoginPopup after it has checked each view.
 */
public final class PopupLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFormBg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llRemember;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvText;

  public PopupLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivHint,
      @NonNull ImageView ivLoading,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivPhone,
      @NonNull ImageView ivPwd,
      @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFormBg,
      @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPwd,
      @NonNull LinearLayout llRemember,
      @NonNull TextView tvAgreement,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHint = ivHint;
    this.ivLoading = ivLoading;
    this.ivClose = ivClose;
    this.ivPhone = ivPhone;
    this.ivPwd = ivPwd;
    this.llContent = llContent;
    this.llFormBg = llFormBg;
    this.llTitle = llTitle;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.llRemember = llRemember;
    this.tvAgreement = tvAgreement;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
