package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qc31.gd_gps.R;

/** View binding of layout/temporary as the terminal query reads it. */
public final class TemporaryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText tmTerminalIdEdit;
  public final EditText tmAuthEdit;
  public final ImageView clearIdImg;
  public final ImageView clearAuthImg;
  public final LinearLayout tmnList;
  public final TextView emptyList;

  private TemporaryBinding(LinearLayout rootView, EditText tmTerminalIdEdit, EditText tmAuthEdit, ImageView clearIdImg, ImageView clearAuthImg, LinearLayout tmnList, TextView emptyList) {
    this.rootView = rootView;
    this.tmTerminalIdEdit = tmTerminalIdEdit;
    this.tmAuthEdit = tmAuthEdit;
    this.clearIdImg = clearIdImg;
    this.clearAuthImg = clearAuthImg;
    this.tmnList = tmnList;
    this.emptyList = emptyList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TemporaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemporaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.temporary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemporaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tmTerminalIdEdit;
      EditText tmTerminalIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (tmTerminalIdEdit == null) {
        break missingId;
      }
      id = R.id.tmAuthEdit;
      EditText tmAuthEdit = ViewBindings.findChildViewById(rootView, id);
      if (tmAuthEdit == null) {
        break missingId;
      }
      id = R.id.clearIdImg;
      ImageView clearIdImg = ViewBindings.findChildViewById(rootView, id);
      if (clearIdImg == null) {
        break missingId;
      }
      id = R.id.clearAuthImg;
      ImageView clearAuthImg = ViewBindings.findChildViewById(rootView, id);
      if (clearAuthImg == null) {
        break missingId;
      }
      id = R.id.tmnList;
      LinearLayout tmnList = ViewBindings.findChildViewById(rootView, id);
      if (tmnList == null) {
        break missingId;
      }
      id = R.id.emptyList;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      return new TemporaryBinding((LinearLayout) rootView, tmTerminalIdEdit, tmAuthEdit, clearIdImg, clearAuthImg, tmnList, emptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
