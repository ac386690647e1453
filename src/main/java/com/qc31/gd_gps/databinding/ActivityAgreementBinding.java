/*
 * Gives typed access to the agreement layout's root and its single WebView. Both inflate overloads
 * feed bind, which looks the WebView up by id and throws with the missing id's name if it is
 * absent.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webAgree;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull WebView webAgree) {
    this.rootView = rootView;
    this.webAgree = webAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. Attaching happens by hand, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, the labeled block is left only when webAgree is missing, so id always holds
    // that view's id at the throw.
    missingId: {
      id = R.id.webAgree;
      WebView webAgree = ViewBindings.findChildViewById(rootView, id);
      if (webAgree == null) {
        break missingId;
      }

      return new ActivityAgreementBinding((LinearLayout) rootView, webAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
