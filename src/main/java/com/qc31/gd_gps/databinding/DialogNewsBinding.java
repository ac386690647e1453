/*
 * Binds the dialog_news layout: a FrameLayout root with two buttons, a title TextView, a message
 * TextView and a View named tvLine. The inflate overloads inflate the layout and pass the root to
 * bind, which can also be called on an existing view. bind resolves the five children in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find, so a returned
 * instance never holds a null field.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class DialogNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvMessage;

  private DialogNewsBinding(@NonNull FrameLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull TextView tvDialogTitle, @NonNull View tvLine,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLine = tvLine;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true it is added to
    // parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID currently being looked up, so a break leaves it naming the view that was
    // not found.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // This layout uses the ID tv_dialog_title, while the message view uses tvMessage, so IDs
      // here do not follow one naming style.
      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException if the layout's root is
      // of another type.
      return new DialogNewsBinding((FrameLayout) rootView, btnNegative, btnPositive, tvDialogTitle,
          tvLine, tvMessage);
    }
    // Reached only through a break, so id always holds a lookup that returned null;
    // getResourceName renders it as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
