/*
 * Binds the activity_repair_info layout, a LinearLayout root around one EditText. inflate builds
 * the tree from the layout resource and passes it to bind, which resolves the EditText by id and
 * creates the binding. A missing EditText makes bind throw with the id's resource name.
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

public final class ActivityRepairInfoBinding implements ViewBinding {
  /**
   * Private root returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editRepairContent;

  private ActivityRepairInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editRepairContent) {
    this.rootView = rootView;
    this.editRepairContent = editRepairContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching, when asked, happens on the
    // following lines.
    View root = inflater.inflate(R.layout.activity_repair_info, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Only one view is required, so the break can only carry R.id.editRepairContent.
    missingId: {
      id = R.id.editRepairContent;
      EditText editRepairContent = ViewBindings.findChildViewById(rootView, id);
      if (editRepairContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityRepairInfoBinding((LinearLayout) rootView, editRepairContent);
    }
    // For a missing EditText, the message ends in ":id/editRepairContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
