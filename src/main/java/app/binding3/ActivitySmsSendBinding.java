package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qc31.gd_gps.R;

/** View binding of layout/activity_sms_send_form. */
public final class ActivitySmsSendBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText typeInput;
  public final EditText otherInput;
  public final EditText sendInput;
  public final EditText contentInput;

  private ActivitySmsSendBinding(LinearLayout rootView, EditText typeInput, EditText otherInput, EditText sendInput, EditText contentInput) {
    this.rootView = rootView;
    this.typeInput = typeInput;
    this.otherInput = otherInput;
    this.sendInput = sendInput;
    this.contentInput = contentInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySmsSendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySmsSendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sms_send_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySmsSendBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.smsTypeInput;
      EditText typeInput = ViewBindings.findChildViewById(rootView, id);
      if (typeInput == null) {
        break missingId;
      }
      id = R.id.smsOtherInput;
      EditText otherInput = ViewBindings.findChildViewById(rootView, id);
      if (otherInput == null) {
        break missingId;
      }
      id = R.id.smsSendInput;
      EditText sendInput = ViewBindings.findChildViewById(rootView, id);
      if (sendInput == null) {
        break missingId;
      }
      id = R.id.smsContentInput;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }
      return new ActivitySmsSendBinding((LinearLayout) rootView, typeInput, otherInput, sendInput, contentInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
