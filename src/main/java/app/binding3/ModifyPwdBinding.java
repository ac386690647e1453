package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qc31.gd_gps.R;

/** View binding of layout/modify_pwd. */
public final class ModifyPwdBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button back;
  public final EditText oldPwd;
  public final EditText newPwd;
  public final EditText confirmPwd;
  public final Button submit;
  public final Button cancel;

  private ModifyPwdBinding(LinearLayout rootView, Button back, EditText oldPwd, EditText newPwd, EditText confirmPwd, Button submit, Button cancel) {
    this.rootView = rootView;
    this.back = back;
    this.oldPwd = oldPwd;
    this.newPwd = newPwd;
    this.confirmPwd = confirmPwd;
    this.submit = submit;
    this.cancel = cancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ModifyPwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModifyPwdBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pwdBack;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.pwdOld;
      EditText oldPwd = ViewBindings.findChildViewById(rootView, id);
      if (oldPwd == null) {
        break missingId;
      }
      id = R.id.pwdNew;
      EditText newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }
      id = R.id.pwdConfirm;
      EditText confirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwd == null) {
        break missingId;
      }
      id = R.id.pwdSubmit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }
      id = R.id.pwdCancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      return new ModifyPwdBinding((LinearLayout) rootView, back, oldPwd, newPwd, confirmPwd, submit, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
