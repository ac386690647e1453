/*
 * Wraps the inflated activity_feedback layout, a LinearLayout root holding three EditText fields,
 * in an object that exposes each field directly. Either inflate overload loads the layout and
 * passes the root to bind. bind looks the three fields up by id and builds the instance through
 * the private constructor, which is the only way an instance is made.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editFeedBackContent;

  @NonNull
  public final EditText editFeedbackModule;

  @NonNull
  public final EditText editFeedbackPhone;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editFeedBackContent, @NonNull EditText editFeedbackModule,
      @NonNull EditText editFeedbackPhone) {
    this.rootView = rootView;
    this.editFeedBackContent = editFeedBackContent;
    this.editFeedbackModule = editFeedbackModule;
    this.editFeedbackPhone = editFeedbackPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout parameters.
    // Attaching happens separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. When a search comes back null, the break leaves
    // id naming that view, and the message after the block reports it. Lookups run in field order
    // and stop at the first miss.
    missingId: {
      id = R.id.editFeedBackContent;
      EditText editFeedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (editFeedBackContent == null) {
        break missingId;
      }

      id = R.id.editFeedbackModule;
      EditText editFeedbackModule = ViewBindings.findChildViewById(rootView, id);
      if (editFeedbackModule == null) {
        break missingId;
      }

      id = R.id.editFeedbackPhone;
      EditText editFeedbackPhone = ViewBindings.findChildViewById(rootView, id);
      if (editFeedbackPhone == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, editFeedBackContent,
          editFeedbackModule, editFeedbackPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
