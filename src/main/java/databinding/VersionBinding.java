package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qc31.gd_gps.R;

/** View binding of layout/activity_version_about. */
public final class VersionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView versionNameView;
  public final LinearLayout nameButton;
  public final TextView versionCodeView;
  public final LinearLayout codeButton;

  private VersionBinding(LinearLayout rootView, TextView versionNameView, LinearLayout nameButton, TextView versionCodeView, LinearLayout codeButton) {
    this.rootView = rootView;
    this.versionNameView = versionNameView;
    this.nameButton = nameButton;
    this.versionCodeView = versionCodeView;
    this.codeButton = codeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VersionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VersionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_version_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VersionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.versionNameView;
      TextView versionNameView = ViewBindings.findChildViewById(rootView, id);
      if (versionNameView == null) {
        break missingId;
      }
      id = R.id.versionNameRow;
      LinearLayout nameButton = ViewBindings.findChildViewById(rootView, id);
      if (nameButton == null) {
        break missingId;
      }
      id = R.id.versionCodeView;
      TextView versionCodeView = ViewBindings.findChildViewById(rootView, id);
      if (versionCodeView == null) {
        break missingId;
      }
      id = R.id.versionCodeRow;
      LinearLayout codeButton = ViewBindings.findChildViewById(rootView, id);
      if (codeButton == null) {
        break missingId;
      }
      return new VersionBinding((LinearLayout) rootView, versionNameView, nameButton, versionCodeView, codeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
