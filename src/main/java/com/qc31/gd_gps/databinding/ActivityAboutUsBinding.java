/*
 * Gives typed access to the about-us layout's root and its three child views. Both inflate
 * overloads lead to bind, which looks up every child by id and throws if one is missing. The
 * resulting object keeps these references unchanged.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUser;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCompany,
      @NonNull TextView tvPrivacy, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.llCompany = llCompany;
    this.tvPrivacy = tvPrivacy;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, on break, it names the first missing view and the
    // message below can report it.
    missingId: {
      id = R.id.llCompany;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, llCompany, tvPrivacy, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
