/*
 * Binds the activity_up_repair layout, giving typed access to three edit fields and one
 * LeftRightTextView under a LinearLayout root. inflate creates the view tree and passes the root
 * to bind. bind looks up the four views in a fixed order and calls the private constructor only
 * when none is missing. The first missing view makes bind throw a NullPointerException with that
 * view's resource name.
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
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ActivityUpRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSubmitRepairDesc;

  @NonNull
  public final EditText editSubmitRepairName;

  @NonNull
  public final EditText editSubmitRepairPhone;

  @NonNull
  public final LeftRightTextView lrvChooseCar;

  /**
   * The constructor is private and is called only from bind, after every lookup has succeeded, so
   * the public fields are never null.
   */
  private ActivityUpRepairBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSubmitRepairDesc, @NonNull EditText editSubmitRepairName,
      @NonNull EditText editSubmitRepairPhone, @NonNull LeftRightTextView lrvChooseCar) {
    this.rootView = rootView;
    this.editSubmitRepairDesc = editSubmitRepairDesc;
    this.editSubmitRepairName = editSubmitRepairName;
    this.editSubmitRepairPhone = editSubmitRepairPhone;
    this.lrvChooseCar = lrvChooseCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachment happens separately through
    // addView. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_up_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpRepairBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order is description, name, phone, then lrvChooseCar. Any null result jumps to
    // the error path with id set to that view. For example, if editSubmitRepairName is missing,
    // the phone field and lrvChooseCar are never searched.
    missingId: {
      id = R.id.editSubmitRepairDesc;
      EditText editSubmitRepairDesc = ViewBindings.findChildViewById(rootView, id);
      if (editSubmitRepairDesc == null) {
        break missingId;
      }

      id = R.id.editSubmitRepairName;
      EditText editSubmitRepairName = ViewBindings.findChildViewById(rootView, id);
      if (editSubmitRepairName == null) {
        break missingId;
      }

      id = R.id.editSubmitRepairPhone;
      EditText editSubmitRepairPhone = ViewBindings.findChildViewById(rootView, id);
      if (editSubmitRepairPhone == null) {
        break missingId;
      }

      id = R.id.lrvChooseCar;
      LeftRightTextView lrvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (lrvChooseCar == null) {
        break missingId;
      }

      // This line is reached only when all four views were found. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityUpRepairBinding((LinearLayout) rootView, editSubmitRepairDesc,
          editSubmitRepairName, editSubmitRepairPhone, lrvChooseCar);
    }
    // getResourceName converts the id of the failed lookup into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
