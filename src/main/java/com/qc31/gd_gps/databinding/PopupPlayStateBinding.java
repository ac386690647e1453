/*
 * Wraps the popup_play_state layout, whose root is a radio group holding four radio buttons, and
 * gives typed access to each of them. Callers either use inflate, which builds the view tree and
 * hands its root to bind, or call bind directly on a tree that is already inflated. bind looks up
 * each required child by id and fails fast on the first one that is absent. Fields are final once
 * built, and getRoot returns the same RadioGroup that rdgPlayState exposes.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class PopupPlayStateBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rdbPlayStateFast;

  @NonNull
  public final RadioButton rdbPlayStateFrame;

  @NonNull
  public final RadioButton rdbPlayStatePause;

  @NonNull
  public final RadioButton rdbPlayStateSlow;

  /**
   * Same object as rootView: the layout root is itself the group, so bind makes no child lookup
   * for it.
   */
  @NonNull
  public final RadioGroup rdgPlayState;

  private PopupPlayStateBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton rdbPlayStateFast, @NonNull RadioButton rdbPlayStateFrame,
      @NonNull RadioButton rdbPlayStatePause, @NonNull RadioButton rdbPlayStateSlow,
      @NonNull RadioGroup rdgPlayState) {
    this.rootView = rootView;
    this.rdbPlayStateFast = rdbPlayStateFast;
    this.rdbPlayStateFrame = rdbPlayStateFrame;
    this.rdbPlayStatePause = rdbPlayStatePause;
    this.rdbPlayStateSlow = rdbPlayStateSlow;
    this.rdgPlayState = rdgPlayState;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPlayStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPlayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply the root's layout
    // params, while the step below decides whether to attach. Passing true for attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_play_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPlayStateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // throw below names exactly the missing view. For example, if the fast and frame buttons are
    // found but pause is not, the message names rdb_play_state_pause.
    missingId: {
      id = R.id.rdb_play_state_fast;
      RadioButton rdbPlayStateFast = ViewBindings.findChildViewById(rootView, id);
      if (rdbPlayStateFast == null) {
        break missingId;
      }

      id = R.id.rdb_play_state_frame;
      RadioButton rdbPlayStateFrame = ViewBindings.findChildViewById(rootView, id);
      if (rdbPlayStateFrame == null) {
        break missingId;
      }

      id = R.id.rdb_play_state_pause;
      RadioButton rdbPlayStatePause = ViewBindings.findChildViewById(rootView, id);
      if (rdbPlayStatePause == null) {
        break missingId;
      }

      id = R.id.rdb_play_state_slow;
      RadioButton rdbPlayStateSlow = ViewBindings.findChildViewById(rootView, id);
      if (rdbPlayStateSlow == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a RadioGroup.
      RadioGroup rdgPlayState = (RadioGroup) rootView;

      return new PopupPlayStateBinding((RadioGroup) rootView, rdbPlayStateFast, rdbPlayStateFrame,
          rdbPlayStatePause, rdbPlayStateSlow, rdgPlayState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
