/*
 * Gives typed access to the widgets of the activity_text_send layout. inflate turns the layout
 * into views and hands the root to bind. bind finds each widget by id in declaration order and
 * only then calls the private constructor. If any lookup returns null, bind throws a
 * NullPointerException that names the first missing id, so callers never see a binding with absent
 * views.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * Holds the views of R.layout.activity_text_send: four check boxes, one edit field, three text
 * views, the mode spinner and the car name under a LinearLayout root. None are null after bind.
 */
public final class ActivityTextSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTextAdDisplay;

  @NonNull
  public final CheckBox cbTextDisplay;

  @NonNull
  public final CheckBox cbTextTTS;

  @NonNull
  public final CheckBox cbTextUrgent;

  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final TextView tvTextClear;

  @NonNull
  public final TextView tvTextFastEdit;

  @NonNull
  public final TextView tvTextNormal;

  @NonNull
  public final Spinner spinner;

  /**
   * This field is filled from the view with id nameView, not from an id matching its own name.
   * Code that searches by id must use R.id.nameView.
   */
  @NonNull
  public final TextView carName;

  /**
   * The constructor is private and is called only from bind, with all ten views already found.
   */
  private ActivityTextSendBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbTextAdDisplay, @NonNull CheckBox cbTextDisplay,
      @NonNull CheckBox cbTextTTS, @NonNull CheckBox cbTextUrgent,
      @NonNull EditText editTextContent, @NonNull TextView tvTextClear,
      @NonNull TextView tvTextFastEdit, @NonNull TextView tvTextNormal, @NonNull Spinner spinner,
      @NonNull TextView carName) {
    this.rootView = rootView;
    this.cbTextAdDisplay = cbTextAdDisplay;
    this.cbTextDisplay = cbTextDisplay;
    this.cbTextTTS = cbTextTTS;
    this.cbTextUrgent = cbTextUrgent;
    this.editTextContent = editTextContent;
    this.tvTextClear = tvTextClear;
    this.tvTextFastEdit = tvTextFastEdit;
    this.tvTextNormal = tvTextNormal;
    this.spinner = spinner;
    this.carName = carName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout parameters. addView attaches the view
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_text_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextSendBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The checks run in the same order as the fields. Each null result breaks to the error path
    // with id still set to the view that was being searched. For example, if the spinner is
    // absent, every check before it succeeds, and the message names spinner while nameView is
    // never looked up.
    missingId: {
      id = R.id.cbTextAdDisplay;
      CheckBox cbTextAdDisplay = ViewBindings.findChildViewById(rootView, id);
      if (cbTextAdDisplay == null) {
        break missingId;
      }

      id = R.id.cbTextDisplay;
      CheckBox cbTextDisplay = ViewBindings.findChildViewById(rootView, id);
      if (cbTextDisplay == null) {
        break missingId;
      }

      id = R.id.cbTextTTS;
      CheckBox cbTextTTS = ViewBindings.findChildViewById(rootView, id);
      if (cbTextTTS == null) {
        break missingId;
      }

      id = R.id.cbTextUrgent;
      CheckBox cbTextUrgent = ViewBindings.findChildViewById(rootView, id);
      if (cbTextUrgent == null) {
        break missingId;
      }

      id = R.id.editTextContent;
      EditText editTextContent = ViewBindings.findChildViewById(rootView, id);
      if (editTextContent == null) {
        break missingId;
      }

      id = R.id.tvTextClear;
      TextView tvTextClear = ViewBindings.findChildViewById(rootView, id);
      if (tvTextClear == null) {
        break missingId;
      }

      id = R.id.tvTextFastEdit;
      TextView tvTextFastEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFastEdit == null) {
        break missingId;
      }

      id = R.id.tvTextNormal;
      TextView tvTextNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNormal == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The lookup uses R.id.nameView, but the result is stored as carName. An exception from this
      // step therefore names nameView.
      id = R.id.nameView;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeed. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTextSendBinding((LinearLayout) rootView, cbTextAdDisplay, cbTextDisplay,
          cbTextTTS, cbTextUrgent, editTextContent, tvTextClear, tvTextFastEdit, tvTextNormal, spinner,
          carName);
    }
    // getResourceName supplies the readable name of the id that failed, and that name is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
