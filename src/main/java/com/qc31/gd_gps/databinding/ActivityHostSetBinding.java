/*
 * Binds the activity_host_set layout to public fields; its LinearLayout root holds three Buttons,
 * two EditTexts, a Banner and an ImageView. The inflate overloads load the layout and call bind.
 * bind resolves the seven children strictly in field order and calls the private constructor only
 * when all are present. getRoot hands back the same LinearLayout the binding was built from.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.youth.banner.Banner;

/**
 * 功能：手机端自定义IP和端口设置
 */

public final class ActivityHostSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHostExperience;

  @NonNull
  public final Button btnHostScan;

  @NonNull
  public final Button btnHostSuer;

  @NonNull
  public final EditText editHostIP;

  @NonNull
  public final EditText editHostPort;

  @NonNull
  public final Banner hostBanner;

  @NonNull
  public final ImageView ivHostClear;

  private ActivityHostSetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHostExperience, @NonNull Button btnHostScan,
      @NonNull Button btnHostSuer, @NonNull EditText editHostIP, @NonNull EditText editHostPort,
      @NonNull Banner hostBanner, @NonNull ImageView ivHostClear) {
    this.rootView = rootView;
    this.btnHostExperience = btnHostExperience;
    this.btnHostScan = btnHostScan;
    this.btnHostSuer = btnHostSuer;
    this.editHostIP = editHostIP;
    this.editHostPort = editHostPort;
    this.hostBanner = hostBanner;
    this.ivHostClear = ivHostClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the parent is used only for layout parameters. A
    // true attachToParent then adds the view by hand and therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_host_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its search, so a break leaves id on the failing lookup and every
    // later view goes unsearched. For example, with btnHostScan missing, btnHostExperience is
    // found and id becomes R.id.btnHostScan. The null result breaks out, and the exception message
    // ends with that id's resource name.
    missingId: {
      id = R.id.btnHostExperience;
      Button btnHostExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnHostExperience == null) {
        break missingId;
      }

      id = R.id.btnHostScan;
      Button btnHostScan = ViewBindings.findChildViewById(rootView, id);
      if (btnHostScan == null) {
        break missingId;
      }

      id = R.id.btnHostSuer;
      Button btnHostSuer = ViewBindings.findChildViewById(rootView, id);
      if (btnHostSuer == null) {
        break missingId;
      }

      id = R.id.editHostIP;
      EditText editHostIP = ViewBindings.findChildViewById(rootView, id);
      if (editHostIP == null) {
        break missingId;
      }

      id = R.id.editHostPort;
      EditText editHostPort = ViewBindings.findChildViewById(rootView, id);
      if (editHostPort == null) {
        break missingId;
      }

      id = R.id.hostBanner;
      Banner hostBanner = ViewBindings.findChildViewById(rootView, id);
      if (hostBanner == null) {
        break missingId;
      }

      id = R.id.ivHostClear;
      ImageView ivHostClear = ViewBindings.findChildViewById(rootView, id);
      if (ivHostClear == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout. Otherwise
      // ClassCastException is thrown after all seven lookups have passed.
      return new ActivityHostSetBinding((LinearLayout) rootView, btnHostExperience, btnHostScan,
          btnHostSuer, editHostIP, editHostPort, hostBanner, ivHostClear);
    }
    // getResourceName maps the numeric id back to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
