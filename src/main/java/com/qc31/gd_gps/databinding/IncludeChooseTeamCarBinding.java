/*
 * Binds the include_choose_team_car layout: a LinearLayout and three text views stored as fields,
 * plus one more text view reached through getSecondView. inflate adds the layout into the parent
 * and binds the parent as root. bind requires the four stored views in the order llTeam,
 * tvTeamBack, tvTeamHome, tvTeamName, and throws on the first one missing.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeChooseTeamCarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final TextView tvTeamBack;

  @NonNull
  public final TextView tvTeamHome;

  @NonNull
  public final TextView tvTeamName;

  private IncludeChooseTeamCarBinding(@NonNull View rootView, @NonNull LinearLayout llTeam,
      @NonNull TextView tvTeamBack, @NonNull TextView tvTeamHome, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.llTeam = llTeam;
    this.tvTeamBack = tvTeamBack;
    this.tvTeamHome = tvTeamHome;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The confirm button under the team bar (the picked car goes back to the caller). */
  @NonNull
  public TextView getSecondView() {
    // Unlike the fields, tvChooseSure is not resolved in bind. It is searched with findViewById on
    // every call, which checks rootView itself as well as its children.
    return rootView.findViewById(R.id.tvChooseSure);
  }

  @NonNull
  public static IncludeChooseTeamCarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_choose_team_car, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeChooseTeamCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = R.id.llTeam;
      LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamBack;
      TextView tvTeamBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBack == null) {
        break missingId;
      }

      id = R.id.tvTeamHome;
      TextView tvTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamHome == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // All four stored views were found by this point; tvChooseSure plays no part in reaching it.
      return new IncludeChooseTeamCarBinding(rootView, llTeam, tvTeamBack, tvTeamHome, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
