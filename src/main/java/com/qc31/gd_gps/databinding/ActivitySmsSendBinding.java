/*
 * Binds the activity_sms_send layout to typed fields: two EditTexts, a LeftRightTextView and two
 * TextViews under a LinearLayout root. Either inflate overload inflates and optionally attaches
 * the layout, then hands the root to bind. bind resolves the five views in declaration order,
 * builds the holder only when all are present, and otherwise throws with the name of the first
 * missing ID.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ActivitySmsSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSmsContent;

  @NonNull
  public final EditText editSmsSim;

  @NonNull
  public final LeftRightTextView lrvChooseCar;

  @NonNull
  public final TextView tvSmsDesc;

  @NonNull
  public final TextView tvSmsTmnBus;

  /**
   * Private, so every instance comes from bind, which has checked all five views are non-null
   * before calling it.
   */
  private ActivitySmsSendBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSmsContent, @NonNull EditText editSmsSim,
      @NonNull LeftRightTextView lrvChooseCar, @NonNull TextView tvSmsDesc,
      @NonNull TextView tvSmsTmnBus) {
    this.rootView = rootView;
    this.editSmsContent = editSmsContent;
    this.editSmsSim = editSmsSim;
    this.lrvChooseCar = lrvChooseCar;
    this.tvSmsDesc = tvSmsDesc;
    this.tvSmsTmnBus = tvSmsTmnBus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only provides layout parameters. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sms_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsSendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it still holds the ID that failed. For
    // example, if only tvSmsDesc is absent, the first three lookups pass and the message names
    // tvSmsDesc.
    missingId: {
      id = R.id.editSmsContent;
      EditText editSmsContent = ViewBindings.findChildViewById(rootView, id);
      if (editSmsContent == null) {
        break missingId;
      }

      id = R.id.editSmsSim;
      EditText editSmsSim = ViewBindings.findChildViewById(rootView, id);
      if (editSmsSim == null) {
        break missingId;
      }

      id = R.id.lrvChooseCar;
      LeftRightTextView lrvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (lrvChooseCar == null) {
        break missingId;
      }

      id = R.id.tvSmsDesc;
      TextView tvSmsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDesc == null) {
        break missingId;
      }

      id = R.id.tvSmsTmnBus;
      TextView tvSmsTmnBus = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTmnBus == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new ActivitySmsSendBinding((LinearLayout) rootView, editSmsContent, editSmsSim,
          lrvChooseCar, tvSmsDesc, tvSmsTmnBus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
