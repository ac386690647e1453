/*
 * Binds the include_choose_team layout and exposes its single LeftRightTextView, lrvChooseTeam.
 * inflate inserts the layout into the caller's parent and binds the parent. The binding's root is
 * therefore that parent rather than a view of its own.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

import java.util.Objects;

public final class IncludeChooseTeamBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LeftRightTextView lrvChooseTeam;

  private IncludeChooseTeamBinding(@NonNull View rootView,
      @NonNull LeftRightTextView lrvChooseTeam) {
    this.rootView = rootView;
    this.lrvChooseTeam = lrvChooseTeam;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChooseTeamBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the parent is both the inflation target and the view passed to
    // bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_choose_team, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeChooseTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = R.id.lrvChooseTeam;
      // Searches below rootView, so a view with this id outside the root's subtree is not found
      // and leads to the exception below.
      LeftRightTextView lrvChooseTeam = ViewBindings.findChildViewById(rootView, id);
      if (lrvChooseTeam == null) {
        break missingId;
      }

      return new IncludeChooseTeamBinding(rootView, lrvChooseTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
