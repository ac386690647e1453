/*
 * Gives typed access to the thirteen TextViews of the popup_car_modify layout, whose root must be
 * a FrameLayout. Both inflate methods lead to bind, which can also take a view inflated elsewhere.
 * bind looks the TextViews up one at a time in alphabetical order of their IDs and stops at the
 * first one absent, reporting it in a NullPointerException. Only after every lookup succeeds does
 * it cast the root and call the private constructor, so each field of a built binding is non-null.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class PopupCarModifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every field of this class is a TextView, so each of the thirteen IDs must belong to a TextView
   * or subclass in the layout, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvModifyCarNameN;

  @NonNull
  public final TextView tvModifyCarNameP;

  @NonNull
  public final TextView tvModifyColorN;

  @NonNull
  public final TextView tvModifyColorP;

  @NonNull
  public final TextView tvModifyNegative;

  @NonNull
  public final TextView tvModifyPassN;

  @NonNull
  public final TextView tvModifyPassP;

  @NonNull
  public final TextView tvModifyPlateN;

  @NonNull
  public final TextView tvModifyPlateP;

  @NonNull
  public final TextView tvModifyPositive;

  @NonNull
  public final TextView tvModifyTeamN;

  @NonNull
  public final TextView tvModifyTeamP;

  /**
   * Bound from the layout ID tv_sms_popup_title; the underscored ID becomes this camel-case field
   * name, and an error message would show the underscored form.
   */
  @NonNull
  public final TextView tvSmsPopupTitle;

  /**
   * Arguments arrive in the same order as the lookups in bind, and the constructor is private so
   * only bind can call it.
   */
  private PopupCarModifyBinding(@NonNull FrameLayout rootView, @NonNull TextView tvModifyCarNameN,
      @NonNull TextView tvModifyCarNameP, @NonNull TextView tvModifyColorN,
      @NonNull TextView tvModifyColorP, @NonNull TextView tvModifyNegative,
      @NonNull TextView tvModifyPassN, @NonNull TextView tvModifyPassP,
      @NonNull TextView tvModifyPlateN, @NonNull TextView tvModifyPlateP,
      @NonNull TextView tvModifyPositive, @NonNull TextView tvModifyTeamN,
      @NonNull TextView tvModifyTeamP, @NonNull TextView tvSmsPopupTitle) {
    this.rootView = rootView;
    this.tvModifyCarNameN = tvModifyCarNameN;
    this.tvModifyCarNameP = tvModifyCarNameP;
    this.tvModifyColorN = tvModifyColorN;
    this.tvModifyColorP = tvModifyColorP;
    this.tvModifyNegative = tvModifyNegative;
    this.tvModifyPassN = tvModifyPassN;
    this.tvModifyPassP = tvModifyPassP;
    this.tvModifyPlateN = tvModifyPlateN;
    this.tvModifyPlateP = tvModifyPlateP;
    this.tvModifyPositive = tvModifyPositive;
    this.tvModifyTeamN = tvModifyTeamN;
    this.tvModifyTeamP = tvModifyTeamP;
    this.tvSmsPopupTitle = tvSmsPopupTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returned as FrameLayout rather than View, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static PopupCarModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCarModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the view is added to parent below,
    // which then must not be null.
    View root = inflater.inflate(R.layout.popup_car_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCarModifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvModifyCarNameN;
      TextView tvModifyCarNameN = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyCarNameN == null) {
        // id is R.id.tvModifyCarNameN at this point, so a break here reports that ID.
        break missingId;
      }

      id = R.id.tvModifyCarNameP;
      TextView tvModifyCarNameP = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyCarNameP == null) {
        break missingId;
      }

      id = R.id.tvModifyColorN;
      TextView tvModifyColorN = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyColorN == null) {
        break missingId;
      }

      id = R.id.tvModifyColorP;
      TextView tvModifyColorP = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyColorP == null) {
        break missingId;
      }

      id = R.id.tvModifyNegative;
      TextView tvModifyNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyNegative == null) {
        break missingId;
      }

      id = R.id.tvModifyPassN;
      TextView tvModifyPassN = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPassN == null) {
        break missingId;
      }

      id = R.id.tvModifyPassP;
      TextView tvModifyPassP = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPassP == null) {
        break missingId;
      }

      id = R.id.tvModifyPlateN;
      TextView tvModifyPlateN = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPlateN == null) {
        break missingId;
      }

      id = R.id.tvModifyPlateP;
      TextView tvModifyPlateP = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPlateP == null) {
        break missingId;
      }

      id = R.id.tvModifyPositive;
      TextView tvModifyPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPositive == null) {
        break missingId;
      }

      id = R.id.tvModifyTeamN;
      TextView tvModifyTeamN = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTeamN == null) {
        break missingId;
      }

      id = R.id.tvModifyTeamP;
      TextView tvModifyTeamP = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTeamP == null) {
        break missingId;
      }

      // Looked up last because its ID sorts after all the tvModify IDs.
      id = R.id.tv_sms_popup_title;
      TextView tvSmsPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsPopupTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen TextViews were found; the cast throws ClassCastException
      // for a root that is not a FrameLayout.
      return new PopupCarModifyBinding((FrameLayout) rootView, tvModifyCarNameN, tvModifyCarNameP,
          tvModifyColorN, tvModifyColorP, tvModifyNegative, tvModifyPassN, tvModifyPassP,
          tvModifyPlateN, tvModifyPlateP, tvModifyPositive, tvModifyTeamN, tvModifyTeamP,
          tvSmsPopupTitle);
    }
    // Builds the message from the ID of the failed lookup, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
