package labelbinding;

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

/**
 * Holds typed references to the views of activity_amap_label (LabelActivity).
 */
public final class NonReceiverActivityAmapLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final View refreshButton;

  private NonReceiverActivityAmapLabelBinding(@NonNull LinearLayout rootView,
      @NonNull View backButton, @NonNull LinearLayout contentLayout, @NonNull EditText editText,
      @NonNull View refreshButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonReceiverActivityAmapLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonReceiverActivityAmapLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_amap_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonReceiverActivityAmapLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      View refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new NonReceiverActivityAmapLabelBinding((LinearLayout) rootView, backButton,
          contentLayout, editText, refreshButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
