package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

/** View binding of layout/activity_up_repair as the repair request form reads it. */
public final class ActivitySubmitRepairBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LeftRightTextView plateItem;
  public final EditText faultPointEdit;
  public final EditText faultNameEdit;
  public final EditText descEdit;

  private ActivitySubmitRepairBinding(LinearLayout rootView, LeftRightTextView plateItem, EditText faultPointEdit, EditText faultNameEdit, EditText descEdit) {
    this.rootView = rootView;
    this.plateItem = plateItem;
    this.faultPointEdit = faultPointEdit;
    this.faultNameEdit = faultNameEdit;
    this.descEdit = descEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySubmitRepairBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySubmitRepairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_up_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySubmitRepairBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvChooseCar;
      LeftRightTextView plateItem = ViewBindings.findChildViewById(rootView, id);
      if (plateItem == null) {
        break missingId;
      }
      id = R.id.edContact;
      EditText faultPointEdit = ViewBindings.findChildViewById(rootView, id);
      if (faultPointEdit == null) {
        break missingId;
      }
      id = R.id.edPhone;
      EditText faultNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (faultNameEdit == null) {
        break missingId;
      }
      id = R.id.et_details;
      EditText descEdit = ViewBindings.findChildViewById(rootView, id);
      if (descEdit == null) {
        break missingId;
      }
      return new ActivitySubmitRepairBinding((LinearLayout) rootView, plateItem, faultPointEdit, faultNameEdit, descEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
