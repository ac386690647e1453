/*
 * Binds the dialog_platprom layout, whose root is a LinearLayout holding three EditText fields for
 * a name, host and port and four TextViews for a title and three actions. The inflate overloads
 * inflate the layout and hand the root to bind, which callers can also use on an already inflated
 * view. bind resolves the seven children in a fixed order and throws a NullPointerException naming
 * the first missing ID, so every field of a returned instance is set. The class only exposes these
 * views; reading or checking the entered text is left to the caller.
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

public final class DialogPlatpromBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPlatHost;

  @NonNull
  public final EditText editPlatName;

  @NonNull
  public final EditText editPlatPort;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPlatCancel;

  @NonNull
  public final TextView tvPlatScan;

  @NonNull
  public final TextView tvPlatSure;

  private DialogPlatpromBinding(@NonNull LinearLayout rootView, @NonNull EditText editPlatHost,
      @NonNull EditText editPlatName, @NonNull EditText editPlatPort,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvPlatCancel,
      @NonNull TextView tvPlatScan, @NonNull TextView tvPlatSure) {
    this.rootView = rootView;
    this.editPlatHost = editPlatHost;
    this.editPlatName = editPlatName;
    this.editPlatPort = editPlatPort;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPlatCancel = tvPlatCancel;
    this.tvPlatScan = tvPlatScan;
    this.tvPlatSure = tvPlatSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatpromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatpromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflation rather than by the inflater; when it is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_platprom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatpromBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out with id naming that view; for example, if
    // editPlatPort is absent, the exception names R.id.editPlatPort and the later four lookups are
    // skipped.
    missingId: {
      id = R.id.editPlatHost;
      EditText editPlatHost = ViewBindings.findChildViewById(rootView, id);
      if (editPlatHost == null) {
        break missingId;
      }

      id = R.id.editPlatName;
      EditText editPlatName = ViewBindings.findChildViewById(rootView, id);
      if (editPlatName == null) {
        break missingId;
      }

      id = R.id.editPlatPort;
      EditText editPlatPort = ViewBindings.findChildViewById(rootView, id);
      if (editPlatPort == null) {
        break missingId;
      }

      // In this layout the title ID is tvDialogTitle, not tv_dialog_title as in the news dialog,
      // even though the field names match.
      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvPlatCancel;
      TextView tvPlatCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatCancel == null) {
        break missingId;
      }

      id = R.id.tvPlatScan;
      TextView tvPlatScan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatScan == null) {
        break missingId;
      }

      id = R.id.tvPlatSure;
      TextView tvPlatSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatSure == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new DialogPlatpromBinding((LinearLayout) rootView, editPlatHost, editPlatName,
          editPlatPort, tvDialogTitle, tvPlatCancel, tvPlatScan, tvPlatSure);
    }
    // Only the first missing ID is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
